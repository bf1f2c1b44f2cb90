/*
 * Shows the chat service's contact list, leaving out blacklisted users, with a search box, an
 * index sidebar and a long-press menu to delete or blacklist a contact. onActivityCreated finds
 * the views, loads the blacklist and fills contactList through getContactList. It then gives that
 * same list object to the ContactAdapter, so the list and the adapter share state. refresh posts
 * HxContactlistFragment$RefreshTask to the UI thread whenever the fragment becomes visible or
 * resumes. Delete and blacklist requests show a non-dismissable progress dialog, then hand it and
 * the message strings to a task on a new background thread.
 */
package mobi.pelridex.zhy.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;

import com.easemob.chat.EMContactManager;
import com.easemob.chatui.domain.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.ZhyApp;
import mobi.pelridex.zhy.adapter.ContactAdapter;
import mobi.pelridex.zhy.views.Sidebar;

/**
 * 环信联系人列表页
 *
 */
public class HxContactlistFragment extends Fragment {
    ContactAdapter adapter;
    private List<User> contactList;
    private ListView listView;
    private boolean hidden;
    private Sidebar sidebar;
    InputMethodManager inputMethodManager;
    private List<String> blackList;
    EditText query;
    ImageButton clearSearch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contactlist, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When the saved state carries "isConflict" as true, all setup below is skipped, so
        // listView, adapter, blackList and contactList stay null.
        if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false))
            return;
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        listView = (ListView) getView().findViewById(R.id.list);

        sidebar = (Sidebar) getView().findViewById(R.id.sidebar);
        sidebar.setListView(listView);
        //黑名单列表
        blackList = EMContactManager.getInstance().getBlackListUsernames();
        // Created here because getContactList clears and refills this list rather than making a
        // new one.
        contactList = new ArrayList<User>();
        // 获取设置contactlist
        getContactList();

        //搜索框
        query = (EditText) getView().findViewById(R.id.query);
        query.setHint(R.string.search);
        clearSearch = (ImageButton) getView().findViewById(R.id.search_clear);
        query.addTextChangedListener(new HxContactlistFragment$QueryWatcher(this));
        clearSearch.setOnClickListener(new HxContactlistFragment$ClearSearchListener(this));
        // The adapter is built over contactList, so later rebuilds of that list by getContactList
        // act on the adapter's list.
        adapter = new ContactAdapter(getActivity(), R.layout.row_contact, contactList);
        //设置adapter
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new HxContactlistFragment$ContactClickListener(this));
        listView.setOnTouchListener(new HxContactlistFragment$HideKeyboardTouchListener(this));
        ((ImageView) getView().findViewById(R.id.iv_addperson)).setOnClickListener(new HxContactlistFragment$AddContactClickListener(this));
        // Makes a long press on a row open the menu from onCreateContextMenu; its choices come
        // back through onContextItemSelected.
        registerForContextMenu(listView);
    }

    /**
     * 删除联系人
     *
     * @param tobeDeleteUser
     */
    public void deleteContact(final User tobeDeleteUser) {
        // The dialog is created and shown on the calling thread; the delete itself runs on a new
        // thread, which receives pd and the failure text.
        String deleting = getResources().getString(R.string.deleting);
        final String deleteFailed = getResources().getString(R.string.Delete_failed);
        final ProgressDialog pd = new ProgressDialog(getActivity());
        pd.setMessage(deleting);
        // Touches outside do not close the dialog, so it stays until the background task ends it.
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        new Thread(new HxContactlistFragment$DeleteContactTask(this, tobeDeleteUser, pd, deleteFailed)).start();

    }

    /**
     * 把联系人添加到黑名单
     *
     * @param username
     */
    private void moveToBlacklist(final String username) {
        final ProgressDialog pd = new ProgressDialog(getActivity());
        String moving = getResources().getString(R.string.Is_moved_into_blacklist);
        final String moveSuccess = getResources().getString(R.string.Move_into_blacklist_success);
        final String moveFailure = getResources().getString(R.string.Move_into_blacklist_failure);
        pd.setMessage(moving);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        // Same pattern as deleteContact: the dialog stays up until HxContactlistFragment$BlacklistTask posts a
        // result back to the UI thread.
        new Thread(new HxContactlistFragment$BlacklistTask(this, username, pd, moveSuccess, moveFailure)).start();

    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        getActivity().getMenuInflater().inflate(R.menu.context_contact_list, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The chat tab's menu items reach this fragment too; only this menu's ids are handled.
        if (item.getItemId() == R.id.delete_contact) {
            // The menu info's position is the long-pressed row's index, used to fetch that row's
            // User from the adapter.
            deleteContact(adapter.getItem(((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position));
            return true;
        } else if (item.getItemId() == R.id.add_to_blacklist) {
            moveToBlacklist(adapter.getItem(((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position).getUsername());
            return true;
        }
        // Ids not handled here go to the superclass.
        return super.onContextItemSelected(item);
    }

    // 刷新ui
    public void refresh() {
        // getActivity() is null while the fragment is detached; the NullPointerException that
        // follows is caught and only printed, so the refresh is dropped.
        try {
            getActivity().runOnUiThread(new HxContactlistFragment$RefreshTask(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Stored so that onResume does not refresh while the fragment is hidden.
        this.hidden = hidden;
        if (!hidden) {
            refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!hidden) {
            refresh();
        }
    }

    /**
     * 获取联系人列表，并过滤掉黑名单和排序
     */
    final void getContactList() {
        // Cleared in place, not replaced, because the adapter holds this same list object.
        contactList.clear();
        //获取本地好友列表
        Map<String, User> users = ZhyApp.getInstance().getContactList();
        Iterator<Entry<String, User>> iterator = users.entrySet().iterator();
        while (iterator.hasNext()) {
            Entry<String, User> entry = iterator.next();
            //把不是被隐藏的&&不是屏蔽的好友加入到集合汇总
            if (!entry.getKey().equals("item_new_friends")
                    && !entry.getKey().equals("item_groups")
                    && !blackList.contains(entry.getKey()))
                contactList.add(entry.getValue());
        }
        // 排序
        Collections.sort(contactList, new HxContactlistFragment$UsernameComparator(this));

        // Both inserts go to index 0, so the last one lands first. For example, with contacts b
        // and a, the result is [item_new_friends, item_groups, a, b], assuming the comparator
        // sorts by username. An entry missing from the map is simply not added.
        if (users.get("item_groups") != null)
            contactList.add(0, users.get("item_groups"));
        // 加入"申请与通知"和"群聊"
        if (users.get("item_new_friends") != null)
            contactList.add(0, users.get("item_new_friends"));

    }

    /**
     * 隐藏软键盘
     */
    void hideSoftKeyboard() {
        // The keyboard is hidden only if the window's soft-input mode is not already
        // SOFT_INPUT_STATE_HIDDEN and some view has focus to take the window token from.
        if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getActivity().getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
