/*
 * Six tab buttons in TABS map by index to fragments that newFragment creates, and showTab switches
 * between them within one transaction. On create, fragments are looked up by the tag "tab" plus
 * their index, so any the FragmentManager restored are reused. The activity is registered on the
 * Otto bus from onCreate to onDestroy so it can receive BindPushEvent. The unread chat count is
 * refreshed on every resume.
 */
package mobi.pelridex.zhy.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.loopj.android.http.TextHttpResponseHandler;
import com.squareup.otto.Subscribe;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.events.BindPushEvent;
import mobi.pelridex.zhy.fragments.ChatHistoryFragment;
import mobi.pelridex.zhy.fragments.DiscoverFragment;
import mobi.pelridex.zhy.fragments.FindGoodsFragment;
import mobi.pelridex.zhy.fragments.HxContactlistFragment;
import mobi.pelridex.zhy.fragments.JoinGroupFragment;
import mobi.pelridex.zhy.fragments.MeFragment;
import mobi.pelridex.zhy.http.HttpApi;
import mobi.pelridex.zhy.util.BusProvider;
import mobi.pelridex.zhy.util.sp.MetaSpUtil;

import org.apache.http.Header;

/**
 * The launcher: the topics, discover, join-group, chat and me tabs, and the chat contacts, each a
 * fragment that is added when first chosen and then only shown or hidden.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * The order matters: index i here matches case i in newFragment and the tag "tab" plus i.
	 */
	private static final int[] TABS = {R.id.tab_find_goods, R.id.tab_discover, R.id.tab_join_group,
			R.id.tab_chat, R.id.tab_contacts, R.id.tab_me};
	/**
	 * Each slot stays null until its tab is first shown or its fragment is restored.
	 */
	private final Fragment[] fragments = new Fragment[TABS.length];
	/**
	 * Starts at -1 so that the first showTab(0) is not skipped as a repeat.
	 */
	private int current = -1;
	private TextView unreadLabel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// The screen size is stored in MetaSpUtil for other screens to read.
		MetaSpUtil.getInstance().setScreenWidth(this, metrics.widthPixels);
		MetaSpUtil.getInstance().setScreenHeight(this, metrics.heightPixels);
		unreadLabel = (TextView) findViewById(R.id.unread_label);
		FragmentManager fm = getSupportFragmentManager();
		for (int i = 0; i < TABS.length; i++) {
			findViewById(TABS[i]).setOnClickListener(this);
			// After the activity is recreated, the FragmentManager may already hold added
			// fragments. Finding them by tag stops them from being added a second time.
			fragments[i] = fm.findFragmentByTag("tab" + i);
		}
		BusProvider.getBus().register(this);
		showTab(0);
	}

	@Override
	protected void onDestroy() {
		BusProvider.getBus().unregister(this);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		updateUnreadLabel();
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < TABS.length; i++) {
			// The ids are distinct, so at most one tab matches.
			if (TABS[i] == v.getId()) {
				showTab(i);
			}
		}
	}

	private Fragment newFragment(int index) {
		switch (index) {
			case 0:
				return new FindGoodsFragment();
			case 1:
				return new DiscoverFragment();
			case 2:
				return new JoinGroupFragment();
			case 3:
				return new ChatHistoryFragment();
			case 4:
				return new HxContactlistFragment();
			// Index 5, tab_me, and any index outside 0 to 4 give the me fragment.
			default:
				return new MeFragment();
		}
	}

	final void showTab(int index) {
		// Choosing the tab that is already current does nothing.
		if (index == current) {
			return;
		}
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		for (int i = 0; i < TABS.length; i++) {
			findViewById(TABS[i]).setSelected(i == index);
			// Every other fragment already created is hidden. For example, moving from tab 0 to
			// tab 3 for the first time hides 0 and adds 3.
			if (fragments[i] != null && i != index) {
				transaction.hide(fragments[i]);
			}
		}
		if (fragments[index] == null) {
			fragments[index] = newFragment(index);
			transaction.add(R.id.fragment_container, fragments[index], "tab" + index);
		} else {
			transaction.show(fragments[index]);
		}
		transaction.commit();
		// current changes only after the transaction is committed.
		current = index;
	}

	/**
	 * Shows the number of unread chat messages on the chat tab, hidden at zero.
	 */
	public void updateUnreadLabel() {
		int count = EMChatManager.getInstance().getUnreadMsgsCount();
		unreadLabel.setText(String.valueOf(count));
		// INVISIBLE, rather than GONE, keeps the label's space in the layout.
		unreadLabel.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
	}

	@Subscribe
	public void bindPush(BindPushEvent event) {
		final MetaSpUtil sp = MetaSpUtil.getInstance();
		// Sends the push ids stored in MetaSpUtil. The bind status is set to true only on success,
		// so a failure leaves it unchanged.
		HttpApi.bindPush(this, sp.getBdUserid(this), sp.getChannelid(this), new TextHttpResponseHandler() {
			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				Log.i("zhy", "bindPush onFailure  " + responseString);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				sp.setBindStatus(MainActivity.this, true);
			}
		});
	}
}
