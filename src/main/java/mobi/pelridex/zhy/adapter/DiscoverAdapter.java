/*
 * Feeds a list of ItemVo posts into a list view and picks one of three row layouts by how many
 * comma-separated image URLs a post carries: one, four, or any other count. getItemViewType and
 * getView parse the image string the same way, and getView relies on that to pick, inflate or
 * reuse the matching holder and to index the image array. Each row shows avatar, nickname,
 * description and time. Taps open the poster's user page or a full-screen image viewer, start an
 * image download that also copies the description, or send a collect request through collect.
 * Every row is rebound on each call, so a recycled view never keeps another post's listeners.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;
import com.squareup.picasso.Picasso;

import org.apache.http.Header;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.InjectView;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.activities.BaseActivity;
import mobi.pelridex.zhy.activities.ShowBigImgActivity;
import mobi.pelridex.zhy.activities.UserDetailActivity;
import mobi.pelridex.zhy.data.ItemVo;
import mobi.pelridex.zhy.http.HttpApi;
import mobi.pelridex.zhy.util.AppUtil;
import mobi.pelridex.zhy.util.IConstants;
import mobi.pelridex.zhy.util.LoadImgTask;
import mobi.pelridex.zhy.views.NoScrollGridView;
import mobi.pelridex.zhy.views.SquaredImageView;

/**
 * 探索的适配器
 */
public class DiscoverAdapter extends BaseAdapter {

    /* 图片数量是1 */
    public static final int TYPE_ONE = 0;
    /* 图片数量是4 */
    public static final int TYPE_FOUR = 1;
    /* 图片的其他数量 */
    public static final int TYPE_OTHER = 2;

    /**
     * Used for inflating, Picasso loads, intents and toasts; the upload handlers cast it to
     * BaseActivity, so it must be one whenever those buttons are tapped.
     */
    Context context;
    /**
     * Held by reference and not copied, so getCount and getView read the caller's list as it
     * stands at each call.
     */
    private List<ItemVo> list;

    private LayoutInflater mLayoutInflater;

    public DiscoverAdapter(Context context, List<ItemVo> list) {
        this.context = context;
        // Built once here so that every inflate in getView reuses the same inflater.
        mLayoutInflater = LayoutInflater.from(context);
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
        // The position doubles as the id, so an id stays tied to a post only while the list order
        // is unchanged.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: "a,b,c,d," loses its trailing comma to become "a,b,c,d", splits into four
        // entries and yields TYPE_FOUR; "a" yields TYPE_ONE and an empty string splits into no
        // entries, giving TYPE_OTHER.
        String imgStr = list.get(position).getImages();
        // Only one trailing comma is removed; "a,," becomes "a,", which still splits into "a" and
        // an empty entry and so gives TYPE_OTHER.
        if (imgStr.endsWith(",")) {
            imgStr = imgStr.substring(0, imgStr.length() - 1);
        }        // 将其转为数组
        String[] imges = TextUtils.split(imgStr, ",");

        if (imges.length == 1) {
            return TYPE_ONE;
        } else if (imges.length == 4) {
            return TYPE_FOUR;
        } else {
            return TYPE_OTHER;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of TYPE_ constants, and every value returned by getItemViewType
        // must lie between 0 and this count minus one, or the list's view recycling breaks.
        return 3;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only the holder for this row's type gets set; the other two stay null and the binding
        // switch below never touches them.
        ViewHolder1 holderOne = null;
        ViewHolder4 holderFour = null;
        ViewHolder holderOther = null;

        // Computed once so the holder choice and the binding switch always agree on the layout.
        int viewType = getItemViewType(position);
        // A fresh row inflates the layout for its type and keeps its holder as the tag, so later
        // reuse skips the view lookups.
        if (convertView == null) {
            switch (viewType) {
                case TYPE_ONE:
                    convertView = mLayoutInflater.inflate(R.layout.item_discover_1img, parent, false);
                    holderOne = new ViewHolder1(convertView);
                    convertView.setTag(holderOne);
                    break;

                case TYPE_FOUR:
                    convertView = mLayoutInflater.inflate(R.layout.item_discover_4img, parent, false);
                    holderFour = new ViewHolder4(convertView);
                    convertView.setTag(holderFour);
                    break;

                case TYPE_OTHER:
                    convertView = mLayoutInflater.inflate(R.layout.item_discover_other, parent, false);
                    holderOther = new ViewHolder(convertView);
                    convertView.setTag(holderOther);
                    break;
            }
        } else {
            // The list only hands back a recycled view of the same type, so the tag cast matches
            // the layout chosen for this position.
            switch (viewType) {
                case TYPE_ONE:
                    holderOne = (ViewHolder1) convertView.getTag();
                    break;

                case TYPE_FOUR:
                    holderFour = (ViewHolder4) convertView.getTag();
                    break;

                case TYPE_OTHER:
                    holderOther = (ViewHolder) convertView.getTag();
                    break;
            }
        }

        // vo and imges are final because the click handlers below capture them; each handler
        // therefore acts on the post bound in this call.
        final ItemVo vo = list.get(position);
        /* 获取头像 */
        String avatarUrl = vo.getAvatar();

        // Parsed exactly as in getItemViewType; if the two ever diverge, viewType can disagree
        // with the array length and the fixed indexes below can go out of range.
        String imgStr = vo.getImages();
        if (imgStr.endsWith(",")) {
            imgStr = imgStr.substring(0, imgStr.length() - 1);
        }        // 将其转为数组
        final String[] imges = TextUtils.split(imgStr, ",");

        switch (viewType) {
            case TYPE_ONE:
                // A null or empty avatar URL falls back to AppUtil.showDefaultAvatar instead of a
                // Picasso load.
                if (!TextUtils.isEmpty(avatarUrl)) {
                    Picasso.with(context).load(avatarUrl).into(holderOne.avatar);
                } else {
                    AppUtil.showDefaultAvatar(context, holderOne.avatar);
                }
                holderOne.nickname.setText(vo.getNickname());
                holderOne.desc.setText(vo.getDes());
                holderOne.time.setText(AppUtil.generateStringByTime(vo.getPublished()));
                // TYPE_ONE means the array has exactly one entry, so index 0 always exists here.
                String imageUrl = AppUtil.qiniuResize(imges[0]);
                Picasso.with(context).load(imageUrl).into(holderOne.img);

                /* 点击头像跳转到用户详细之页面 */
                holderOne.avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the poster's page and passes the post's uid under the key uid.
                        Intent intent = new Intent(context, UserDetailActivity.class);
                        intent.putExtra("uid", vo.getUid());
                        context.startActivity(intent);
                    }
                });

