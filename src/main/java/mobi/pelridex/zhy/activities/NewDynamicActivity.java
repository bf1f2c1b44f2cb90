/*
 * Builds the screen for composing a post: an image grid, description, brand, product name, memo,
 * three category toggles and an optional associated item. The grid shows the static imgList, whose
 * last entry is always an add-image placeholder. onActivityResult puts images into imgList from
 * the multi-picker (request 12) and the camera (request 1), and stores an item id from request 13.
 * publish checks the inputs, resets sucNum, imgUrls and bumps attempt, then asks HttpApi for one
 * upload token per image, giving each request a TokenHandler built with this activity, the shared
 * UploadManager and the image's index.
 */
package mobi.pelridex.zhy.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.adapter.ImgGridAdapter;
import mobi.pelridex.zhy.data.Image;
import mobi.pelridex.zhy.http.HttpApi;
import mobi.pelridex.zhy.interf.OnAllComplete;
import mobi.pelridex.zhy.util.IConstants;
import mobi.pelridex.zhy.views.popview.PickImgPopWindow;
import mobi.pelridex.zhy.views.popview.SharePopWindow;

public class NewDynamicActivity extends BaseActivity implements View.OnClickListener, IConstants {

	ImageView icBack;
	TextView publish;
	RelativeLayout topBar;
	EditText descEdit;
	LinearLayout llBrand;
	LinearLayout name;
	EditText memoEdit;
	RelativeLayout associatedProduct;
	ImageView icSeller;
	ImageView icSellerSel;
	RelativeLayout rlBuyer;
	ImageView icBuyer;
	ImageView icBuyerSel;
	RelativeLayout rlSeller;
	ImageView icProduct;
	ImageView icProductSel;
	RelativeLayout rlProduct;
	GridView gridview;
	EditText brandEdit;
	EditText nameEdit;
	ImageView imgAssoci;

	private String rootPath;
	/**
	 * Static and shared with LoadImgTask, which clears it. It holds image paths or URLs, followed
	 * by the placeholder, which is the add_img drawable id written as text.
	 */
	static List<String> imgList;
	/**
	 * Raised before each camera shot, so every photo gets a new file number. Being static, the
	 * count keeps growing across instances of this screen.
	 */
	private static int index = 0;

	/**
	 * Each show flag is 0 or 1 and is set by its category toggle in onClick. itemId comes from the
	 * request 13 result.
	 */
	int sellerShow;
	int buyerShow;
	int itemShow;
	int itemId;

	String desc;
	String brand;
	String brandName;

	/**
	 * Counts how many of the three category toggles are on, from 0 to 3. publish refuses to go on
	 * while it is 0.
	 */
	private int selIndex = 0;
	private String memo;

	PickImgPopWindow pickImgPopWindow;
	SharePopWindow sharePopWindow;
	Context context;

	/**
	 * Set back to 0 at the start of each publish attempt.
	 */
	int sucNum = 0;
	/**
	 * Counts the publish attempts. Answers that carry an earlier attempt's number are ignored.
	 */
	int attempt = 0;
	/**
	 * Emptied at the start of each publish attempt.
	 */
	StringBuilder imgUrls=new StringBuilder();

	/**
	 * The list starts with only the placeholder, so a size of 1 means that no image has been added
	 * yet.
	 */
	private void initGridView() {
		imgList = new ArrayList<String>();
		imgList.add(R.drawable.add_img + "");
		// The adapter gets this very list object, so later edits to imgList show up after
		// notifyDataSetChanged.
		adapter = new ImgGridAdapter(this, imgList);
		gridview.setAdapter(adapter);
		gridview.setOnItemClickListener(new NewDynamicActivity$GridItemClickListener(this));
	}

	private ImgGridAdapter adapter;

