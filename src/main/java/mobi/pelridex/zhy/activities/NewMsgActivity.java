/*
 * Shows invite messages fetched for a stored timestamp, and lets the user clear them or open a
 * user's details. onCreate binds the views, wires the adapter to the shared data list, then calls
 * getMsg with the last stored time. The network reply replaces the list contents and refreshes the
 * adapter. Confirming a clear saves the current time as that stored value, which onCreate passes
 * to getMsg on the next visit. Tapping a row picks a user id from the message type and opens
 * UserDetailActivity.
 */
package mobi.pelridex.zhy.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.BaseJsonHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.adapter.NewMsgAdapter;
import mobi.pelridex.zhy.data.MsgDto;
import mobi.pelridex.zhy.data.MsgVo;
import mobi.pelridex.zhy.http.HttpApi;
import mobi.pelridex.zhy.util.sp.MetaSpUtil;

import org.apache.http.Header;

public class NewMsgActivity extends BaseActivity implements View.OnClickListener {
    ImageView icBack;
    TextView title;
    TextView rightaction;
    ListView listView;
    NewMsgAdapter adapter;

    /**
     * The list is shared by reference with the adapter, so it is changed in place with clear and
     * addAll. Assigning a new list would leave the adapter showing the old one.
     */
    List<MsgDto> data = new ArrayList<MsgDto>();

    /**
     * parseResponse turns the raw JSON into a MsgVo before onSuccess runs, and onSuccess then
     * copies its entries into data. A failure only logs, leaving the current list as it was.
     */
    private void getMsg(long time) {
        HttpApi.getInviteMsg(this, time, new BaseJsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String response,
                                  Object errorResponse) {
                Log.i("", "getMsg onFailure  " + response);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {
                MsgVo vo = (MsgVo) response;
                Log.i("", "getMsg onSuccess ");
                // Clearing first makes each reply replace the list instead of appending to it.
                data.clear();
                data.addAll(vo.getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            protected Object parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                return JSON.parseObject(rawJsonData, MsgVo.class);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.done:
                // Clearing needs confirmation; only the positive button acts, and the negative
                // button has no listener, so it just closes the dialog.
                new AlertDialog.Builder(this).setTitle("提示").setMessage("确定要清空消息吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The current time is saved before the list is emptied, so the next
                            // getMsg call from onCreate uses this moment as its time.
                            MetaSpUtil.getInstance().setLast(NewMsgActivity.this, System.currentTimeMillis());
                            data.clear();
                            adapter.notifyDataSetChanged();
                        }
                    }).setNegativeButton("取消", null).show();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_new_msg);
        ButterKnife.inject(this);
        title.setText("消息");
        icBack.setOnClickListener(this);
        rightaction.setOnClickListener(this);
        rightaction.setVisibility(View.VISIBLE);
        rightaction.setText("清空");
        // The adapter must exist before getMsg is called, because onSuccess calls
        // adapter.notifyDataSetChanged.
        adapter = new NewMsgAdapter(this, data);
        listView.setAdapter(adapter);
        getMsg(MetaSpUtil.getInstance().getLast(this));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(NewMsgActivity.this, UserDetailActivity.class);
                MsgDto msgDto = data.get(position);
                // Type 1 passes the target id, type 2 passes the message's uid, and any other type
                // passes 0. For example, a type-2 message with uid 57 opens user 57.
                intent.putExtra("uid", msgDto.getType() == 1 ? msgDto.getTargetId()
                    : msgDto.getType() == 2 ? msgDto.getUid() : 0);
                startActivity(intent);
            }
        });

    }
}
