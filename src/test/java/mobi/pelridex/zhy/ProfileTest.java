/*
 * Checks the me tab and the profile and settings screens under Robolectric, verifying each change
 * both on screen and in the account record the test backend stores. account reads that record as a
 * JSON object, so fields such as nickname, gender, avatar, annoy, water and waterText can be
 * asserted after each edit. Screens that return results are driven through answerFrom. Camera
 * captures are answered by writing a picture at the intent's output path, and locally kept values
 * are read back through MetaSpUtil.
 */
package mobi.pelridex.zhy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import mobi.pelridex.zhy.activities.AddCardsActivity;
import mobi.pelridex.zhy.activities.BillActivity;
import mobi.pelridex.zhy.activities.CropActivity;
import mobi.pelridex.zhy.activities.HelpActivity;
import mobi.pelridex.zhy.activities.MainActivity;
import mobi.pelridex.zhy.activities.ModifyIntroActivity;
import mobi.pelridex.zhy.activities.ModifyNicknameActivity;
import mobi.pelridex.zhy.activities.MyCollectActivity;
import mobi.pelridex.zhy.activities.MyProductActivity;
import mobi.pelridex.zhy.activities.PlaceChooseActivity;
import mobi.pelridex.zhy.activities.SetWaterActivity;
import mobi.pelridex.zhy.activities.SettingActivity;
import mobi.pelridex.zhy.activities.UserInfoActivity;
import mobi.pelridex.zhy.data.UserVo;
import mobi.pelridex.zhy.events.LogoutEvent;
import mobi.pelridex.zhy.util.BusProvider;
import mobi.pelridex.zhy.util.sp.MetaSpUtil;

public class ProfileTest extends AppTest {
    /**
     * Parses the user's stored account from the backend anew on each call, so waitFor conditions
     * see later updates.
     */
    private static JSONObject account(UserVo user) {
        return JSON.parseObject(backend.store().account(user.getId()));
    }

    @Test
    public void meTabShowsTheUserAndOpensItsScreens() {
        signedIn("小红");
        // Province and city set locally are shown in the me tab joined by a space. With no intro,
        // the desc view shows its placeholder text.
        MetaSpUtil.getInstance().setProvince(RuntimeEnvironment.getApplication(), "浙江");
        MetaSpUtil.getInstance().setCity(RuntimeEnvironment.getApplication(), "杭州");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_me);
        assertEquals("小红", text(main, 5, R.id.nickname));
        assertEquals("浙江 杭州", text(main, 5, R.id.area));
        assertEquals("暂无介绍", text(main, 5, R.id.desc));
        // These are parallel arrays: row i must open screens[i], so both need the same order and
        // length.
        int[] rows = {R.id.info, R.id.my_product, R.id.my_collect, R.id.check_bill, R.id.setting, R.id.help};
        Class<?>[] screens = {UserInfoActivity.class, MyProductActivity.class, MyCollectActivity.class, BillActivity.class,
                SettingActivity.class, HelpActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(main, rows[i]);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // Clearing the stored user info and posting LogoutEvent on the bus makes the tab drop the
        // nickname and show the area placeholder.
        MetaSpUtil.getInstance().clearUserInfo(main);
        BusProvider.getBus().post(new LogoutEvent());
        assertEquals("", text(main, 5, R.id.nickname));
        assertEquals("暂无填写", text(main, 5, R.id.area));
    }

