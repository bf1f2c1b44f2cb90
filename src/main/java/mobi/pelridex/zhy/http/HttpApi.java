/*
 * Builds and sends requests to the app's backend, one static method per call, through a single
 * shared AsyncHttpClient (syncFindUsers uses the caller's client instead). Each public method
 * first calls setAuthHeader, which reads the stored uid and token and sets an Authorization header
 * on the client. Most methods then read the same stored uid again to send as the "uid" parameter.
 * Parameters are gathered in RequestParams, some are logged through printHttp, and the request
 * goes out with the caller's TextHttpResponseHandler, which receives the response text. URLs are
 * IClientUrl constants, sometimes with ids appended as path segments.
 */
package mobi.pelridex.zhy.http;

import android.content.Context;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;

import mobi.pelridex.zhy.util.AppUtil;
import mobi.pelridex.zhy.util.sp.MetaSpUtil;

public class HttpApi {
    /**
     * Shared by every method except syncFindUsers. setAuthHeader adds its header to this object,
     * so the Authorization value stays on the client between calls until the next call replaces it
     * with the uid and token stored at that moment.
     */
    private static AsyncHttpClient client = new AsyncHttpClient();

    /**
     * 发布一条动态
     */
    public static void newDynamic(Context context,
                                  String images,
                                  String des,
                                  String brand,
                                  String name,
                                  int buyerShow,
                                  int sellerShow,
                                  int itemShow,
                                  int refId,
                                  TextHttpResponseHandler handler) {
        // A POST to the items URL creates an entry, while getItems, getRootItems and getMyItems
        // send GET to the same URL to read entries.
        setAuthHeader(context, client);

        // The author uid comes from local storage, not from a parameter, so the entry is posted as
        // whichever user is currently stored.
        int uid = MetaSpUtil.getInstance().getUid(context);

        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("images", images);
        params.put("des", des);
        params.put("brand", brand);
        params.put("name", name);
        params.put("buyerShow", buyerShow);
        params.put("sellerShow", sellerShow);
        params.put("itemShow", itemShow);
        params.put("refId", refId);
        // Logging happens before the request is sent, so the log line appears even if the request
        // fails.
        printHttp(IClientUrl.GET_ITEMS, params);
        client.post(context, IClientUrl.GET_ITEMS, params, handler);
    }

    /**
     * 获取动态
     */
    public static void getItems(Context context,
                                int queryUid,
                                int itemId,
                                int root,
                                int offset,
                                int buyerShow,
                                int sellerShow,
                                int itemShow,
                                TextHttpResponseHandler handler) {
        setAuthHeader(context, client);
        int uid = MetaSpUtil.getInstance().getUid(context);

        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("queryUid", queryUid);
        params.put("buyerShow", buyerShow);
        params.put("sellerShow", sellerShow);
        params.put("itemShow", itemShow);
        params.put("itemId", itemId);
        params.put("root", root);
        params.put("offset", offset);
        // Page size is fixed at 20. The offset is passed through unchanged, so the caller chooses
        // where each page starts.
        params.put("limit", 20);

        printHttp(IClientUrl.GET_ITEMS, params);
        client.get(context, IClientUrl.GET_ITEMS, params, handler);
    }

    /**
     * 获取根动态
     */
    public static void getRootItems(Context context, int offset, TextHttpResponseHandler handler) {
        setAuthHeader(context, client);

        int uid = MetaSpUtil.getInstance().getUid(context);
        RequestParams params = new RequestParams();
        params.put("uid", uid);
        // Sending zero for every filter and root=1 makes this the same request as
        // getItems(context, 0, 0, 1, offset, 0, 0, 0, handler).
        params.put("queryUid", 0);
        params.put("buyerShow", 0);
        params.put("sellerShow", 0);
        params.put("itemShow", 0);
        params.put("itemId", 0);
        params.put("root", 1);
        params.put("offset", offset);
        params.put("limit", 20);

        printHttp(IClientUrl.GET_ITEMS, params);
        client.get(context, IClientUrl.GET_ITEMS, params, handler);
    }
    /**
     * 获取自己的动态
     */
    public static void getMyItems(Context context, int offset, TextHttpResponseHandler handler) {
        setAuthHeader(context, client);
        int uid = MetaSpUtil.getInstance().getUid(context);

        RequestParams params = new RequestParams();
        params.put("uid", uid);
        // queryUid equals the stored uid, so the query targets the user's own entries. root is 0,
        // and the three show flags are left out entirely rather than sent as 0 as in getRootItems.
        params.put("queryUid", uid);
        params.put("itemId", 0);
        params.put("root", 0);
        params.put("offset", offset);
        params.put("limit", 20);

        printHttp(IClientUrl.GET_ITEMS, params);
        client.get(context, IClientUrl.GET_ITEMS, params, handler);
    }

