/*
 * Downloads each URL on a background thread into its own JPEG file in the given folder and counts
 * the successes. Back on the UI thread it closes the activity's progress dialog and toasts that
 * count with the folder path. downloadImgs creates the folder before starting the task, and an
 * AsyncTask instance can be executed only once.
 */
package mobi.pelridex.zhy.util;

import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import mobi.pelridex.zhy.activities.BaseActivity;

/**
 * Downloads an item's images into a folder, then closes the caller's progress dialog and says how
 * many were saved.
 */
public class LoadImgTask extends AsyncTask<Void, Void, Integer> {
    private BaseActivity activity;
    private String[] urls;
    private File dir;

    public LoadImgTask(BaseActivity activity, String[] urls, File dir) {
        this.activity = activity;
        this.urls = urls;
        this.dir = dir;
    }

    public void downloadImgs() {
        dir.mkdirs();
        execute();
    }

    @Override
    protected Integer doInBackground(Void... params) {
        int saved = 0;
        for (int i = 0; i < urls.length; i++) {
            try {
                InputStream in = new URL(urls[i]).openStream();
                // Names join the current time with the URL's index, so two URLs of one run never
                // share a name even within the same millisecond; the third URL becomes
                // <millis>_2.jpg.
                FileOutputStream out = new FileOutputStream(new File(dir, System.currentTimeMillis() + "_" + i + ".jpg"));
                byte[] buf = new byte[1024];
                for (int len; (len = in.read(buf)) != -1; ) {
                    out.write(buf, 0, len);
                }
                in.close();
                out.close();
                saved++;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return saved;
    }

    @Override
    protected void onPostExecute(Integer saved) {
        activity.closeProgressDialog();
        Toast.makeText(activity, "文字已复制，已保存" + saved + "张图片到 " + dir.getPath(), Toast.LENGTH_SHORT).show();
    }
}
