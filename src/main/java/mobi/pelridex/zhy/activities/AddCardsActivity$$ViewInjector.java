/*
 * Binds the eleven widgets of the add-card screen to the matching AddCardsActivity fields by view
 * id, and clears those fields again in reset. inject must run after the layout has been set,
 * because each lookup searches the source for the id. ButterKnife's findRequiredView throws when
 * an id is absent, naming the field in its message.
 */
package mobi.pelridex.zhy.activities;

import butterknife.ButterKnife.Finder;

import mobi.pelridex.zhy.R;

public class AddCardsActivity$$ViewInjector
{
	public static void inject(Finder finder, final mobi.pelridex.zhy.activities.AddCardsActivity target, Object source)
	{
		target.icBack = (android.widget.ImageView) finder.findRequiredView(source, R.id.ic_back, "field 'icBack'");
		target.title = (android.widget.TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
		target.uploadQr = (mobi.pelridex.zhy.views.SquaredImageView) finder.findRequiredView(source, R.id.upload_qr, "field 'uploadQr'");
		target.nameEdit = (android.widget.EditText) finder.findRequiredView(source, R.id.name_edit, "field 'nameEdit'");
		target.wxEdit = (android.widget.EditText) finder.findRequiredView(source, R.id.wx_edit, "field 'wxEdit'");
		target.area = (android.widget.TextView) finder.findRequiredView(source, R.id.area, "field 'area'");
		target.descEdit = (android.widget.EditText) finder.findRequiredView(source, R.id.desc_edit, "field 'descEdit'");
		target.add = (android.widget.Button) finder.findRequiredView(source, R.id.add, "field 'add'");
		// The field named rightaction is bound to the view with id done, not to an id that shares
		// its name.
		target.rightaction = (android.widget.TextView) finder.findRequiredView(source, R.id.done, "field 'rightaction'");
		target.mySpinner = (android.widget.Spinner) finder.findRequiredView(source, R.id.my_spinner, "field 'mySpinner'");
		target.spinnerBox = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.spinner_box, "field 'spinnerBox'");
	}

	public static void reset(mobi.pelridex.zhy.activities.AddCardsActivity target)
	{
		// Every reference set in inject is set to null here, so after reset the activity no longer
		// holds any of the views.
		target.icBack = null;
		target.title = null;
		target.uploadQr = null;
		target.nameEdit = null;
		target.wxEdit = null;
		target.area = null;
		target.descEdit = null;
		target.add = null;
		target.rightaction = null;
		target.mySpinner = null;
		target.spinnerBox = null;
	}
}