    /**
     * Unlike most methods, the uid here comes from the caller rather than from storage, though
     * setAuthHeader still signs with the stored uid. platform 0 is sent, as in socialLogin, login,
     * loginOut and bindPush.
     */
    public static void initUserName(Context context, int uid, String username, String password, TextHttpResponseHandler handler) {
        setAuthHeader(context, client);

        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("username", username);
        params.put("password", password);
        params.put("platform", 0);
        client.post(context, IClientUrl.INIT_USERNAME, params, handler);
    }

    /**
     * Reads a page of 20 entries from the cards URL for one category. addCards POSTs to this same
     * URL to create an entry.
     */
    public static void getWxGroup(Context context, int category, int offset, TextHttpResponseHandler handler) {
        setAuthHeader(context, client);
        int uid = MetaSpUtil.getInstance().getUid(context);

        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("category", category);
        params.put("offset", offset);
        params.put("limit", 20);
        client.get(context, IClientUrl.CARDS, params, handler);
    }


    /**
     * Sends an invitation from the stored user to the invited uid by POST to the invite URL.
     * agreeInvite accepts one by POSTing toAddUid to the contacts URL.
     */
    public static void addContact(Context context, int invited, TextHttpResponseHandler handler) {
        setAuthHeader(context, client);
        int uid = MetaSpUtil.getInstance().getUid(context);

        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("invited", invited);

        client.post(context, IClientUrl.INVITE, params, handler);
    }

    public static void agreeInvite(Context context, int toAddUid, TextHttpResponseHandler handler) {
        setAuthHeader(context, client);
        int uid = MetaSpUtil.getInstance().getUid(context);

        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("toAddUid", toAddUid);

        client.post(context, IClientUrl.CONTACTS, params, handler);
    }

    /**
     * The uid appears twice, as a path segment and as a parameter. last is a long passed through
     * unchanged, and getInviteMsg sends the same pair to the sibling /msgs path, so both calls use
     * the same cut-off when given the same value.
     */
    public static void getMsgNum(Context context, long last, TextHttpResponseHandler handler) {
        setAuthHeader(context, client);
        int uid = MetaSpUtil.getInstance().getUid(context);

        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("last", last);
        client.get(context, IClientUrl.USERS + "/" + uid + "/msgs_num", params, handler);
    }

    public static void getInviteMsg(Context context, long last, TextHttpResponseHandler handler) {
        setAuthHeader(context, client);
        int uid = MetaSpUtil.getInstance().getUid(context);

        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("last", last);
        client.get(context, IClientUrl.USERS + "/" + uid + "/msgs", params, handler);
    }

    public static void socialLogin(Context context, String socialId, int socialType,
                                   String nickname, String avatar, String intro,
                                   TextHttpResponseHandler handler) {
        setAuthHeader(context, client);

        RequestParams params = new RequestParams();
        params.put("socialId", socialId);
        params.put("socialType", socialType);
        params.put("nickname", nickname);
        params.put("avatar", avatar);
        params.put("intro", intro);
        params.put("platform", 0);
        // The device name here is read from the build model, whereas login takes it from the
        // caller.
        params.put("device", android.os.Build.MODEL);
        client.post(context, IClientUrl.SOCIAL_LOGIN, params, handler);
    }

    public static void login(Context context, String usernameOrPhone, String pwd, final String device,
                             TextHttpResponseHandler handler) {
        setAuthHeader(context, client);

        RequestParams params = new RequestParams();
        params.put("username", usernameOrPhone);
        params.put("password", pwd);
        params.put("platform", 0);
        params.put("device", device);
        client.post(context, IClientUrl.LOGIN, params, handler);
    }

    public static void loginOut(Context context, TextHttpResponseHandler handler) {
        setAuthHeader(context, client);
        int uid = MetaSpUtil.getInstance().getUid(context);

        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("platform", 0);
        // The stored uid is placed in the path. Because setAuthHeader ran just before, the logout
        // request still carries the currently stored token.
        client.post(context, IClientUrl.USERS + "/" + uid + "/logout", params, handler);
    }

