/*
 * Feeds a grid with one square, center-cropped cell per URL in the given array. Each cell is
 * loaded through Picasso from the 250x250 thumbnail URL that AppUtil.qiniuThumb builds.
 * FindGoodsAdapter uses it for posts whose image count is neither one nor four.
 */
package mobi.pelridex.zhy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import mobi.pelridex.zhy.util.AppUtil;
import mobi.pelridex.zhy.util.sp.MetaSpUtil;
import mobi.pelridex.zhy.views.SquaredImageView;

public class ImgShowAdapter extends BaseAdapter
{
    private Context mContext;
    private String[]      data      = null;
    private LayoutInflater mInflater;
    private int screenW;

    public ImgShowAdapter(Context context, String[] data)
    {
        this.mContext = context;
        this.data = data;
        screenW = MetaSpUtil.getInstance().getScreenWidth(context);
    }

    @Override
    public int getCount()
    {
        return data.length;
    }

    @Override
    public Object getItem(int i)
    {
        // Returns the index, not the URL.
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

        // Cells are created in code rather than inflated. A recycled cell keeps its scale type,
        // and only its image is replaced on each bind.
        if (convertView == null)
        {
            SquaredImageView view = new SquaredImageView(mContext);
            convertView = view;
             view.setScaleType(ImageView.ScaleType.CENTER_CROP);

        }
        String url = data[position ];
        url   = AppUtil.qiniuThumb(url, 250,250);
        Picasso.with(mContext).load(url).into((ImageView)convertView);
        return convertView;
    }
}
