/*
 * Shows a paged list loaded from the server, with either random results or one group category
 * chosen by the "category" intent extra. The category also sets the title. A missing category is
 * treated as -1 and means random results. The pull-to-refresh frame and the endless-scroll
 * listener both go through handlers that are given this activity. httpRequest resets the list when
 * asked for page 1.
 */
package mobi.pelridex.zhy.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.adapter.RandomAdapter;
import mobi.pelridex.zhy.data.WxUserVo;
import mobi.pelridex.zhy.http.HttpApi;
import mobi.pelridex.zhy.util.CategoryType;
import mobi.pelridex.zhy.util.IConstants;
import mobi.pelridex.zhy.views.EndlessScrollListener;

public class RandomAddActivity extends BaseActivity implements IConstants{

	ImageView icBack;
	TextView title;
	TextView done;
	
	ListView listView;
	PtrClassicFrameLayout listViewFrame;
	
	List<WxUserVo> data = new ArrayList<WxUserVo>();
	RandomAdapter adapter;
	
	/**
	 * -1 is the default when the intent carries no category, and selects the random request.
	 */
	int categoryType = -1;
	
	int curPage = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_random_add);
		ButterKnife.inject(this);
		
		categoryType = getIntent().getIntExtra("category", -1);
		
		done.setVisibility(View.GONE);
		
		icBack.setOnClickListener(new RandomAddActivity$BackClickListener(this));
		adapter = new RandomAdapter(this, data);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(endlessScrollListener);
		listView.setOnItemClickListener(new RandomAddActivity$ItemClickListener(this));
		if (categoryType == -1)
			title.setText("一键加人");
		else if (categoryType == CategoryType.DEFAULT.value())
			title.setText("最新");
		else if (categoryType == CategoryType.INTEREST.value())
			title.setText("兴趣爱好群");
		else if (categoryType == CategoryType.WEISHANG.value())
			title.setText("微商交流群");
		else if (categoryType == CategoryType.HANGYE.value())
			title.setText("行业交流群");
		else if (categoryType == CategoryType.PRIVATE.value())
			title.setText("气人圈子群");
		
		listViewFrame.setPtrHandler(new RandomAddActivity$RefreshHandler(this));
		// Starts a refresh as soon as the screen opens, handled by the refresh handler set on the
		// line above.
		listViewFrame.autoRefresh();
	}
	
	EndlessScrollListener endlessScrollListener = new RandomAddActivity$LoadMoreListener(this, 0);
	
	final void httpRequest(int page) {
		// Page 1 empties the list, redraws it, lets the scroll listener load more again and
		// rewinds curPage.
		if (page == 1)
		{
			data.clear();
			adapter.notifyDataSetChanged();
			endlessScrollListener.onLoadAllComplete(false);
			curPage = 1;
		}
		Log.e("", "page=" + page);
		// Twenty rows per page, so page 3 starts at offset 40.
		int offset = (page - 1) * 20;
		
			// The random request takes no page or offset, so later pages repeat the same call.
			if (categoryType == -1)
			{
				getRandom();
			}
			else
				HttpApi.getWxGroup(this, categoryType, offset, new RandomAddActivity$GroupPageHandler(this));
	}
	
	private void getRandom()
	{
		HttpApi.getRandom(this, new RandomAddActivity$RandomHandler(this));
	}
	
	private void getGroup()
	{
		// This group request always asks for offset 0.
		HttpApi.getWxGroup(this, categoryType, 0, new RandomAddActivity$GroupHandler(this));
	}
}
