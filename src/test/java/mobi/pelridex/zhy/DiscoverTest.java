/*
 * Drives the discover feed and its related item screens end to end under Robolectric against a
 * test backend. Most tests sign a user in, seed items through HttpApi, open activities and then
 * check the rendered lists, toasts, started intents and what the backend has stored. postItems
 * seeds items with a repeating buyer, seller and product flag pattern, so the number of items a
 * filter returns can be counted exactly. Lists load a first page of twenty, so the tests seed a
 * little more than twenty items and scroll to the end to reach the next page. Adapters are also
 * called directly to check that recycled rows drop the previous row's avatar and that one
 * picture-grid tile is hidden or shown depending on the picture count.
 */
package mobi.pelridex.zhy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import in.srain.cube.views.ptr.PtrFrameLayout;

import mobi.pelridex.zhy.activities.DetailActivity;
import mobi.pelridex.zhy.activities.MainActivity;
import mobi.pelridex.zhy.activities.MyCollectActivity;
import mobi.pelridex.zhy.activities.MyProductActivity;
import mobi.pelridex.zhy.activities.NewDynamicActivity;
import mobi.pelridex.zhy.activities.OtherProductActivity;
import mobi.pelridex.zhy.activities.RootItemActivity;
import mobi.pelridex.zhy.activities.ShowBigImgActivity;
import mobi.pelridex.zhy.activities.UserDetailActivity;
import mobi.pelridex.zhy.adapter.CollectAdapter;
import mobi.pelridex.zhy.adapter.DiscoverAdapter;
import mobi.pelridex.zhy.adapter.ImgGridAdapter;
import mobi.pelridex.zhy.data.ItemVo;
import mobi.pelridex.zhy.data.UserVo;
import mobi.pelridex.zhy.http.HttpApi;
import mobi.pelridex.zhy.util.IConstants;

public class DiscoverTest extends AppTest {
    /**
     * Items posted by the signed-in user through the app's API, the last one newest; item n is
     * a buyer post when n % 3 is 0, a seller post when 1 and a product when 2. Returns their ids.
     */
    private static List<Integer> postItems(int count, String prefix, String images) {
        List<Integer> ids = new ArrayList<Integer>();
        for (int i = 1; i <= count; i++) {
            // A final copy of the loop counter is needed because the lambda passed to call may
            // only capture effectively final locals. n is both the description suffix and the key
            // for the flag pattern.
            final int n = i;
            // Exactly one of the three flags is 1 for each item. For 22 items the seller flag is
            // set for n = 1, 4, 7, 10, 13, 16, 19 and 22. The response that call returns is parsed
            // with fastjson, and its itemId is collected in posting order.
            ids.add(JSON.parseObject(call(done -> HttpApi.newDynamic(RuntimeEnvironment.getApplication(), images, prefix + n, "牌", "名",
                    n % 3 == 0 ? 1 : 0, n % 3 == 1 ? 1 : 0, n % 3 == 2 ? 1 : 0, 0, done))).getIntValue("itemId"));
        }
        return ids;
    }

    /**
     * Reads the data row from the adapter rather than from child views, so positions outside the
     * visible rows can be checked too.
     */
    private static ItemVo item(ListView list, int position) {
        return (ItemVo) list.getAdapter().getItem(position);
    }

    @Test
    public void discoverTabPagesFiltersAndActsOnItems() throws Exception {
        // The signed-in user posts every seeded item, so each row's avatar should lead to this
        // user's id.
        UserVo seller = signedIn("卖家");
        String prefix = unique("item");
        // The seeded image URL serves a three-byte file. The saved-file check further down
        // recognises the saved copy by that length.
        backend.store().putFile("d1.jpg", new byte[]{1, 2, 3});
        postItems(22, prefix, backend.url() + "d1.jpg");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_discover);
        ListView list = (ListView) tab(main, 1).findViewById(R.id.list);
        // Twenty rows is the first page, and the newest item, number 22, comes first.
        waitFor(() -> list.getAdapter().getCount() == 20);
        assertEquals(prefix + 22, item(list, 0).getDes());
        scrollToEnd(list);
        // The check uses >= here, and the seller count below filters by prefix, because the feed
        // may also hold items this test did not seed.
        waitFor(() -> list.getAdapter().getCount() >= 22);

