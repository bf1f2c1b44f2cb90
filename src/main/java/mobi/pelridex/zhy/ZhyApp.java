/*
 * Application subclass that, at process start, stores itself and its context in static fields,
 * initialises the chat SDK helper and the share SDK, and exposes the helper's login name, password
 * and contact list through instance methods. The static hxSDKHelper is created when the class
 * loads and initialised once in onCreate; every accessor below only delegates to it, so they rely
 * on onCreate having run first.
 */
package mobi.pelridex.zhy;

import android.content.Context;

import cn.sharesdk.framework.ShareSDK;

import com.baidu.frontia.FrontiaApplication;
import com.easemob.EMCallBack;
import com.easemob.chatui.DemoHXSDKHelper;
import com.easemob.chatui.domain.User;

import java.util.Map;

import mobi.pelridex.zhy.util.sp.MetaSpUtil;

public class ZhyApp extends FrontiaApplication {

	private static ZhyApp instance;
	private MetaSpUtil sputil = MetaSpUtil.getInstance();
	public static Context applicationContext;
	
	public static DemoHXSDKHelper hxSDKHelper = new DemoHXSDKHelper();
	public static String currentUserNick = "";

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		applicationContext = this;
		// The helper is initialised before the share SDK, with the application context saved just
		// above.
		hxSDKHelper.onInit(applicationContext);
		/**init share sdk**/
		ShareSDK.initSDK(applicationContext);

	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}

	/**
	 * Returns null until onCreate has run.
	 */
	public static ZhyApp getInstance() {
		return instance;
	}
	
	 public final String PREF_USERNAME = "hxusername";

		public Map<String, User> getContactList() {
			return hxSDKHelper.getContactList();
		}

		/**
		 * 获取密码
		 */
		public String getPassword() {
			return hxSDKHelper.getPassword();
		}

		public void setContactList(Map<String, User> userlist) {
			hxSDKHelper.setContactList(userlist);
		}

		/**
		 * 获取当前登录用户名
		 */
		public String getUserName() {
			// The current user name is the helper's HX id, and setUserName writes the same value.
			return hxSDKHelper.getHXId();
		}

		public void setPassword(String pwd) {
			hxSDKHelper.setPassword(pwd);
		}

		/**
		 * 退出登录
		 */
		public void logout(final EMCallBack emCallBack) {
			hxSDKHelper.logout(emCallBack);
		}

		public void setUserName(String username) {
			hxSDKHelper.setHXId(username);
		}
}