    public static void getUserInfo(Context context, int userId, TextHttpResponseHandler handler) {
        setAuthHeader(context, client);

        int uid = MetaSpUtil.getInstance().getUid(context);
        RequestParams params = new RequestParams();
        params.put("uid", uid);
        // userId selects the profile in the path, while the uid parameter is always the stored
        // viewer, so the two differ when viewing another user.
        printHttp(IClientUrl.USERS + "/" + userId, params);
        client.get(context, IClientUrl.USERS + "/" + userId, params, handler);
    }


    public static void getPasCode(Context context, String phone, TextHttpResponseHandler handler) {
        setAuthHeader(context, client);

        RequestParams params = new RequestParams();
        params.put("phone", phone);
        // type 1 is what distinguishes this call from getRegisterCode, which posts type 0 to the
        // same SMS URL.
        params.put("type", 1);
        printHttp(IClientUrl.GET_REGISTER_CODE, params);
        client.post(context, IClientUrl.GET_REGISTER_CODE, params, handler);
    }


    /**
     * 绑定推送
     */
    public static void bindPush(Context context, String userId, String channelId, TextHttpResponseHandler handler) {
        setAuthHeader(context, client);
        int uid = MetaSpUtil.getInstance().getUid(context);

        RequestParams params = new RequestParams();
        params.put("uid", uid);
        // The String userId is separate from the numeric stored uid sent just above; both go in
        // this one request together with channelId.
        params.put("userId", userId);
        params.put("channelId", channelId);
        params.put("platform", 0);
        // The version code and device model are read at call time, so each bind reports the
        // currently installed build.
        params.put("versionCode", AppUtil.getVersionCode(context));
        params.put("device", Build.MODEL);
        client.post(context, IClientUrl.BING_PUSH, params, handler);
    }


    public static void getRegisterCode(Context context, String phone, TextHttpResponseHandler handler) {
        setAuthHeader(context, client);

        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("type", 0);
        printHttp(IClientUrl.GET_REGISTER_CODE, params);
        client.post(context, IClientUrl.GET_REGISTER_CODE, params, handler);
    }

    public static void validateCode(Context context, String phone, String code, TextHttpResponseHandler handler) {
        setAuthHeader(context, client);


        setAuthHeader(context, client);

        // Only phone and code are sent. findPas posts the same two fields together with a password
        // to its own URL.
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("code", code);
        client.post(context, IClientUrl.VALIDATE_CODE, params, handler);

    }

    /**
     * 修改信息
     */
    public static void modifyGender(Context context, int gender, TextHttpResponseHandler handler) {
        setAuthHeader(context, client);
        int uid = MetaSpUtil.getInstance().getUid(context);

        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("gender", gender);

        // Each modify method posts one field plus uid to the same profile path, so changing
        // several fields takes one request per field.
        client.post(context, IClientUrl.USERS + "/" + uid + "/profile", params, handler);
    }

    /**
     * 修改信息
     */
    public static void modifyArea(Context context, String province, String city, TextHttpResponseHandler handler) {
        setAuthHeader(context, client);
        int uid = MetaSpUtil.getInstance().getUid(context);

        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("province", province);
        params.put("city", city);

        client.post(context, IClientUrl.USERS + "/" + uid + "/profile", params, handler);
    }

    /**
     * 修改信息
     */
    public static void modifyNickname(Context context, String nickname, TextHttpResponseHandler handler) {
        setAuthHeader(context, client);
        int uid = MetaSpUtil.getInstance().getUid(context);

        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("nickname", nickname);

        client.post(context, IClientUrl.USERS + "/" + uid + "/profile", params, handler);
    }

    /**
     * 修改信息
     */
    public static void modifyAvatar(Context context, String avatar, TextHttpResponseHandler handler) {
        setAuthHeader(context, client);
        int uid = MetaSpUtil.getInstance().getUid(context);

        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("avatar", avatar);

        client.post(context, IClientUrl.USERS + "/" + uid + "/profile", params, handler);
    }

