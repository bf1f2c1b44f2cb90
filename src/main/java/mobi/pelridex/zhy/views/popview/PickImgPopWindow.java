package mobi.pelridex.zhy.views.popview;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import mobi.pelridex.zhy.R;

/**
 * Bottom popup that asks where a picture comes from: the camera is reported as 0 and the album as
 * 1. Cancel is reported as -1 and closes the popup.
 */
public class PickImgPopWindow implements OnClickListener {

	public interface PopClickListener {
		void onClick(int position);
	}

	private PopClickListener popClickListener;
	private PopupWindow popupWindow;
	private View archor;

	public PickImgPopWindow(Context context, View archor, PopClickListener listener) {
		View bottomView = LayoutInflater.from(context).inflate(R.layout.pop_pick_img_bottom, null);
		bottomView.findViewById(R.id.camera).setOnClickListener(this);
		bottomView.findViewById(R.id.photo).setOnClickListener(this);
		bottomView.findViewById(R.id.negative).setOnClickListener(this);
		popupWindow = new PopupWindow(bottomView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		this.popClickListener = listener;
		this.archor = archor;
	}

	public void showPopWindow() {
		popupWindow.showAtLocation(archor, Gravity.NO_GRAVITY, 0, 0);
	}

	public void dismissPopWindow() {
		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		// Camera and album leave the popup open; the listener closes it after starting the picker.
		switch (v.getId()) {
		case R.id.camera:
			popClickListener.onClick(0);
			break;
		case R.id.photo:
			popClickListener.onClick(1);
			break;
		case R.id.negative:
			dismissPopWindow();
			popClickListener.onClick(-1);
			break;
		}
	}
}
