package mobi.pelridex.zhy.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.IOException;

public class BitmapUtil {
    /**
     * Decodes the file at its full size. A missing file throws IOException.
     */
    public static Bitmap getOriginBitMap(String path) throws IOException {
        FileInputStream in = new FileInputStream(path);
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
    }
}
