/*
 * Shows the stored user profile (nickname, avatar, area and intro) on a screen of rows, and routes
 * taps on those rows. When the view is created, the fields are bound and the fragment registers
 * with the event bus; both are undone when the view is destroyed. This lets refreshes from resume,
 * login and logout events work on bound views. Profile values come from MetaSpUtil. The info,
 * product, collect and bill rows go through a login check with a callback, while setting and help
 * open their activities directly.
 */
package mobi.pelridex.zhy.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.activities.HelpActivity;
import mobi.pelridex.zhy.activities.SettingActivity;
import mobi.pelridex.zhy.events.LoginEvent;
import mobi.pelridex.zhy.events.LogoutEvent;
import mobi.pelridex.zhy.util.BusProvider;
import mobi.pelridex.zhy.util.IntentUtil;
import mobi.pelridex.zhy.util.sp.MetaSpUtil;

public class MeFragment extends Fragment implements View.OnClickListener {

    private MetaSpUtil metaSpUtil;

    // Views are bound by MeFragment$$ViewInjector
    ImageView avatar;
    TextView nickname;
    TextView area;
    TextView desc;
    RelativeLayout info;
    RelativeLayout myProduct;
    RelativeLayout myCollect;
    RelativeLayout checkBill;
    RelativeLayout setting;
    RelativeLayout help;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_me, container, false);

        // Binding has to come before the setOnClickListener calls below, because the view fields
        // are null until this runs.
        ButterKnife.inject(this, rootView);
        // Pairs with the unregister in onDestroyView, so the Subscribe handlers below only run
        // while a view exists.
        BusProvider.getBus().register(this);
        metaSpUtil = MetaSpUtil.getInstance();

        info.setOnClickListener(this);
        myProduct.setOnClickListener(this);
        myCollect.setOnClickListener(this);
        checkBill.setOnClickListener(this);
        setting.setOnClickListener(this);
        help.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, which is why the bus registration is dropped here too.
        ButterKnife.reset(this);
        BusProvider.getBus().unregister(this);
    }

    @Override
    public void onResume() {
        // Rereads the stored profile each time the fragment resumes, so values changed while it
        // was hidden are shown.
        initUserInfo();
        super.onResume();
    }

    @Subscribe
    public void dealWithLogin(LoginEvent loginEvent) {
        initUserInfo();
    }

    @Subscribe
    public void dealWithLogout(LogoutEvent logoutEvent) {
        initUserInfo();
    }

    /**
     * Reads nickname, avatar, province, city and intro from MetaSpUtil using the host activity and
     * fills the views. It needs getActivity() to be non-null and the views to be bound.
     */
    private void initUserInfo() {
        nickname.setText(metaSpUtil.getNickname(getActivity()));
        String avatarString = metaSpUtil.getAvatar(getActivity());
        // A null or empty avatar string loads the bundled default drawable instead of a URL.
        if (!TextUtils.isEmpty(avatarString)) {
            Picasso.with(getActivity()).load(avatarString).into(avatar);
        } else {
            Picasso.with(getActivity()).load(R.drawable.touxiang_moren).into(avatar);
        }
        String province = metaSpUtil.getProvince(getActivity());
        String city = metaSpUtil.getCity(getActivity());
        String intro = metaSpUtil.getIntro(getActivity());
        // The placeholder is used only when both values are empty. If just one is set, both are
        // joined with a space; for example, province "X" with an empty city shows "X " with a
        // trailing space.
        if (TextUtils.isEmpty(province) && TextUtils.isEmpty(city)) {
            area.setText("暂无填写");
        } else {
            area.setText(province + " " + city);
        }
        // A null or empty intro gets the placeholder text.
        if (TextUtils.isEmpty(intro)) {
            desc.setText("暂无介绍");
        } else {
            desc.setText(intro);
        }
    }

    @Override
    public void onClick(View view) {
        // Ids not listed here fall through with no action.
        switch (view.getId()) {
            case R.id.info:
                // IntentUtil receives the host activity and a callback holding this fragment; what
                // runs after the login check is up to that callback.
                IntentUtil.checkToGoToLogin(getActivity(), new MeFragment$InfoLoginCallback(this));
                break;
            case R.id.my_product:
                IntentUtil.checkToGoToLogin(getActivity(), new MeFragment$MyProductLoginCallback(this));

                break;
            case R.id.my_collect:
                IntentUtil.checkToGoToLogin(getActivity(), new MeFragment$MyCollectLoginCallback(this));
                break;
            case R.id.check_bill:
                IntentUtil.checkToGoToLogin(getActivity(), new MeFragment$BillLoginCallback(this));
                break;
            case R.id.setting:
                // Setting and help open with no login check.
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.help:
                startActivity(new Intent(getActivity(), HelpActivity.class));
                break;
        }
    }
}
