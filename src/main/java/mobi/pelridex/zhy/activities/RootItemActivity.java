/*
 * Shows a paged list of items that can be linked, loaded through HttpApi.getRootItems. onCreate
 * injects the views, sets the title, gives the shared data list to the adapter, and attaches an
 * endless-scroll listener and a refresh handler on the frame. It then requests page 1. httpRequest
 * turns a page number into an offset, and each reply goes to an inner handler class.
 */
package mobi.pelridex.zhy.activities;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.adapter.RootItemAdapter;
import mobi.pelridex.zhy.data.ItemVo;
import mobi.pelridex.zhy.http.HttpApi;
import mobi.pelridex.zhy.util.IConstants;
import mobi.pelridex.zhy.views.EndlessScrollListener;

public class RootItemActivity extends BaseActivity implements IConstants{

	ImageView icBack;
	TextView title;
	TextView rightaction;
	
	
	ListView listView;
	PtrClassicFrameLayout listViewFrame;
	
	RootItemAdapter adapter;
	
	/**
	 * Page numbers start at 1; httpRequest resets this to 1 whenever page 1 is requested.
	 */
	int curPage=1;
	/**
	 * The adapter is given this same list instance, so a reload clears it in place instead of
	 * replacing it.
	 */
	List<ItemVo> data=new ArrayList<ItemVo>();
	
	EndlessScrollListener endlessScrollListener=new RootItemActivity$LoadMoreListener(this, 0);
	
	
	final void httpRequest(final int page) {
		// Page 1 is a full reload. It empties data, refreshes the adapter, and clears the
		// all-loaded flag on the scroll listener so that later pages can be fetched again.
		if (page==1) {
			data.clear();
			adapter.notifyDataSetChanged();
			endlessScrollListener.onLoadAllComplete(false);
			curPage=1;
		}
		Log.e("", "page="+page);
		// The offset steps by 20 per page: page 1 gives 0, and page 3 gives (3-1)*20 = 40.
		HttpApi.getRootItems(this, (page-1)*20, new RootItemActivity$RootItemsHandler(this));
	}
	
	
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_root_item);
		ButterKnife.inject(this);
		
		title.setText("可关联产品");
		icBack.setOnClickListener(new RootItemActivity$BackClickListener(this));
		
		
		adapter=new RootItemAdapter(this, data);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(endlessScrollListener);
		listViewFrame.setPtrHandler(new RootItemActivity$RefreshHandler(this));
		
		// This runs after the adapter is set, because requesting page 1 calls notifyDataSetChanged
		// on it.
		httpRequest(1);
		
		adapter.setOnItemClick(new RootItemActivity$ItemPickListener(this));
	}
}
