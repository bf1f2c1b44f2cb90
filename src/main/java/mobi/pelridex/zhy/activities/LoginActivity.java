/*
 * Handles sign-in either by account and password or by Weibo or WeChat authorization through
 * ShareSDK. Both paths call the app server through HttpApi, which returns a UserVo. The user info
 * is stored with MetaSpUtil, LoginEvent and BindPushEvent are posted on the bus, and huanxinLogin
 * signs in to the EaseMob chat server with the chat credentials carried in the UserVo. After that
 * chat login succeeds, groups, conversations, contacts and the black list are loaded and
 * MainActivity is started. Social authorization results go from the PlatformActionListener to a
 * Handler, which calls socialLogin.
 */
package mobi.pelridex.zhy.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSON;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.chatui.db.UserDao;
import com.easemob.chatui.domain.User;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.EMLog;
import com.easemob.util.HanziToPinyin;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobi.pelridex.zhy.R;
import mobi.pelridex.zhy.ZhyApp;
import mobi.pelridex.zhy.data.UserVo;
import mobi.pelridex.zhy.events.BindPushEvent;
import mobi.pelridex.zhy.events.LoginEvent;
import mobi.pelridex.zhy.http.HttpApi;
import mobi.pelridex.zhy.util.BusProvider;
import mobi.pelridex.zhy.util.sp.MetaSpUtil;

