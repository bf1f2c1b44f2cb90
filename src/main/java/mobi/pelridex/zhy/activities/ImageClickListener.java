/*
 * Toggles an image's selection when its check box is tapped, keeping the activity's result list
 * and the image's selected flag in step. After each tap it redraws the grid and updates the done
 * button's enabled state and count label.
 */
package mobi.pelridex.zhy.activities;

import android.view.View;
import android.widget.Toast;

import mobi.pelridex.zhy.data.Image;

class ImageClickListener implements View.OnClickListener {
    private ImageGalleryAdapter adapter;
    private Image image;
    ImageClickListener(ImageGalleryAdapter adapter, Image image){
        this.adapter = adapter;
        this.image = image;
    }

    @Override
    public void onClick(View v) {
        boolean selected = image.isSelected();
        // Deselecting always succeeds, but a new selection is accepted only while the result list
        // is below the limit; with limit 9 and 9 chosen, a tenth tap shows the toast and changes
        // nothing.
        if(selected){
            adapter.activity.resultImg.remove(image);
            image.setSelected(!selected);
        } else if(adapter.activity.resultImg.size() < adapter.activity.limit) {
            adapter.activity.resultImg.add(image);
            image.setSelected(!selected);
        }else{
            Toast.makeText(adapter.activity, "最多只能选择"+adapter.activity.limit+"张图片", Toast.LENGTH_LONG).show();
        }
        // The redraw runs on every path so the check box reflects the image's current flag.
        adapter.notifyDataSetChanged();
        if(adapter.activity.resultImg.size()>0)
            adapter.activity.done.setEnabled(true);
        else
            adapter.activity.done.setEnabled(false);
        adapter.activity.done.setText("完成("+ adapter.activity.resultImg.size()+"/"+ adapter.activity.limit+")");
    }
}
