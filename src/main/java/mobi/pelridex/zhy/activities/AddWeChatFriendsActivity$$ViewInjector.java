/*
 * Binds AddWeChatFriendsActivity's pull-to-refresh list to its field by view id, and nulls it in
 * reset.
 */
package mobi.pelridex.zhy.activities;

import butterknife.ButterKnife.Finder;

import mobi.pelridex.zhy.R;

public class AddWeChatFriendsActivity$$ViewInjector
{
	public static void inject(Finder finder, final mobi.pelridex.zhy.activities.AddWeChatFriendsActivity target, Object source)
	{
		target.pullListView = (com.handmark.pulltorefresh.library.PullToRefreshListView) finder.findRequiredView(source, R.id.pull_list_view, "field 'pullListView'");
	}

	public static void reset(mobi.pelridex.zhy.activities.AddWeChatFriendsActivity target)
	{
		target.pullListView = null;
	}
}
