/*
 * Caches one picker grid row's thumbnail and check box views so recycled rows skip view lookups.
 */
package mobi.pelridex.zhy.activities;

import android.widget.ImageView;

class ViewHolder {
    ImageView image;
    ImageView checkBox;
    ViewHolder(PickImgActivity activity){}
}
