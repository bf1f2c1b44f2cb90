/*
 * Shows one topic's ad image and text above a paged list of its comments, and lets the user post a
 * new comment or reply to an existing one. onCreate binds views, adds the header, wires the
 * adapter, pull-to-refresh and endless scrolling, then loads the first page. httpRequest fetches
 * pages of 20 comments and appends them to data, resetting the list when asked for page 1. The
 * adapter's reply callback records the target in index and replyed, and the send click uses them
 * to choose between comment and reply; a successful post reloads from page 1.
 */
package mobi.pelridex.zhy.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.TextHttpResponseHandler;
import com.squareup.picasso.Picasso;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.adapter.AdAdapter;
import mobi.pelridex.zhy.adapter.AdAdapter$OnReply;
import mobi.pelridex.zhy.data.CommentVo;
import mobi.pelridex.zhy.data.TopicVo;
import mobi.pelridex.zhy.http.HttpApi;
import mobi.pelridex.zhy.util.IConstants;
import mobi.pelridex.zhy.views.EndlessScrollListener;

import org.apache.http.Header;

public class AdDetailActivity extends BaseActivity implements OnClickListener,
		IConstants {

	/**
	 * One-based page last requested: raised by scrolling, reset to 1 on refresh, lowered again
	 * when a load fails.
	 */
	int curPage = 1;
	@InjectView(R.id.ic_back)
	ImageView icBack;

	@InjectView(R.id.list)
	ListView listView;
	@InjectView(R.id.list_frame)
	PtrClassicFrameLayout listViewFrame;
	@InjectView(R.id.comment)
	EditText commentEdit;

	@InjectView(R.id.send)
	Button send;

	@InjectView(R.id.comment_box)
	LinearLayout commentBox;

	private TextView commentNum;

	private TextView content;

	private ImageView adImg;

	private TopicVo topicVo;

	private LinearLayout btnComment;

	AdAdapter adapter;

	/**
	 * Position in data of the comment being answered, or -1 when sending posts a new comment.
	 */
	int index = -1;

	List<CommentVo> data = new ArrayList<CommentVo>();

	/**
	 * When true, the reply targets the comment's own reply id and name rather than the comment's.
	 */
	boolean replyed;

	EndlessScrollListener endlessScrollListener = new EndlessScrollListener(1) {

		@Override
		public void OnLoadMore() {

			// Advances the page before requesting it; a failed load undoes the step.
			curPage++;
			httpRequest(curPage);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_ad_detail);

		ButterKnife.inject(this);
		// The topic comes from the launching intent; when absent, the header stays empty and no
		// comments load.
		topicVo = (TopicVo) getIntent().getSerializableExtra("topicvo");

		View headerView = LayoutInflater.from(this).inflate(
				R.layout.ad_detail_header, null);
		commentNum = (TextView) headerView.findViewById(R.id.comment_num);
		content = (TextView) headerView.findViewById(R.id.content);
		btnComment = (LinearLayout) headerView.findViewById(R.id.btn_comment);
		adImg = (ImageView) headerView.findViewById(R.id.ad_img);
		listView.addHeaderView(headerView);

		adapter = new AdAdapter(this, data);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(endlessScrollListener);
		listViewFrame.setPtrHandler(new PtrHandler() {

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				httpRequest(1);
			}

			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
					View header) {

				// Pull-to-refresh only starts when the list is scrolled to its top.
				return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);

			}
		});
		icBack.setOnClickListener(this);
		btnComment.setOnClickListener(this);
		send.setOnClickListener(this);
		httpRequest(1);

		if (topicVo != null) {
			String imgs = topicVo.getImgs();
			// Only the first of the comma-separated image URLs is shown, so "a.jpg,b.jpg" loads
			// "a.jpg", and a string without a comma is used whole.
			int position = imgs.indexOf(",");
			String img = imgs;
			if (position != -1)
				img = imgs.substring(0, position);
			Picasso.with(this).load(img).into(adImg);
			commentNum.setText(topicVo.getCommentsNum() + "条评论");
			content.setText(topicVo.getContent());
		}

		adapter.setOnReply(new AdAdapter$OnReply() {

			@Override
			public void onReply(int pos, final boolean replyed) {
				// Opens the input box and remembers which comment and which target the next send
				// answers.
				commentBox.setVisibility(View.VISIBLE);
				index = pos;
				AdDetailActivity.this.replyed = replyed;
			}
		});
	}

	final void httpRequest(int page) {
		// Page 1 means a fresh load: the old rows are cleared, more-loading is re-enabled and
		// curPage restarts.
		if (page == 1) {
			data.clear();
			adapter.notifyDataSetChanged();
			endlessScrollListener.onLoadAllComplete(false);
			curPage = 1;
		}
		Log.e("", "page=" + page);
		if (topicVo == null) {
			return;
		}
		HttpApi.getOfficialComments(this, topicVo.getId(),
				(page - 1) * 20, new BaseJsonHttpResponseHandler() {

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, String rawJsonData, Object errorResponse) {
						Log.d("zhy", "getOfficialComments onFailure   " + rawJsonData);
						listViewFrame.refreshComplete();
						endlessScrollListener.onLoadSingleComplete();
						// Steps the page back so the next scroll retries the same page.
						curPage = curPage - 1;
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							String rawJsonResponse, Object response) {

						List<CommentVo> list = (List<CommentVo>) response;
						// A short page (fewer than 20 rows) is the last one, so endless loading
						// stops.
						if (list.size() < 20) {
							endlessScrollListener.onLoadAllComplete(true);
						}
						data.addAll(list);
						listViewFrame.refreshComplete();
						adapter.notifyDataSetChanged();
						endlessScrollListener.onLoadSingleComplete();

					}

					@Override
					protected Object parseResponse(String rawJsonData, boolean isFailure) {
						// Runs before onSuccess; the parsed list arrives there as response.
						return JSON.parseArray(rawJsonData, CommentVo.class);
					}
				});
	}

	private void comment(int topicId, final String content) {
		HttpApi.comment(this, topicId, content, new TextHttpResponseHandler() {

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString,
					Throwable throwable) {
				Log.i("zhy", "comment onFailure  " + responseString);
				// Status 403 means the user may not comment and gets a distinct message.
				if (statusCode == 403) {
					Toast.makeText(AdDetailActivity.this, "您已被禁止发表评论",
							Toast.LENGTH_SHORT).show();
				} else
					Toast.makeText(AdDetailActivity.this, "发表评论失败",
							Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				Log.i("zhy", "comment success  " + responseString);
				// Reloads from page 1 so the new comment shows in the list.
				httpRequest(1);
				commentEdit.setText("");
				commentBox.setVisibility(View.GONE);
				Toast.makeText(AdDetailActivity.this, "发表成功",
						Toast.LENGTH_SHORT).show();
			}

		});

	}

	private void reply(int topicId, final String comment, final int commentId,
			String commentUserName) {
		HttpApi.reply(this, topicId, comment, commentId, commentUserName,
				new TextHttpResponseHandler() {

					@Override
					public void onFailure(int statusCode, Header[] headers, String responseString,
							Throwable throwable) {
						Log.i("zhy", "reply onFailure  " + responseString);
						if (statusCode == 403) {
							Toast.makeText(AdDetailActivity.this, "您已被禁止发表评论",
									Toast.LENGTH_SHORT).show();
						} else
							Toast.makeText(AdDetailActivity.this, "回复失败",
									Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers, String responseString) {
						Log.i("zhy", "reply success  " + responseString);
						// Same reload and reset as after a new comment.
						httpRequest(1);
						commentEdit.setText("");
						commentBox.setVisibility(View.GONE);
						Toast.makeText(AdDetailActivity.this, "回复成功",
								Toast.LENGTH_SHORT).show();
					}
				});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ic_back:
			finish();
			break;
		case R.id.btn_comment:
			commentBox.setVisibility(View.VISIBLE);
			break;
		case R.id.send:

			String comment = commentEdit.getText().toString().trim();
			if (TextUtils.isEmpty(comment)) {
				Toast.makeText(this, "评论内容不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			// With no reply target chosen, the text is posted as a new comment on the topic.
			if (index == -1) {
				comment(topicVo.getId(), comment);
			} else {
				CommentVo cmVo = data.get(index);
				// The replyed flag picks the target: the comment's reply id and name, or the
				// comment's own id and name.
				reply(topicVo.getId(), comment,
						replyed ? cmVo.getReply() : cmVo.getId(),
						replyed ? cmVo.getReplyName() : cmVo.getName());
			}
			// Clears the target so the next send is a new comment unless a reply is chosen again.
			index = -1;
			break;
		}

	}
}
