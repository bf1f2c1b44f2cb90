/*
 * Opens MyProductActivity from the me fragment when the login check reports an already logged-in
 * user. It keeps the fragment to reach its activity.
 */
package mobi.pelridex.zhy.fragments;

import android.content.Intent;

import mobi.pelridex.zhy.activities.MyProductActivity;
import mobi.pelridex.zhy.util.IntentUtil;

class MeFragment$MyProductLoginCallback
  implements IntentUtil.OnLoginedCallback
{
  private MeFragment fragment;

  MeFragment$MyProductLoginCallback(MeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onAlreadyLogin()
  {
    Intent intent = new Intent(this.fragment.getActivity(), MyProductActivity.class);
    this.fragment.startActivity(intent);
  }
}
