/*
 * Shows the user's collected items. onCreate binds the views, sets the title, and wires the back
 * button. It then asks HttpApi for the collections with a CollectsHandler that holds this
 * activity, and attaches click and long-click listeners to the list.
 */
package mobi.pelridex.zhy.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.adapter.CollectAdapter;
import mobi.pelridex.zhy.data.ItemVo;
import mobi.pelridex.zhy.http.HttpApi;

public class MyCollectActivity extends BaseActivity {

    ImageView icBack;

    TextView title;

    TextView rightaction;

    ListView listView;

    /**
     * Starts empty rather than null, so items can be added without a null check.
     */
    List<ItemVo> data = new ArrayList<>();
    /**
     * Not assigned anywhere in this class.
     */
    CollectAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycollect);
        // Must come before the view calls below, which would otherwise meet null fields.
        ButterKnife.inject(this);

        title.setText("我的收藏");
        icBack.setOnClickListener(new MyCollectActivity$BackClickListener(this));
        getCollects();

        listView.setOnItemClickListener(new MyCollectActivity$ItemClickListener(this));

        listView.setOnItemLongClickListener(new MyCollectActivity$ItemLongClickListener(this));
    }

    private void getCollects() {
        HttpApi.getCollects(this, new MyCollectActivity$CollectsHandler(this));
    }
}
