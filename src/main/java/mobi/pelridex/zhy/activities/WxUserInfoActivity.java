/*
 * Shows one user or group described by a WxUserVo passed in the launching intent, and lets the
 * user save its QR image to a gallery folder. onCreate binds views, reads the category and
 * WxUserVo extras, fills the views in initView and builds a popup opened by a long press on the QR
 * image. Picking the popup's first entry shows a progress dialog and calls download, which runs a
 * LoadImgTask into a file under rootPath. Its listener closes the dialog, asks the media scanner
 * to index the saved file, and shows a success or failure toast.
 */
package mobi.pelridex.zhy.activities;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.io.File;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.data.WxUserVo;
import mobi.pelridex.zhy.interf.OnAllComplete;
import mobi.pelridex.zhy.util.AppUtil;
import mobi.pelridex.zhy.util.IConstants;
import mobi.pelridex.zhy.views.SquaredImageView;
import mobi.pelridex.zhy.views.popview.QrPopWindow;

public class WxUserInfoActivity extends BaseActivity {
	ImageView icBack;
	TextView title;
	TextView done;
	ImageView avatar;
	TextView name;
	TextView wxtitle;
	TextView area;
	TextView desc;
	SquaredImageView qrCode;
	WxUserVo wxUserVo;
	QrPopWindow qrPopWindow;
	/**
	 * Category extra from the intent, -1 when absent. -1 selects the personal title and file
	 * label, any other value the group ones.
	 */
	int categoryType;
	/**
	 * Folder for downloaded QR images. onCreate creates it if missing, and file names are appended
	 * to it by plain string concatenation.
	 */
	String rootPath;

	/**
	 * path is the QR image URL and file the target. The listener is attached before execute so
	 * both of the task's result paths see it.
	 */
	final void download(final String path, final File file) {
		WxUserInfoActivity$LoadImgTask loadImgTask = new WxUserInfoActivity$LoadImgTask(path, file);
		loadImgTask.setOnAllComplete(new OnAllComplete() {
			@Override
			public void allComplete(boolean isSuccess) {
				closeProgressDialog();
				if (isSuccess) {
					 // Scanning the new file lets it appear in the device's media store; the
					 // completion callback does nothing.
					 MediaScannerConnection.scanFile(WxUserInfoActivity.this, new String[]{file.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
					 public void onScanCompleted(String path, Uri uri) {}});
					// Success is always on the UI thread, so the toast is shown directly.
					Toast.makeText(WxUserInfoActivity.this,
							"下载成功,已保存到 " + rootPath, Toast.LENGTH_LONG).show();
				} else {
					// the failure is reported from the background thread
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(WxUserInfoActivity.this,
									"下载失败", Toast.LENGTH_SHORT).show();
						}
					});
				}
			}
		});
		loadImgTask.execute();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_info_layout);
		ButterKnife.inject(this);

		rootPath = IConstants.ROOT_PATH + "/zhy/cards/";
		// This assignment replaces the one above, so the gallery path is the folder actually used.
		rootPath = AppUtil.getGalleryPath();

		File file = new File(rootPath);
		if (!file.exists()) {
			file.mkdirs();
		}

		// The extras are read before initView, because it needs wxUserVo.
		categoryType = getIntent().getIntExtra("category", -1);
		wxUserVo = (WxUserVo) getIntent().getSerializableExtra("wxuservo");
		title.setText("一键加人");
		icBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The handler reads qrPopWindow only when pressed, which is after onCreate has assigned it
		// further down.
		qrCode.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				qrPopWindow.showPopWindow();
				return true;
			}
		});
		initView();

		// This choice overrides the default title set earlier.
		if (categoryType == -1) {
			title.setText("一键加人");
		} else {
			title.setText("一键加群");
		}

		qrPopWindow = new QrPopWindow(this, title, new QrPopWindow.PopClickListener() {
			@Override
			public void onClick(int position) {
				switch (position) {
					case 0:
						qrPopWindow.dismissPopWindow();
						showProgressDialog();
						// With categoryType -1 and a WxUn of abc, the target is rootPath + "qr" +
						// the personal label + "abc.jpg". The same user therefore overwrites the
						// same file on each save.
						download(wxUserVo.getWxQr(),
								new File(rootPath + "qr"
										+ (categoryType == -1 ? "个人" : "群")
										+ wxUserVo.getWxUn() + ".jpg"));
						break;
				}
			}
		});
	}

	private void initView() {
		// A missing extra leaves every detail view at its layout default.
		if (wxUserVo != null) {
			String avatarStr = wxUserVo.getAvatar();
			String cityStr = wxUserVo.getCity();
			String provinceStr = wxUserVo.getProvince();
			String descStr = wxUserVo.getDes();

			wxtitle.setText(wxUserVo.getTitle());
			name.setText("微信号："
					+ wxUserVo.getWxUn());
			if (!TextUtils.isEmpty(avatarStr)) {
				Picasso.with(this).load(avatarStr).into(avatar);
			}

			if (!TextUtils.isEmpty(descStr)) {
				desc.setText("简介：" + descStr);
			}
			// The area line is shown only when a city is present, with the province placed before
			// it.
			if (!TextUtils.isEmpty(cityStr)) {
				area.setText("地区：" + provinceStr + " " + cityStr);
			}
			// Loads the same QR URL that download later saves to disk.
			Picasso.with(this).load(
					wxUserVo.getWxQr()).into(qrCode);
		}
	}

}
