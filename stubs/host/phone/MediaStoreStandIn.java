// Stand-in for the device's media store (stubs/): the gallery's pictures, by file path, for the
// "media" authority. add() puts a picture in the gallery, as the camera or a download would.
package phone;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

public class MediaStoreStandIn extends ContentProvider {
    private static final List<String> paths = new ArrayList<String>();

    /**
     * The picture's content URI.
     */
    public static Uri add(String path) {
        paths.add(path);
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, paths.size());
    }

    @Override
    public boolean onCreate() {
        paths.clear();
        return true;
    }

    /**
     * The newest first for the pictures' URI, or the one picture of its own URI.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA});
        String id = uri.getLastPathSegment();
        for (int i = paths.size(); i >= 1; i--) {
            if (!id.matches("\\d+") || Integer.parseInt(id) == i) {
                cursor.addRow(new Object[]{i, paths.get(i - 1)});
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return add(values.getAsString(MediaStore.Images.Media.DATA));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
