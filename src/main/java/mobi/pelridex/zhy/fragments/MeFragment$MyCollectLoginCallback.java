/*
 * Opens MyCollectActivity from the me fragment when the login check reports an already logged-in
 * user. It keeps the fragment to reach its activity.
 */
package mobi.pelridex.zhy.fragments;

import android.content.Intent;

import mobi.pelridex.zhy.activities.MyCollectActivity;
import mobi.pelridex.zhy.util.IntentUtil;

class MeFragment$MyCollectLoginCallback
  implements IntentUtil.OnLoginedCallback
{
  private MeFragment fragment;

  MeFragment$MyCollectLoginCallback(MeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onAlreadyLogin()
  {
    Intent intent = new Intent(this.fragment.getActivity(), MyCollectActivity.class);
    this.fragment.startActivity(intent);
  }
}
