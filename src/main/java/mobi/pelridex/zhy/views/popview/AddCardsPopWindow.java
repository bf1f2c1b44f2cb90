/*
 * Builds a full-screen popup with camera, album and cancel entries and reports the first two
 * choices to a caller's listener as index 0 or 1. The constructor inflates the layout and routes
 * all three entries to this object's onClick, then stores the listener and the archor view.
 * showPopWindow places the window through archor, and the cancel entry closes it. Picking camera
 * or album leaves the window open, so the caller must call dismissPopWindow itself.
 */
package mobi.pelridex.zhy.views.popview;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import mobi.pelridex.zhy.R;

public class AddCardsPopWindow implements OnClickListener {

	/**
	 * 创建弹窗 需要Activity Context 作为父节点，View archor作为弹窗的位置
	 * 
	 * @param context
	 */
	public AddCardsPopWindow(Context context, View archor,
			PopClickListener listener) {
		// The popup is built before the listener is stored; clicks can only arrive after
		// showPopWindow, by which time the listener is set.
		createPopWindow(context);
		this.popClickListener = listener;
		this.archor = archor;
	}

	private PopClickListener popClickListener;
	private PopupWindow popupWindow;
	private View archor;

	private void createPopWindow(Context context) {
		View bottomView = LayoutInflater.from(context).inflate(
				R.layout.pop_add_cards_bottom, null);
		TextView txtCamera = (TextView) bottomView.findViewById(R.id.camera);
		TextView txtAlbum = (TextView) bottomView.findViewById(R.id.photo);
		TextView txtCancel = (TextView) bottomView.findViewById(R.id.negative);
		txtCamera.setOnClickListener(this);
		txtAlbum.setOnClickListener(this);
		txtCancel.setOnClickListener(this);
		// MATCH_PARENT in both directions makes the popup cover the whole window, so the inflated
		// layout decides where its entries sit.
		popupWindow = new PopupWindow(bottomView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		// A non-null background together with focus lets the back key and outside touches close
		// the popup.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
	}

	public void showPopWindow() {
		if (popupWindow != null) {
			// With NO_GRAVITY and offsets 0,0 the popup sits at the top-left; archor only supplies
			// the window to attach to.
			popupWindow.showAtLocation(archor, Gravity.NO_GRAVITY, 0, 0);
		}
	}
	
	public void dismissPopWindow() {
		// The isShowing check makes a second call, or a call before showing, do nothing.
		if (popupWindow != null&& popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.camera:
			if (popClickListener != null) {
				// Camera maps to 0 and album to 1, and neither closes the popup.
				popClickListener.onClick(0);
			}
			break;
		case R.id.photo:
			if (popClickListener != null) {
				popClickListener.onClick(1);
			}
			break;
		case R.id.negative:
			dismissPopWindow();
			break;

		default:
			break;
		}
	}

	public interface PopClickListener {
		void onClick(int position);
	}

	private Context context;

}
