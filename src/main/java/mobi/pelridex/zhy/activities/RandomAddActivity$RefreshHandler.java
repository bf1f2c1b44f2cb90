/*
 * Connects RandomAddActivity's paged request to the pull-to-refresh frame. A pull reloads page 1
 * through httpRequest, and the library's default content check decides whether a pull may start.
 */
package mobi.pelridex.zhy.activities;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class RandomAddActivity$RefreshHandler implements PtrHandler 
{


	private RandomAddActivity activity;
	
	
	RandomAddActivity$RefreshHandler(RandomAddActivity activity) {
		super();
		this.activity = activity;
	}


	@Override
	public final void onRefreshBegin(PtrFrameLayout frame) 
	{
		// Pull-to-refresh always restarts at page 1, which clears the current rows.
		activity.httpRequest(1);
	}


	@Override
	public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
		// A pull is allowed only while the content view is scrolled to its top.
		return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
	}
}