    /**
     * 修改信息
     */
    public static void modifyIntro(Context context, String intro, TextHttpResponseHandler handler) {
        setAuthHeader(context, client);
        int uid = MetaSpUtil.getInstance().getUid(context);

        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("intro", intro);

        client.post(context, IClientUrl.USERS + "/" + uid + "/profile", params, handler);
    }

    public static void setAnnoy(Context context, int annoy, TextHttpResponseHandler handler) {
        setAuthHeader(context, client);
        int uid = MetaSpUtil.getInstance().getUid(context);

        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("annoy", annoy);

        // The annoy value is posted as given to the user's own /annoy path; the stored uid is in
        // both the path and the parameters.
        client.post(context, IClientUrl.USERS + "/" + uid + "/annoy", params, handler);
    }

    public static void findUsers(Context context, String q, int queryUid, int offset, TextHttpResponseHandler handler) {
        setAuthHeader(context, client);
        int uid = MetaSpUtil.getInstance().getUid(context);

        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("q", q);
        params.put("queryUid", queryUid);
        params.put("offset", offset);
        // q is the search text and queryUid is passed through unchanged; results are paged 20 at a
        // time from the given offset.
        params.put("limit", 20);
        client.get(context, IClientUrl.USERS, params, handler);
    }

    /**
     * The client parameter shadows the static field, so both the header and the request go to the
     * caller's SyncHttpClient, a subclass of AsyncHttpClient, which is why setAuthHeader accepts
     * it. With it the call blocks until the handler has run, and the shared client is left
     * untouched.
     */
    public static void syncFindUsers(SyncHttpClient client, Context context, String q, int queryUid, int offset, TextHttpResponseHandler handler) {
        setAuthHeader(context, client);
        int uid = MetaSpUtil.getInstance().getUid(context);

        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("q", q);
        params.put("queryUid", queryUid);
        params.put("offset", offset);
        params.put("limit", 20);
        client.get(context, IClientUrl.USERS, params, handler);
    }

    public static void deleteProduct(Context context, int itemId, TextHttpResponseHandler handler) {
        setAuthHeader(context, client);
        int uid = MetaSpUtil.getInstance().getUid(context);

        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("itemId", itemId);
        // itemId is both a path segment and a parameter. null means no extra headers beyond the
        // client's own, and loopj appends the params of a DELETE to the query string.
        client.delete(context, IClientUrl.GET_ITEMS + "/" + itemId, null, params, handler);
    }

    /**
     * 添加圈子
     */
    public static void addCards(Context context,
                                String title,
                                String des,
                                String wxUn,
                                String wxQr,
                                String province,
                                String city,
                                String area,
                                int personal,
                                int categoryId,
                                TextHttpResponseHandler handler) {
        setAuthHeader(context, client);
        int uid = MetaSpUtil.getInstance().getUid(context);

        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("title", title);
        params.put("des", des);
        params.put("wxUn", wxUn);
        params.put("wxQr", wxQr);
        params.put("province", province);
        params.put("city", city);
        params.put("area", area);
        params.put("personal", personal);
        params.put("categoryId", categoryId);

        // All the fields are sent as form parameters in a single POST. personal and categoryId are
        // ints passed through unchanged.
        client.post(context, IClientUrl.CARDS, params, handler);
    }

    /**
     * Sends no uid, only phone, new password and the SMS code, but setAuthHeader still attaches
     * whatever uid and token are stored.
     */
    public static void findPas(Context context, String phone, String password, String code, TextHttpResponseHandler handler) {
        setAuthHeader(context, client);
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("password", password);
        params.put("code", code);
        client.post(context, IClientUrl.FIND_PAS, params, handler);
    }

    public static void setWater(Context context, String waterText, int water, TextHttpResponseHandler handler) {
        setAuthHeader(context, client);
        int uid = MetaSpUtil.getInstance().getUid(context);

        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("waterText", waterText);
        params.put("water", water);
        printHttp(IClientUrl.USERS + "/" + uid + "/water", params);
        // The same URL string is logged and then posted, so the log shows exactly where waterText
        // and the water flag were sent.
        client.post(context, IClientUrl.USERS + "/" + uid + "/water", params, handler);
    }

    public static void getRandom(Context context, TextHttpResponseHandler handler) {
        setAuthHeader(context, client);
        int uid = MetaSpUtil.getInstance().getUid(context);

        RequestParams params = new RequestParams();
        params.put("uid", uid);
        printHttp(IClientUrl.RANDOM, params);
        // Only the uid is sent; what comes back is whatever the cards/random path returns.
        client.get(context, IClientUrl.RANDOM, params, handler);
    }

