/*
 * Shows a scrolling list of normal topics under a header carousel of official topics, with
 * pull-to-refresh and load-more on scroll. onCreateView binds the views, registers on the event
 * bus, builds the carousel and list, and then calls autoRefresh; login, logout and new-goods
 * events trigger the same refresh. httpRequest asks for normal topics at an offset of 20 per page,
 * and getOfficialTopics asks for the carousel's topics. One Timer lives from onCreateView until
 * onDestroyView, and startAutoScroll keeps at most one repeating task on it.
 */
package mobi.pelridex.zhy.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;
import com.viewpagerindicator.CirclePageIndicator;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.adapter.FindGoodsAdapter;
import mobi.pelridex.zhy.data.TopicVo;
import mobi.pelridex.zhy.events.LoginEvent;
import mobi.pelridex.zhy.events.LogoutEvent;
import mobi.pelridex.zhy.events.NewGoodsEvent;
import mobi.pelridex.zhy.http.HttpApi;
import mobi.pelridex.zhy.util.BusProvider;
import mobi.pelridex.zhy.util.IConstants;
import mobi.pelridex.zhy.util.IntentUtil;
import mobi.pelridex.zhy.views.EndlessScrollListener;

public class FindGoodsFragment extends Fragment implements View.OnClickListener,
        IConstants {

    ImageView icAdd;

    ListView listView;

    PtrClassicFrameLayout listViewFrame;

    FindGoodsAdapter adapter;
    

    /**
     * This is the backing list of FindGoodsAdapter, and httpRequest clears it whenever page 1 is
     * requested.
     */
    List<TopicVo> data = new ArrayList<TopicVo>();
    /**
     * The carousel's AdAdapter reads this list by reference.
     */
    List<TopicVo> officialData = new ArrayList<TopicVo>();
    int curPage= 1;

    
    ViewPager 	  viewpager;

    private TextView 	 footerView;
    
	private CirclePageIndicator indicator;
	/**
	 * The timer is created in onCreateView if absent and is cancelled and cleared in
	 * onDestroyView. A cancelled java.util.Timer cannot schedule again, so each new view needs a
	 * fresh one.
	 */
	private Timer mTimer;
	private TimerTask mTask;
	private long mSwitchTime =  8 * 1000; //轮播时间(以毫秒为单位)

	/**
	 * This flag is true while the fragment is resumed and false while it is paused.
	 */
	boolean runflag = false;

	int curAdPage = 0;
	
	
    @Subscribe
    public void dealWithLogin(LoginEvent event){
    	// listViewFrame is null after ButterKnife.reset, so the refresh runs only while the view
    	// exists.
    	if (null != listViewFrame) {
			listViewFrame.autoRefresh();
		}

    }

    @Subscribe
    public void dealWithLogout(LogoutEvent event){
    	if (null != listViewFrame) {
			listViewFrame.autoRefresh();
		}
    }

    @Subscribe
    public void dealWithNewDynamic(NewGoodsEvent event){
    	if (null != listViewFrame) {
			listViewFrame.autoRefresh();
		}
    }
    
    
    private ViewPager.OnPageChangeListener onPageChangeListener = new FindGoodsFragment$PageChangeListener(this);
    
    EndlessScrollListener endlessScrollListener = new FindGoodsFragment$LoadMoreListener(this, 1);
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	   View rootView = inflater.inflate(R.layout.fragment_find_goods, container, false);
       // This call must come before the uses of icAdd, listView and listViewFrame below, or they
       // would still be null.
       ButterKnife.inject(this, rootView);
       BusProvider.getBus().register(this);
       if (null == mTimer) {
   			mTimer = new Timer();
   		}
	   footerView = new TextView(getActivity());
	   footerView.setText("loading...");
	   
	   View header = inflater.inflate(R.layout.viewpager_header_view, null);  
	   viewpager = (ViewPager) header.findViewById(R.id.view_pager);
	   indicator = (CirclePageIndicator) header.findViewById(R.id.indicator);
	   
	   viewpager.setOnPageChangeListener(onPageChangeListener);
	   officialAdapter = new FindGoodsFragment$AdAdapter(getActivity(), officialData);
	   viewpager.setAdapter(officialAdapter);
	   indicator.setViewPager(viewpager);

	   getOfficialTopics();
	   
	   viewpager.post(new FindGoodsFragment$PagerHeightSetter(this));  
	   
       icAdd.setOnClickListener(this);
       adapter = new FindGoodsAdapter(getActivity(), data);

       // The header is added before setAdapter, because older ListView versions reject header
       // views added afterwards.
       listView.addHeaderView(header);
       listView.setAdapter(adapter);

       
       listViewFrame.setPtrHandler(new FindGoodsFragment$RefreshHandler(this));
       // Horizontal swipes on the carousel do not start a pull.
       listViewFrame.disableWhenHorizontalMove(true);
       listView.setOnScrollListener(endlessScrollListener);
       // This starts the first load, using the same call the bus handlers use.
       listViewFrame.autoRefresh();
       
	   return rootView;
    }
    
    @Override 
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        BusProvider.getBus().unregister(this);
        // Cancelling drops any scheduled task. Nulling the timer makes startAutoScroll return
        // early until the next onCreateView creates a new one.
        mTimer.cancel();
        mTimer = null;
     }
    
    @Override
    public void onPause() {
	   	super.onPause();
		setRunFlag(false);
   }

    @Override
    public void onResume() {
	   	super.onResume();
		setRunFlag(true);
   }
    

    final void httpRequest (int page) {
    	
    	// Page 1 is a fresh load, so it clears the old rows, re-arms the load-more listener and
    	// resets the page counter.
    	if (1 == page) {
			data.clear();
			endlessScrollListener.onLoadAllComplete(false);
			curPage = 1;
		}
    	
    	Log.e("","page="+page);
    	
    	// The offset is (page - 1) * 20, so page 1 starts at 0 and page 3 starts at 40.
    	HttpApi.getNormalTopics(getActivity(), (page - 1) * 20, new FindGoodsFragment$NormalTopicsHandler(this));
    }
    
    FindGoodsFragment$AdAdapter officialAdapter;

    final void getOfficialTopics () {
    	HttpApi.getOfficialTopics(getActivity(), new FindGoodsFragment$OfficialTopicsHandler(this));
    }
    
    
	/**
	 * 设置是否轮播
	 * @param runflag
	 */
	public void setRunFlag(boolean runflag) {
		this.runflag = runflag;
	}

	/**
	 * 开启轮播
	 */
	public void startAutoScroll() {
		// Each call replaces the repeating task scheduled before, so one task turns the pages. It
		// first fires after 8000 ms, then every 8000 ms.
		if (null != mTask) {
			mTask.cancel();
		}
		// After onDestroyView there is no timer; the rebuilt view loads the topics and starts again.
		if (null == mTimer) {
			return;
		}
		mTask = new FindGoodsFragment$AutoScrollTask(this);
		mTimer.schedule(mTask, mSwitchTime, mSwitchTime);
	}

	Handler handler = new FindGoodsFragment$AutoScrollHandler(this);

    @Override
    public void onClick(View v) {
    
       // Only the add icon is wired to this listener, in onCreateView, and it goes through the
       // login check before PublishLoginCallback runs.
       switch (v.getId()) {
      
       case R.id.ic_add:
    	   
    	   IntentUtil.checkToGoToLogin(getActivity(), new FindGoodsFragment$PublishLoginCallback(this));
    	   
    	   break;
    	   
       default:
          break;
       }
    }
    
}
