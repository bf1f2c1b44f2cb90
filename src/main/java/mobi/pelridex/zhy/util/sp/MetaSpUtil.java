/*
 * Keeps the signed-in user's profile, session token, push-binding ids and a few display settings
 * in shared preferences through SharedPreferenceHelper, with one key per constant below. Every
 * accessor builds a new helper from the Context it is given and reads or writes a single key, so
 * the class itself holds no data beyond its singleton. initUserInfo copies a whole UserVo in and
 * sets the login flag to true. clearUserInfo removes most of those keys and sets the login and
 * bind flags back to false. The value a getter returns for a key that was never written comes from
 * the helper.
 */
package mobi.pelridex.zhy.util.sp;

import android.content.Context;
import android.util.Log;

import mobi.pelridex.zhy.data.UserVo;

public class MetaSpUtil {

	/**
	 * These are preference key names. Changing a value leaves data already saved under the old
	 * name unreadable on installed devices.
	 */
	public static final String USERNAME = "user_name";
	public static final String NICKNAME = "nickname";
	public static final String AVATAR = "avatar";
	public static final String PHONE = "phone";
	public static final String UID = "uid";
	public static final String GENDER = "gender";
	public static final String CITY = "city";
	public static final String PROVINCE = "province";
	public static final String INTRO = "intro";
	public static final String CONTACT = "contact";
	public static final String CONTACT_TYPE = "contact_type";
	public static final String LAST="last";//用户设置的最后一次推荐时间

	/**
	 * Keys for the push-binding ids and the bound flag, used by the Bd and Bind accessors.
	 */
	public static final String BD_REQUESTID = "bd_requestid";
	public static final String BD_CHANNELID = "bd_channelid";
	public static final String BD_USERID = "bd_userid";
	public static final String BD_IS_BINDED = "bd_is_binded";

	public static final String TOKEN = "token";
	public final static String REFRESH_TOKEN = "refresh_token";
	public final static String ACCESS_TOKEN = "access_token";
	public final static String OPENID_TAG = "openid_tag";
	public final static String SCOPE_TAG_ = "scope_tag";

	/**
	 * Keys for the per-user settings copied from the UserVo setting object, and for the stored
	 * screen size.
	 */
	public static final String WATER="water";
	public static final String WATER_TEXT="water_text";
	public static final String ANNOY="annoy";
	public static final String SCREEN_WIDTH="screen_width";
	public static final String SCREEN_HEIGHT="screen_height";
	public static final String MAIN_ISEXIT_TAG="main_isexit_tag";

	public static final String LAST_RECOMMEND_TIME="last_recommend";
	public static final String IS_LOGIN = "is_login";


	/**
	 * Created lazily by getInstance. It carries no fields, so all state lives in preferences.
	 */
	private static MetaSpUtil Instance = null;

	private MetaSpUtil() {
	}

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static MetaSpUtil getInstance() {
		if (Instance == null) {
			Instance = new MetaSpUtil();
		}
		return Instance;
	}

	/**
	 * Sets the login flag to false before removing anything and clears the bind flag last. LAST,
	 * screen width and screen height are among the keys not removed here, so they survive a
	 * logout.
	 */
	public void clearUserInfo(Context ctx) {
		setLoginStatus(ctx, false);
		// One helper serves every removal below, while the two status setters build their own.
		SharedPreferenceHelper sph = new SharedPreferenceHelper(ctx);
		sph.removeKey(NICKNAME);
		sph.removeKey(AVATAR);
		sph.removeKey(USERNAME);
		sph.removeKey(PHONE);
		sph.removeKey(UID);
		sph.removeKey(GENDER);
		sph.removeKey(PROVINCE);
		sph.removeKey(CITY);
		sph.removeKey(INTRO);
		sph.removeKey(CONTACT);
		sph.removeKey(CONTACT_TYPE);
		sph.removeKey(TOKEN);
		sph.removeKey(WATER);
		sph.removeKey(WATER_TEXT);
		sph.removeKey(ANNOY);
		// The push ids are dropped with the profile, and setBindStatus(false) below then makes
		// getBindStatus read false.
		sph.removeKey(BD_USERID);
		sph.removeKey(BD_CHANNELID);
		sph.removeKey(BD_REQUESTID);
		setBindStatus(ctx, false);
	}

	/*
	 * -------------------------------getter-------------------------------
	 */
	/**
	 * 获取用户名
	 *
	 * @param ctx
	 * @return
	 */
	public String getUsername(Context ctx) {
		SharedPreferenceHelper sph = new SharedPreferenceHelper(ctx);
		return sph.getKeyStr(USERNAME);
	}

