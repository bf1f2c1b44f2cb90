/*
 * Shows another user's profile and the transaction records shared with that user, then offers
 * friend and contact actions that suit the relation. onCreate reads the uid, cid and nickname
 * extras and registers the click listeners. onResume reloads the data on each resume: by uid for a
 * real user, or by cid for a contact with no account. The user-info response reaches initView,
 * which stores friendId, phone, hxId, avatarUrl and cId. onClick uses those fields, so most
 * actions depend on initView having run first.
 */
package mobi.pelridex.zhy.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.data.TransactionDto;
import mobi.pelridex.zhy.data.UserDetailDto;
import mobi.pelridex.zhy.data.UserDto;
import mobi.pelridex.zhy.http.HttpApi;
import mobi.pelridex.zhy.util.AppUtil;
import mobi.pelridex.zhy.util.IConstants;
import mobi.pelridex.zhy.util.sp.MetaSpUtil;
import mobi.pelridex.zhy.views.SquaredImageView;

public class UserDetailActivity extends BaseActivity implements View.OnClickListener, IConstants {
	ImageView icBack;
	TextView title;
	TextView done;

	ImageView avatar;
	TextView name;

	TextView intro;

	TextView area;

	TextView noProduct;

	LinearLayout transactionBox;

	SquaredImageView imgOne;

	SquaredImageView imgTwo;

	SquaredImageView imgThree;
	Button agree;

	RelativeLayout newRecord;

	Button sendMsg;

	Button makeCall;

	LinearLayout introBox;

	LinearLayout areaBox;

	LinearLayout productBox;

	/**
	 * Zero means no account uid was passed, which sends onResume to the virtual-contact path.
	 */
	private int queryUid;

	private String phone;
	private String hxId;
	private String avatarUrl;
	private String nickname;
	/**
	 * Set only by initView from the server's isInvited flag; it makes the agree button accept an
	 * invitation instead of sending a request.
	 */
	private boolean invited = false;
	/**
	 * The account id taken from the server response, as opposed to the queryUid that came in the
	 * intent.
	 */
	private int friendId = 0;

