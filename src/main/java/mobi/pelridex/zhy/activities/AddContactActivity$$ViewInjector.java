/*
 * Binds AddContactActivity's back icon, title, done button, search field and result list by view
 * id, and nulls them in reset. ButterKnife's findRequiredView throws when an id is absent from the
 * source.
 */
package mobi.pelridex.zhy.activities;

import butterknife.ButterKnife.Finder;

import mobi.pelridex.zhy.R;

public class AddContactActivity$$ViewInjector
{
	public static void inject(Finder finder, final mobi.pelridex.zhy.activities.AddContactActivity target, Object source)
	{
		target.icBack = (android.widget.ImageView) finder.findRequiredView(source, R.id.ic_back, "field 'icBack'");
		target.title = (android.widget.TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
		target.done = (android.widget.TextView) finder.findRequiredView(source, R.id.done, "field 'done'");
		target.editNote = (android.widget.EditText) finder.findRequiredView(source, R.id.edit_note, "field 'editNote'");
		// The list field is bound to the view with id list.
		target.listView = (android.widget.ListView) finder.findRequiredView(source, R.id.list, "field 'listView'");
	}

	public static void reset(mobi.pelridex.zhy.activities.AddContactActivity target)
	{
		target.icBack = null;
		target.title = null;
		target.done = null;
		target.editNote = null;
		target.listView = null;
	}
}