	/**
	 * 获取昵称
	 *
	 * @param ctx
	 * @return
	 */
	public String getNickname(Context ctx) {
		SharedPreferenceHelper sph = new SharedPreferenceHelper(ctx);
		return sph.getKeyStr(NICKNAME);
	}

	/**
	 * 获取头像
	 *
	 * @param ctx
	 * @return
	 */
	public String getAvatar(Context ctx) {
		SharedPreferenceHelper sph = new SharedPreferenceHelper(ctx);
		return sph.getKeyStr(AVATAR);
	}

	/**
	 * 获取电话
	 *
	 * @param ctx
	 * @return
	 */
	public String getPhone(Context ctx) {
		SharedPreferenceHelper sph = new SharedPreferenceHelper(ctx);
		return sph.getKeyStr(PHONE);
	}

	/**
	 * 获取用户id
	 *
	 * @param ctx
	 * @return
	 */
	public int getUid(Context ctx) {
		SharedPreferenceHelper sph = new SharedPreferenceHelper(ctx);
		// Unlike the other getters, this one logs the value at info level, with an empty tag, on
		// every read.
		int uid = sph.getKeyInt(UID);
		Log.i("","uid="+uid);
		return uid;
	}

	/**
	 * 获取用户性别
	 *
	 * @param ctx
	 * @return
	 */
	public int getGender(Context ctx) {
		SharedPreferenceHelper sph = new SharedPreferenceHelper(ctx);
		return sph.getKeyInt(GENDER);
	}

	/**
	 * 获取用户城市
	 *
	 * @param ctx
	 * @return
	 */
	public String getCity(Context ctx) {
		// City and province are plain strings here, separate from the Province objects PlacePraser
		// builds from the asset.
		SharedPreferenceHelper sph = new SharedPreferenceHelper(ctx);
		return sph.getKeyStr(CITY);
	}

	/**
	 * 省相关信息
	 *
	 * @param ctx
	 * @return
	 */
	public String getProvince(Context ctx) {
		SharedPreferenceHelper sph = new SharedPreferenceHelper(ctx);
		return sph.getKeyStr(PROVINCE);
	}

	/**
	 * 获取自我介绍
	 *
	 * @param ctx
	 * @return
	 */
	public String getIntro(Context ctx) {
		SharedPreferenceHelper sph = new SharedPreferenceHelper(ctx);
		return sph.getKeyStr(INTRO);
	}

	/**
	 * 获取联系方式信息
	 *
	 * @param ctx
	 * @return
	 */
	public String getContact(Context ctx) {
		SharedPreferenceHelper sph = new SharedPreferenceHelper(ctx);
		return sph.getKeyStr(CONTACT);
	}

	/**
	 * 获取联系类型信息
	 *
	 * @param ctx
	 * @return
	 */
	public int getContactType(Context ctx) {
		SharedPreferenceHelper sph = new SharedPreferenceHelper(ctx);
		return sph.getKeyInt(CONTACT_TYPE);
	}

	/**
	 * 获取登录状态
	 *
	 * @param ctx
	 * @return
	 */
	public boolean getLoginStatus(Context ctx) {
		SharedPreferenceHelper sph = new SharedPreferenceHelper(ctx);
		// initUserInfo sets this flag to true and clearUserInfo sets it to false. The other
		// methods here do not check it.
		return sph.getKeyBoolean(IS_LOGIN);
	}

	/**
	 * 获取百度推送绑定状态信息
	 *
	 * @param ctx
	 * @return
	 */
	public boolean getBindStatus(Context ctx) {
		SharedPreferenceHelper sph = new SharedPreferenceHelper(ctx);
		return sph.getKeyBoolean(BD_IS_BINDED);
	}

	/**
	 * setBdChannelid writes this value and clearUserInfo removes it.
	 */
	public String getChannelid(Context ctx) {
		SharedPreferenceHelper sph = new SharedPreferenceHelper(ctx);
		return sph.getKeyStr(BD_CHANNELID);
	}

	public String getBdUserid(Context ctx) {
		SharedPreferenceHelper sph = new SharedPreferenceHelper(ctx);
		return sph.getKeyStr(BD_USERID);
	}

	public String getBdRequestid(Context ctx) {
		SharedPreferenceHelper sph = new SharedPreferenceHelper(ctx);
		return sph.getKeyStr(BD_REQUESTID);
	}

