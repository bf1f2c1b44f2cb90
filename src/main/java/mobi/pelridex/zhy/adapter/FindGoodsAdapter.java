/*
 * Binds a list of TopicVo posts to list rows and picks one of three row layouts by counting the
 * comma-separated image URLs in a post's imgs string: one, four, or any other count.
 * getItemViewType decides the type. getView repeats the same split, then inflates or reuses the
 * matching layout and ViewHolder. It then fills in the avatar, nickname, content and a send-time
 * text. Tapping an avatar opens UserDetailActivity with the post's uid, and tapping an image opens
 * ShowBigImgActivity with the post's URL list and the tapped index. The constructor keeps the
 * caller's list itself, so later changes to it show up on the next bind.
 */
package mobi.pelridex.zhy.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.InjectView;
import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.activities.ShowBigImgActivity;
import mobi.pelridex.zhy.activities.UserDetailActivity;
import mobi.pelridex.zhy.data.TopicVo;
import mobi.pelridex.zhy.util.AppUtil;
import mobi.pelridex.zhy.views.NoScrollGridView;
import mobi.pelridex.zhy.views.SquaredImageView;

public class FindGoodsAdapter extends BaseAdapter
{
    /**
     * Used for inflating, for Picasso loads and for starting both activities from the click
     * handlers.
     */
    Context context;
    private List<TopicVo>    list;
    private LayoutInflater mLayoutInflater;
    /**
     * View type ids must stay 0, 1 and 2, because ListView expects every type returned by
     * getItemViewType to lie below getViewTypeCount.
     */
    public static final     int TYPE_ONE   = 0;
    public static final     int TYPE_FOUR  = 1;
    public static final     int TYPE_OTHER = 2;


    /**
     * Drops one trailing comma before counting. For example, "a,b,c,d," becomes "a,b,c,d", which
     * has 4 entries and gives TYPE_FOUR, and "a," becomes "a", which has 1 entry and gives
     * TYPE_ONE. TextUtils.split keeps empty entries, so without the trim a trailing comma would
     * add one to the count.
     */
    @Override
    public int getItemViewType(int position)
    {
        TopicVo vo   = list.get(position);
        String  imgs = vo.getImgs();
        if (imgs.endsWith(","))
        {
            imgs = imgs.substring(0, imgs.length() - 1);
        }
        String[] sourceStrArray = TextUtils.split(imgs, ",");
        if (sourceStrArray.length == 1)
        {
            return TYPE_ONE;
        }
        else if (sourceStrArray.length == 4)
        {
            return TYPE_FOUR;
        }
        else
        {
            return TYPE_OTHER;
        }
    }

    /**
     * Must equal the number of type constants, so ListView keeps a separate recycle pool per
     * layout and never hands getView a convertView of another type.
     */
    @Override
    public int getViewTypeCount()
    {
        return 3;
    }

