/*
 * Shows a full-screen popup from the QR layout with a positive and a negative entry. The
 * constructor routes both to this object's onClick, then keeps the listener and archor. The
 * positive entry reports index 0 to the listener and leaves the popup open; the negative entry
 * closes it. showPopWindow attaches the popup through archor at the top-left, and dismissPopWindow
 * does nothing when it is not showing.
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

public class QrPopWindow implements OnClickListener {

	/**
	 * 创建弹窗 需要Activity Context 作为父节点，View archor作为弹窗的位置
	 * 
	 * @param context
	 */
	public QrPopWindow(Context context, View archor,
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
				R.layout.pop_qr, null);
		TextView txtPositive = (TextView) bottomView.findViewById(R.id.positive);
		TextView txtCancel = (TextView) bottomView.findViewById(R.id.negative);
		txtPositive.setOnClickListener(this);
		txtCancel.setOnClickListener(this);
		popupWindow = new PopupWindow(bottomView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		// The background plus focus lets the back key and outside touches close the popup.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
	}

	public void showPopWindow() {
		if (popupWindow != null) {
			popupWindow.showAtLocation(archor, Gravity.NO_GRAVITY, 0, 0);
		}
	}
	
	public void dismissPopWindow() {
		if (popupWindow != null&& popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The listener receives 0 here, and the caller must dismiss the popup itself.
		case R.id.positive:
			if (popClickListener != null) {
				popClickListener.onClick(0);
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
