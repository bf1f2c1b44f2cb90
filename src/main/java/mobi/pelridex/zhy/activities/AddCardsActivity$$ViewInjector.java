package mobi.pelridex.zhy.activities;

import butterknife.ButterKnife.Finder;

/**
 * Binds AddCardsActivity views by resource id. Each target field name must exist in the activity.
 */
public class AddCardsActivity$$ViewInjector
{
	public static void inject(Finder finder, final mobi.pelridex.zhy.activities.AddCardsActivity target, Object source)
	{
		// These icBack and title ids also appear in AddContactActivity's injector.
		target.icBack = (android.widget.ImageView) finder.findRequiredView(source, 2131361815, "field 'icBack'");
		target.title = (android.widget.TextView) finder.findRequiredView(source, 2131361832, "field 'title'");
		target.uploadQr = (mobi.pelridex.zhy.views.SquaredImageView) finder.findRequiredView(source, 2131361822, "field 'uploadQr'");
		target.nameEdit = (android.widget.EditText) finder.findRequiredView(source, 2131361823, "field 'nameEdit'");
		target.wxEdit = (android.widget.EditText) finder.findRequiredView(source, 2131361824, "field 'wxEdit'");
		target.area = (android.widget.TextView) finder.findRequiredView(source, 2131361825, "field 'area'");
		target.descEdit = (android.widget.EditText) finder.findRequiredView(source, 2131361828, "field 'descEdit'");
		target.add = (android.widget.Button) finder.findRequiredView(source, 2131361829, "field 'add'");
		target.rightaction = (android.widget.TextView) finder.findRequiredView(source, 2131361934, "field 'rightaction'");
		target.mySpinner = (android.widget.Spinner) finder.findRequiredView(source, 2131361827, "field 'mySpinner'");
		target.spinnerBox = (android.widget.RelativeLayout) finder.findRequiredView(source, 2131361826, "field 'spinnerBox'");
	}

	/**
	 * Must null every field that inject sets; keep the two lists in step.
	 */
	public static void reset(mobi.pelridex.zhy.activities.AddCardsActivity target)
	{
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