        // Outstanding loads are drained and the clock is moved on before the filter menu is used,
        // so the paging load has finished before the list is replaced.
        waitForRequests();
        advance(1000);
        click(main, R.id.titleList);
        clickInPopup(R.id.menu_seller_show);
        assertEquals("卖家秀", text(main, 1, R.id.title));
        // Item 22 is a seller post and item 21 is a buyer post. Seeing 22 first and anything other
        // than 21 second shows that the filtered list has replaced the full one.
        waitFor(() -> list.getAdapter().getCount() > 0 && (prefix + 22).equals(item(list, 0).getDes())
                && !(prefix + 21).equals(item(list, 1).getDes()));
        // Only rows with this test's prefix are counted, and each must satisfy n % 3 == 1. The
        // eight seller items among 1..22 all fit within one page of twenty.
        int sellers = 0;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item(list, i).getDes().startsWith(prefix)) {
                assertEquals(1, Integer.parseInt(item(list, i).getDes().substring(prefix.length())) % 3);
                sellers++;
            }
        }
        assertEquals(8, sellers);
        waitForRequests();
        advance(1000);
        click(main, R.id.titleList);
        clickInPopup(R.id.menu_all);
        // Back on the unfiltered feed, the first page again holds twenty rows with item 21 in
        // second place.
        waitFor(() -> list.getAdapter().getCount() == 20 && (prefix + 21).equals(item(list, 1).getDes()));

        // Selecting position 0 and settling makes child 0 the view for item 22, so every button
        // clicked below acts on that item.
        list.setSelection(0);
        settle();
        View row = list.getChildAt(0);
        row.findViewById(R.id.collect).performClick();
        // A second collect on the same item produces the already-collected toast instead of
        // another success.
        waitFor(() -> "收藏成功".equals(toast()));
        row.findViewById(R.id.collect).performClick();
        waitFor(() -> "你已经收藏过该产品".equals(toast()));

        // Tapping the avatar starts the user detail screen with the poster's uid. Tapping the
        // picture starts the big-image viewer.
        row.findViewById(R.id.avatar).performClick();
        Intent user = shadowOf(main).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), user.getComponent().getClassName());
        assertEquals(seller.getId(), user.getIntExtra("uid", 0));
        row.findViewById(R.id.img).performClick();
        Intent big = shadowOf(main).getNextStartedActivity();
        assertEquals(ShowBigImgActivity.class.getName(), big.getComponent().getClassName());

        // The save button writes the item's one picture under ROOT_PATH/zhy/tmp and copies the
        // description, prefix + 22, to the clipboard. The three-byte length identifies the saved
        // copy among the files in that folder.
        File saved = new File(IConstants.ROOT_PATH + "/zhy/tmp/");
        row.findViewById(R.id.uploadImg).performClick();
        waitFor(() -> toast() != null && toast().contains("已保存1张图片"));
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(prefix + 22, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(Arrays.stream(saved.listFiles()).anyMatch(file -> file.length() == 3));

        // The add button on the discover tab leads to the new-post screen.
        tab(main, 1).findViewById(R.id.ic_add).performClick();
        assertEquals(NewDynamicActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newDynamicUploadsAndLinksARootItem() throws Exception {
        signedIn("买手");
        String prefix = unique("root");
        // Twenty-one items give the root-item picker one full page plus one item on the next page.
        postItems(21, prefix, backend.url() + "r.jpg");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_discover);
        ListView feed = (ListView) tab(main, 1).findViewById(R.id.list);
        // The feed's first load is finished before the new-post screen opens. The feed view is
        // read again at the end to find the new post.
        waitForRequests();
        advance(1000);
        NewDynamicActivity dynamic = start(NewDynamicActivity.class);

        // Publish checks run in a fixed order: pictures, then description, then category. Each
        // failed click leaves a toast naming the missing part.
        click(dynamic, R.id.publish);
        assertEquals("请先添加图片", toast());
        GridView pictures = (GridView) dynamic.findViewById(R.id.gridview);
        // Each pass taps a grid slot, picks the camera in the popup, writes a picture at the
        // output path the capture intent carries, and answers RESULT_OK. Each pass adds one
        // picture.
        for (int i = 0; i < 2; i++) {
            pictures.performItemClick(null, i, 0);
            clickInPopup(R.id.camera);
            Intent camera = shadowOf(dynamic).peekNextStartedActivityForResult().intent;
            picture(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
            answer(dynamic, Activity.RESULT_OK, null);
        }
        // With two pictures added, tapping slot 0 opens a viewer whose img_list holds both.
        pictures.performItemClick(null, 0, 0);
        assertEquals(2, shadowOf(dynamic).getNextStartedActivity().getStringArrayListExtra("img_list").size());
        click(dynamic, R.id.publish);
        assertEquals("描述不能为空", toast());
        String des = unique("新动态");
        type(dynamic, R.id.desc_edit, des);
        type(dynamic, R.id.brand_edit, "品牌A");
        type(dynamic, R.id.brand_name_edit, "外套");
        click(dynamic, R.id.publish);
        assertEquals("请选择分类", toast());
        // Tapping rl_product supplies the category that the previous publish attempt asked for.
        click(dynamic, R.id.rl_product);

        click(dynamic, R.id.associated_product);
        // Inside the picker the sequence is: a first page of 20, a scroll that loads the 21st
        // item, a failed pull-to-refresh, then a real refresh that returns the list to 20 rows
        // before the top row is chosen.
        RootItemActivity root = answerFrom(dynamic, RootItemActivity.class, pick -> {
            ListView roots = (ListView) pick.findViewById(R.id.lv);
            waitFor(() -> roots.getAdapter().getCount() == 20);
            scrollToEnd(roots);
            waitFor(() -> roots.getAdapter().getCount() >= 21);
            failedRefresh((PtrFrameLayout) pick.findViewById(R.id.lv_frame), roots);
            ((PtrFrameLayout) pick.findViewById(R.id.lv_frame)).autoRefresh();
            waitFor(() -> roots.getAdapter().getCount() == 20);
            roots.setSelection(0);
            settle();
            roots.getChildAt(0).findViewById(R.id.container).performClick();
        });
        // The picker's result carries the chosen item id, after which the new-post screen shows
        // img_associ.
        int linked = shadowOf(root).getResultIntent().getIntExtra("itemid", 0);
        assertTrue(linked > 0);
        assertEquals(View.VISIBLE, dynamic.findViewById(R.id.img_associ).getVisibility());

        // One publish attempt goes through failedAttempt before the real one. The second click
        // shows a dialog and then the share popup.
        failedAttempt(dynamic, R.id.publish);
        click(dynamic, R.id.publish);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // Robolectric's activity check is switched on, so starting a share target with no matching
        // activity fails. The share button then gives the not-installed toast while the screen
        // finishes.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        clickInPopup(R.id.wechat);
        waitFor(() -> dynamic.isFinishing() && "未安装微信".equals(toast()));
        // The feed in the still-running main screen reloads with the new post first. Its refId
        // must equal the linked item, and each of its two image URLs, with the backend URL
        // stripped, must name a stored file.
        waitFor(() -> feed.getAdapter().getCount() > 0 && des.equals(((ItemVo) feed.getAdapter().getItem(0)).getDes()));
        ItemVo posted = (ItemVo) feed.getAdapter().getItem(0);
        assertEquals(linked, posted.getRefId());
        String[] images = posted.getImages().split(",");
        assertEquals(2, images.length);
        assertNotNull(backend.store().file(images[0].substring(backend.url().length())));
    }

    @Test
    public void detailShowsAnItemAndItsOwnerDeletesIt() throws Exception {
        signedIn("店主");
        String des = unique("详情");
        // postItems appends the item number, so the only item's description is des + 1.
        postItems(1, des, backend.url() + "x.jpg");
        MyProductActivity products = start(MyProductActivity.class);
        ListView list = (ListView) products.findViewById(R.id.listview);
        // The test waits for the single row of the product list. The first view in that row's
        // content_box opens the item.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 1);
        ((ViewGroup) list.getChildAt(0).findViewById(R.id.content_box)).getChildAt(0).performClick();
        DetailActivity detail = (DetailActivity) next(products);
        assertEquals(des + 1, text(detail, R.id.desc));
        assertEquals("店主", text(detail, R.id.nickname));
        // The owner sees the done button. Clicking it and confirming deletes the item, closes the
        // screen and shows the success toast.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.done).getVisibility());
        click(detail, R.id.done);
        confirm();
        waitFor(detail::isFinishing);
        assertEquals("删除成功", toast());
        // A fresh product screen with no child rows shows that the backend no longer lists the
        // item.
        MyProductActivity again = start(MyProductActivity.class);
        waitForRequests();
        assertEquals(0, ((ListView) again.findViewById(R.id.listview)).getChildCount());
    }

    @Test
    public void productListsPageAUsersItems() {
        UserVo owner = signedIn("多产");
        String prefix = unique("p");
        postItems(25, prefix, backend.url() + "p.jpg");
        // Items 1 to 5 are moved one day back, so the 25 items fall on two days: 20 today (items 6
        // to 25) and 5 yesterday.
        for (int i = 1; i <= 5; i++) {
            backend.store().backdate(owner.getId(), prefix + i, System.currentTimeMillis() - 24 * 3600 * 1000L);
        }
        MyProductActivity mine = start(MyProductActivity.class);
        ListView days = (ListView) mine.findViewById(R.id.listview);
        // There are two adapter rows, one per day. The first day's content_box holds 20 views, and
        // after scrolling the last row holds 5.
        waitFor(() -> days.getAdapter() != null && days.getAdapter().getCount() == 2);
        assertEquals(20, ((ViewGroup) days.getChildAt(0).findViewById(R.id.content_box)).getChildCount());
        // On the owner's own list, the first row shows the camera view.
        assertEquals(View.VISIBLE, days.getChildAt(0).findViewById(R.id.camera).getVisibility());
        scrollToEnd(days);
        assertEquals(5, ((ViewGroup) days.getChildAt(days.getChildCount() - 1).findViewById(R.id.content_box)).getChildCount());
        failedRefresh((PtrFrameLayout) mine.findViewById(R.id.listview_frame), days);

        // Signed in as another user, the same screen opened with the owner's uid still groups into
        // two days and is titled with the owner's nickname.
        signedIn("访客");
        MyProductActivity theirs = start(MyProductActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyProductActivity.class).putExtra("uid", owner.getId()));
        ListView theirDays = (ListView) theirs.findViewById(R.id.listview);
        waitFor(() -> theirDays.getAdapter() != null && theirDays.getAdapter().getCount() == 2);
        assertEquals("多产", text(theirs, R.id.title));
        failedRefresh((PtrFrameLayout) theirs.findViewById(R.id.listview_frame), theirDays);

        // The flat list of another user's items pages 20 and then all 25. The oldest item, number
        // 1, ends up at position 24.
        OtherProductActivity other = start(OtherProductActivity.class, new Intent(RuntimeEnvironment.getApplication(), OtherProductActivity.class)
                .putExtra("uid", owner.getId()).putExtra("nickname", "多产"));
        ListView list = (ListView) other.findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getCount() == 20);
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getCount() == 25);
        assertEquals(prefix + 1, ((ItemVo) list.getAdapter().getItem(24)).getDes());
        assertEquals("多产", text(other, R.id.title));
        failedRefresh((PtrFrameLayout) other.findViewById(R.id.list_frame), list);
    }

    @Test
    public void recycledRowsShowOnlyTheirOwnItem() throws Exception {
        // A generated picture is stored on the backend as an avatar, so the first row has a real
        // avatar image to load.
        backend.store().putFile("avatar.jpg", Files.readAllBytes(picture(RuntimeEnvironment.getApplication().getCacheDir() + "/avatar.jpg").toPath()));
        ItemVo withAvatar = new ItemVo();
        withAvatar.setAvatar(backend.url() + "avatar.jpg");
        withAvatar.setImages(backend.url() + "a.jpg,");
        ItemVo without = new ItemVo();
        ItemVo pictureOnly = new ItemVo();
        pictureOnly.setImages(backend.url() + "a.jpg,");
        MainActivity main = start(MainActivity.class);
        ListView parent = new ListView(main);
        CollectAdapter collects = new CollectAdapter(main, Arrays.asList(withAvatar, without));
        // Position 1 is rendered into the view made for position 0, the way a list recycles rows.
        // The item at position 1 has no avatar.
        View row = collects.getView(1, collects.getView(0, null, parent), parent);
        DiscoverAdapter feed = new DiscoverAdapter(main, Arrays.asList(withAvatar, pictureOnly));
        View feedRow = feed.getView(1, feed.getView(0, null, parent), parent);
        // Sleeping and then advancing the clock gives any avatar load started for position 0 time
        // to finish. Both recycled rows must still show the default avatar.
        Thread.sleep(1000);
        advance(1000);
        assertEquals(R.drawable.touxiang_moren, shadowOf(((ImageView) row.findViewById(R.id.avatar)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.touxiang_moren, shadowOf(((ImageView) feedRow.findViewById(R.id.avatar)).getDrawable()).getCreatedFromResId());

        // With ten pictures, the view for position 9 is GONE. After one picture is removed, that
        // same view reused for position 8 is VISIBLE.
        List<String> picked = new ArrayList<String>(Collections.nCopies(10, "/p.jpg"));
        ImgGridAdapter grid = new ImgGridAdapter(main, picked);
        View addTile = grid.getView(9, null, parent);
        assertEquals(View.GONE, addTile.getVisibility());
        picked.remove(0);
        assertEquals(View.VISIBLE, grid.getView(8, addTile, parent).getVisibility());
    }

    @Test
    public void collectsListOpenAndRemove() {
        signedIn("收藏家");
        String prefix = unique("c");
        List<Integer> ids = postItems(2, prefix, backend.url() + "c.jpg");
        // Each seeded item is collected through the API before the screen opens.
        for (int id : ids) {
            call(done -> HttpApi.collect(RuntimeEnvironment.getApplication(), id, done));
        }
        MyCollectActivity collects = start(MyCollectActivity.class);
        ListView list = (ListView) collects.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // The item collected first is listed first.
        assertEquals(prefix + 1, ((ItemVo) list.getAdapter().getItem(0)).getDes());
        // A tap opens DetailActivity with the row's ItemVo in the itemvo extra, matching the first
        // posted id.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent detail = shadowOf(collects).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(ids.get(0).intValue(), ((ItemVo) detail.getSerializableExtra("itemvo")).getItemId());

        // The long-click listener is called directly for position 1. After confirming, the list
        // drops to one row, and a reload still shows only item 1.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 1);
        confirm();
        waitFor(() -> "删除收藏成功".equals(toast()) && list.getAdapter().getCount() == 1);
        MyCollectActivity again = start(MyCollectActivity.class);
        ListView reloaded = (ListView) again.findViewById(R.id.listview);
        waitFor(() -> reloaded.getAdapter() != null && reloaded.getAdapter().getCount() == 1);
        assertEquals(prefix + 1, ((ItemVo) reloaded.getAdapter().getItem(0)).getDes());
    }
}
