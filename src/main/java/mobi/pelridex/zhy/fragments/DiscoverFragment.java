/*
 * Shows a pull-to-refresh list of items fetched page by page through HttpApi, with a popup menu
 * under the top bar that picks which kind of item to show. onCreateView binds the views, registers
 * on the event bus, hands the shared data list to the adapter and starts a refresh. onDestroyView
 * resets the bindings and unregisters. The three show flags hold the current filter and go out
 * with each request made by httpRequest. Choosing a menu entry, or a login, logout or new-dynamic
 * event, triggers a refresh.
 */
package mobi.pelridex.zhy.fragments;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.adapter.DiscoverAdapter;
import mobi.pelridex.zhy.data.ItemVo;
import mobi.pelridex.zhy.events.LoginEvent;
import mobi.pelridex.zhy.events.LogoutEvent;
import mobi.pelridex.zhy.events.NewDynamicEvent;
import mobi.pelridex.zhy.http.HttpApi;
import mobi.pelridex.zhy.util.BusProvider;
import mobi.pelridex.zhy.util.IConstants;
import mobi.pelridex.zhy.util.IntentUtil;
import mobi.pelridex.zhy.views.EndlessScrollListener;

public class DiscoverFragment extends Fragment implements View.OnClickListener, IConstants {

    ImageView btnAdd;
    LinearLayout titleList;
    TextView title;
    RelativeLayout topBar;


    private PopupWindow popupWindow;

    ListView listView;
    PtrClassicFrameLayout listViewFrame;

    DiscoverAdapter adapter;
    /**
     * Set back to 1 whenever page 1 is requested.
     */
    int curPage = 1;
    /**
     * The same list object is given to DiscoverAdapter, so it is cleared in place rather than
     * replaced.
     */
    List<ItemVo> data = new ArrayList<>();
    /**
     * Attached to the list in onCreateView, and reset with onLoadAllComplete(false) on each
     * first-page request.
     */
    EndlessScrollListener endlessScrollListener = new DiscoverFragment$LoadMoreListener(this, 0);
    /**
     * Filter flags sent with each item request. A menu entry sets at most one of them to 1, and
     * the "all" entry sets all three to 0.
     */
    private int sellerShow=0;
    private int buyerShow=0;
    private int itemShow=0;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_discover, container, false);
        // Must run before the listeners below, since it fills btnAdd, titleList, listView and
        // listViewFrame; without it they are null.
        ButterKnife.inject(this, view);
        // Unregistered in onDestroyView, so the @Subscribe handlers below only run between these
        // two calls.
        BusProvider.getBus().register(this);

        btnAdd.setOnClickListener(this);
        titleList.setOnClickListener(this);

        adapter = new DiscoverAdapter(getActivity(), data);
        listView.setAdapter(adapter);

        View emptyView = inflater.inflate(R.layout.empty_view, null);
        listView.setEmptyView(emptyView);
        listView.setOnScrollListener(endlessScrollListener);
        // This handler's onRefreshBegin always reloads from page 1.
        listViewFrame.setPtrHandler(new DiscoverFragment$RefreshHandler(this));
        // Starts the first load right away by triggering the refresh through the handler set
        // above.
        listViewFrame.autoRefresh();
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields, so nothing may touch them until onCreateView runs again.
        ButterKnife.reset(this);
        BusProvider.getBus().unregister(this);
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Requests one page with the current filter flags, and the result goes to an ItemsHandler for
     * this fragment. The offset is (page-1)*20: page 1 starts at 0 and page 3 at 40.
     */
    final void httpRequest(int page) {
        // the first page starts the list over
        if (page == 1) {
            data.clear();

            endlessScrollListener.onLoadAllComplete(false);
            curPage=1;
        }
        Log.e("", "page=" + page);
        // pages hold 20 items each
        HttpApi.getItems(getActivity(),0,0,0,(page-1)*20,buyerShow,sellerShow,itemShow, new DiscoverFragment$ItemsHandler(this));


    }


    /**
     * All three subscribers refresh the list; the null check skips the refresh when an event
     * arrives while the view fields are reset.
     */
    @Subscribe
    public void dealWithNewDynamic(NewDynamicEvent event) {

        if (listViewFrame != null) {
            listViewFrame.autoRefresh();
        }
    }

    @Subscribe
    public void dealWithLogin(LoginEvent event) {

        if (listViewFrame != null) {
            listViewFrame.autoRefresh();
        }
    }

    @Subscribe
    public void dealWithLogout(LogoutEvent event) {

        if (listViewFrame != null) {
            listViewFrame.autoRefresh();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ic_add:

                // Runs the login check first, handing it a callback tied to this fragment.
                IntentUtil.checkToGoToLogin(getActivity(), new DiscoverFragment$NewDynamicLoginCallback(this));

                break;
            case R.id.titleList:
                // The popup is built on first use and reused after that. Building it first keeps
                // showPopWindow from returning early on a null window.
                createPopWindow();
                showPopWindow(topBar);
                break;
            // Each menu entry sets the title and the flags, refreshes so the list reloads with the
            // new filter, then closes the popup.
            case R.id.menu_buyer_show:
                title.setText("买家秀");
                sellerShow=0;
                buyerShow=1;
                itemShow=0;
                listViewFrame.autoRefresh();
                dismissPopWindow();
                break;
            case R.id.menu_seller_show:
                title.setText("卖家秀");
                sellerShow=1;
                buyerShow=0;
                itemShow=0;
                listViewFrame.autoRefresh();
                dismissPopWindow();
                break;
            case R.id.menu_item_show:
                title.setText("产品圈");
                sellerShow=0;
                buyerShow=0;
                itemShow=1;
                listViewFrame.autoRefresh();
                dismissPopWindow();
                break;
            case R.id.menu_all:
                title.setText("全部");
                sellerShow=0;
                buyerShow=0;
                itemShow=0;
                listViewFrame.autoRefresh();
                dismissPopWindow();
                break;
            default:
                break;
        }

    }

    private void showPopWindow(View target) {
        if (popupWindow == null) {
            return;
        }
        // Centers the popup under the anchor: a 1080-wide top bar and the 400-wide popup give xoff
        // = 540 - 200 = 340.
        int xoff = target.getWidth() / 2 - popupWindow.getWidth() / 2;
        popupWindow.showAsDropDown(target, xoff, 0);
    }

    private void createPopWindow() {
        if (popupWindow == null) {
            // The menu items use this fragment as their click listener, so their clicks come back
            // through onClick's menu cases.
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow_menu, null);
            TextView buyerShow = (TextView) contentView.findViewById(R.id.menu_buyer_show);
            TextView sellerShow = (TextView) contentView.findViewById(R.id.menu_seller_show);
            TextView itemShow = (TextView) contentView.findViewById(R.id.menu_item_show);
            TextView all = (TextView) contentView.findViewById(R.id.menu_all);
            buyerShow.setOnClickListener(this);
            sellerShow.setOnClickListener(this);
            itemShow.setOnClickListener(this);
            all.setOnClickListener(this);
            popupWindow = new PopupWindow(contentView, 400, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A background together with focus lets the popup close on a touch outside it or on
            // back.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
        }
    }

    private void dismissPopWindow() {
        if (popupWindow != null) {
            // Does nothing when the popup was never built or is already hidden.
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }


}