	private int cId = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_detail);
		ButterKnife.inject(this);
		// Missing extras default to 0 and null.
		queryUid = getIntent().getIntExtra("uid", 0);
		cId = getIntent().getIntExtra("cid", 0);
		nickname = getIntent().getStringExtra("nickname");
		icBack.setOnClickListener(this);
		title.setText("用户资料");
		agree.setOnClickListener(this);
		newRecord.setOnClickListener(this);
		sendMsg.setOnClickListener(this);
		makeCall.setOnClickListener(this);
		productBox.setOnClickListener(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// This runs on each resume, so returning from another screen, such as NewRecordActivity,
		// refetches the profile and transactions.
		if (queryUid != 0) {
			getUserInfo(queryUid);
		} else {
			getVirtualUser(cId);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ic_back:
			finish();
			break;
		case R.id.agree:
			// Friend requests are only possible for a real account; a virtual contact has no id to
			// invite.
			if (queryUid != 0) {
				if (invited) {
					agreeInvite(friendId);
				} else {
					addContact(friendId);
				}
			}
			break;
		case R.id.newRecord_box:
			Intent newRecord = new Intent(UserDetailActivity.this, NewRecordActivity.class);
			// For a virtual contact queryUid is 0 and only cid identifies the person.
			newRecord.putExtra("uid", queryUid);
			newRecord.putExtra("cid", cId);
			newRecord.putExtra("nickname", nickname);
			startActivity(newRecord);
			break;
		case R.id.btn_send_msg:
			Intent chat = new Intent(UserDetailActivity.this, HxChatActivity.class);
			chat.putExtra("userId", hxId);
			chat.putExtra("avatar", avatarUrl);
			chat.putExtra("nickname", nickname);
			// Passes friendId from the response rather than queryUid.
			chat.putExtra("uid", friendId);
			startActivity(chat);

			break;
		case R.id.btn_make_call:
			// phone is only filled in by initView, so on the virtual-contact path this button does
			// nothing.
			if (!TextUtils.isEmpty(phone)) {
				AppUtil.makeCall(this, phone);
			}
			break;
		case R.id.product_box:
			Intent product = new Intent(UserDetailActivity.this, OtherProductActivity.class);
			product.putExtra("uid", friendId);
			product.putExtra("nickname", nickname);
			startActivity(product);
			break;
		default:
			break;
		}
	}

	/**
	 * A virtual contact has no profile to fetch, so only the nickname from the intent is shown,
	 * and transactions are requested by cid.
	 */
	private void getVirtualUser(int cid) {
		name.setText(nickname);
		HttpApi.getTransa(this, cid, 0, new UserDetailActivity$TransactionsHandler(this));
	}

	private void getUserInfo(int uid) {
		HttpApi.getUserInfo(this, uid, new UserDetailActivity$UserInfoHandler(this));

	}

	/**
	 * Expects a response with a user and a transaction list. It caches the ids and contact details
	 * that onClick needs, starts a separate request for the user's items, fills the profile views,
	 * rebuilds the transaction rows, and finally sets which action buttons are visible.
	 */
	final void initView(UserDetailDto dto) {
		UserDto user = dto.getUser();
		List<TransactionDto> items = dto.getTransactions();
		friendId = user.getId();
		nickname = user.getNickname();
		cId = dto.getCid();
		phone = user.getPhone();
		hxId = user.getHuanxinId();
		avatarUrl = user.getAvatar();
		getItems(friendId);
		String avatar = user.getAvatar(); // 头像
		String intro = user.getIntro(); // 简介
		String city = user.getCity();
		String province = user.getProvince();
		name.setText(user.getNickname());
		if (!TextUtils.isEmpty(avatar)) {
			Picasso.with(this).load(avatar).placeholder(R.drawable.touxiang_moren).into(this.avatar);
		}

		if (!TextUtils.isEmpty(intro)) {
			this.intro.setText(intro);
		}
		// City is appended after a space only when a province is present; a city without a
		// province is not shown.
		if (!TextUtils.isEmpty(province)) {

			area.setText(province + " " + city);
		}

		
		// The left margin is converted from 10 dp, while the top margin below is a raw 10 pixels.
		int ml = AppUtil.dipToPx(UserDetailActivity.this, 10);
		// Cleared first because onResume calls this again on every resume; without it the rows
		// would pile up.
		transactionBox.removeAllViews();
		final List<TextView> tvs = new ArrayList<TextView>();
		if (!items.isEmpty()) {

			for (int i = 0; i < items.size(); i++) {
				TransactionDto dto_transa = items.get(i);

				float money = dto_transa.getMoney();
				final TextView view = new TextView(UserDetailActivity.this);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				lp.topMargin = 10;
				lp.leftMargin = ml;
				// Positive money uses the "received" wording and anything else the "paid" wording,
				// with the sign dropped; for example -25.5 shows as 25.5 with the paid text, and 0
				// also takes the paid text.
				view.setText(AppUtil.millsecondsToDate(dto_transa.getCreated()) + (money > 0 ? "   你收取他" : "   你支付他") + Math.abs(money)
						+ "元");
				view.setTextColor(getResources().getColor(R.color.text_light));
				transactionBox.addView(view, lp);
				// Rows at indexes 0 to 2 stay visible, and the fourth row onward starts hidden;
				// tvs keeps every row so the click listener can show them.
				if (i > 2) {
					view.setVisibility(View.GONE);
				}
				tvs.add(view);
			}
		} else {
			// The placeholder row is not added to tvs, so in this case the listener gets an empty
			// list.
			final TextView view = new TextView(UserDetailActivity.this);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.topMargin = 10;
			lp.leftMargin = ml;
			view.setText("暂无交易记录");
			view.setTextColor(getResources().getColor(R.color.text_light));
			transactionBox.addView(view, lp);
		}

		transactionBox.setOnClickListener(new UserDetailActivity$ShowTransactionsListener(this, tvs));

		// On your own profile every contact action is hidden, and the method returns before the
		// friend logic runs.
		if (friendId == MetaSpUtil.getInstance().getUid(this)) {
			agree.setVisibility(View.GONE);
			newRecord.setVisibility(View.GONE);
			sendMsg.setVisibility(View.GONE);
			makeCall.setVisibility(View.GONE);
			return;
		}
		// For a non-friend, only the agree button remains; its label and the invited flag follow
		// whether the other user has already sent a request (isInvited == 1).
		if (dto.getIsFriend() == 0) {
			newRecord.setVisibility(View.GONE);
			sendMsg.setVisibility(View.GONE);
			makeCall.setVisibility(View.GONE);
			// 不是好友
			if (dto.getIsInvited() == 1) { // 对方已发送好友请求
				agree.setText("通过验证");
				invited = true;
			} else {
				agree.setText("加为好友");
				invited = false;
			}
		} else {
			// For a friend the request button is hidden and the record, message and call actions
			// are shown.
			agree.setVisibility(View.GONE);
			newRecord.setVisibility(View.VISIBLE);
			sendMsg.setVisibility(View.VISIBLE);
			makeCall.setVisibility(View.VISIBLE);
			// 是好友
		}
	}

	private void getItems(int userid) {

		// Only the user id varies here; the other arguments are passed as zeros.
		HttpApi.getItems(this, userid, 0, 0, 0, 0, 0, 0, new UserDetailActivity$ItemsHandler(this));
	}

	/**
	 * Accepts a pending request from fid; chosen in onClick when invited is true.
	 */
	private void agreeInvite(int fid) {
		HttpApi.agreeInvite(this, fid, new UserDetailActivity$AgreeInviteHandler(this));

	}

	/**
	 * Sends a new friend request to fid; chosen in onClick when invited is false.
	 */
	private void addContact(int fid) {
		HttpApi.addContact(this, fid, new UserDetailActivity$AddContactHandler(this));
	}
}
