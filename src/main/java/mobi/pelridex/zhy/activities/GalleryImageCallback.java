package mobi.pelridex.zhy.activities;

import android.util.Log;

import com.squareup.picasso.Callback;

import mobi.pelridex.zhy.data.Image;

class GalleryImageCallback implements Callback {
    private ImageGalleryAdapter adapter;
    private Image image;
    GalleryImageCallback(ImageGalleryAdapter adapter, Image image){
        this.adapter = adapter;
        this.image = image;
    }

    @Override public void onSuccess() { }

    /**
     * Drops the image the row was bound to, wherever earlier removals have moved it, then redraws
     * the grid.
     */
    @Override public void onError() {
        Log.e("", "Picasso onError");
        adapter.activity.data.remove(image);
        adapter.notifyDataSetChanged();
    }
}
