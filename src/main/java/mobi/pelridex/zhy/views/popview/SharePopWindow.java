/*
 * Shows a full-screen share popup with wechat and weibo entries, reporting them to the listener as
 * 0 and 1. The constructor routes both entries to this object's onClick and then keeps the
 * listener and archor. Unlike the other popups, each choice closes the window right after
 * notifying the listener. The layout has no cancel entry, so otherwise the popup closes through
 * the back key, an outside touch or dismissPopWindow.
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

public class SharePopWindow implements OnClickListener {

	/**
	 * 创建弹窗 需要Activity Context 作为父节点，View archor作为弹窗的位置
	 * 
	 * @param context
	 */
	public SharePopWindow(Context context, View archor,
			PopClickListener listener) {
		createPopWindow(context);
		this.popClickListener = listener;
		this.archor = archor;
	}

	private PopClickListener popClickListener;
	private PopupWindow popupWindow;
	private View archor;

	private void createPopWindow(Context context) {
		View bottomView = LayoutInflater.from(context).inflate(
				R.layout.pop_settings_person_bottom_share, null);
		TextView txtWechat = (TextView) bottomView.findViewById(R.id.wechat);
		TextView txtWeibo = (TextView) bottomView.findViewById(R.id.weibo);
		txtWechat.setOnClickListener(this);
		txtWeibo.setOnClickListener(this);
		popupWindow = new PopupWindow(bottomView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		// The background plus focus is what lets the back key and outside touches close this
		// popup, since it has no cancel entry.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
	}

	public void showPopWindow() {
		if (popupWindow != null) {
			popupWindow.showAtLocation(archor, Gravity.NO_GRAVITY, 0, 0);
		}
	}
	
	public void dismissPopWindow() {
		// The isShowing check keeps the dismiss after a choice harmless if the listener already
		// closed the popup.
		if (popupWindow != null&& popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.wechat:
			if (popClickListener != null) {
				popClickListener.onClick(0);
			}
			// The listener runs before the dismiss, so it still sees the popup showing.
			dismissPopWindow();
			break;
		case R.id.weibo:
			if (popClickListener != null) {
				popClickListener.onClick(1);
			}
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