	public String getToken(Context ctx) {
		SharedPreferenceHelper sph = new SharedPreferenceHelper(ctx);
		String token = sph.getKeyStr(TOKEN);
		// An empty stored token is replaced by a fixed placeholder string, so callers never get ""
		// back. A null from the helper passes through unchanged because "".equals(null) is false.
		if ("".equals(token)) token = "DEFAULT_TOKEN_PLACEHOLDER";
		return token;
	}

	public int getWater(Context ctx) {
		SharedPreferenceHelper sph = new SharedPreferenceHelper(ctx);
		return sph.getKeyInt(WATER);
	}

	public String getWaterText(Context ctx) {
		SharedPreferenceHelper sph = new SharedPreferenceHelper(ctx);
		return sph.getKeyStr(WATER_TEXT);
	}

	public int getAnnoy(Context ctx) {
		SharedPreferenceHelper sph = new SharedPreferenceHelper(ctx);
		return sph.getKeyInt(ANNOY);
	}
	/**
	 * Screen size is stored only through setScreenWidth and setScreenHeight. Nothing in this class
	 * measures it.
	 */
	public int getScreenWidth(Context ctx) {
		SharedPreferenceHelper sph = new SharedPreferenceHelper(ctx);
		return sph.getKeyInt(SCREEN_WIDTH);
	}
	public int getScreenHeight(Context ctx) {
		SharedPreferenceHelper sph = new SharedPreferenceHelper(ctx);
		return sph.getKeyInt(SCREEN_HEIGHT);
	}


	/*
	 * -------------------------------setter-------------------------------
	 */
	public  void setLast(Context ctx,long time){
		// Stores the time as a long under LAST with no conversion, and getLast returns it exactly
		// as written, so the caller decides the unit.
		SharedPreferenceHelper sph=new SharedPreferenceHelper(ctx);
		sph.setKeyLong(LAST,time);
	}
	public long getLast(Context ctx) {
		SharedPreferenceHelper sph = new SharedPreferenceHelper(ctx);
		return sph.getKeyLong(LAST);
	}
	/**
	 * 设置用户名
	 *
	 * @param ctx
	 * @param val
	 */
	public void setUserName(Context ctx, String val) {
		SharedPreferenceHelper sph = new SharedPreferenceHelper(ctx);
		sph.setKeyStr(USERNAME, val);
	}

	/**
	 * 设置昵称
	 *
	 * @param ctx
	 * @param val
	 */
	public void setNickName(Context ctx, String val) {
		SharedPreferenceHelper sph = new SharedPreferenceHelper(ctx);
		sph.setKeyStr(NICKNAME, val);
	}

	/**
	 * 设置头像
	 *
	 * @param ctx
	 * @param val
	 */
	public void setAvatar(Context ctx, String val) {
		SharedPreferenceHelper sph = new SharedPreferenceHelper(ctx);
		sph.setKeyStr(AVATAR, val);
	}

	/**
	 * 设置电话
	 *
	 * @param ctx
	 * @param val
	 */
	public void setPhone(Context ctx, String val) {
		SharedPreferenceHelper sph = new SharedPreferenceHelper(ctx);
		sph.setKeyStr(PHONE, val);
	}

	/**
	 * 设置用户id
	 *
	 * @param ctx
	 * @param val
	 */
	public void setUid(Context ctx, int val) {
		SharedPreferenceHelper sph = new SharedPreferenceHelper(ctx);
		sph.setKeyInt(UID, val);
	}

	/**
	 * 设置用户性别
	 *
	 * @param ctx
	 * @param val
	 */
	public void setGender(Context ctx, int val) {
		SharedPreferenceHelper sph = new SharedPreferenceHelper(ctx);
		sph.setKeyInt(GENDER, val);
	}

	/**
	 * 设置城市
	 *
	 * @param ctx
	 * @param val
	 */
	public void setCity(Context ctx, String val) {
		SharedPreferenceHelper sph = new SharedPreferenceHelper(ctx);
		sph.setKeyStr(CITY, val);
	}

	public void setProvince(Context ctx, String val) {
		SharedPreferenceHelper sph = new SharedPreferenceHelper(ctx);
		sph.setKeyStr(PROVINCE, val);
	}

	/**
	 * 设置自我介绍
	 *
	 * @param ctx
	 * @param val
	 */
	public void setIntro(Context ctx, String val) {
		SharedPreferenceHelper sph = new SharedPreferenceHelper(ctx);
		sph.setKeyStr(INTRO, val);
	}

	/**
	 * 设置联系方式信息
	 *
	 * @param ctx
	 * @param val
	 */
	public void setContact(Context ctx, String val) {
		SharedPreferenceHelper sph = new SharedPreferenceHelper(ctx);
		sph.setKeyStr(CONTACT, val);
	}

