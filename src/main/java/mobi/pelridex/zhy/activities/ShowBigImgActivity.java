/*
 * A full-screen image viewer. onCreate reads a list of image paths and a start position from the
 * launching Intent, hands the list to an inner PagerAdapter, attaches the indicator and jumps to
 * that position. Each page inflates an item layout and loads its image with Picasso while a
 * progress bar shows. The bar is hidden once the load ends. Tapping an image finishes the
 * activity.
 */
package mobi.pelridex.zhy.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.util.AppUtil;
import mobi.pelridex.zhy.util.IConstants;

public class ShowBigImgActivity
    extends BaseActivity
    implements IConstants
{

    ViewPager viewpager;

    CirclePageIndicator indicator;
    private ArrayList<String> data;
    private int index;
    private SimpleImgAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_big_img);
        ButterKnife.inject(this);
        this.data = getIntent().getStringArrayListExtra("img_list");
        // The position defaults to 0 when the extra is absent, so the viewer starts at the first
        // image.
        this.index = getIntent().getIntExtra("parameterFs_index", 0);
        // A limit of 1 keeps one page alive on each side of the current one, so at most three
        // pages exist at once.
        this.viewpager.setOffscreenPageLimit(1);
        this.adapter = new SimpleImgAdapter(this, this.data);
        this.viewpager.setAdapter(this.adapter);
        // This comes after setAdapter because the indicator reads the pager's adapter to know how
        // many dots to draw.
        this.indicator.setViewPager(this.viewpager);
        this.viewpager.setCurrentItem(this.index);
    }

    /**
     * Builds a fresh view for every position, with no recycling. instantiateItem returns the view
     * itself as the page key, which isViewFromObject compares by identity and destroyItem removes
     * from the container.
     */
    private class SimpleImgAdapter
        extends PagerAdapter
    {
        private List<String> imagePaths;
        private LayoutInflater inflater;
        Context context;

        public SimpleImgAdapter(Context context, List<String> imagePaths)
        {
            this.context = context;
            this.imagePaths = imagePaths;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            container.removeView((View)object);
        }

        @Override
        public int getCount()
        {
            return this.imagePaths.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            // Inflating with a null parent leaves the view detached; it is added to the pager
            // container after the load is started.
            View view = this.inflater.inflate(R.layout.show_bigimg_item, null);
            ImageView imageView = (ImageView)view.findViewById(R.id.img);
            final ProgressBar progressBar = (ProgressBar)view.findViewById(R.id.progressBar);
            String path = this.imagePaths.get(position);

            // remote images are resized, local ones are loaded from the file system
            if (path.startsWith("http")) path = AppUtil.qiniuResize(path);
            else path = "file://" + path;

            // Both callbacks hide the progress bar, so it stays visible only while a load is
            // pending, whether the load then succeeds or fails.
            Picasso.with(this.context).load(path).into(imageView, new Callback()
            {
                @Override
                public void onError()
                {
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess()
                {
                    progressBar.setVisibility(View.GONE);
                }
            });
            ((ViewPager)container).addView(view, 0);

            // Only a tap on the image closes the viewer. The cast holds because the adapter was
            // built with the activity as its context.
            imageView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View clickedView)
                {
                    ((Activity)ShowBigImgActivity.SimpleImgAdapter.this.context).finish();
                }
            });
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object)
        {
            return view == object;
        }
    }
}
