/*
 * Shows a static help page: after injection it sets the title, makes the back icon finish the
 * activity and hides the header's right-hand action.
 */
package mobi.pelridex.zhy.activities;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import mobi.pelridex.zhy.R;

public class HelpActivity extends BaseActivity {
    // Views are bound by HelpActivity$$ViewInjector
    ImageView icBack;

    TextView title;

    TextView rightaction;

    TextView about;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
		ButterKnife.inject(this);
		
		icBack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		title.setText("帮助中心");
		
		// GONE, unlike INVISIBLE, also frees the space the action took in the header row.
		rightaction.setVisibility(View.GONE);
		
	}

}
