/*
 * Hosts a single ImageGridFragment that fills the content area, looked up by a fixed tag so it is
 * added only once.
 */
package mobi.pelridex.zhy.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class ImageGridActivity extends FragmentActivity {
	private static final String TAG = "ImageGridActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		FragmentManager fm = getSupportFragmentManager();
		// After a configuration change the FragmentManager restores the fragment under this tag,
		// so checking first keeps a second grid from being stacked on top.
		Fragment fragment = fm.findFragmentByTag(TAG);
		if (null == fragment) {
			final FragmentTransaction transaction = getSupportFragmentManager()
					.beginTransaction();
			transaction.add(android.R.id.content, new ImageGridFragment(), TAG);
			transaction.commit();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only forwards to super, which lets FragmentActivity pass results on to the fragments
		// that started the request.
		super.onActivityResult(requestCode, resultCode, data);
	}
}