	/**
	 * 设置联系类型信息
	 *
	 * @param ctx
	 * @param val
	 */
	public void setContactType(Context ctx, int val) {
		SharedPreferenceHelper sph = new SharedPreferenceHelper(ctx);
		sph.setKeyInt(CONTACT_TYPE, val);
	}

	/**
	 * Called with true by initUserInfo and with false by clearUserInfo.
	 */
	public void setLoginStatus(Context ctx, boolean status) {
		SharedPreferenceHelper sph = new SharedPreferenceHelper(ctx);
		sph.setKeyBoolean(IS_LOGIN, status);
	}

	/**
	 * 设置百度推送绑定状态信息
	 *
	 * @param ctx
	 * @param status
	 */
	public void setBindStatus(Context ctx, boolean status) {
		// clearUserInfo resets this to false. No method in this class sets it to true, so that
		// happens through direct calls.
		SharedPreferenceHelper sph = new SharedPreferenceHelper(ctx);
		sph.setKeyBoolean(BD_IS_BINDED, status);
	}

	public void setBdChannelid(Context ctx, String val) {
		SharedPreferenceHelper sph = new SharedPreferenceHelper(ctx);
		sph.setKeyStr(BD_CHANNELID, val);
	}

	public void setBdUserid(Context ctx, String val) {
		SharedPreferenceHelper sph = new SharedPreferenceHelper(ctx);
		sph.setKeyStr(BD_USERID, val);
	}

	public void setBdRequestid(Context ctx, String val) {
		SharedPreferenceHelper sph = new SharedPreferenceHelper(ctx);
		sph.setKeyStr(BD_REQUESTID, val);
	}

	/**
	 * initUserInfo stores vo.getToken() here unchanged, so an empty token is later read back by
	 * getToken as the placeholder.
	 */
	public void setToken(Context ctx, String val) {
		SharedPreferenceHelper sph = new SharedPreferenceHelper(ctx);
		sph.setKeyStr(TOKEN, val);
	}

	/**
	 * Water, water text and annoy are filled from vo.getSetting() in initUserInfo and removed
	 * again by clearUserInfo.
	 */
	public void setWater(Context ctx, int v) {
		SharedPreferenceHelper sph = new SharedPreferenceHelper(ctx);
		sph.setKeyInt(WATER, v);
	}
	public void setWaterText(Context ctx, String v) {
		SharedPreferenceHelper sph = new SharedPreferenceHelper(ctx);
		sph.setKeyStr(WATER_TEXT, v);
	}

	public void setAnnoy(Context ctx, int v) {
		SharedPreferenceHelper sph = new SharedPreferenceHelper(ctx);
		sph.setKeyInt(ANNOY, v);
	}

	/**
	 * Neither initUserInfo nor clearUserInfo touches the screen width or height, so they persist
	 * across logins and logouts.
	 */
	public void setScreenWidth(Context ctx, int v) {
		SharedPreferenceHelper sph = new SharedPreferenceHelper(ctx);
		sph.setKeyInt(SCREEN_WIDTH, v);
	}

	public void setScreenHeight(Context ctx, int v) {
		SharedPreferenceHelper sph = new SharedPreferenceHelper(ctx);
		sph.setKeyInt(SCREEN_HEIGHT, v);
	}

	/**
	 * vo and vo.getSetting() must be non-null. Each field is stored by its own setter in order,
	 * with the login flag set to true first. A NullPointerException from the setting object at the
	 * end therefore leaves login true and the profile fields already written.
	 */
	public void initUserInfo(Context ctx, UserVo vo) {
		setLoginStatus(ctx, true);
		setUid(ctx, vo.getId());
		setAvatar(ctx, vo.getAvatar());
		setUserName(ctx, vo.getUserName());
		setNickName(ctx, vo.getNickName());
		setCity(ctx, vo.getCity());
		setProvince(ctx, vo.getProvince());
		setPhone(ctx, vo.getPhone());
		setContact(ctx, vo.getContact());
		setContactType(ctx, vo.getContactType());
		setGender(ctx, vo.getGender());
		setIntro(ctx, vo.getIntro());
		setToken(ctx, vo.getToken());
		// The last three values come from the nested setting object. The push ids and bind flag
		// are not set here and change only through their own setters.
		setWater(ctx,vo.getSetting().getWater());
		setWaterText(ctx,vo.getSetting().getText());
		setAnnoy(ctx,vo.getSetting().getAnnoy());
	}
}
