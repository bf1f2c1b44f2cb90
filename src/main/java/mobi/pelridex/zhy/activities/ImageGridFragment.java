/*
 * Queries MediaStore for the file path of every image, newest added first, and keeps the paths in
 * a list. The list backs a three-column grid whose cells Picasso loads from the files.
 */
package mobi.pelridex.zhy.activities;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

import mobi.pelridex.zhy.views.SquaredImageView;

/**
 * A grid of the device's pictures, newest first.
 */
public class ImageGridFragment extends Fragment {
	private final ArrayList<String> paths = new ArrayList<String>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Cursor cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
		// The query can return null; the grid is then empty.
		if (cursor != null) {
			while (cursor.moveToNext()) {
				// Column 0 is DATA, the only column requested, which holds the file path.
				paths.add(cursor.getString(0));
			}
			cursor.close();
		}
		// Each cell is a third of the screen width; at 1080 px wide, images are decoded at
		// 360x360.
		final int size = getResources().getDisplayMetrics().widthPixels / 3;
		GridView grid = new GridView(getActivity());
		grid.setNumColumns(3);
		grid.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return paths.size();
			}

			@Override
			public Object getItem(int position) {
				return paths.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// A recycled cell is reused as is; a new SquaredImageView is made only when there
				// is nothing to reuse.
				ImageView view = convertView == null ? new SquaredImageView(getActivity()) : (ImageView) convertView;
				view.setScaleType(ImageView.ScaleType.CENTER_CROP);
				Picasso.with(getActivity()).load(new File(paths.get(position))).resize(size, size).centerCrop().into(view);
				return view;
			}
		});
		return grid;
	}
}
