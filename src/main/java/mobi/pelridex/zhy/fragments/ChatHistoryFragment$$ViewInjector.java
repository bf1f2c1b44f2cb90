/*
 * Binds the five view fields of ChatHistoryFragment to views found by id in the inflated layout,
 * and clears them again. ButterKnife.inject and ButterKnife.reset in the fragment reach these two
 * static methods, so inject must run before the fields are used and reset once the view is gone.
 */
package mobi.pelridex.zhy.fragments;

import butterknife.ButterKnife;

public class ChatHistoryFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, mobi.pelridex.zhy.fragments.ChatHistoryFragment target, Object source) {
    // findRequiredView fails when the id is missing from the layout, and the quoted field name
    // appears in that error.
    target.contactList = (android.widget.TextView) finder.findRequiredView(source, mobi.pelridex.zhy.R.id.contact_list, "field 'contactList'");
    target.errorItem = (android.widget.RelativeLayout) finder.findRequiredView(source, mobi.pelridex.zhy.R.id.error_item, "field 'errorItem'");
    target.listView = (android.widget.ListView) finder.findRequiredView(source, mobi.pelridex.zhy.R.id.list, "field 'listView'");
    target.errorText = (android.widget.TextView) finder.findRequiredView(source, mobi.pelridex.zhy.R.id.error_text, "field 'errorText'");
    target.title = (android.widget.TextView) finder.findRequiredView(source, mobi.pelridex.zhy.R.id.title, "field 'title'");
  }

  public static void reset(mobi.pelridex.zhy.fragments.ChatHistoryFragment target) {
    // Nulling every bound field keeps the fragment from holding views of a destroyed layout.
    target.contactList = null;
    target.errorItem = null;
    target.listView = null;
    target.errorText = null;
    target.title = null;
  }
}