    public FindGoodsAdapter(Context context, List<TopicVo> list)
    {
        this.context = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount()
    {
        return list.size();
    }

    @Override
    public Object getItem(int position)
    {
        return list.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Ids are plain positions, so they do not follow a post if the list is reordered.
        return position;
    }

    /**
     * Holder for the grid layout used by TYPE_OTHER. ButterKnife fills the fields from the
     * inflated view's ids in the constructor.
     */
    static class ViewHolder
    {
        @InjectView(R.id.avatar)       ImageView      avatar;
        @InjectView(R.id.nickname)     TextView       nickname;
        @InjectView(R.id.desc)         TextView       desc;
        @InjectView(R.id.noScrollgridview)     NoScrollGridView      gridview;
        @InjectView(R.id.sendTime)     TextView       sendTime;

        ViewHolder(View view)
        {
            ButterKnife.inject(this, view);
        }
    }
    /**
     * Holder for the single-image layout used by TYPE_ONE.
     */
    static class ViewHolder1
    {
        @InjectView(R.id.avatar)       ImageView      avatar;
        @InjectView(R.id.nickname)     TextView       nickname;
        @InjectView(R.id.desc)         TextView       desc;
        @InjectView(R.id.img)          ImageView      img;
        @InjectView(R.id.imgBox)       View           imgBox;
        @InjectView(R.id.sendTime)     TextView       sendTime;
        @InjectView(R.id.content)      View           content;
        @InjectView(R.id.line)         View           line;

        ViewHolder1(View view)
        {
            ButterKnife.inject(this, view);
        }
    }
    /**
     * Holder for the four-image layout used by TYPE_FOUR, with one SquaredImageView per URL in
     * array order.
     */
    static class ViewHolder4
    {
        @InjectView(R.id.avatar)       ImageView      avatar;
        @InjectView(R.id.nickname)     TextView       nickname;
        @InjectView(R.id.desc)         TextView       desc;
        @InjectView(R.id.img1)          SquaredImageView       img1;
        @InjectView(R.id.img2)          SquaredImageView       img2;
        @InjectView(R.id.img3)          SquaredImageView       img3;
        @InjectView(R.id.img4)          SquaredImageView       img4;
        @InjectView(R.id.imgBox)       View           imgBox;

        @InjectView(R.id.sendTime)     TextView       sendTime;
        @InjectView(R.id.content)      View           content;
        @InjectView(R.id.line)         View           line;
        ViewHolder4(View view)
        {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * After the first switch only the holder that matches type is non-null. The second switch
     * dereferences that same holder, so both switches must stay keyed on the same type value.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder = null;
        ViewHolder4 viewHolder4 = null;
        ViewHolder1 viewHolder1 = null;

        int type = getItemViewType(position);
        // A fresh row inflates the layout for its type and stores the holder as the view's tag.
        // Passing parent with attachToRoot false applies its layout params without adding the view
        // to the parent.
        if (convertView == null)
        {
            switch (type)
            {
                case TYPE_OTHER:
                    convertView = mLayoutInflater.inflate(R.layout.item_list_findgoods, parent, false);
                    viewHolder = new ViewHolder(convertView);
                    convertView.setTag(viewHolder);
                    break;
                case TYPE_FOUR:
                    convertView = mLayoutInflater.inflate(R.layout.layout_content_4img, parent, false);
                    viewHolder4 = new ViewHolder4(convertView);
                    convertView.setTag(viewHolder4);
                    break;
                case TYPE_ONE:
                    convertView = mLayoutInflater.inflate(R.layout.layout_content_1img, parent, false);
                    viewHolder1 = new ViewHolder1(convertView);
                    convertView.setTag(viewHolder1);
                    break;
            }
        }
        else
        {
            // ListView only recycles a view into a row of the same view type, so the tag's class
            // matches type and the cast holds.
            switch (type){
                case TYPE_OTHER:
                    viewHolder = (ViewHolder) convertView.getTag();
                    break;
                case TYPE_FOUR:
                    viewHolder4 = (ViewHolder4) convertView.getTag();
                    break;
                case TYPE_ONE:
                    viewHolder1 = (ViewHolder1) convertView.getTag();
                    break;
            }

        }

        final TopicVo vo = list.get(position);
        //封装对象中提供
        String  avatar = vo.getAvatar();
        // Split the same way as getItemViewType so the array length agrees with the chosen layout.
        // For example, TYPE_FOUR guarantees 4 entries, which indexes 0 to 3 below.
        String  imgs   = vo.getImgs();
        if (imgs.endsWith(","))
        {
            imgs = imgs.substring(0, imgs.length() - 1);
        }
        final String[] sourceStrArray = TextUtils.split(imgs, ",");
        switch (type)
        {
            case TYPE_OTHER:
                // A null or empty avatar URL falls back to AppUtil.showDefaultAvatar instead of a
                // Picasso load.
                if (!TextUtils.isEmpty(avatar))
                {
                    Picasso.with(context).load(avatar).into(viewHolder.avatar);
                }
                else
                {
                    AppUtil.showDefaultAvatar(context, viewHolder.avatar);
                }
                viewHolder.nickname.setText(vo.getNickname());
                viewHolder.desc.setText(vo.getContent());
                // A new ImgShowAdapter is set on every bind, so a recycled grid never keeps the
                // previous post's thumbnails.
                viewHolder.gridview.setAdapter(new ImgShowAdapter(context, sourceStrArray));
                viewHolder.gridview.setOnItemClickListener(new AdapterView.OnItemClickListener()
                {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                    {
                        ArrayList<String> photoList = new ArrayList<>(Arrays.asList(sourceStrArray));
                        Intent            intent    = new Intent(context, ShowBigImgActivity.class);
                        intent.putStringArrayListExtra("img_list", photoList);
                        intent.putExtra("parameterFs_index", position);
                        context.startActivity(intent);
                    }
                });
                viewHolder.sendTime.setText(AppUtil.generateStringByTime(vo.getCreated()));
                //触发个人信息页面，主要闭包形式实现
                viewHolder.avatar.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // The listener is replaced on every bind and reads the final vo captured
                        // for this bind, so a recycled row opens the current post's user rather
                        // than an earlier one.
                        Intent intent = new Intent(context, UserDetailActivity.class);
                        intent.putExtra("uid", vo.getUid());
                        context.startActivity(intent);
                    }
                });
                break;
            case TYPE_FOUR:
                if (!TextUtils.isEmpty(avatar))
                {
                    Picasso.with(context).load(avatar).into(viewHolder4.avatar);
                }
                else
                {
                    AppUtil.showDefaultAvatar(context, viewHolder4.avatar);
                }
                viewHolder4.nickname.setText(vo.getNickname());
                viewHolder4.desc.setText(vo.getContent());

                viewHolder4.sendTime.setText(AppUtil.generateStringByTime(vo.getCreated()));
                //触发个人信息页面，主要闭包形式实现
                viewHolder4.avatar.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        Intent intent = new Intent(context, UserDetailActivity.class);
                        intent.putExtra("uid", vo.getUid());
                        context.startActivity(intent);
                    }
                });

                // Each of the four cells loads a 250x250 thumbnail URL built by
                // AppUtil.qiniuThumb, while the viewer receives the unmodified URLs in photoList.
                Picasso.with(context).load(AppUtil.qiniuThumb(sourceStrArray[0], 250, 250)).into(viewHolder4.img1);
                Picasso.with(context).load(AppUtil.qiniuThumb(sourceStrArray[1], 250, 250)).into(viewHolder4.img2);
                Picasso.with(context).load(AppUtil.qiniuThumb(sourceStrArray[2], 250, 250)).into(viewHolder4.img3);
                Picasso.with(context).load(AppUtil.qiniuThumb(sourceStrArray[3], 250, 250)).into(viewHolder4.img4);
                // One list is built per bind and shared by all four click handlers, which differ
                // only in the start index, 0 to 3.
                final ArrayList<String> photoList = new ArrayList<>(Arrays.asList(sourceStrArray));
                viewHolder4.img1.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        Intent            intent    = new Intent(context, ShowBigImgActivity.class);
                        intent.putStringArrayListExtra("img_list", photoList);
                        intent.putExtra("parameterFs_index", 0);
                        context.startActivity(intent);


                    }
                });
                viewHolder4.img2.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        Intent            intent    = new Intent(context, ShowBigImgActivity.class);
                        intent.putStringArrayListExtra("img_list", photoList);
                        intent.putExtra("parameterFs_index", 1);
                        context.startActivity(intent);

                    }
                });
                viewHolder4.img3.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        Intent            intent    = new Intent(context, ShowBigImgActivity.class);
                        intent.putStringArrayListExtra("img_list", photoList);
                        intent.putExtra("parameterFs_index", 2);
                        context.startActivity(intent);

                    }
                });
                viewHolder4.img4.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        Intent            intent    = new Intent(context, ShowBigImgActivity.class);
                        intent.putStringArrayListExtra("img_list", photoList);
                        intent.putExtra("parameterFs_index", 3);
                        context.startActivity(intent);

                    }
                });
                break;
            case TYPE_ONE:
                if (!TextUtils.isEmpty(avatar))
                {
                    Picasso.with(context).load(avatar).into(viewHolder1.avatar);
                }
                else
                {
                    AppUtil.showDefaultAvatar(context, viewHolder1.avatar);
                }
                viewHolder1.nickname.setText(vo.getNickname());
                viewHolder1.desc.setText(vo.getContent());

                viewHolder1.sendTime.setText(AppUtil.generateStringByTime(vo.getCreated()));
                //触发个人信息页面，主要闭包形式实现
                viewHolder1.avatar.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        Intent intent = new Intent(context, UserDetailActivity.class);
                        intent.putExtra("uid", vo.getUid());
                        context.startActivity(intent);
                    }
                });

                // The single image goes through AppUtil.qiniuResize instead of the fixed 250x250
                // thumbnail. A tap opens the viewer at index 0 of a one-entry list, since TYPE_ONE
                // means exactly one URL.
                Picasso.with(context).load(AppUtil.qiniuResize(sourceStrArray[0])).into(viewHolder1.img);
                viewHolder1.img.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        ArrayList<String> photoList = new ArrayList<>(Arrays.asList(sourceStrArray));
                        Intent            intent    = new Intent(context, ShowBigImgActivity.class);
                        intent.putStringArrayListExtra("img_list", photoList);
                        intent.putExtra("parameterFs_index", 0);
                        context.startActivity(intent);

                    }
                });
                break;
        }
        // The bound convertView is returned so ListView can recycle it for later rows of the same
        // type.
        return convertView;
    }
}
