/*
 * Shows a user's collected items as rows of author avatar, nickname, publish time, description and
 * first picture. getView inflates item_collect only when no recycled view is given, keeping a
 * holder in the view's tag, then binds the ItemVo at that position. The images field is a
 * comma-separated list whose first entry is loaded as the picture.
 */
package mobi.pelridex.zhy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.squareup.picasso.Picasso;

import java.util.List;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.data.ItemVo;
import mobi.pelridex.zhy.util.AppUtil;

/**
 * 用于用户界面 我的收藏列表的适配器
 */
public class CollectAdapter extends BaseAdapter {

    private Context context;

    private List<ItemVo> list;

    private LayoutInflater mLayoutInflater;

    public CollectAdapter(Context context, List<ItemVo> list) {
        this.context = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.list = list;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they do not follow an item that moves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CollectAdapter$ViewHolder viewHolder;

        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_collect,
                    parent, false);
            viewHolder = new CollectAdapter$ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CollectAdapter$ViewHolder) convertView.getTag();
        }

        ItemVo vo = list.get(position);
        String avatar = vo.getAvatar();

        // The avatar is loaded only for a non-empty URL; otherwise the default picture shows.
        if (!TextUtils.isEmpty(avatar)) {
            //用户头像
            Picasso.with(context).load(avatar).into(viewHolder.avatar);
        } else {
            AppUtil.showDefaultAvatar(context, viewHolder.avatar);
        }

        //用户昵称
        viewHolder.nickname.setText(vo.getNickname());
        //文章描述
        viewHolder.desc.setText(vo.getDes());
        //文章发表时间
        viewHolder.time.setText(AppUtil.generateStringByTime(vo.getPublished()));
        //文章首张图片
        String imgarray = vo.getImages() == null ? "" : vo.getImages();
        // One trailing comma is dropped before splitting, so "a.jpg,b.jpg," becomes "a.jpg,b.jpg"
        // and splits into "a.jpg" and "b.jpg".
        if (imgarray.endsWith(",")) {
            imgarray = imgarray.substring(0, imgarray.length() - 1);
        }
        // For an empty string TextUtils.split returns no elements, so imgs.length is 0.
        String[] imgs = TextUtils.split(imgarray, ",");
        // Only the first URL is shown. In the example above that is "a.jpg". With none, the
        // picture is cleared.
        Picasso.with(context).load(imgs.length > 0 ? imgs[0] : null).into(viewHolder.img);
        return convertView;
    }
}
