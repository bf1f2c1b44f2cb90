/*
 * Searches for users by the text typed in the search field and shows the matches in a list. A
 * search starts either from the keyboard's search action or from the done button relabelled as a
 * find button, and both go through the same empty check into find. find replaces the shared data
 * list, which the adapter displays. Tapping a row opens UserDetailActivity with that user's id.
 */
package mobi.pelridex.zhy.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.BaseJsonHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.adapter.SimpleUserAdapter;
import mobi.pelridex.zhy.data.SimpleUser;
import mobi.pelridex.zhy.http.HttpApi;

import org.apache.http.Header;

public class AddContactActivity extends BaseActivity {
    ImageView icBack;
    TextView title;
    TextView done;

    EditText editNote;
    ListView listView;

    /**
     * The adapter is built on this same list instance, so the list must be changed in place and
     * then notifyDataSetChanged called; assigning a new list would not reach the adapter.
     */
    List<SimpleUser> data = new ArrayList<>();
    SimpleUserAdapter adapter;
    String user;

    /**
     * Sends the name with two zero arguments. On a non-empty result it replaces the list contents;
     * on an empty result it clears the list and shows a toast. On failure the previous results
     * stay in place and only a toast is shown.
     */
    final void find(String name) {
        HttpApi.findUsers(this, name, 0, 0, new BaseJsonHttpResponseHandler<List<SimpleUser>>() {
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, List<SimpleUser> simpleUsers) {
                Log.i("", "findUsers onFailure  " + rawJsonData);
                Toast.makeText(AddContactActivity.this, "暂无此用户", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, List<SimpleUser> simpleUsers) {
                Log.i("", "findUsers onSuccess ");
                // simpleUsers is whatever fastjson returns for the body, and isEmpty is called on
                // it without a null check.
                if (simpleUsers.isEmpty()) {
                    data.clear();
                    adapter.notifyDataSetChanged();
                    Toast.makeText(AddContactActivity.this, "暂无此用户", Toast.LENGTH_SHORT).show();
                } else {
                    data.clear();
                    data.addAll(simpleUsers);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            protected List<SimpleUser> parseResponse(String rawJsonData, boolean isFailure) {
                return JSON.parseArray(rawJsonData, SimpleUser.class);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_contacts);
        ButterKnife.inject(this);
        done.setVisibility(View.VISIBLE);
        done.setText("查找");
        title.setText("添加好友");
        icBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new SimpleUserAdapter(this, data);
        listView.setAdapter(adapter);
        editNote.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_SEARCH is consumed, including when the field is empty. Other
                // editor actions return false so the default handling still runs.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    user = v.getText().toString();
                    if (TextUtils.isEmpty(user)) {
                        Toast.makeText(AddContactActivity.this, "请先输入用户名或手机号", Toast.LENGTH_SHORT).show();
                    } else {
                        find(user);
                    }
                    handled = true;
                }
                return handled;
            }
        });
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                user = editNote.getText().toString();
                if (TextUtils.isEmpty(user)) {
                    Toast.makeText(AddContactActivity.this, "请先输入用户名或手机号", Toast.LENGTH_SHORT).show();
                } else {
                    find(user);
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(AddContactActivity.this, UserDetailActivity.class);
                // position indexes data directly, which holds because the adapter displays this
                // same list in the same order.
                i.putExtra("uid", data.get(position).getId());
                startActivity(i);
            }
        });
    }
}
