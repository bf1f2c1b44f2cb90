/*
 * Handles taps on the new post's image grid. The static imgList ends with an add slot, so tapping
 * the last position opens the image-picking pop-up. Any other position opens ShowBigImgActivity
 * with the images and the tapped index.
 */
package mobi.pelridex.zhy.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class NewDynamicActivity$GridItemClickListener
implements AdapterView.OnItemClickListener {
    private NewDynamicActivity activity;

    NewDynamicActivity$GridItemClickListener(NewDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With three images, imgList has four entries: position 3 is the add slot, and positions 0
        // to 2 are images.
        if (position == NewDynamicActivity.imgList.size() - 1) {
            this.activity.pickImgPopWindow.showPopWindow();
        } else {
            // Drops the placeholder from a copy, so the viewer receives only images and
            // position still points at the tapped one.
            ArrayList<String> strImgList = new ArrayList<String>(NewDynamicActivity.imgList);
            strImgList.remove(strImgList.size() - 1);
            Intent intent = new Intent(this.activity, ShowBigImgActivity.class);
            intent.putStringArrayListExtra("img_list", strImgList);
            // Read by ShowBigImgActivity under this key as the starting image.
            intent.putExtra("parameterFs_index", position);
            this.activity.startActivity(intent);
        }
    }
}
