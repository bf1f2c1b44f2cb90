/*
 * Lets the user choose device images, newest first, up to a limit, and returns the chosen ones.
 * onCreate reads the limit from "img_limit" (default 9), queries MediaStore for file paths ordered
 * by date added, and fills the list before attaching the adapter. The image list and the selection
 * list are package-visible and edited directly by the adapter and its listeners. Done returns the
 * selection under "img_list" with RESULT_OK, and back finishes without setting a result.
 */
package mobi.pelridex.zhy.activities;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.data.Image;
import mobi.pelridex.zhy.util.IConstants;
import mobi.pelridex.zhy.util.sp.MetaSpUtil;

public class PickImgActivity extends BaseActivity implements View.OnClickListener, IConstants {

    GridView gridview;

    ImageView icBack;
    Button done;

    /**
     * All grid images; resultImg is the selected subset in tap order.
     */
    List<Image> data = new ArrayList<>();
    List<Image> resultImg = new ArrayList<>();
    private ImageGalleryAdapter mGalleryAdapter;
    /**
     * The adapter sizes each thumbnail to a third of this width.
     */
    int screenW;
    int limit;


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.done:
                Intent data = new Intent();
                // ArrayList implements Serializable, so the cast succeeds for this list.
                data.putExtra("img_list", (Serializable) resultImg);
                setResult(Activity.RESULT_OK, data);
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_img);
        ButterKnife.inject(this);

        limit = getIntent().getIntExtra("img_limit", 9);
        screenW = MetaSpUtil.getInstance().getScreenWidth(this);
        icBack.setOnClickListener(this);
        done.setOnClickListener(this);

        Cursor cursor = null;
        try {
            String[] projects = new String[] { MediaStore.Images.Media.DATA };
            cursor = getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projects,
                    null, null, MediaStore.Images.Media.DATE_ADDED+" DESC");
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor
                        .getColumnIndex(MediaStore.Images.Media.DATA));
                // Rows with an empty path are skipped so no grid item gets a blank file path.
                if (!TextUtils.isEmpty(path))
                    data.add(new Image(path, false));
            }
        } catch (Exception e) {
            // If the query or a read fails, the grid still shows whatever paths were read before
            // the failure.
            e.printStackTrace();
        } finally {
            // Closing in finally releases the cursor on both the normal and the failing path.
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }

        // Created only after the scan, so the first layout already sees the full list.
        mGalleryAdapter = new ImageGalleryAdapter(this, this);
        gridview.setAdapter(mGalleryAdapter);
    }
}
