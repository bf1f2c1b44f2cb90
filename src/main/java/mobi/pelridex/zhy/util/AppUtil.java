package mobi.pelridex.zhy.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.util.sp.MetaSpUtil;

/**
 * Formats, image store URLs and small device helpers shared by the screens.
 */
public class AppUtil {
    private static final long MINUTE = 60 * 1000;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * A thumbnail of the stored image, cropped to width x height.
     */
    public static String qiniuThumb(String url, int width, int height) {
        return url + (url.contains("?") ? "|" : "?") + "imageView2/1/w/" + width + "/h/" + height;
    }

    /**
     * The stored image scaled down to at most 800 pixels wide, for full-screen viewing.
     */
    public static String qiniuResize(String url) {
        return url + (url.contains("?") ? "|" : "?") + "imageView2/2/w/800";
    }

    /**
     * The address of the stored picture key: on IConstants.IMAGES_URL when set, else on host.
     */
    public static String imageUrl(String host, String key) {
        return (IConstants.IMAGES_URL != null ? IConstants.IMAGES_URL : host) + key;
    }

    /**
     * Adds the user's watermark text to the image URL while the watermark setting is on.
     */
    public static String addWaterUrl(Context context, String url) {
        MetaSpUtil sp = MetaSpUtil.getInstance();
        String text = sp.getWaterText(context);
        if (sp.getWater(context) != 1 || text.length() == 0) {
            return url;
        }
        String encoded = Base64.encodeToString(text.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
        return url + "?watermark/2/text/" + encoded;
    }

    /**
     * How long ago the time was: 刚刚, N分钟前, N小时前, N天前, and the date after a week.
     */
    public static String generateStringByTime(long time) {
        long ago = System.currentTimeMillis() - time;
        if (ago < MINUTE) {
            return "刚刚";
        } else if (ago < HOUR) {
            return ago / MINUTE + "分钟前";
        } else if (ago < DAY) {
            return ago / HOUR + "小时前";
        } else if (ago < 7 * DAY) {
            return ago / DAY + "天前";
        }
        return millsecondsToDate(time);
    }

    public static String millsecondsToDate(long time) {
        return format("yyyy-MM-dd", time);
    }

    /**
     * The short form of a bill row: month, day and time.
     */
    public static String millsecondsToAliDate(long time) {
        return format("MM-dd HH:mm", time);
    }

    public static String millsecondsToDetailDate(long time) {
        return format("yyyy-MM-dd HH:mm:ss", time);
    }

    /**
     * 本月 for a time in the current month, else its year and month, e.g. 2026年11月.
     */
    public static String millsecondsToMonth(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR) && now.get(Calendar.MONTH) == then.get(Calendar.MONTH)) {
            return "本月";
        }
        return format("yyyy年M月", time);
    }

    /**
     * Shows the default avatar in a row's view and drops a load still pending for the item the
     * row showed before.
     */
    public static void showDefaultAvatar(Context context, ImageView avatar) {
        Picasso.with(context).cancelRequest(avatar);
        avatar.setImageResource(R.drawable.touxiang_moren);
    }

    /**
     * Two decimals, e.g. 12.5 gives "12.50".
     */
    public static String formatMoney(float money) {
        return String.format(Locale.US, "%.2f", money);
    }

    public static int dipToPx(Context context, int dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void copy2ClipBorad(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * The file path of a picked image: the path of a file URI, or the media store's data column
     * for a content URI.
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) : null;
        } finally {
            cursor.close();
        }
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Opens the dialer on the number.
     */
    public static void makeCall(Context context, String phone) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /**
     * The camera folder that gallery apps list, ending in "/".
     */
    public static String getGalleryPath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + "/Camera/";
    }

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
