/*
 * Opens BillActivity from the me fragment when the login check reports an already logged-in user.
 * It keeps the fragment to reach its activity.
 */
package mobi.pelridex.zhy.fragments;

import android.content.Intent;

import mobi.pelridex.zhy.activities.BillActivity;
import mobi.pelridex.zhy.util.IntentUtil;

class MeFragment$BillLoginCallback
  implements IntentUtil.OnLoginedCallback
{
  private MeFragment fragment;

  MeFragment$BillLoginCallback(MeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onAlreadyLogin()
  {
    Intent intent = new Intent(this.fragment.getActivity(), BillActivity.class);
    this.fragment.startActivity(intent);
  }
}