    @Test
    public void profileFieldsChangeOnTheServerAndTheMeTab() throws Exception {
        UserVo user = signedIn("旧名字");
        UserInfoActivity info = start(UserInfoActivity.class);

        click(info, R.id.rl_name);
        ModifyNicknameActivity nickname = (ModifyNicknameActivity) next(info);
        // An empty nickname gets the failure toast and leaves the screen open. A real nickname
        // closes the screen and is saved to the server.
        type(nickname, R.id.edit, "");
        click(nickname, R.id.done);
        waitFor(() -> "设置失败".equals(toast()));
        type(nickname, R.id.edit, "新名字");
        click(nickname, R.id.done);
        waitFor(nickname::isFinishing);
        assertEquals("新名字", account(user).getString("nickname"));

        click(info, R.id.rl_gender);
        // Choosing the women option shows 女 on screen and stores gender 1 on the server.
        clickInPopup(R.id.women);
        waitFor(() -> "女".equals(text(info, R.id.gender)));
        assertEquals(1, account(user).getIntValue("gender"));

        click(info, R.id.rl_area);
        // Two taps on the place list, position 11 and then position 0, pick the province and then
        // the city that the checks expect. Both values reach the account and local storage.
        answerFrom(info, PlaceChooseActivity.class, place -> {
            ((android.widget.ListView) place.findViewById(R.id.list)).performItemClick(null, 11, 0);
            ((android.widget.ListView) place.findViewById(R.id.list)).performItemClick(null, 0, 0);
        });
        waitFor(() -> "杭州".equals(MetaSpUtil.getInstance().getCity(info)));
        assertEquals("浙江 杭州", text(info, R.id.area));
        assertEquals("浙江", account(user).getString("province"));
        assertEquals("杭州", account(user).getString("city"));
        assertEquals("浙江", MetaSpUtil.getInstance().getProvince(info));

        click(info, R.id.rl_intro);
        answerFrom(info, ModifyIntroActivity.class, intro -> {
            type(intro, R.id.edit, "批发女装");
            click(intro, R.id.done);
        });
        assertEquals("批发女装", account(user).getString("intro"));
        assertEquals("批发女装", text(info, R.id.intro));

        // Changing the avatar goes camera capture, crop, confirm. The upload ends under a
        // users/avatar key on the backend, the same URL is kept locally, and the file exists in
        // the store.
        click(info, R.id.rl_avatar);
        clickInPopup(R.id.camera);
        Intent camera = shadowOf(info).peekNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        picture(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        answer(info, Activity.RESULT_OK, null);
        answerFrom(info, CropActivity.class, crop -> click(crop, R.id.done));
        confirm();
        waitFor(() -> account(user).getString("avatar").startsWith(backend.url() + "users/avatar")
                && account(user).getString("avatar").equals(MetaSpUtil.getInstance().getAvatar(info)));
        String key = account(user).getString("avatar").substring(backend.url().length());
        assertNotNull(backend.store().file(key));

        // The card row starts AddCardsActivity with type 1.
        click(info, R.id.rl_card);
        Intent card = shadowOf(info).getNextStartedActivity();
        assertEquals(AddCardsActivity.class.getName(), card.getComponent().getClassName());
        assertEquals(1, card.getIntExtra("type", 0));

        // A new main screen shows the edited nickname, area and intro on the me tab.
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_me);
        assertEquals("新名字", text(main, 5, R.id.nickname));
        assertEquals("浙江 杭州", text(main, 5, R.id.area));
        assertEquals("批发女装", text(main, 5, R.id.desc));
    }

    @Test
    public void settingsSetTheWatermarkAndDoNotDisturb() {
        UserVo user = signedIn("Gina");
        SettingActivity setting = start(SettingActivity.class);
        ImageView annoy = (ImageView) setting.findViewById(R.id.annoy_switch);
        // The annoy switch starts off. One click sets annoy to 1 on the server and locally, and
        // swaps the image to switch_on.
        assertEquals(R.drawable.switch_off, shadowOf(annoy.getDrawable()).getCreatedFromResId());
        click(setting, R.id.annoy_switch);
        waitFor(() -> account(user).getIntValue("annoy") == 1);
        waitFor(() -> shadowOf(annoy.getDrawable()).getCreatedFromResId() == R.drawable.switch_on);
        assertEquals(1, MetaSpUtil.getInstance().getAnnoy(setting));

        click(setting, R.id.rl_watermark);
        SetWaterActivity water = (SetWaterActivity) next(setting);
        // Saving a watermark text sets water to 1. Reopening the screen shows the saved text, and
        // saving it empty turns water back to 0 on the server and locally.
        type(water, R.id.edit, "货源小铺");
        click(water, R.id.done);
        waitFor(water::isFinishing);
        assertEquals("货源小铺", account(user).getString("waterText"));
        assertEquals(1, MetaSpUtil.getInstance().getWater(water));
        SetWaterActivity off = start(SetWaterActivity.class);
        assertEquals("货源小铺", text(off, R.id.edit));
        type(off, R.id.edit, "");
        click(off, R.id.done);
        waitFor(off::isFinishing);
        assertEquals(0, account(user).getIntValue("water"));
        assertEquals(0, MetaSpUtil.getInstance().getWater(off));

        // The help screen shows its title and a non-empty about text.
        HelpActivity help = start(HelpActivity.class);
        assertEquals("帮助中心", text(help, R.id.tv_title));
        assertTrue(text(help, R.id.tv_about).length() > 0);
    }
}