	/**
	 * 多选图片
	 */
	final void pickMultiPhotos() {
		Intent intent = new Intent(NewDynamicActivity.this, PickImgActivity.class);
		// The size includes the placeholder. With 3 images the size is 4, so the limit is 6, which
		// keeps the total at 9 images at most.
		intent.putExtra("img_limit", 10 - imgList.size());
		startActivityForResult(intent, 12);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case 12:

					List<Image> list = (ArrayList<Image>) data
							.getSerializableExtra("img_list");
					// For each picked image the placeholder is removed, the image URL is appended
					// and the placeholder is added again, so it stays last. For example, [P] plus
					// a and b gives [a, b, P].
					for (int i = 0; i < list.size(); i++) {
						imgList.remove(R.drawable.add_img + "");
						imgList.add(list.get(i).getUrl());
						imgList.add(R.drawable.add_img + "");
					}
					adapter.notifyDataSetChanged();
					break;
				case 1:

					// Rebuilds the path that takePhoto wrote to from the current index, so it only
					// matches if no other photo was started in between.
					String imgPath = rootPath + "/zhy/tmp/" + String.valueOf(index) + ".jpg";
					Log.i("zhy", "img path=" + imgPath);
					imgList.remove(R.drawable.add_img + "");
					imgList.add(imgPath);
					imgList.add(R.drawable.add_img + "");
					adapter.notifyDataSetChanged();
					break;
				case 13:
					// Falls back to 0 when the extra is missing. The image is then shown as a sign
					// that an item is attached.
					itemId = data.getIntExtra("itemid", 0);
					imgAssoci.setVisibility(View.VISIBLE);
					break;
			}
		}
	}

	/**
	 * 拍照
	 */
	final void takePhoto() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(new File(rootPath + "/zhy/tmp/" + String.valueOf(++index) + ".jpg")));
		startActivityForResult(intent, 1);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ic_back:
				this.finish();
				break;
			case R.id.publish:
				publish();
				break;
			case R.id.rl_buyer:
				// Each toggle reads its check icon's visibility as the current state, then flips
				// that icon, sets its show flag to 0 or 1 and moves selIndex by one.
				if (icBuyerSel.getVisibility() == View.VISIBLE) {
					selIndex--;
					buyerShow = 0;
					icBuyerSel.setVisibility(View.GONE);
				} else {
					selIndex++;
					buyerShow = 1;
					icBuyerSel.setVisibility(View.VISIBLE);
				}
				break;

			case R.id.associated_product:

				Intent associ = new Intent(this, RootItemActivity.class);
				startActivityForResult(associ, 13);
				break;

			case R.id.rl_seller:
				if (icSellerSel.getVisibility() == View.VISIBLE) {
					selIndex--;
					sellerShow = 0;
					icSellerSel.setVisibility(View.GONE);

				} else {
					selIndex++;
					sellerShow = 1;
					icSellerSel.setVisibility(View.VISIBLE);
				}
				break;

			case R.id.rl_product:
				if (icProductSel.getVisibility() == View.VISIBLE) {
					selIndex--;
					itemShow = 0;
					icProductSel.setVisibility(View.GONE);
				} else {
					selIndex++;
					itemShow = 1;
					icProductSel.setVisibility(View.VISIBLE);
				}
				break;
		}
	}

	/**
	 * 点击完成发布
	 */
	private void publish() {
		desc = descEdit.getText().toString();
		brand = brandEdit.getText().toString();
		brandName = nameEdit.getText().toString();
		memo = memoEdit.getText().toString();

		// The checks run in order, and the first one that fails shows its message and stops. A
		// size below 2 means the list holds only the placeholder. The memo may be left empty.
		if (imgList.size() < 2) {
			Toast.makeText(context, "请先添加图片", Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(desc)) {
			Toast.makeText(context, "描述不能为空", Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(brand)) {
			Toast.makeText(context, "品牌不能为空", Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(brandName)) {
			Toast.makeText(context, "品名不能为空", Toast.LENGTH_SHORT).show();
		} else if (selIndex == 0) {
			Toast.makeText(context, "请选择分类", Toast.LENGTH_SHORT).show();
		} else {
			// UPLOAD_CONFIG comes from IConstants, and this one manager is shared by every
			// per-image handler.
			final UploadManager uploadManager = new UploadManager(UPLOAD_CONFIG);
			// A new attempt starts its count and URL list afresh.
			attempt++;
			sucNum = 0;
			imgUrls.setLength(0);
			showProgressDialog();
			// the last list entry is the "add image" placeholder, so it is not uploaded
			for (int i = 0, len = imgList.size() - 1; i < len; i++) {
				HttpApi.getQiniuToken(this, new NewDynamicActivity$TokenHandler(this, uploadManager, i));
			}
		}

	}

	/**
	 * Created with the object itself, so it exists before onCreate runs.
	 */
	OnAllComplete onAllComplete = new NewDynamicActivity$UploadsCompleteListener(this);


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_dynamic);
		// Must run before any listener is set below, because the view fields are null until it
		// does.
		ButterKnife.inject(this);

		// The toasts in publish use this context.
		context = this;
		rootPath = Environment.getExternalStorageDirectory().getPath();
		initGridView();
		icBack.setOnClickListener(this);
		publish.setOnClickListener(this);
		rlBuyer.setOnClickListener(this);
		rlSeller.setOnClickListener(this);
		rlProduct.setOnClickListener(this);
		associatedProduct.setOnClickListener(this);

		// Both popups are anchored to the activity's root content view.
		pickImgPopWindow=new PickImgPopWindow(this, findViewById(android.R.id.content), new NewDynamicActivity$PickImgListener(this));
		sharePopWindow=new SharePopWindow(this,findViewById(android.R.id.content),
				new NewDynamicActivity$ShareListener(this));
	}

}
