/*
 * Shows a pull-to-refresh list backed by a WechatContactAdapter built with this activity. The list
 * view must be bound by ButterKnife before the adapter is set. No refresh listener or data loading
 * is attached here.
 */
package mobi.pelridex.zhy.activities;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.adapter.WechatContactAdapter;

public class AddWeChatFriendsActivity extends BaseActivity {
    PullToRefreshListView pullListView;

    private WechatContactAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_wechat_friends);
        ButterKnife.inject(this);
        adapter = new WechatContactAdapter(this);
        pullListView.setAdapter(adapter);
    }
}
