/*
 * Lets the user write text, collect images from the camera or a multi-image picker into a grid,
 * and publish them. imgList holds image paths and always ends with an add-image placeholder. Each
 * result in onActivityResult removes that placeholder, appends the new path, re-adds the
 * placeholder and refreshes the adapter. publish requires at least one real image and non-empty
 * text. It then resets the per-attempt count and URL list and requests one upload token per real
 * image, passing each handler the image's position.
 */
package mobi.pelridex.zhy.activities;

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

/**
 * Description: 发部新鲜事
 */
public class PublishNewsActivity extends BaseActivity implements View.OnClickListener,IConstants{

	ImageView icBack;
	TextView publish;
	EditText edittext;
	GridView gridview;
	
	private ImgGridAdapter adapter;
	private String rootPath;
	/**
	 * Static, so it is shared by every instance; initGridView replaces it with a fresh list
	 * holding only the placeholder.
	 */
	static List<String> imgList;
	int sucNum = 0;
	/**
	 * Counts the publish attempts. Answers that carry an earlier attempt's number are ignored.
	 */
	int attempt = 0;
	PickImgPopWindow pickImgPopWindow;
	String content;
	StringBuilder imgUrls = new StringBuilder(); 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publishsth);
		ButterKnife.inject(this);
		
		rootPath = Environment.getExternalStorageDirectory().getPath();
		
		initGridView();
		
		icBack.setOnClickListener(this);
		publish.setOnClickListener(this);
		
		pickImgPopWindow = new PickImgPopWindow(this, findViewById(android.R.id.content), new PublishNewsActivity$PickImgListener(this));
		
	}
	
	
	
	private void initGridView()
	{
		imgList = new ArrayList<String>();
		// The placeholder is the drawable id written as a decimal string, so remove("" +
		// R.drawable.ic_addimg) finds it by equals().
		imgList.add("" + R.drawable.ic_addimg);
		
		adapter = new ImgGridAdapter(this,imgList);
		gridview.setAdapter(adapter);
		gridview.setOnItemClickListener(new PublishNewsActivity$GridItemClickListener(this));
	}
	
	/**
	 * Static counter shared with onActivityResult, which rebuilds the same file name from it, so a
	 * camera result maps to the most recent takePhoto call.
	 */
	private static int index = 0;
	final void takePhoto()
	{
		Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);  
	  
	    index++;  
	    // For example, the third photo is written to rootPath + "/zhy/tmp/3.jpg".
	    Uri uri = Uri.fromFile(new File(rootPath + "/zhy/tmp/" + (index) + ".jpg"));  
	  
	    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);  
	    startActivityForResult(takePictureIntent, 1);  
	}
	 
	final void pickMultiPhotos()
	{
		Intent it = new Intent(this,PickImgActivity.class);
		// The size includes the placeholder. With 3 images the size is 4 and the picker may add 6
		// more, so real images stay at most 9.
		it.putExtra("img_limit", 10 - imgList.size());
		startActivityForResult(it, 12);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK)
		{
			switch(requestCode)
			{
			case 1: //相机
				// The path is rebuilt from index rather than read from data, because the camera
				// was told to write to this file.
				String path = rootPath + "/zhy/tmp/" + (index) + ".jpg";
				Log.i("zhy", "img path=" + path);
				// Taking the placeholder out and putting it back after the new path keeps it the
				// last entry.
				imgList.remove("" + R.drawable.ic_addimg);
				imgList.add(path);
				imgList.add("" + R.drawable.ic_addimg);
				break;
				
			case 12: //多图选取
				// Each picked image is appended before the placeholder in the order the picker
				// returned them.
				ArrayList<Image> datas = (ArrayList<Image>) data.getSerializableExtra("img_list");
				for (int i = 0; i < datas.size(); i ++)
				{
					imgList.remove("" + R.drawable.ic_addimg);
					imgList.add(datas.get(i).getUrl());
					imgList.add("" + R.drawable.ic_addimg);
				}
				break;
				
			default:
				// Unknown request codes return before the adapter is told anything changed.
				return;
			}
			adapter.notifyDataSetChanged();
		}
	}
	
	
	@Override
	public void onClick(View v) 
	{
		switch(v.getId())
		{
		case R.id.ic_back:
			finish();
			break;
			
		case R.id.publish:
			publish();
			break;
		}
	}

	
	private void publish()
	{
		content = edittext.getText().toString();
		// A size below 2 means only the placeholder is present.
		if (imgList.size() < 2)
			Toast.makeText(this, "请先添加图片", Toast.LENGTH_SHORT).show();
		else if (TextUtils.isEmpty(content))
			Toast.makeText(this, "发布内容不能为空", Toast.LENGTH_SHORT).show();
		else{
			UploadManager uploadManager = new UploadManager(UPLOAD_CONFIG);
			// A new attempt starts its count and URL list afresh.
			attempt++;
			sucNum = 0;
			imgUrls.setLength(0);
			showProgressDialog();
			// The bound size - 1 skips the trailing placeholder. For example, 3 images give size 4
			// and tokens are requested for positions 0, 1 and 2.
			for(int i = 0; i < imgList.size() - 1; i ++)
			{
				HttpApi.getQiniuToken(this, new PublishNewsActivity$TokenHandler(this, uploadManager, i));
			}
		}
	}
				
	OnAllComplete onAllComplete = new PublishNewsActivity$UploadsCompleteListener(this);
	
}
