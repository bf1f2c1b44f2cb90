/*
 * Tests the chat tab, the chat screen and the contacts tab, using Easemob messages and contacts
 * imported straight into the SDK managers instead of going through a server. Messages are built as
 * already received, so they count as unread. The list rows are then checked: order, names, unread
 * counts and previews. Context-menu actions are driven by calling onMenuItemSelected with a fake
 * menu item whose menu info points at a list row. A last test opens the card-friends list and the
 * image grid to check that each shows the data it was given.
 */
package mobi.pelridex.zhy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ContextMenu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.chatui.domain.User;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import mobi.pelridex.zhy.activities.HxChatActivity;
import mobi.pelridex.zhy.activities.ImageGridActivity;
import mobi.pelridex.zhy.activities.LoginActivity;
import mobi.pelridex.zhy.activities.MainActivity;
import mobi.pelridex.zhy.activities.PickContactNoCheckboxActivity;
import mobi.pelridex.zhy.activities.AddWeChatFriendsActivity;
import mobi.pelridex.zhy.adapter.VoicePlayClickListener;
import mobi.pelridex.zhy.data.UserVo;
import mobi.pelridex.zhy.http.HttpApi;
import mobi.pelridex.zhy.views.Sidebar;
import phone.MediaStoreStandIn;

public class ChatTest extends AppTest {
    /**
     * Builds an incoming message from the given sender and marks it SUCCESS, so it counts as
     * delivered and unread once imported.
     */
    private static EMMessage received(EMMessage.Type type, String from) {
        EMMessage message = EMMessage.createReceiveMessage(type);
        message.setFrom(from);
        message.status = EMMessage.Status.SUCCESS;
        return message;
    }

