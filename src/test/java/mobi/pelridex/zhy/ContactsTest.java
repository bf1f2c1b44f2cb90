/*
 * Covers the contact list, friend requests, user detail pages, bill records and the income/spend
 * chart against the test backend. Several users are created with signedIn, and become switches the
 * current user so each can send invites or add records before the screens run as the main user.
 * Lists that page are scrolled to the end to load their second page, and they are checked for
 * section headers by counting distinct header ids. The tests mostly assert the Intents that are
 * started instead of running the next screen, except where that screen's own content is under
 * test.
 */
package mobi.pelridex.zhy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import in.srain.cube.views.ptr.PtrFrameLayout;

import mobi.pelridex.zhy.activities.AddContactActivity;
import mobi.pelridex.zhy.activities.BillActivity;
import mobi.pelridex.zhy.activities.ChartActivity;
import mobi.pelridex.zhy.activities.ContactListActivity;
import mobi.pelridex.zhy.activities.GenChartActivity;
import mobi.pelridex.zhy.activities.HxChatActivity;
import mobi.pelridex.zhy.activities.MainActivity;
import mobi.pelridex.zhy.activities.NewMsgActivity;
import mobi.pelridex.zhy.activities.NewRecordActivity;
import mobi.pelridex.zhy.activities.OtherProductActivity;
import mobi.pelridex.zhy.activities.PayDetailActivity;
import mobi.pelridex.zhy.activities.PayListActivity;
import mobi.pelridex.zhy.activities.UserDetailActivity;
import mobi.pelridex.zhy.data.ContactVo;
import mobi.pelridex.zhy.data.MsgDto;
import mobi.pelridex.zhy.data.TransactionDto;
import mobi.pelridex.zhy.data.UserVo;
import mobi.pelridex.zhy.http.HttpApi;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ContactsTest extends AppTest {
    /**
     * Sends a friend request from one user to another; afterwards the current user is from, so
     * callers switch back with become.
     */
    private static void invite(UserVo from, UserVo to) {
        become(from);
        call(done -> HttpApi.addContact(RuntimeEnvironment.getApplication(), to.getId(), done));
    }

    /**
     * Counts the sections of a sticky-header list as the number of distinct header ids across its
     * items.
     */
    private static int headers(StickyListHeadersListView list) {
        Set<Long> ids = new HashSet<Long>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            ids.add(list.getAdapter().getHeaderId(i));
        }
        return ids.size();
    }

    /**
     * A cid and toUid of 0 are used for a record with a name-only contact; a positive in amount
     * reads as money received and a positive out amount as money paid.
     */
    private static void record(int cid, int toUid, String about, float in, float out, String nickname) {
        call(done -> HttpApi.addRecord(RuntimeEnvironment.getApplication(), cid, toUid, about, in, out, nickname, done));
    }

    @Test
    public void contactsMessagesAndUserSearch() {
        UserVo me = signedIn("阿明");
        UserVo friend = signedIn("宝宝");
        String name = unique("Cindy");
        UserVo stranger = signedIn(name);
        // Both users invite me, but only the friend's invite is agreed to below, which leaves the
        // stranger's request pending and the red dot shown.
        invite(friend, me);
        invite(stranger, me);
        become(me);
        call(done -> HttpApi.agreeInvite(RuntimeEnvironment.getApplication(), friend.getId(), done));
        // This record creates 老王 as a contact with no user behind it, so its detail page hides the
        // message and call buttons.
        record(0, 0, "借款", 0, 50, "老王");

        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_chat);
        click(main, R.id.contact_list);
        ContactListActivity contacts = (ContactListActivity) next(main);
        StickyListHeadersListView list = (StickyListHeadersListView) contacts.findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getCount() == 2 && contacts.findViewById(R.id.red_dot).getVisibility() == View.VISIBLE);
        assertEquals("宝宝", ((ContactVo) list.getAdapter().getItem(0)).getNickname());
        assertEquals("老王", ((ContactVo) list.getAdapter().getItem(1)).getNickname());
        // The two contacts fall in different header sections.
        assertNotEquals(list.getAdapter().getHeaderId(0), list.getAdapter().getHeaderId(1));
        // Position 2 on the wrapped list opens 老王, whose detail shows the single 50-yuan record.
        list.getWrappedList().performItemClick(null, 2, 2);
        UserDetailActivity nameOnly = (UserDetailActivity) next(contacts);
        ViewGroup records = (ViewGroup) nameOnly.findViewById(R.id.transaction_box);
        waitFor(() -> records.getChildCount() == 1 && ((TextView) records.getChildAt(0)).getText().toString().endsWith("你支付他50.0元"));
        assertEquals(View.GONE, nameOnly.findViewById(R.id.btn_send_msg).getVisibility());
        assertEquals(View.GONE, nameOnly.findViewById(R.id.btn_make_call).getVisibility());

        click(contacts, R.id.right_action);
        NewMsgActivity msgs = (NewMsgActivity) next(contacts);
        ListView msgList = (ListView) msgs.findViewById(R.id.list);
        waitFor(() -> msgList.getAdapter().getCount() == 2);
        // Both pending request messages are listed, the stranger's first; clearing them with a
        // confirmed done empties the list.
        assertEquals(stranger.getId(), ((MsgDto) msgList.getAdapter().getItem(0)).getTargetId());
        click(msgs, R.id.done);
        confirm();
        assertEquals(0, msgList.getAdapter().getCount());
        click(msgs, R.id.ic_back);
        assertTrue(msgs.isFinishing());

        ContactListActivity again = start(ContactListActivity.class);
        StickyListHeadersListView list2 = (StickyListHeadersListView) again.findViewById(R.id.list);
        // A fresh contact list shows no red dot once the request messages are cleared; a confirmed
        // long press on position 2 then deletes one contact.
        waitForRequests();
        assertEquals(2, list2.getAdapter().getCount());
        assertEquals(View.GONE, again.findViewById(R.id.red_dot).getVisibility());
        assertTrue(list2.getWrappedList().getOnItemLongClickListener().onItemLongClick(null, null, 2, 2));
        confirm();
        waitFor(() -> "删除好友成功".equals(toast()) && list2.getAdapter().getCount() == 1);
        click(again, R.id.ic_back);
        assertTrue(again.isFinishing());

        click(contacts, R.id.add_friend);
        AddContactActivity add = (AddContactActivity) next(contacts);
        // Searching by the stranger's unique name finds exactly that user, and the result opens
        // the stranger's detail page by uid.
        type(add, R.id.edit_note, name);
        click(add, R.id.done);
        ListView found = (ListView) add.findViewById(R.id.list);
        waitFor(() -> found.getAdapter().getCount() == 1);
        found.performItemClick(null, 0, 0);
        Intent detail = shadowOf(add).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(stranger.getId(), detail.getIntExtra("uid", 0));
    }

    @Test
    public void userDetailInvitesAgreesAndActs() {
        UserVo me = signedIn("阿强");
        UserVo other = signedIn("小美");
        // Two comma-separated image URLs give the other user a post with two pictures, which makes
        // the second image view visible on the detail page.
        call(done -> HttpApi.newDynamic(RuntimeEnvironment.getApplication(), backend.url() + "m1.jpg," + backend.url() + "m2.jpg",
                "新款", "牌", "名", 0, 0, 1, 0, done));
        invite(other, me);
        become(me);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class).putExtra("uid", other.getId());
        UserDetailActivity detail = start(UserDetailActivity.class, open);
        waitFor(() -> "小美".equals(text(detail, R.id.name)) && detail.findViewById(R.id.img_two).getVisibility() == View.VISIBLE);
        // A pending invite from this user turns the agree button into an accept button; accepting
        // makes them friends, so the message button appears.
        assertEquals("通过验证", text(detail, R.id.agree));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_send_msg).getVisibility());
        click(detail, R.id.agree);
        waitFor(() -> "通过验证".equals(toast()) && detail.findViewById(R.id.btn_send_msg).getVisibility() == View.VISIBLE);

        UserDetailActivity friends = start(UserDetailActivity.class, open);
        waitFor(() -> friends.findViewById(R.id.agree).getVisibility() == View.GONE);
        click(friends, R.id.newRecord_box);
        Intent newRecord = shadowOf(friends).getNextStartedActivity();
        assertEquals(NewRecordActivity.class.getName(), newRecord.getComponent().getClassName());
        assertEquals(other.getId(), newRecord.getIntExtra("uid", 0));
        // A friend's detail page passes the contact id to NewRecordActivity, and that id is reused
        // to attach a record to this contact.
        assertTrue(newRecord.getIntExtra("cid", 0) > 0);
        record(newRecord.getIntExtra("cid", 0), other.getId(), "代购", 12.5f, 0, "小美");
        UserDetailActivity withRecord = start(UserDetailActivity.class, open);
        ViewGroup records = (ViewGroup) withRecord.findViewById(R.id.transaction_box);
        waitFor(() -> records.getChildCount() == 1 && ((TextView) records.getChildAt(0)).getText().toString().endsWith("你收取他12.5元"));
        click(withRecord, R.id.btn_send_msg);
        Intent chat = shadowOf(withRecord).getNextStartedActivity();
        assertEquals(HxChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("zhy" + other.getId(), chat.getStringExtra("userId"));
        click(withRecord, R.id.btn_make_call);
        Intent call = shadowOf(withRecord).getNextStartedActivity();
        assertEquals("tel:" + other.getPhone(), call.getDataString());
        click(withRecord, R.id.product_box);
        Intent products = shadowOf(withRecord).getNextStartedActivity();
        assertEquals(OtherProductActivity.class.getName(), products.getComponent().getClassName());
        assertEquals(other.getId(), products.getIntExtra("uid", 0));

        UserVo someone = signedIn("路人");
        become(me);
        UserDetailActivity stranger = start(UserDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class).putExtra("uid", someone.getId()));
        waitFor(() -> "路人".equals(text(stranger, R.id.name)));
        // For a user with no link yet, the same button sends a friend request, which then shows up
        // in that user's messages.
        assertEquals("加为好友", text(stranger, R.id.agree));
        click(stranger, R.id.agree);
        waitFor(() -> "发送好友请求成功".equals(toast()));
        become(someone);
        NewMsgActivity msgs = start(NewMsgActivity.class);
        waitFor(() -> ((ListView) msgs.findViewById(R.id.list)).getAdapter().getCount() == 1);
    }

    @Test
    public void billsRecordsReceiptsAndCharts() {
        UserVo me = signedIn("记账人");
        for (int i = 1; i <= 20; i++) {
            record(0, 0, "货款" + i, 10, 0, "老李");
        }
        Calendar past = Calendar.getInstance();
        // The past date steps back one month for each record, so 货款2 is dated one month ago and
        // 货款1 two months ago; with the rest dated this month, that makes three month sections.
        for (int i = 2; i >= 1; i--) {
            past.add(Calendar.MONTH, -1);
            backend.store().backdate(me.getId(), "货款" + i, past.getTimeInMillis());
        }
        NewRecordActivity add = start(NewRecordActivity.class);
        // The first add fails on the empty name; after the fields are filled, the receipt screen
        // shows the spend formatted to two decimals.
        click(add, R.id.add);
        assertEquals("请先填写名字", toast());
        type(add, R.id.name_edit, "老王");
        type(add, R.id.trans_edit, "进货");
        type(add, R.id.spend_edit, "100");
        click(add, R.id.generateTrans);
        PayDetailActivity receipt = (PayDetailActivity) next(add);
        assertEquals("100.00", text(receipt, R.id.ammount));
        assertEquals("lw****@163.com", text(receipt, R.id.email_account));
        assertEquals("进货", text(receipt, R.id.type));
        click(add, R.id.add);
        waitFor(add::isFinishing);
        assertEquals("添加成功", toast());

        BillActivity bill = start(BillActivity.class);
        StickyListHeadersListView list = (StickyListHeadersListView) bill.findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getCount() == 20);
        TransactionDto latest = (TransactionDto) list.getAdapter().getItem(0);
        assertEquals("老王", latest.getNickname());
        // A spend is stored as a negative amount, and the record just added is first in the list.
        assertEquals(-100f, latest.getMoney(), 0);
        scrollToEnd(list.getWrappedList());
        // The first page holds 20 of the 21 records; scrolling loads the last one.
        waitFor(() -> list.getAdapter().getCount() == 21);
        assertEquals(3, headers(list));
        failedRefresh((PtrFrameLayout) bill.findViewById(R.id.list_frame), list.getWrappedList());
        click(bill, R.id.gen_pay_list);
        assertEquals(PayListActivity.class.getName(), shadowOf(bill).getNextStartedActivity().getComponent().getClassName());
        click(bill, R.id.ic_back);
        assertTrue(bill.isFinishing());

        PayListActivity pay = start(PayListActivity.class);
        StickyListHeadersListView payList = (StickyListHeadersListView) pay.findViewById(R.id.list);
        waitFor(() -> payList.getAdapter().getCount() == 20);
        scrollToEnd(payList.getWrappedList());
        waitFor(() -> payList.getAdapter().getCount() == 21);
        assertEquals(3, headers(payList));
        failedRefresh((PtrFrameLayout) pay.findViewById(R.id.list_frame), payList.getWrappedList());

        GenChartActivity gen = start(GenChartActivity.class);
        // A bare dot as income is rejected as a missing amount.
        type(gen, R.id.et_income, ".");
        type(gen, R.id.et_spend, "100");
        click(gen, R.id.rl_gen);
        assertEquals("请先填写金额", toast());
        type(gen, R.id.et_income, "300");
        type(gen, R.id.et_spend, "100");
        click(gen, R.id.rl_gen);
        // The chart opens on the 100 spend; each tap on the ring moves to the next view, first
        // total income at 300.00 and then total spend.
        ChartActivity chart = (ChartActivity) next(gen);
        assertEquals("100.00元", text(chart, R.id.num));
        click(chart, R.id.ring);
        assertEquals("总收入", text(chart, R.id.status));
        assertEquals("300.00元", text(chart, R.id.num));
        click(chart, R.id.ring);
        assertEquals("总支出", text(chart, R.id.status));
        assertEquals("100.00元", text(chart, R.id.ammount));
    }
}
