/*
 * When the list reaches its end, advances RandomAddActivity's page counter and requests that page
 * through the activity's httpRequest.
 */
package mobi.pelridex.zhy.activities;

import mobi.pelridex.zhy.views.EndlessScrollListener;

class RandomAddActivity$LoadMoreListener extends EndlessScrollListener
{


	private RandomAddActivity activity;
	
	
	RandomAddActivity$LoadMoreListener(RandomAddActivity activity, int i) 
	{
		super(0);
		this.activity = activity;
	}



	@Override
	public void OnLoadMore() 
	{
		activity.curPage ++;
		activity.httpRequest(activity.curPage);
	}
}
