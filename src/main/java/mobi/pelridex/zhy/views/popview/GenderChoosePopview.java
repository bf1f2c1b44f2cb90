/*
 * Shows a full-screen popup for picking a gender and reports the pick through PopItemSelector as
 * MAN (2) or WOMEN (1). The constructor inflates the layout and has ButterKnife fill the man,
 * women and cancel fields. Only after that does it attach click handlers, so the inject call must
 * stay ahead of them. A pick calls the selector and then closes the popup, while cancel only
 * closes it. show and dismiss check isShowing first, so repeated calls change nothing.
 */
package mobi.pelridex.zhy.views.popview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import mobi.pelridex.zhy.R;

public class GenderChoosePopview {

	public GenderChoosePopview(Activity context, View archor,
			PopItemSelector l) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View bottomView = inflater.inflate(
				R.layout.activity_setting_person_choose_sex, null);
		mListener = l;
		mContext = context;
		// Fills man, women and cancel from bottomView; the setOnClickListener calls below would
		// fail on null fields without it.
		ButterKnife.inject(this, bottomView);
		// The fourth argument makes the popup focusable from creation.
		popup = new PopupWindow(bottomView, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT, true);
		popup.setOutsideTouchable(true);

		// Outside touches work only with a non-null background, so this line pairs with
		// setOutsideTouchable.
		popup.setBackgroundDrawable(new BitmapDrawable());
		popup.setTouchInterceptor(new android.view.View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent motionevent) {
				// Returning false leaves every touch to the popup's normal handling, including
				// outside dismissal.
				return false;
			}
		});
		mArchor = archor;

		man.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				choose(MAN);
			}
		});

		women.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				choose(WOMEN);
			}
		});

		cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	public static final int MAN = 2;
	public static final int WOMEN = 1;
	TextView man;
	TextView women;
	TextView cancel;
	private View mArchor;
	private Context mContext;
	private PopupWindow popup;
	private PopItemSelector mListener;

	/**
	 * With a null listener a pick does nothing and the popup stays open; only cancel closes it
	 * then.
	 */
	final void choose(int gender) {
		if (mListener != null) {
			mListener.select(gender);
			dismiss();
		}
	}

	public void dismiss() {
		if (popup.isShowing()) {
			popup.dismiss();
		}
	}

	public void show() {
		if (!popup.isShowing()) {
			popup.showAtLocation(mArchor, Gravity.NO_GRAVITY, 0, 0);
		}

	}

	public interface PopItemSelector {

		public void select(int gender);
	}
}