    /**
     * The menu item the context menu of a list row gives.
     */
    private static RoboMenuItem menuItem(int id, ListView list, int position) {
        // The activity's context-menu handler reads the row from getMenuInfo, so this item reports
        // the child view and position of the given row as both position and id.
        return new RoboMenuItem(id) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return new AdapterView.AdapterContextMenuInfo(list.getChildAt(position), position, position);
            }
        };
    }

    @Test
    public void chatTabConversationsAndTheChatScreen() throws Exception {
        UserVo friend = signedIn("好友甲");
        // The second sign-in is the user the screens run as; the first only supplies a friend
        // whose id forms the chat name zhy plus that id.
        signedIn("聊天者");
        String friendId = "zhy" + friend.getId();
        EMMessage hello = received(EMMessage.Type.TXT, friendId);
        hello.addBody(new TextMessageBody("你好"));
        EMChatManager.getInstance().importMessage(hello, true);
        // The pauses keep the imports apart in time; the group message, imported last, is expected
        // at the top of the conversation list.
        Thread.sleep(5);
        File recording = picture(RuntimeEnvironment.getApplication().getCacheDir() + "/voice.amr");
        EMMessage voice = received(EMMessage.Type.VOICE, friendId);
        voice.addBody(new VoiceMessageBody(recording, 3));
        EMChatManager.getInstance().importMessage(voice, true);
        Thread.sleep(5);
        EMGroup group = EMGroupManager.getInstance().createPrivateGroup("进货群", "", new String[]{friendId});
        EMMessage inGroup = received(EMMessage.Type.TXT, friendId);
        inGroup.setChatType(EMMessage.ChatType.GroupChat);
        inGroup.setReceipt(group.getGroupId());
        inGroup.addBody(new TextMessageBody("群里好"));
        EMChatManager.getInstance().importMessage(inGroup, true);

        MainActivity main = start(MainActivity.class);
        click(main, R.id.tab_chat);
        // Three imported incoming messages give an unread total of 3.
        assertEquals("3", text(main, R.id.unread_label));
        ListView conversations = (ListView) tab(main, 3).findViewById(R.id.list);
        // Two conversations exist: the group and the friend's private chat, which holds both the
        // text and the voice message.
        assertEquals(2, conversations.getAdapter().getCount());
        assertEquals(group.getGroupId(), ((EMConversation) conversations.getAdapter().getItem(0)).getUserName());
        waitFor(() -> "好友甲".equals(((android.widget.TextView) conversations.getChildAt(1).findViewById(R.id.name)).getText().toString()));
        assertEquals("2", ((android.widget.TextView) conversations.getChildAt(1).findViewById(R.id.unread_msg_number)).getText().toString());
        // The voice message was imported after the text, so it is the friend's latest message and
        // is shown as its preview.
        assertEquals("[语音]", ((android.widget.TextView) conversations.getChildAt(1).findViewById(R.id.message)).getText().toString());

        conversations.performItemClick(conversations.getChildAt(0), 0, 0);
        Intent groupChat = shadowOf(main).getNextStartedActivity();
        // Opening the group row passes chatType 2; the private row then opens HxChatActivity with
        // the friend's uid.
        assertEquals(2, groupChat.getIntExtra("chatType", 0));
        conversations.performItemClick(conversations.getChildAt(1), 1, 1);
        HxChatActivity chat = waitForNext(main, HxChatActivity.class);
        assertEquals("好友甲", text(chat, R.id.title));
        assertEquals(friend.getId(), chat.getIntent().getIntExtra("uid", 0));
        ListView messages = (ListView) chat.findViewById(R.id.list);
        assertEquals(2, messages.getAdapter().getCount());

        // ShadowMediaPlayer needs media info for the voice file's path before that file can be
        // played; 3000 ms matches the 3-second body.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recording.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // The first click starts playing and marks the message listened; a second click on the
        // same message stops it and clears playMsgId.
        messages.getChildAt(1).findViewById(R.id.iv_voice).performClick();
        assertTrue(VoicePlayClickListener.isPlaying);
        assertEquals(voice.getMsgId(), chat.playMsgId);
        assertTrue(voice.isListened());
        messages.getChildAt(1).findViewById(R.id.iv_voice).performClick();
        assertFalse(VoicePlayClickListener.isPlaying);
        assertNull(chat.playMsgId);

        type(chat, R.id.edit, "在吗");
        click(chat, R.id.send);
        // Sending adds the outgoing message to the two received ones and empties the input box.
        assertEquals(3, messages.getAdapter().getCount());
        assertEquals("", text(chat, R.id.edit));
        // After resuming, the friend's chat holds the newest message, so it moves to the top; its
        // unread count is 0, leaving only the group's 1.
        resume(main);
        EMConversation first = (EMConversation) conversations.getAdapter().getItem(0);
        assertEquals(friendId, first.getUserName());
        assertEquals(0, first.getUnreadMsgCount());
        assertEquals("1", text(main, R.id.unread_label));

        // Rows must be laid out before the fake menu item can read a child view.
        settle();
        main.onMenuItemSelected(Window.FEATURE_CONTEXT_MENU, menuItem(R.id.delete_message, conversations, 0));
        assertEquals(1, conversations.getAdapter().getCount());
        assertFalse(EMChatManager.getInstance().getAllConversations().containsKey(friendId));

        // This group id was never created through EMGroupManager, and its row then shows the bare
        // id as the name.
        EMMessage leftGroup = received(EMMessage.Type.TXT, friendId);
        leftGroup.setChatType(EMMessage.ChatType.GroupChat);
        leftGroup.setReceipt("123456789012345");
        leftGroup.addBody(new TextMessageBody("旧群"));
        EMChatManager.getInstance().importMessage(leftGroup, true);
        resume(main);
        assertEquals("123456789012345", ((android.widget.TextView) conversations.getChildAt(0).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void chatContactsSearchOpenDeleteAndBlacklist() throws Exception {
        // The user is created straight in the backend store and signed in through LoginActivity,
        // so the contact list loads after a real login.
        UserVo me = become(JSON.parseObject(backend.store().signUp(unique("chat"), "secret1", "通讯录主", null), UserVo.class));
        for (int i = 0; i < 12; i++) {
            EMContactManager.getInstance().addContact("zhy" + (90000 + i), "");
        }
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.account_edit, me.getUserName());
        type(login, R.id.password_edit, "secret1");
        click(login, R.id.login);
        MainActivity main = waitForNext(login, MainActivity.class);
        click(main, R.id.tab_contacts);
        View page = tab(main, 4);
        ListView list = (ListView) page.findViewById(R.id.list);
        // Besides the 12 contacts, the list has 2 extra rows, and row 0 is the new-friends entry.
        assertEquals(12 + 2, list.getAdapter().getCount());
        assertEquals("item_new_friends", ((User) list.getAdapter().getItem(0)).getUsername());

        Sidebar sidebar = (Sidebar) page.findViewById(R.id.sidebar);
        // The sidebar is given a 24×270 size so the touch at y 255, near its bottom, falls inside
        // it; the list then scrolls to position 2, the first contact row.
        sidebar.layout(0, 0, 24, 270);
        sidebar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 12, 255, 0));
        advance(50);
        assertEquals(2, list.getFirstVisiblePosition());

        // The query filters the list to the one matching contact; clicking it opens a chat keyed
        // by that username, which the chat screen also shows as its title.
        type(main, R.id.query, "zhy90011");
        advance(100);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(HxChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("zhy90011", chat.getStringExtra("userId"));
        assertEquals("zhy90011", text(start(HxChatActivity.class, chat), R.id.title));
        page.findViewById(R.id.search_clear).performClick();
        advance(100);
        assertEquals(14, list.getAdapter().getCount());

        // Position 2 is the first contact, zhy90000; once it is deleted, zhy90001 moves to
        // position 2 and is the one blacklisted next.
        main.onMenuItemSelected(Window.FEATURE_CONTEXT_MENU, menuItem(R.id.delete_contact, list, 2));
        waitFor(() -> list.getAdapter().getCount() == 13);
        assertFalse(EMContactManager.getInstance().getContactUserNames().contains("zhy90000"));
        main.onMenuItemSelected(Window.FEATURE_CONTEXT_MENU, menuItem(R.id.add_to_blacklist, list, 2));
        waitFor(() -> list.getAdapter().getCount() == 12);
        assertEquals("zhy90001", EMContactManager.getInstance().getBlackListUsernames().get(0));

        PickContactNoCheckboxActivity pick = start(PickContactNoCheckboxActivity.class);
        ListView picks = (ListView) pick.findViewById(R.id.list);
        assertEquals(11, picks.getAdapter().getCount());
        picks.performItemClick(picks.getChildAt(0), 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertEquals("zhy90001", shadowOf(pick).getResultIntent().getStringExtra("username"));
    }

    @Test
    public void screensNothingOpensYetShowTheirLists() throws Exception {
        signedIn("名片主");
        call(done -> HttpApi.addCards(RuntimeEnvironment.getApplication(), "微信好友", "简介", "wx1", backend.url() + "q.jpg",
                "浙江", "杭州", " ", 1, 0, done));
        AddWeChatFriendsActivity friends = start(AddWeChatFriendsActivity.class);
        ListView list = ((PullToRefreshListView) friends.findViewById(R.id.pull_list_view)).getRefreshableView();
        // The list has data once its count exceeds the header and footer views the pull-to-refresh
        // wrapper adds.
        waitFor(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());

        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        String first = picture(android.os.Environment.getExternalStorageDirectory() + "/DCIM/g1.jpg").getPath();
        String second = picture(android.os.Environment.getExternalStorageDirectory() + "/DCIM/g2.jpg").getPath();
        MediaStoreStandIn.add(first);
        MediaStoreStandIn.add(second);
        ImageGridActivity grid = start(ImageGridActivity.class);
        // The grid view has no id to look it up by, so it is found by walking the window's views.
        GridView pictures = findGrid(grid.getWindow().getDecorView());
        assertEquals(2, pictures.getAdapter().getCount());
        // The picture added last is listed first.
        assertEquals(second, pictures.getAdapter().getItem(0));
        assertEquals(first, pictures.getAdapter().getItem(1));
    }

    /**
     * Searches depth first and returns the first GridView found, or null if the tree has none.
     */
    private static GridView findGrid(View view) {
        if (view instanceof GridView) {
            return (GridView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                GridView found = findGrid(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
