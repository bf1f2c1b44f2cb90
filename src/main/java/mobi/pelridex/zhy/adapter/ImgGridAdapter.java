package mobi.pelridex.zhy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.util.sp.MetaSpUtil;
import mobi.pelridex.zhy.views.SquaredImageView;

public class ImgGridAdapter extends BaseAdapter
{
    private Context mContext;
    /**
     * Replaced in the constructor by the caller's own list, not a copy.
     */
    private List<String> data      = new ArrayList<String>();
    private LayoutInflater mInflater;
    private int screenW;

    public ImgGridAdapter(Context context, List<String> data)
    {
        this.mContext = context;
        this.data = data;
        screenW = MetaSpUtil.getInstance().getScreenWidth(context);
    }

    @Override
    public int getCount()
    {
        return data.size();
    }

    @Override
    public Object getItem(int i)
    {
        // Returns the position itself, not the path.
        return i;
    }

    @Override
    public long getItemId(int i)
    {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {

        if (convertView == null)
        {
            SquaredImageView view = new SquaredImageView(mContext);
            convertView = view;
             view.setScaleType(ImageView.ScaleType.CENTER_CROP);

        }
        // A recycled cell may have been the hidden add tile, so each bind shows it again.
        convertView.setVisibility(View.VISIBLE);
        // With 3 entries, positions 0 and 1 load files and position 2 is the add tile. With 10
        // entries, the tile at position 9 is hidden.
        if (position == data.size() - 1 )
        {
            Picasso.with(mContext).load(R.drawable.add_img_icon).into((ImageView)convertView);
            if (data.size() == 10){
                convertView.setVisibility(View.GONE);
            }
        }
        else
        {
            Picasso.with(mContext).load("file://" + data.get(position )).resize(screenW / 4, screenW / 4).centerCrop().into((ImageView)convertView);
        }
        return convertView;
    }
}
