/*
 * Drives the group-card screens end to end against the test backend, with Robolectric running the
 * activities. Cards are first created through HttpApi as the signed-in user, and each test then
 * opens the screens by clicking. The first test checks the join-group lists, their paging, the
 * card detail and saving a QR image to the gallery. The second adds a card through
 * AddCardsActivity, including the image pick, the crop and the region chooser. It then checks that
 * the uploaded QR bytes match the file saved to the gallery.
 */
package mobi.pelridex.zhy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.Spinner;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import in.srain.cube.views.ptr.PtrFrameLayout;

import mobi.pelridex.zhy.activities.AddCardsActivity;
import mobi.pelridex.zhy.activities.CropActivity;
import mobi.pelridex.zhy.activities.MainActivity;
import mobi.pelridex.zhy.activities.PlaceChooseActivity;
import mobi.pelridex.zhy.activities.RandomAddActivity;
import mobi.pelridex.zhy.activities.WxUserInfoActivity;
import mobi.pelridex.zhy.data.WxUserVo;
import mobi.pelridex.zhy.http.HttpApi;
import mobi.pelridex.zhy.util.AppUtil;
import mobi.pelridex.zhy.util.CategoryType;
import phone.MediaStoreStandIn;

public class CardsTest extends AppTest {
    /**
     * Creates one card as the current user, always with region 广东 深圳, a description of 简介 followed
     * by the title, and a QR URL pointing at the backend's qr.jpg, so that every card created here
     * shares that one stored image.
     */
    private static void addCard(String title, String wx, int personal, CategoryType category) {
        call(done -> HttpApi.addCards(RuntimeEnvironment.getApplication(), title, "简介" + title, wx, backend.url() + "qr.jpg",
                "广东", "深圳", " ", personal, category.value(), done));
    }

    @Test
    public void joinGroupTabListsCardsAndSavesAQr() {
        signedIn("群主");
        String prefix = unique("群");
        // The stored QR is four bytes long, which is why the saved gallery file is later expected
        // to be 4 bytes long.
        backend.store().putFile("qr.jpg", new byte[]{9, 8, 7, 6});
        // Every title starts with prefix, so the assertions below match only the cards made in
        // this run.
        addCard(prefix + "个人", "wx" + prefix, 1, CategoryType.DEFAULT);
        // Twenty-two interest cards are one more page than the 20 rows the list first shows, so
        // scrolling must load a second page of 2; newest first means prefix22 sits at index 0 and
        // prefix1 at index 21.
        for (int i = 1; i <= 22; i++) {
            addCard(prefix + i, "wx" + i, 0, CategoryType.INTEREST);
        }
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_join_group);
        click(main, R.id.add_people);
        RandomAddActivity random = (RandomAddActivity) next(main);
        assertEquals("一键加人", text(random, R.id.title));
        ListView people = (ListView) random.findViewById(R.id.listview);
        waitFor(() -> people.getAdapter().getCount() > 0);
        boolean listed = false;
        for (int i = 0; i < people.getAdapter().getCount(); i++) {
            // The |= keeps the flag set once any row matches, so the personal card may be at any
            // position.
            listed |= (prefix + "个人").equals(((WxUserVo) people.getAdapter().getItem(i)).getTitle());
        }
        assertTrue(listed);

        click(main, R.id.rl_interest_group);
        RandomAddActivity interest = (RandomAddActivity) next(main);
        assertEquals("兴趣爱好群", text(interest, R.id.title));
        ListView groups = (ListView) interest.findViewById(R.id.listview);
        waitFor(() -> groups.getAdapter().getCount() == 20);
        assertEquals(prefix + 22, ((WxUserVo) groups.getAdapter().getItem(0)).getTitle());
        scrollToEnd(groups);
        waitFor(() -> groups.getAdapter().getCount() >= 22);
        assertEquals(prefix + 1, ((WxUserVo) groups.getAdapter().getItem(21)).getTitle());

