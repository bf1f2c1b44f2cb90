package mobi.pelridex.zhy.util;

import android.os.Environment;

import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.Zone;

/**
 * Constants shared by the screens that implement this interface.
 */
public interface IConstants {
    /**
     * External storage root. The app keeps its files under ROOT_PATH + "/zhy/".
     */
    String ROOT_PATH = Environment.getExternalStorageDirectory().getPath();

    /**
     * The image store's upload host as host:port, the setting "zhy.upload" (a system property).
     * Every UploadManager is built with UPLOAD_CONFIG, so no upload goes to the SDK's default zone.
     */
    String[] UPLOAD_HOST = System.getProperty("zhy.upload", "upload.qiniu.com:80").split(":");
    Configuration UPLOAD_CONFIG = new Configuration.Builder()
            .zone(new Zone(UPLOAD_HOST[0], UPLOAD_HOST[0], UPLOAD_HOST[0]))
            .upPort(Integer.parseInt(UPLOAD_HOST[1]))
            .build();

    /**
     * The image store's download base URL, ending in "/", the setting "zhy.images" (a system
     * property). Unset, each upload's address keeps the host its screen names (AppUtil.imageUrl).
     */
    String IMAGES_URL = System.getProperty("zhy.images");
}
