/*
 * Keeps the application context to report the package name, and offers static checks on whether
 * external storage is mounted and where its root directory lies.
 */
package m.framework.utils;

import android.content.Context;
import android.os.Environment;

public class DeviceHelper
{

	private Context context;


	public DeviceHelper(Context context)
	{
		// Storing the application context keeps a passed Activity from being held alive by this
		// helper.
		this.context = context.getApplicationContext();
	}

	public static boolean isExternalStorageMounted()
	{
		String state = Environment.getExternalStorageState();
		return Environment.MEDIA_MOUNTED.equals(state);
	}

	public static String getExternalStorageDir()
	{
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	public final String getPackageName()
	{
		return context.getPackageName();
	}
}