        // Scrolling back and letting layout settle makes child view 0 the row for position 0
        // before it is clicked.
        groups.setSelection(0);
        settle();
        groups.performItemClick(groups.getChildAt(0), 0, 0);
        WxUserInfoActivity card = (WxUserInfoActivity) next(interest);
        assertEquals("一键加群", text(card, R.id.title));
        assertEquals(prefix + 22, text(card, R.id.wxtitle));
        assertEquals("微信号：wx22", text(card, R.id.name));
        assertEquals("地区：广东 深圳", text(card, R.id.area));
        assertEquals("简介：简介" + prefix + 22, text(card, R.id.desc));
        card.findViewById(R.id.qr_code).performLongClick();
        clickInPopup(R.id.positive);
        waitFor(() -> toast() != null && toast().startsWith("下载成功"));
        // The saved file name joins qr群 with the card's WeChat id, here wx22.
        assertEquals(4, new File(AppUtil.getGalleryPath() + "qr群wx22.jpg").length());
        // The list under test is the interest screen's, so its frame is the one whose failed
        // refresh is checked.
        failedRefresh((PtrFrameLayout) interest.findViewById(R.id.listview_frame), groups);
    }

    @Test
    public void addAGroupCardWithItsQr() throws Exception {
        signedIn("发卡人");
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        String qr = picture(android.os.Environment.getExternalStorageDirectory().getPath() + "/DCIM/qr.jpg").getPath();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_join_group);
        tab(main, 2).findViewById(R.id.ic_add).performClick();
        clickInPopup(R.id.camera);
        AddCardsActivity add = (AddCardsActivity) next(main);
        assertEquals("添加群名片", text(add, R.id.title));

        // Each press of add stops at the first missing field, checked in the order QR image,
        // WeChat id, region.
        click(add, R.id.add);
        assertEquals("请先上传二维码图片", toast());
        click(add, R.id.upload_qr);
        answer(add, Activity.RESULT_OK, new Intent().setData(MediaStoreStandIn.add(qr)));
        // The crop screen is opened for result and is handed the picked file's path under
        // image-path.
        Intent crop = shadowOf(add).peekNextStartedActivityForResult().intent;
        assertEquals(qr, crop.getStringExtra("image-path"));
        answerFrom(add, CropActivity.class, screen -> click(screen, R.id.done));
        String title = unique("微商群");
        type(add, R.id.name_edit, title);
        click(add, R.id.add);
        assertEquals("请先填写微信号", toast());
        type(add, R.id.wx_edit, "wx_shop");
        click(add, R.id.add);
        assertEquals("请先选择地区", toast());
        click(add, R.id.area);
        // The two clicks choose a province row and then a city row, which together give 广东 深圳
        // below.
        answerFrom(add, PlaceChooseActivity.class, place -> {
            ((ListView) place.findViewById(R.id.list)).performItemClick(null, 19, 0);
            ((ListView) place.findViewById(R.id.list)).performItemClick(null, 1, 0);
        });
        assertEquals("广东 深圳", text(add, R.id.area));
        type(add, R.id.desc_edit, "卖货交流");
        ((Spinner) add.findViewById(R.id.my_spinner)).setSelection(2);
        advance(100);
        click(add, R.id.add);
        waitFor(add::isFinishing);
        assertEquals("添加成功", toast());

        RandomAddActivity weishang = start(RandomAddActivity.class, new Intent(RuntimeEnvironment.getApplication(), RandomAddActivity.class)
                .putExtra("category", CategoryType.WEISHANG.value()));
        ListView list = (ListView) weishang.findViewById(R.id.listview);
        // The newly added card is expected first in that category's list, since its title is
        // unique to this run.
        waitFor(() -> list.getAdapter().getCount() > 0 && title.equals(((WxUserVo) list.getAdapter().getItem(0)).getTitle()));
        assertEquals("深圳", ((WxUserVo) list.getAdapter().getItem(0)).getCity());
        list.performItemClick(list.getChildAt(0), 0, 0);
        WxUserInfoActivity card = (WxUserInfoActivity) next(weishang);
        card.findViewById(R.id.qr_code).performLongClick();
        clickInPopup(R.id.positive);
        waitFor(() -> toast() != null && toast().startsWith("下载成功"));
        // The card's QR URL starts with the backend URL; stripping that prefix leaves the key of
        // the uploaded file in the store.
        byte[] uploaded = backend.store().file(((WxUserVo) list.getAdapter().getItem(0)).getWxQr().substring(backend.url().length()));
        assertArrayEquals(uploaded, Files.readAllBytes(new File(AppUtil.getGalleryPath() + "qr群wx_shop.jpg").toPath()));
    }
}