    public static void collect(Context context, int itemId, TextHttpResponseHandler handler) {
        setAuthHeader(context, client);
        int uid = MetaSpUtil.getInstance().getUid(context);

        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("itemId", itemId);
        // Collecting POSTs under the item's path, but removeCollect DELETEs under the user's path
        // with itemId as a parameter, so the two calls target different URLs.
        client.post(context, IClientUrl.GET_ITEMS + "/" + itemId + "/collects", params, handler);
    }

    public static void removeCollect(Context context, int itemId, TextHttpResponseHandler handler) {
        setAuthHeader(context, client);
        int uid = MetaSpUtil.getInstance().getUid(context);

        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("itemId", itemId);
        // The item to remove is identified only by the itemId query parameter, because the path
        // names the user rather than the item.
        client.delete(context, IClientUrl.USERS + "/" + uid + "/collects", null, params, handler);
    }

    public static void getCollects(Context context, TextHttpResponseHandler handler) {
        setAuthHeader(context, client);
        int uid = MetaSpUtil.getInstance().getUid(context);

        RequestParams params = new RequestParams();
        params.put("uid", uid);
        // No offset or limit is sent, so the whole list comes back in one response as the server
        // returns it.
        client.get(context, IClientUrl.USERS + "/" + uid + "/collects", params, handler);
    }

    public static void publishGoods(Context context, String imgs, String text, TextHttpResponseHandler handler) {
        setAuthHeader(context, client);
        int uid = MetaSpUtil.getInstance().getUid(context);

        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("imgs", imgs);
        params.put("content", text);
        printHttp(IClientUrl.PUBLISH_GOODS, params);
        // PUBLISH_GOODS holds the same URL as GET_TOPICS, so this POST goes to the topics URL. The
        // text is sent under the key content, the same key that comment and reply use.
        client.post(context, IClientUrl.PUBLISH_GOODS, params, handler);
    }

    public static void getNormalTopics(Context context, int offset, TextHttpResponseHandler handler) {
        setAuthHeader(context, client);
        int uid = MetaSpUtil.getInstance().getUid(context);

        RequestParams params = new RequestParams();
        params.put("uid", uid);
        // official 0 with a page of 20 at the caller's offset. getOfficialTopics instead sends
        // official 1 with offset 0 and limit 5, a single fixed page.
        params.put("official", 0);
        params.put("offset", offset);
        params.put("limit", 20);
        printHttp(IClientUrl.GET_TOPICS, params);
        client.get(context, IClientUrl.GET_TOPICS, params, handler);
    }


    public static void getOfficialComments(Context context, int topicId, int offset, TextHttpResponseHandler handler) {
        setAuthHeader(context, client);
        int uid = MetaSpUtil.getInstance().getUid(context);

        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("offset", offset);
        params.put("limit", 20);
        // The URL depends only on topicId, and no official flag is sent, so this reads the
        // comments of whichever topic id is passed.
        printHttp(IClientUrl.GET_TOPICS + "/" + topicId + "/comments", params);
        client.get(context, IClientUrl.GET_TOPICS + "/" + topicId + "/comments", params, handler);
    }

    public static void getOfficialTopics(Context context, TextHttpResponseHandler handler) {
        setAuthHeader(context, client);
        int uid = MetaSpUtil.getInstance().getUid(context);

        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("official", 1);
        params.put("offset", 0);
        params.put("limit", 5);
        printHttp(IClientUrl.GET_TOPICS, params);
        client.get(context, IClientUrl.GET_TOPICS, params, handler);
    }

    /**
     * The uid parameter is the user being replied to, sent as reply with nickname as replyName,
     * while the author is my_uid from storage. comment sends the same fields with reply 0 and an
     * empty replyName.
     */
    public static void reply(Context context, int topicId, String content, int uid, String nickname, TextHttpResponseHandler handler) {
        setAuthHeader(context, client);
        int my_uid = MetaSpUtil.getInstance().getUid(context);

        RequestParams params = new RequestParams();
        params.put("uid", my_uid);
        params.put("content", content);
        params.put("reply", uid);
        params.put("replyName", nickname);
        printHttp(IClientUrl.GET_TOPICS + "/" + topicId + "/comments", params);
        client.post(context, IClientUrl.GET_TOPICS + "/" + topicId + "/comments", params, handler);
    }

