/*
 * Routes picker-popup choices to the activity: 0 takes a photo and 1 picks several photos, each
 * then dismissing the popup.
 */
package mobi.pelridex.zhy.activities;

import mobi.pelridex.zhy.views.popview.PickImgPopWindow.PopClickListener;

class PublishNewsActivity$PickImgListener implements PopClickListener
{


	private PublishNewsActivity activity;
	
	
	PublishNewsActivity$PickImgListener(PublishNewsActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onClick(int type) {
		switch(type)
		{
		// -1 and any other value leave the popup open.
		case -1:
			
			break;
			
		case 0:
			activity.takePhoto();
			activity.pickImgPopWindow.dismissPopWindow();
			break;
			
		case 1:
			activity.pickMultiPhotos();
			activity.pickImgPopWindow.dismissPopWindow();
			break;
		}
		
	}}
