/*
 * Downloads a list of image URLs into numbered cache files on a background thread, then hands the
 * files that arrived to an explicit share-to-timeline screen. onPreExecute shows the owning
 * activity's progress dialog, so that activity must be a BaseActivity. doInBackground runs
 * downloadImages, and onPostExecute closes the dialog, clears NewDynamicActivity's static imgList,
 * finishes the activity and sends the share intent. start does not execute this instance; it
 * prepares the cache directory and runs a new task built from the same arguments.
 */
package mobi.pelridex.zhy.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

class NewDynamicActivity$LoadImgTask extends AsyncTask<Void, Void, Void> {
    private Activity activity;
    private File cacheDir;
    /**
     * Ends up holding one file Uri for each URL whose download raised no exception, in URL order.
     */
    private ArrayList<Uri> downloadedUris = new ArrayList<>();
    private String[] imgUrls;

    public NewDynamicActivity$LoadImgTask(Activity activity, String[] imgUrls, File cacheDir) {
        this.imgUrls = imgUrls;
        this.cacheDir = cacheDir;
        this.activity = activity;
    }

    /**
     * Downloads run one after another, each saved as img plus the array index plus .jpg, so the
     * third URL becomes img2.jpg and overwrites any earlier file of that name. The Uri is added
     * before the download and removed in the catch, so a failed URL is only logged and the loop
     * moves on to the next one.
     */
    private Void downloadImages() {
        Log.i("", "LoadImgTask  doInBackground");
        int i = 0;
        while (i < this.imgUrls.length) {
            String url = this.imgUrls[i];
            File cacheFile = new File(this.cacheDir, "img" + i + ".jpg");
            this.downloadedUris.add(Uri.fromFile(cacheFile));
            try {
                URL location = new URL(url);
                HttpURLConnection conn = (HttpURLConnection)location.openConnection();
                // Waits at most 10 seconds for a read. Response caching is turned off, so each
                // image is fetched from the network.
                conn.setReadTimeout(10000);
                conn.setDoInput(true);
                conn.setUseCaches(false);
                conn.connect();
                InputStream is = conn.getInputStream();
                FileOutputStream fos = new FileOutputStream(cacheFile);
                byte[] buf = new byte[1024];
                int len = -1;
                // Copies the body in chunks of 1024 bytes until read returns -1 at the end of the
                // stream.
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                }
                is.close();
                fos.close();
            }
            catch (Exception e) {
                e.printStackTrace();
                this.downloadedUris.remove(Uri.fromFile(cacheFile));
            }
            ++i;
        }
        return null;
    }

    /**
     * Does nothing if cacheDir is a regular file. Otherwise it creates any missing directories
     * before the new task starts writing files into them.
     */
    public final void start() {
        if (!this.cacheDir.isFile()) {
            if (!this.cacheDir.exists()) {
                this.cacheDir.mkdirs();
            }
            new NewDynamicActivity$LoadImgTask(this.activity, this.imgUrls, this.cacheDir).execute();
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        return this.downloadImages();
    }

    @Override
    protected void onPostExecute(Void result) {
        Log.i("", "LoadImgTask  onPostExecute");
        super.onPostExecute(result);
        ((BaseActivity)this.activity).closeProgressDialog();
        // imgList is the static list that the activity's grid shows, so clearing it also empties
        // the list that the next instance of that screen would start from.
        NewDynamicActivity.imgList.clear();
        this.activity.finish();
        // share the downloaded images to the WeChat timeline
        Intent intent = new Intent();
        // Explicit component, so no chooser appears. When that app is absent the user is told so.
        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        // Only the files that downloaded without an exception are shared. If every download
        // failed, this list is empty.
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, this.downloadedUris);
        try {
            this.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Reached when no installed app provides the explicitly named component.
            Toast.makeText(this.activity, "未安装微信", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs on the UI thread before doInBackground, so the dialog is already visible while the
     * downloads run.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        ((BaseActivity)this.activity).showProgressDialog();
    }
}
