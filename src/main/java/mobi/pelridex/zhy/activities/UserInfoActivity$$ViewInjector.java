/*
 * Binds fifteen views of a UserInfoActivity layout into that activity's package-private fields,
 * and clears them again. inject looks up each id through the ButterKnife Finder on the given
 * source and casts the view to the field's declared type. reset sets the same fields back to null.
 */
package mobi.pelridex.zhy.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import mobi.pelridex.zhy.R;

public class UserInfoActivity$$ViewInjector {
  /**
   * Each lookup is required: the quoted third argument is the label the finder uses to name the
   * field when no view has that id. Each cast raises ClassCastException if the view under the id
   * is of another type.
   */
  public static void inject(ButterKnife.Finder finder, final mobi.pelridex.zhy.activities.UserInfoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ic_back, "field 'icBack'");
    target.icBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_avatar, "field 'rlAvatar'");
    target.rlAvatar = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_name, "field 'rlName'");
    target.rlName = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.monkey_id, "field 'monkeyId'");
    target.monkeyId = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_monkey_id, "field 'rlMonkeyId'");
    target.rlMonkeyId = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.ic_card, "field 'icCard'");
    target.icCard = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_card, "field 'rlCard'");
    target.rlCard = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.gender, "field 'gender'");
    target.gender = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_gender, "field 'rlGender'");
    target.rlGender = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.area, "field 'area'");
    target.area = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_area, "field 'rlArea'");
    target.rlArea = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.intro, "field 'intro'");
    target.intro = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_intro, "field 'rlIntro'");
    target.rlIntro = (RelativeLayout) view;
  }

  /**
   * Touches only the fields that inject sets, so no view references stay on the target after this
   * call.
   */
  public static void reset(mobi.pelridex.zhy.activities.UserInfoActivity target) {
    target.icBack = null;
    target.avatar = null;
    target.rlAvatar = null;
    target.name = null;
    target.rlName = null;
    target.monkeyId = null;
    target.rlMonkeyId = null;
    target.icCard = null;
    target.rlCard = null;
    target.gender = null;
    target.rlGender = null;
    target.area = null;
    target.rlArea = null;
    target.intro = null;
    target.rlIntro = null;
  }
}
