/*
 * Reads the source picture path, aspect ratio and output size from the intent extras, cuts the
 * largest centred region of that ratio, scales it and shows it. onCreate fills cropped and
 * savePath, and onClick later reads both. If the picture cannot be decoded, the screen shows a
 * message and closes before the buttons can be used.
 */
package mobi.pelridex.zhy.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.util.IConstants;

/**
 * Crops the picture at "image-path" to the aspectX:aspectY ratio around its centre, scales it to
 * outputX x outputY and, on done, writes it as a JPEG to "save-path" and returns RESULT_OK.
 */
public class CropActivity extends BaseActivity implements View.OnClickListener, IConstants {
	private Bitmap cropped;
	private String savePath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crop);
		// When the caller gives no "save-path", the picture goes to a fixed file under ROOT_PATH.
		savePath = getIntent().getStringExtra("save-path");
		if (savePath == null) {
			savePath = ROOT_PATH + "/zhy/tmp/avatar.jpg";
		}
		findViewById(R.id.ic_back).setOnClickListener(this);
		findViewById(R.id.done).setOnClickListener(this);
		Bitmap source = BitmapFactory.decodeFile(getIntent().getStringExtra("image-path"));
		if (source == null) {
			Toast.makeText(this, "无法读取图片", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		int aspectX = getIntent().getIntExtra("aspectX", 1);
		int aspectY = getIntent().getIntExtra("aspectY", 1);
		int width = source.getWidth();
		// Width first takes the full source width. For a 1000x600 source at 1:1, height comes to
		// 1000, which exceeds 600, so height becomes 600 and width 600. The crop then starts at x
		// = 200, y = 0.
		int height = width * aspectY / aspectX;
		if (height > source.getHeight()) {
			height = source.getHeight();
			width = height * aspectX / aspectY;
		}
		Bitmap crop = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
		// outputX and outputY default to the crop's own size, so without them the crop keeps its
		// pixels.
		cropped = Bitmap.createScaledBitmap(crop, getIntent().getIntExtra("outputX", width), getIntent().getIntExtra("outputY", height), true);
		((ImageView) findViewById(R.id.img)).setImageBitmap(cropped);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.done) {
			File file = new File(savePath);
			file.getParentFile().mkdirs();
			try {
				FileOutputStream out = new FileOutputStream(file);
				cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
				out.close();
				setResult(RESULT_OK);
			} catch (IOException e) {
				Toast.makeText(this, "保存图片失败", Toast.LENGTH_SHORT).show();
			}
		}
		// Every click closes the screen, including back and a failed save. The result is only set
		// to RESULT_OK after a successful write; otherwise it stays at the platform default,
		// RESULT_CANCELED.
		finish();
	}
}
