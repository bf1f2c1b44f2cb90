/*
 * Downloads a URL into a file on a background thread and reports the outcome through an optional
 * OnAllComplete listener. doInBackground copies the HTTP response into the file in 1024-byte
 * chunks. On any exception it sets failed and calls the listener with false right there, off the
 * UI thread. onPostExecute later calls it with true only when failed is unset, so a run reports
 * false or true but never both.
 */
package mobi.pelridex.zhy.activities;

import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import mobi.pelridex.zhy.interf.OnAllComplete;

public class WxUserInfoActivity$LoadImgTask extends AsyncTask<Void, Void, Void> {
	private String path;
	private File file;
	private OnAllComplete onAllComplete;
	// set when the download failed and the failure was already reported
	private boolean failed;

	public WxUserInfoActivity$LoadImgTask(String path, File file) {
		this.path = path;
		this.file = file;
	}

	@Override
	protected Void doInBackground(Void... params) {
		Log.i("", "LoadImgTask  doInBackground");
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(path)
					.openConnection();
			// The read timeout is 10 * 1000 = 10 000 ms; a read that stalls longer throws and is
			// reported as a failure.
			conn.setReadTimeout(10 * 1000);
			conn.setDoInput(true);
			conn.setUseCaches(false);
			conn.connect();

			InputStream inStream = conn.getInputStream();
			FileOutputStream outStream = new FileOutputStream(file);


			byte buff[] = new byte[1024];
			int len = 0;
			// read returns -1 at end of stream. Each pass writes only the len bytes just read, so
			// a final chunk of 300 bytes writes 300, not 1024.
			while ((len = inStream.read(buff)) != -1) {
				outStream.write(buff, 0, len);
			}
			inStream.close();
			outStream.close();
		} catch (Exception e) {
			e.printStackTrace();
			failed = true;
			if (onAllComplete != null) {
				onAllComplete.allComplete(false);
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		Log.i("", "LoadImgTask  onPostExecute");
		super.onPostExecute(result);
		if (onAllComplete != null && !failed) {
			onAllComplete.allComplete(true);
		}
	}

	/**
	 * Set this before execute, because both result paths read the field only when they run.
	 */
	public void setOnAllComplete(OnAllComplete onAllComplete) {
		this.onAllComplete = onAllComplete;
	}

}
