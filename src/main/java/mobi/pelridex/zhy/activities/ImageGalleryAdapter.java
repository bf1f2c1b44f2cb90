/*
 * Backs the image picker grid with the activity's own data list, so removals made there by
 * callbacks show up on the next redraw. Each row loads its file with Picasso, scaled and cropped
 * to a third of the screen width. Each row also gets a load-error callback and a check box
 * listener bound to its current image.
 */
package mobi.pelridex.zhy.activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.data.Image;

class ImageGalleryAdapter extends BaseAdapter {
    final PickImgActivity activity;
    private Context context;
    private LayoutInflater inflater;

    public ImageGalleryAdapter(PickImgActivity activity, Context c) {
        this.activity = activity;
        context = c;
        inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return activity.data.size();
    }

    public Object getItem(int position) {
        return activity.data.get(position);
    }

    public long getItemId(int position) {
        // Ids are just positions, so they shift when an earlier image is removed from the list.
        return position;
    }

    /**
     * Rows are recycled through the ViewHolder kept in the view's tag; both listeners are replaced
     * on every bind so a reused row acts on its new image, not the one it showed before.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.grid_item_img, null);
            holder = new ViewHolder(activity);
            holder.image = (ImageView) convertView.findViewById(R.id.image);
            holder.checkBox = (ImageView) convertView.findViewById(R.id.check_box);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Image image = activity.data.get(position);
        // The stored value is a filesystem path, hence the file scheme prefix.
        Picasso.with(context)
                .load("file://" + image.getUrl())
                .resize(activity.screenW / 3, activity.screenW / 3)
                .centerCrop()
                .into(holder.image, new GalleryImageCallback(this, image));

        holder.checkBox.setOnClickListener(new ImageClickListener(this, image));

        // Mirrors the image's flag, which ImageClickListener toggles, so recycled rows never keep
        // a stale check state.
        holder.checkBox.setSelected(activity.data.get(position).isSelected());
        return convertView;
    }
}