import org.apache.http.Header;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * ButterKnife.inject in onCreate fills these fields. They are package-private so the injector
     * can assign them directly.
     */
    @InjectView(R.id.ic_back) ImageView icBack;
    @InjectView(R.id.register) TextView register;
    @InjectView(R.id.account_edit) EditText accountEdit;
    @InjectView(R.id.password_edit) EditText passwordEdit;
    @InjectView(R.id.login) Button login;
    @InjectView(R.id.forget_pas) TextView forgetPas;
    @InjectView(R.id.weibo_login) ImageView weiboLogin;
    @InjectView(R.id.weixin_login) ImageView weixinLogin;
    @InjectView(R.id.show_how) TextView showHow;

    /**
     * Records whether each input currently holds text. The two text watchers update these flags
     * and enable the login button only when both are true.
     */
    boolean hasAccount;
    boolean hasPas;

    /**
     * Set from BusProvider in onCreate. Both login paths post their events on it after a
     * successful server response.
     */
    Bus bus;

    /**
     * These are the msg.what codes the handler switches on. The platform listener sends codes 2 to
     * 4.
     */
    private static final int MSG_SMSSDK_CALLBACK = 1;
    private static final int MSG_AUTH_CANCEL = 2;
    private static final int MSG_AUTH_ERROR = 3;
    private static final int MSG_AUTH_COMPLETE = 4;

    /**
     * Created in initHandler during onCreate, so it belongs to the main thread. ShareSDK callbacks
     * reach the toasts and socialLogin through it, whichever thread delivers them.
     */
    Handler handler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before inject, because inject looks up every field's view by id
        // in this layout.
        setContentView(R.layout.activity_login);
        ButterKnife.inject(LoginActivity.this);

        bus = BusProvider.getBus();

        icBack.setOnClickListener(this);
        register.setOnClickListener(this);
        login.setOnClickListener(this);
        forgetPas.setOnClickListener(this);
        weixinLogin.setOnClickListener(this);
        weiboLogin.setOnClickListener(this);
        showHow.setOnClickListener(this);

        // Runs before any button can be tapped, so ShareSDK.getPlatform in onClick finds an
        // initialised SDK.
        ShareSDK.initSDK(this);
        // The handler must exist before authorize can trigger listener callbacks that post to it.
        initHandler();
        addTextChangeListener();
    }

    private void addTextChangeListener(){
        accountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, typing one character sets hasAccount to true, but the button stays
                // disabled until the password is also non-empty. Clearing either field disables
                // the button again.
                if (s.length() > 0){
                    hasAccount = true;
                }else {
                    hasAccount = false;
                }
                login.setEnabled(hasAccount&&hasPas?true:false);
            }
        });

        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0){
                    hasPas = true;
                }else {
                    hasPas = false;
                }

                // The same check as in the account watcher, so whichever field changes last
                // decides the button state.
                login.setEnabled(hasAccount&&hasPas?true:false);
            }
        });

    }
    private void initHandler (){
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Returning false afterwards lets the Handler's own handleMessage run as well.
                // MSG_SMSSDK_CALLBACK and any other code fall through with no action.
                switch (msg.what){
                    case MSG_AUTH_CANCEL:
                        //取消授权
                        Toast.makeText(LoginActivity.this, R.string.auth_cancel, Toast.LENGTH_SHORT).show();
                        break;
                    case MSG_AUTH_ERROR:
                        //授权失败
                        Toast.makeText(LoginActivity.this, R.string.auth_error, Toast.LENGTH_SHORT).show();
                        break;
                    case MSG_AUTH_COMPLETE:
                        //授权成功
                        Toast.makeText(LoginActivity.this, R.string.auth_complete, Toast.LENGTH_SHORT).show();
                        // The obj is the Platform that onComplete put into the message.
                        Platform platform = (Platform)msg.obj;
                        if (null != platform){
                            int type;
                            // Weibo maps to type 1, and WeChat or any other platform maps to type
                            // 0. The type tells the server which social network the id belongs to.
                            if (platform.getName() == SinaWeibo.NAME){
                                type = 1;
                            } else if (platform.getName() == Wechat.NAME){
                                type = 0;
                            } else {
                                type = 0;
                            }
                            // These profile values are read from the platform's local db, which
                            // holds the user's data after showUser completes. expiresTime is
                            // passed as an empty string.
                            String avatarUrl = platform.getDb().getUserIcon();
                            String nickName = platform.getDb().getUserName();
                            String uidOrOpenId = platform.getDb().getUserId();
                            socialLogin(uidOrOpenId, type, nickName, avatarUrl, "");
                        }

                        break;
                }
                return false;
            }
        });
    }

    private void login(String userName,String pas){
        // The dialog is closed in onFailure on the server-error path, and by huanxinLogin's
        // callbacks after a server success.
        showProgressDialog();
        HttpApi.login(this, userName, pas, Build.MODEL, new BaseJsonHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Object errorResponse) {
                closeProgressDialog();
                // 404 and 400 show specific alerts. 401 clears the stored user info and logs, with
                // no alert. Every other status shows a generic retry alert.
                if (statusCode == 404) {
                    showAlertDialog("该用户不存在");
                } else if (statusCode == 400) {
                    showAlertDialog("密码和用户名不匹配");
                } else if (statusCode == 401) {
                    Log.e("unauthorized", "login unauthorized");
                    MetaSpUtil.getInstance().clearUserInfo(LoginActivity.this);
                } else {
                    showAlertDialog("登录失败，请重试");
                }
                Log.i("zhy", "login onFailure  " + rawJsonData);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {
                // The order is: store the user info first, post the events, then log in to chat.
                // The progress dialog stays open during the chat login.
                UserVo userVo = (UserVo) response;
                Log.i("zhy", "login success");
                MetaSpUtil.getInstance().initUserInfo(LoginActivity.this, userVo);
                bus.post(new LoginEvent());
                bus.post(new BindPushEvent());
                huanxinLogin(userVo.getHuanxinId(),userVo.getHuanxinPwd());
            }

            @Override
            protected Object parseResponse(String rawJsonData, boolean isFailure)  {
                // Used for both success and failure bodies, so errorResponse in onFailure is also
                // a UserVo or null.
                return JSON.parseObject(rawJsonData,UserVo.class);
            }
        });
    }

    final void huanxinLogin(final String userName,final String pas){
        // The user name and password are the chat-server credentials returned by the app server,
        // not what the user typed.
        String currentUsername = userName;
        String currentPassword = pas;


        // 调用sdk登陆方法登陆聊天服务器
        EMChatManager.getInstance().login(currentUsername, currentPassword, new EMCallBack() {

            @Override
            public void onSuccess() {
                closeProgressDialog();
                Log.i("huanxin", "登陆聊天服务器成功！");
                // The credentials are kept in ZhyApp only once the chat server accepts them.
                ZhyApp.getInstance().setUserName(userName);
                ZhyApp.getInstance().setPassword(pas);

                // ** 第一次登录或者之前logout后再登录，加载所有本地群和回话
                try {
                    // 处理好友和群组
                    EMGroupManager.getInstance().loadAllGroups();
                    EMChatManager.getInstance().loadAllConversations();
                    // An EaseMobException from processContactsAndGroups lands in the catch below,
                    // as does any other exception from loading.
                    processContactsAndGroups();

                } catch (Exception e) {
                    e.printStackTrace();
                    // 取好友或者群聊失败，不让进入主页面
                    ZhyApp.getInstance().logout(null);
                    return;
                }

                // 进入主页面
                Intent intent = new Intent(LoginActivity.this,
                        MainActivity.class);
                // If MainActivity is already in the task, the activities above it are cleared and
                // that instance receives the intent. This activity is not finished explicitly
                // here.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }

            @Override
            public void onProgress(int progress, String status) {
                closeProgressDialog();
                Log.i("huanxin", "登陆聊天服务器失败！");
            }

            @Override
            public void onError(final int code, final String message) {
                closeProgressDialog();
                Log.i("huanxin", "登陆聊天服务器失败！"+ message);
                // The toast is posted to the UI thread so it can be shown whichever thread
                // delivers this callback.
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(LoginActivity.this, "登陆聊天服务器失败！", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
    /**
     * Mirrors login, except that any failure, whatever the status code, gives a single toast and
     * stores nothing. A success follows the same steps and hands off to huanxinLogin.
     */
    final void socialLogin(String uidOrOpenId,int type,String nickName,String avatarUrl,String expiresTime){
        showProgressDialog();
        HttpApi.socialLogin(this, uidOrOpenId, type, nickName, avatarUrl, expiresTime, new BaseJsonHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Object errorResponse) {
                closeProgressDialog();
                Log.i("zhy", "socialLogin onFailure");
                Toast.makeText(LoginActivity.this,"社交登陆失败，请稍后再试",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {
                UserVo userVo = (UserVo) response;
                Log.i("zhy", "socialLogin success");
                MetaSpUtil.getInstance().initUserInfo(LoginActivity.this, userVo);
                bus.post(new LoginEvent());
                bus.post(new BindPushEvent());
                huanxinLogin(userVo.getHuanxinId(),userVo.getHuanxinPwd());
            }

            @Override
            protected Object parseResponse(String rawJsonData, boolean isFailure)  {
                return JSON.parseObject(rawJsonData,UserVo.class);
            }
        });
    }


    @Override
    public void onClick(View v) {
        // The login case reads the current text of both fields. The button can only be tapped
        // while both are non-empty. show_how has no action.
        switch (v.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.register:
                startActivity(new Intent(LoginActivity.this,RegisterActivity.class));
                break;
            case R.id.login:
                login(accountEdit.getText().toString(),passwordEdit.getText().toString());
                break;
            case R.id.forget_pas:
                startActivity(new Intent(LoginActivity.this,ForgetPasActivity.class));
                break;
            case R.id.weibo_login:
                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                authorize(weibo);
                break;
            case R.id.weixin_login:
                Platform weixin = ShareSDK.getPlatform(Wechat.NAME);
                authorize(weixin);
                break;
            case R.id.show_how:
                break;
            default:
                break;
        }
    }

    /**
     * A null platform is ignored. Otherwise the shared listener is attached before showUser, so
     * the profile request reports through it with ACTION_USER_INFOR.
     */
    private void authorize(Platform plat) {
        if (plat == null) {
            return;
        }
        plat.setPlatformActionListener(platformActionListener);
        // true不使用SSO授权，false使用SSO授权
        plat.SSOSetting(true);
        // 获取用户资料
        plat.showUser(null);
    }

    /**
     * Reacts only to ACTION_USER_INFOR and forwards each outcome to the handler as a message.
     * onError also prints the stack trace for any action.
     */
    private PlatformActionListener platformActionListener = new PlatformActionListener() {
        public void onError(Platform platform, int action, Throwable t) {
            if (action == Platform.ACTION_USER_INFOR) {
                handler.sendEmptyMessage(MSG_AUTH_ERROR);
            }
            t.printStackTrace();
        }

        public void onComplete(Platform platform, int action,
                               HashMap<String, Object> res) {
            if (action == Platform.ACTION_USER_INFOR) {
                Message msg = new Message();
                msg.what = MSG_AUTH_COMPLETE;
                // Passing the Platform lets the handler read the user's id, name and icon from its
                // db.
                msg.obj = platform;
                handler.sendMessage(msg);
            }
        }

        public void onCancel(Platform platform, int action) {
            if (action == Platform.ACTION_USER_INFOR) {
                handler.sendEmptyMessage(MSG_AUTH_CANCEL);
            }
        }
    };

    /**
     * 加载联系人列表 和 群组列表
     * @throws com.easemob.exceptions.EaseMobException
     */
    final  void processContactsAndGroups() throws EaseMobException {
        // Builds a username-to-User map from the contact names, giving each user a header from
        // setUserHearder. Two fixed entries are then added under the keys item_new_friends and
        // item_groups, so a contact with either name would be replaced. The map goes into ZhyApp
        // memory and the UserDao database, then the black list and the groups are fetched from the
        // server. Any EaseMobException propagates to huanxinLogin.
        List<String> usernames = EMContactManager.getInstance().getContactUserNames();
        System.out.println("----------------"+usernames.toString());
        EMLog.d("roster", "contacts size: " + usernames.size());
        Map<String, User> userlist = new HashMap<String, User>();
        for (String username : usernames) {
            User user = new User();
            user.setUsername(username);
            setUserHearder(username, user);
            userlist.put(username, user);
        }
        // 添加"申请与通知"条目
        User newFriends = new User();
        newFriends.setUsername("item_new_friends");
        newFriends.setNick(getResources().getString(R.string.new_friends));
        // The new-friends entry's header is left unset here, while the groups entry gets an empty
        // header.
        userlist.put("item_new_friends", newFriends);
        // 添加"群聊"
        User groupUser = new User();
        String strGroup = getResources().getString(R.string.group_chat);
        groupUser.setUsername("item_groups");
        groupUser.setNick(strGroup);
        groupUser.setHeader("");
        userlist.put("item_groups", groupUser);

        // 存入内存
        ZhyApp.getInstance().setContactList(userlist);
        // 存入db
        UserDao dao = new UserDao(this);
        dao.saveContactList(new ArrayList<User>(userlist.values()));
        // 获取黑名单列表
        List<String> blackList = EMContactManager.getInstance().getBlackListUsernamesFromServer();
        //保存黑名单
        EMContactManager.getInstance().saveBlackList(blackList);

        //从服务器获取群聊列表
        EMGroupManager.getInstance().getGroupsFromServer();
    }

    /**
     * Picks an index header from the nick, or from the username when the nick is empty. Contacts
     * built above have no nick, so the username is used. item_new_friends gets an empty header. A
     * leading digit gives "#", so "9lives" gets "#". Otherwise the first character goes through
     * HanziToPinyin, and the first letter of its result is upper-cased. An empty name throws
     * StringIndexOutOfBoundsException at charAt(0).
     */
    protected void setUserHearder(String username, User user) {
        String headerName = null;
        if (!TextUtils.isEmpty(user.getNick())) {
            headerName = user.getNick();
        } else {
            headerName = user.getUsername();
        }
        if (username.equals("item_new_friends")) {
            user.setHeader("");
        } else if (Character.isDigit(headerName.charAt(0))) {
            user.setHeader("#");
        } else {
            user.setHeader(HanziToPinyin.getInstance().get(headerName.substring(0, 1)).get(0).target.substring(0, 1)
                    .toUpperCase());
            // Any first letter that is not a to z after conversion is replaced with "#", so each
            // header here is either "#" or a capital letter.
            char header = user.getHeader().toLowerCase().charAt(0);
            if (header < 'a' || header > 'z') {
                user.setHeader("#");
            }
        }
    }

}