    public static void comment(Context context, int topicId, String content, TextHttpResponseHandler handler) {
        setAuthHeader(context, client);
        int uid = MetaSpUtil.getInstance().getUid(context);

        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("content", content);
        params.put("reply", 0);
        params.put("replyName", "");
        printHttp(IClientUrl.GET_TOPICS + "/" + topicId + "/comments", params);
        client.post(context, IClientUrl.GET_TOPICS + "/" + topicId + "/comments", params, handler);
    }

    public static void getContacts(Context context, int alpha, int byTime, int type, TextHttpResponseHandler handler) {
        setAuthHeader(context, client);
        int uid = MetaSpUtil.getInstance().getUid(context);

        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("alpha", alpha);
        params.put("byTime", byTime);
        params.put("type", type);
        // alpha, byTime and type are passed through unchanged to a GET on the contacts URL, the
        // same URL that agreeInvite posts to.
        client.get(context, IClientUrl.CONTACTS, params, handler);
    }

    public static void deleteContact(Context context, int cid, TextHttpResponseHandler handler) {
        setAuthHeader(context, client);
        int uid = MetaSpUtil.getInstance().getUid(context);

        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("cid", cid);
        // cid is sent both in the path and as a query parameter, matching the pattern used by
        // deleteProduct.
        client.delete(context, IClientUrl.CONTACTS + "/" + cid, null, params, handler);
    }

    public static void addRecord(Context context, int cid, int toUid, String text, float in, float out, String nickname, TextHttpResponseHandler handler) {
        setAuthHeader(context, client);
        int uid = MetaSpUtil.getInstance().getUid(context);

        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("cid", cid);
        params.put("toUid", toUid);
        params.put("about", text);
        // in and out are floats sent as given, and the caller's text is sent under the key about
        // rather than text.
        params.put("in", in);
        params.put("out", out);
        params.put("nickname", nickname);
        printHttp(IClientUrl.TRANSACTIONS, params);
        client.post(context, IClientUrl.TRANSACTIONS, params, handler);
    }

    public static void getTransa(Context context, int queryCid, int offset, TextHttpResponseHandler handler) {
        setAuthHeader(context, client);
        int uid = MetaSpUtil.getInstance().getUid(context);

        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("queryCid", queryCid);
        params.put("offset", offset);
        // Unlike the other paged reads, no limit is sent, so the page size is left to the server.
        client.get(context, IClientUrl.TRANSACTIONS, params, handler);
    }

    public static void getQiniuToken(Context context, TextHttpResponseHandler handler) {
        setAuthHeader(context, client);

        // A GET with no parameters at all, not even uid, so the server identifies the user only
        // through the Authorization header.
        client.get(context, IClientUrl.QINIU_TOKEN, handler);
    }

    /**
     * Builds the Authorization value from the uid and token stored at the moment of the call. For
     * example, uid 42 and token abc give credentials 42:android:abc, and the header becomes the
     * word zhaohuoyuan, a space, then the Base64 of those credentials. loopj's addHeader keeps the
     * header for all later requests on that client and replaces any earlier value with the same
     * name, so calling this first in each method keeps the header current after the stored token
     * changes.
     */
    private static void setAuthHeader(Context context, AsyncHttpClient client) {
        MetaSpUtil metaSpUtil = MetaSpUtil.getInstance();
        int uid = metaSpUtil.getUid(context);
        String token = metaSpUtil.getToken(context);

        String credentials = uid + ":" + "android" + ":" + token;
        // getBytes uses the platform default charset. DEFAULT also appends a trailing newline even
        // to short input, so the replace below changes the value on every call.
        String base64 = Base64.encodeToString(credentials.getBytes(), Base64.DEFAULT);
        String accessToken = "zhaohuoyuan " + base64;
        // Base64.DEFAULT wraps lines, the header value must be a single line
        accessToken = accessToken.replace("\n", "");
        client.addHeader("Authorization", accessToken);
    }

    /**
     * Debug logging only. RequestParams prints as key=value pairs joined by &, so a line reads
     * like the URL, then &uid=42&offset=0 and so on. Only some methods call this, and always
     * before sending.
     */
    private static void printHttp(String url, RequestParams params) {
        Log.d("http", "http请求: " + url + "&" + params);
    }


}