                // Shows the progress dialog, copies the description to the clipboard and downloads
                // every image of the post into the tmp folder under ROOT_PATH/zhy; the context
                // cast needs a BaseActivity.
                holderOne.uploadImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((BaseActivity) context).showProgressDialog();
                        AppUtil.copy2ClipBorad(context, vo.getDes());
                        new LoadImgTask((BaseActivity) context, imges, new File(IConstants.ROOT_PATH + "/zhy" + "/tmp/")).downloadImgs();
                    }
                });

                holderOne.collect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the collect request for this post's item id; collect reports the
                        // outcome with a toast.
                        collect(context, vo.getItemId());

                    }
                });

                holderOne.img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ShowBigImgActivity.class);
                        // The viewer gets the full URL list under img_list and the start index
                        // under parameterFs_index; here the list has one entry and the index is 0.
                        intent.putStringArrayListExtra("img_list", new ArrayList<String>(Arrays.asList(imges)));
                        intent.putExtra("parameterFs_index", 0);
                        context.startActivity(intent);

                    }
                });

                break;
            case TYPE_FOUR:
                if (!TextUtils.isEmpty(avatarUrl)) {
                    Picasso.with(context).load(avatarUrl).into(holderFour.avatar);
                } else {
                    AppUtil.showDefaultAvatar(context, holderFour.avatar);
                }
                holderFour.nickname.setText(vo.getNickname());
                holderFour.desc.setText(vo.getDes());
                holderFour.time.setText(AppUtil.generateStringByTime(vo.getPublished()));

                // 载入图片到相对应的View里面
                Picasso.with(context).load(AppUtil.qiniuThumb(imges[0], 250, 250)).into(holderFour.img1);
                // Each thumbnail is requested at 250 by 250; indexes 0 to 3 exist because
                // TYPE_FOUR means exactly four entries.
                Picasso.with(context).load(AppUtil.qiniuThumb(imges[1], 250, 250)).into(holderFour.img2);
                Picasso.with(context).load(AppUtil.qiniuThumb(imges[2], 250, 250)).into(holderFour.img3);
                Picasso.with(context).load(AppUtil.qiniuThumb(imges[3], 250, 250)).into(holderFour.img4);

                // Shadows the field list and holds only this post's URLs; the four image handlers
                // share it and differ only in the start index they pass.
                final ArrayList<String> list = new ArrayList<String>(Arrays.asList(imges));

                holderFour.img1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ShowBigImgActivity.class);
                        intent.putStringArrayListExtra("img_list", list);
                        intent.putExtra("parameterFs_index", 0);
                        context.startActivity(intent);

                    }
                });

                holderFour.img2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ShowBigImgActivity.class);
                        intent.putStringArrayListExtra("img_list", list);
                        intent.putExtra("parameterFs_index", 1);
                        context.startActivity(intent);

                    }
                });

                holderFour.img3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ShowBigImgActivity.class);
                        intent.putStringArrayListExtra("img_list", list);
                        intent.putExtra("parameterFs_index", 2);
                        context.startActivity(intent);

                    }
                });

                holderFour.img4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ShowBigImgActivity.class);
                        intent.putStringArrayListExtra("img_list", list);
                        intent.putExtra("parameterFs_index", 3);
                        context.startActivity(intent);

                    }
                });

                /* 点击头像跳转到用户详细之页面 */
                holderFour.avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, UserDetailActivity.class);
                        intent.putExtra("uid", vo.getUid());
                        context.startActivity(intent);
                    }
                });

                holderFour.uploadImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((BaseActivity) context).showProgressDialog();
                        AppUtil.copy2ClipBorad(context, vo.getDes());
                        new LoadImgTask((BaseActivity) context, imges, new File(IConstants.ROOT_PATH + "/zhy" + "/tmp/")).downloadImgs();
                    }
                });

                holderFour.collect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        collect(context, vo.getItemId());

                    }
                });

                break;
            case TYPE_OTHER:
                if (!TextUtils.isEmpty(avatarUrl)) {
                    Picasso.with(context).load(avatarUrl).into(holderOther.avatar);
                } else {
                    AppUtil.showDefaultAvatar(context, holderOther.avatar);
                }
                holderOther.nickname.setText(vo.getNickname());
                holderOther.desc.setText(vo.getDes());
                holderOther.time.setText(AppUtil.generateStringByTime(vo.getPublished()));

                // A new ImgShowAdapter is built on every bind, so the grid shows the current
                // post's images even in a recycled row.
                ImgShowAdapter adapter = new ImgShowAdapter(context, imges);
                holderOther.gridview.setAdapter(adapter);
                holderOther.gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Here position is the tapped cell of the grid, shadowing getView's row
                        // position, and becomes the viewer's start index.
                        final ArrayList<String> list = new ArrayList<String>(Arrays.asList(imges));
                        Intent intent = new Intent(context, ShowBigImgActivity.class);
                        intent.putStringArrayListExtra("img_list", list);
                        intent.putExtra("parameterFs_index", position);
                        context.startActivity(intent);
                    }
                });

                /* 点击头像跳转到用户详细之页面 */
                holderOther.avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, UserDetailActivity.class);
                        intent.putExtra("uid", vo.getUid());
                        context.startActivity(intent);
                    }
                });

                holderOther.uploadImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((BaseActivity) context).showProgressDialog();
                        AppUtil.copy2ClipBorad(context, vo.getDes());
                        new LoadImgTask((BaseActivity) context, imges, new File(IConstants.ROOT_PATH + "/zhy" + "/tmp/")).downloadImgs();
                    }
                });

                holderOther.collect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        collect(context, vo.getItemId());
                    }
                });

                break;

        }

        return convertView;
    }

    /**
     * Posts a collect request through HttpApi and reports the result with a toast on the given
     * context. A failure shows a try-again message. A success with status 201 is read as the item
     * having been collected before, and any other success status as newly collected.
     */
    final void collect(final Context context, int itemId) {
        HttpApi.collect(context, itemId, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Toast.makeText(context, "收藏失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (statusCode == 201) {
                    Toast.makeText(context, "你已经收藏过该产品", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "收藏成功", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Views of the single-image layout; ButterKnife.inject fills every annotated field from the
     * inflated row, so the layout must contain each of these ids.
     */
    static class ViewHolder1 {
        @InjectView(R.id.avatar)
        ImageView avatar;
        @InjectView(R.id.nickname)
        TextView nickname;
        @InjectView(R.id.desc)
        TextView desc;
        @InjectView(R.id.img)
        ImageView img;
        @InjectView(R.id.time)
        TextView time;

        @InjectView(R.id.uploadImg)
        LinearLayout uploadImg;

        @InjectView(R.id.collect)
        LinearLayout collect;

        @InjectView(R.id.content)
        View content;
        @InjectView(R.id.imgBox)
        View imgBox;


        ViewHolder1(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Views of the four-image layout; getView loads image indexes 0 to 3 into img1 to img4 in that
     * order.
     */
    static class ViewHolder4 {
        @InjectView(R.id.avatar)
        ImageView avatar;
        @InjectView(R.id.nickname)
        TextView nickname;
        @InjectView(R.id.desc)
        TextView desc;
        @InjectView(R.id.img1)
        SquaredImageView img1;
        @InjectView(R.id.img2)
        SquaredImageView img2;
        @InjectView(R.id.img3)
        SquaredImageView img3;
        @InjectView(R.id.img4)
        SquaredImageView img4;
        @InjectView(R.id.time)
        TextView time;

        @InjectView(R.id.uploadImg)
        LinearLayout uploadImg;

        @InjectView(R.id.collect)
        LinearLayout collect;

        @InjectView(R.id.content)
        View content;

        ViewHolder4(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Views of the layout for any other image count, where the grid lists all of the post's images
     * through ImgShowAdapter.
     */
    static class ViewHolder {
        @InjectView(R.id.avatar)
        ImageView avatar;
        @InjectView(R.id.nickname)
        TextView nickname;
        @InjectView(R.id.desc)
        TextView desc;
        @InjectView(R.id.gridview)
        NoScrollGridView gridview;
        @InjectView(R.id.time)
        TextView time;

        @InjectView(R.id.uploadImg)
        LinearLayout uploadImg;

        @InjectView(R.id.collect)
        LinearLayout collect;

        @InjectView(R.id.detail)
        View detail;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
