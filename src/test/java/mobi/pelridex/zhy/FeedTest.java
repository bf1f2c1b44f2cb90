/*
 * Exercises the topics list on the main screen, the topic detail screen with its comments and
 * replies, and the news publishing flow, all under Robolectric against a test backend. postTopics
 * seeds topics through HttpApi, each with an image URL numbered like the topic, so row order and
 * image links can be checked by number. The main list carries header views above the topics, so
 * every list position is offset by getHeaderViewsCount. Publishing goes through the picture grid,
 * the image picker fed from the media content provider, the camera and the backend's failure
 * switches. It ends by reading the new topic back from the main list.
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
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import in.srain.cube.views.ptr.PtrFrameLayout;

import mobi.pelridex.zhy.activities.AdDetailActivity;
import mobi.pelridex.zhy.activities.MainActivity;
import mobi.pelridex.zhy.activities.PickImgActivity;
import mobi.pelridex.zhy.activities.PublishNewsActivity;
import mobi.pelridex.zhy.activities.ShowBigImgActivity;
import mobi.pelridex.zhy.data.CommentVo;
import mobi.pelridex.zhy.data.Image;
import mobi.pelridex.zhy.data.TopicVo;
import mobi.pelridex.zhy.data.UserVo;
import mobi.pelridex.zhy.http.HttpApi;
import phone.MediaStoreStandIn;

public class FeedTest extends AppTest {
    /**
     * Topics posted by the signed-in user through the app's API, the last one newest.
     */
    private static void postTopics(int count, String prefix) {
        for (int i = 1; i <= count; i++) {
            final int n = i;
            // The image URL carries the topic number, so topic 25 links to t25.jpg.
            call(done -> HttpApi.publishGoods(RuntimeEnvironment.getApplication(), backend.url() + "t" + n + ".jpg", prefix + n, done));
        }
    }

    @Test
    public void topicsTabPagesTopicsUnderTheCarousel() {
        signedIn("话题达人");
        String prefix = unique("topic");
        postTopics(25, prefix);
        for (int i = 1; i <= 3; i++) {
            // Three official topics are added, which the carousel above the list shows.
            backend.store().addOfficialTopic("官方活动" + i, backend.url() + "ad.jpg");
        }
        MainActivity main = start(MainActivity.class);
        ListView list = (ListView) main.findViewById(R.id.list_view);
        // Counts include the header views, so a first page of twenty topics gives 20 plus the
        // headers. The first topic after the headers is the newest, number 25. After the second
        // page, number 1 sits at headers + 24.
        waitFor(() -> list.getAdapter().getCount() == 20 + list.getHeaderViewsCount());
        assertEquals(prefix + 25, ((TopicVo) list.getAdapter().getItem(list.getHeaderViewsCount())).getContent());
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getCount() >= 25 + list.getHeaderViewsCount());
        assertEquals(prefix + 1, ((TopicVo) list.getAdapter().getItem(list.getHeaderViewsCount() + 24)).getContent());

        list.setSelection(0);
        settle();
        // Once selection 0 has settled, the child at the header count is the first topic row. Its
        // image opens the viewer with t25.jpg.
        View row = list.getChildAt(list.getHeaderViewsCount());
        row.findViewById(R.id.img).performClick();
        Intent big = shadowOf(main).getNextStartedActivity();
        assertEquals(ShowBigImgActivity.class.getName(), big.getComponent().getClassName());
        assertEquals(backend.url() + "t25.jpg", big.getStringArrayListExtra("img_list").get(0));
        // The viewer is also started with the same intent.
        start(ShowBigImgActivity.class, big);

        ViewPager carousel = (ViewPager) main.findViewById(R.id.view_pager);
        waitFor(() -> carousel.getAdapter().getCount() >= 1 && carousel.getChildCount() > 0);
        // Tapping the first carousel page opens AdDetailActivity with a topic whose official flag
        // is 1.
        carousel.getChildAt(0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(AdDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, ((TopicVo) detail.getSerializableExtra("topicvo")).getOfficial());

        // The carousel turns by itself, one page at a time, wrapping around. For example, with
        // count 3 and first 2 the next pages are 0 and then 1. More than six seconds of real time
        // must pass between the first and second turn.
        int count = carousel.getAdapter().getCount();
        int first = carousel.getCurrentItem();
        waitFor(() -> carousel.getCurrentItem() != first);
        long turned = System.nanoTime();
        assertEquals((first + 1) % count, carousel.getCurrentItem());
        waitFor(() -> carousel.getCurrentItem() != (first + 1) % count);
        assertEquals((first + 2) % count, carousel.getCurrentItem());
        assertTrue(System.nanoTime() - turned > 6000000000L);

        // A main screen is built and torn down at once while backend.delay is 2000, so its
        // requests are still open when it is destroyed. waitForRequests then lets them finish
        // after the destroy.
        backend.delay = 2000;
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        backend.delay = 0;
        waitForRequests();
    }

    @Test
    public void topicDetailPagesCommentsAndTakesCommentsAndReplies() {
        UserVo user = signedIn("评论者");
        TopicVo topic = new TopicVo();
        topic.setId(backend.store().addOfficialTopic("评论多的话题", backend.url() + "c.jpg"));
        topic.setImgs(backend.url() + "c.jpg");
        topic.setContent("评论多的话题");
        // Twenty comments fill the first page. The adapter holds one extra entry before them, so
        // the count is 20 + 1 and comment k sits at index k.
        for (int i = 1; i <= 20; i++) {
            final int n = i;
            call(done -> HttpApi.comment(RuntimeEnvironment.getApplication(), topic.getId(), "第" + n + "条", done));
        }
        AdDetailActivity detail = start(AdDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AdDetailActivity.class).putExtra("topicvo", topic));
        ListView list = (ListView) detail.findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getCount() == 20 + 1);
        click(detail, R.id.btn_comment);
        type(detail, R.id.comment, "第21条");
        click(detail, R.id.send);
        // Sending reloads the first page, so the count stays at 20 + 1 and the comment box hides.
        // The new comment only appears once scrolling loads page two.
        waitFor(() -> "发表成功".equals(toast()) && list.getAdapter().getCount() == 20 + 1);
        assertEquals(View.GONE, detail.findViewById(R.id.comment_box).getVisibility());
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getCount() == 21 + 1);
        assertEquals("第21条", ((CommentVo) list.getAdapter().getItem(21)).getContent());

        list.setSelection(0);
        settle();
        // Tapping the name on the first comment row opens the box for a reply. The reply lands at
        // index 22 and carries the replied-to name, which is the same user who wrote every
        // comment.
        list.getChildAt(1).findViewById(R.id.name).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.comment_box).getVisibility());
        type(detail, R.id.comment, "回复你");
        click(detail, R.id.send);
        waitFor(() -> "回复成功".equals(toast()) && list.getAdapter().getCount() == 20 + 1);
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getCount() == 22 + 1);
        CommentVo reply = (CommentVo) list.getAdapter().getItem(22);
        assertEquals("回复你", reply.getContent());
        assertEquals("评论者", reply.getReplyName());

        // After the backend bans the user, sending gives the banned toast.
        backend.store().ban(user.getId());
        click(detail, R.id.btn_comment);
        type(detail, R.id.comment, "被禁言");
        click(detail, R.id.send);
        waitFor(() -> "您已被禁止发表评论".equals(toast()));
        failedRefresh((PtrFrameLayout) detail.findViewById(R.id.list_frame), list);
        // AdDetailActivity is also started with no topicvo extra.
        start(AdDetailActivity.class);
    }

    @Test
    public void publishNewsUploadsThePicturesAndLeadsTheTab() throws Exception {
        signedIn("发布者");
        // The media content provider gets four entries, but only a.jpg and b.jpg are given files.
        // The picker therefore lists two pictures, with a.jpg at index 1.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        String root = android.os.Environment.getExternalStorageDirectory().getPath();
        MediaStoreStandIn.add(root + "/DCIM/gone1.jpg");
        MediaStoreStandIn.add(root + "/DCIM/gone2.jpg");
        MediaStoreStandIn.add(picture(root + "/DCIM/a.jpg").getPath());
        MediaStoreStandIn.add(picture(root + "/DCIM/b.jpg").getPath());
        MainActivity main = start(MainActivity.class);
        waitForRequests();
        advance(1000);
        click(main, R.id.ic_add);
        PublishNewsActivity publish = (PublishNewsActivity) next(main);

        click(publish, R.id.publish);
        assertEquals("请先添加图片", toast());
        GridView grid = (GridView) publish.findViewById(R.id.gridview);
        // The grid count is one more than the number of pictures: two picked give 3, and a camera
        // shot makes 4. The posted topic ends up with 3 image URLs.
        grid.performItemClick(null, 0, 0);
        clickInPopup(R.id.photo);
        answerFrom(publish, PickImgActivity.class, pick -> {
            GridView pictures = (GridView) pick.findViewById(R.id.gridview);
            waitFor(() -> pictures.getAdapter().getCount() == 2);
            assertEquals(root + "/DCIM/a.jpg", ((Image) pictures.getAdapter().getItem(1)).getUrl());
            pictures.getChildAt(0).findViewById(R.id.check_box).performClick();
            pictures.getChildAt(1).findViewById(R.id.check_box).performClick();
            click(pick, R.id.done);
        });
        assertEquals(3, grid.getAdapter().getCount());
        grid.performItemClick(null, 2, 0);
        clickInPopup(R.id.camera);
        Intent camera = shadowOf(publish).peekNextStartedActivityForResult().intent;
        picture(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        answer(publish, Activity.RESULT_OK, null);
        assertEquals(4, grid.getAdapter().getCount());

        click(publish, R.id.publish);
        assertEquals("发布内容不能为空", toast());
        String content = unique("新品");
        type(publish, R.id.edittext, content);
        // One publish attempt goes through failedAttempt. With the store's full flag set, a dialog
        // shows and then closes. Clearing the flag lets the next click publish and finish the
        // screen.
        failedAttempt(publish, R.id.publish);
        backend.store().full = true;
        click(publish, R.id.publish);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        backend.store().full = false;
        click(publish, R.id.publish);
        waitFor(publish::isFinishing);
        assertEquals("发布成功", toast());
        // The new topic appears first after the headers. Each of its image URLs, with the backend
        // URL stripped, names a stored file, and its JSON contains the poster's nickname.
        ListView list = (ListView) main.findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter().getCount() > list.getHeaderViewsCount()
                && content.equals(((TopicVo) list.getAdapter().getItem(list.getHeaderViewsCount())).getContent()));
        TopicVo posted = (TopicVo) list.getAdapter().getItem(list.getHeaderViewsCount());
        String[] images = posted.getImgs().split(",");
        assertEquals(3, images.length);
        for (String image : images) {
            assertNotNull(backend.store().file(image.substring(backend.url().length())));
        }
        assertTrue(JSON.toJSONString(posted).contains("发布者"));
    }
}
