package mobi.pelridex.zhy.activities;

import android.util.Log;

import com.squareup.picasso.Callback;

class GalleryImageCallback implements Callback {
    private ImageGalleryAdapter adapter;
    private int position;
    GalleryImageCallback(ImageGalleryAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override public void onSuccess() { }

    /**
     * Drops the entry at the position captured when the row was bound, then redraws the grid.
     */
    @Override public void onError() {
        Log.e("", "Picasso onError");
        adapter.activity.data.remove(position);
        adapter.notifyDataSetChanged();
    }
}
