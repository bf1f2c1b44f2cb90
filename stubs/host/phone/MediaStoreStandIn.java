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
     * The newest first for the pictures' URI, or the one picture of its own URI, in the columns
     * asked for (_id and _data when projection is null; others are null).
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        MatrixCursor cursor = new MatrixCursor(columns);
        String id = uri.getLastPathSegment();
        for (int i = paths.size(); i >= 1; i--) {
            if (!id.matches("\\d+") || Integer.parseInt(id) == i) {
                MatrixCursor.RowBuilder row = cursor.newRow();
                for (String column : columns) {
                    row.add(MediaStore.Images.Media._ID.equals(column) ? (Object) i
                            : MediaStore.Images.Media.DATA.equals(column) ? paths.get(i - 1) : null);
                }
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
