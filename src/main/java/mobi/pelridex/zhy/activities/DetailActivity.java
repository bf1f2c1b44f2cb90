/*
 * Shows one ItemVo passed in by the caller, and lets the user who posted it delete it. The item's
 * images string is a comma-separated list of URLs shown in a grid. Tapping a cell opens
 * ShowBigImgActivity with the whole list and the tapped index. Deleting goes through a confirm
 * dialog, then HttpApi.deleteProduct, and the screen closes only when the server reports success.
 */
package mobi.pelridex.zhy.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.adapter.ImgShowAdapter;
import mobi.pelridex.zhy.data.ItemVo;
import mobi.pelridex.zhy.http.HttpApi;
import mobi.pelridex.zhy.util.AppUtil;
import mobi.pelridex.zhy.util.sp.MetaSpUtil;
import mobi.pelridex.zhy.views.NoScrollGridView;

import org.apache.http.Header;

/**
 * One item (extra "itemvo"): its poster, time, text and images. The poster can delete it here.
 */
public class DetailActivity extends BaseActivity implements View.OnClickListener {
	private ItemVo vo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);
		vo = (ItemVo) getIntent().getSerializableExtra("itemvo");
		((TextView) findViewById(R.id.nickname)).setText(vo.getNickname());
		((TextView) findViewById(R.id.desc)).setText(vo.getDes());
		((TextView) findViewById(R.id.time)).setText(AppUtil.generateStringByTime(vo.getPublished()));
		if (!TextUtils.isEmpty(vo.getAvatar())) {
			Picasso.with(this).load(vo.getAvatar()).into((ImageView) findViewById(R.id.avatar));
		}
		String images = vo.getImages();
		// A trailing comma is cut before splitting; for example "u1,u2," becomes "u1,u2", which
		// gives two URLs.
		if (images.endsWith(",")) {
			images = images.substring(0, images.length() - 1);
		}
		final String[] urls = TextUtils.split(images, ",");
		NoScrollGridView gridview = (NoScrollGridView) findViewById(R.id.gridview);
		gridview.setAdapter(new ImgShowAdapter(this, urls));
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(DetailActivity.this, ShowBigImgActivity.class);
				// The URLs are wrapped in a new ArrayList because putStringArrayListExtra takes an
				// ArrayList. The grid position is the index into that same list.
				intent.putStringArrayListExtra("img_list", new ArrayList<String>(Arrays.asList(urls)));
				intent.putExtra("parameterFs_index", position);
				startActivity(intent);
			}
		});
		findViewById(R.id.ic_back).setOnClickListener(this);
		View delete = findViewById(R.id.done);
		delete.setOnClickListener(this);
		// The delete button is shown only when the item's uid equals the uid stored for the
		// current user.
		delete.setVisibility(vo.getUid() == MetaSpUtil.getInstance().getUid(this) ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ic_back:
			finish();
			break;
		case R.id.done:
			// The confirm button starts the delete request. The cancel button has a null listener,
			// so it only dismisses the dialog.
			new AlertDialog.Builder(this).setTitle("提示").setMessage("要删除该产品吗？")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							deleteProduct();
						}
					}).setNegativeButton("取消", null).show();
			break;
		}
	}

	private void deleteProduct() {
		HttpApi.deleteProduct(this, vo.getItemId(), new TextHttpResponseHandler() {
			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				Log.i("zhy", "deleteProduct onFailure  " + responseString);
				// On failure the screen stays open, so the user can try again.
				Toast.makeText(DetailActivity.this, "删除失败，请稍后再试", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				Toast.makeText(DetailActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
				finish();
			}
		});
	}
}
