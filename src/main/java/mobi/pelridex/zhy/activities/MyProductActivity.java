/*
 * Lists products in date groups. With no "uid" extra it shows the user's own products; otherwise
 * it shows that user's products. httpRequest turns a page number into an offset and picks
 * getMyItems or getItems. A page-1 request clears all held state first. wrapData appends received
 * items into wrappedData, one list per date string.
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.adapter.MyProductAdapter;
import mobi.pelridex.zhy.data.ItemVo;
import mobi.pelridex.zhy.http.HttpApi;
import mobi.pelridex.zhy.util.AppUtil;
import mobi.pelridex.zhy.util.IConstants;
import mobi.pelridex.zhy.views.EndlessScrollListener;

public class MyProductActivity extends BaseActivity implements IConstants {
    ImageView icBack;

    TextView title;

    TextView done;

    ListView listView;

    PtrClassicFrameLayout listViewFrame;

    /**
     * Starts at 1 and is reset to 1 on every page-1 request.
     */
    int curPage = 1;

    MyProductAdapter adapter;

    /**
     * LinkedHashMap keeps date groups in the order each date is first seen, and each group's list
     * keeps arrival order.
     */
    Map<String, List<ItemVo>> wrappedData = new LinkedHashMap<>();
    /**
     * 0 means the current user's own products, since a missing "uid" extra reads as 0.
     */
    private int queryId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myproduct);
        ButterKnife.inject(this);

        queryId = getIntent().getIntExtra("uid", 0);
        // With a nonzero uid, the title is left as the layout gives it.
        if (queryId == 0)
            title.setText("我的产品圈");
        done.setVisibility(View.GONE);

        icBack.setOnClickListener(new MyProductActivity$BackClickListener(this));
        // endlessScrollListener is a field initializer, so it already exists when onCreate runs.
        listView.setOnScrollListener(endlessScrollListener);

        listViewFrame.setPtrHandler(new MyProductActivity$RefreshHandler(this));
        listViewFrame.autoRefresh();
    }

    final void httpRequest(final int page) {

        // A page-1 request resets everything. It empties the grouped map, tells the shown adapter,
        // drops it so the next success builds a new one, and clears the load-all-complete flag.
        if (page == 1) {
            wrappedData.clear();
            if (adapter != null)
                adapter.notifyDataSetChanged();
            adapter = null;
            endlessScrollListener.onLoadAllComplete(false);
            curPage = 1;
        }
        Log.e("", "page=" + page);
        // Pages are 20 items wide: page 1 gives start 0, and page 3 gives start 40.
        int start = (page - 1) * 20;

        if (queryId == 0) {
            HttpApi.getMyItems(this, start, new MyProductActivity$MyItemsHandler(this));
        } else {
            HttpApi.getItems(this, queryId,
                    0, 0, start, 0, 0, 0,
                    new MyProductActivity$OtherItemsHandler(this));
        }
    }

    final void wrapData(List<ItemVo> itemVos) {
        long start = System.currentTimeMillis();
        for (ItemVo itemVo : itemVos) {
            String date = AppUtil.millsecondsToDate(itemVo.getPublished());
            // Items whose timestamps convert to the same string share one list. Nothing checks for
            // duplicates, so an item received twice is listed twice.
            if (wrappedData.containsKey(date)) {
                wrappedData.get(date).add(itemVo);
            } else {
                List<ItemVo> data = new ArrayList<>();
                data.add(itemVo);
                wrappedData.put(date, data);
            }
        }
        Log.e("time", "wrap time=" + (System.currentTimeMillis() - start));
    }

    /**
     * Built while the activity is constructed, so it is ready before onCreate hands it to the
     * list.
     */
    EndlessScrollListener endlessScrollListener = new MyProductActivity$LoadMoreListener(this, 0);
}
