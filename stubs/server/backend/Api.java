// Stand-in for the app's backend (stubs/): the endpoints of http/IClientUrl and HttpApi, with the
// methods and parameters HttpApi sends and the JSON shapes and status codes the app reads.
package backend;

import backend.Backend.Call;
import backend.Backend.Created;
import backend.Backend.Failure;
import backend.Store.Card;
import backend.Store.Comment;
import backend.Store.Contact;
import backend.Store.Item;
import backend.Store.Msg;
import backend.Store.Topic;
import backend.Store.Transaction;
import backend.Store.User;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

final class Api {
    private static final Random random = new Random();

    static Object route(Backend backend, Call call) {
        Store store = backend.store;
        String[] p = call.path;
        String route = call.method + " " + p[0] + (p.length > 1 && !p[1].matches("\\d+") ? "/" + p[1] : "")
                + (p.length > 2 ? "/" + p[2] : "");
        if (p[0].equals("users") && p.length >= 2) {
            return user(store, call, Integer.parseInt(p[1]), p.length > 2 ? p[2] : "");
        }
        switch (route) {
            case "POST bases/sms": return sms(store, call);
            case "POST bases/validate": return validate(store, call);
            case "POST bases/init": return init(store, call);
            case "POST bases/login": return login(store, call);
            case "POST bases/socialLogin": return socialLogin(store, call);
            case "POST bases/findPwd": return findPwd(store, call);
            case "POST bases/bindPush": return bindPush(store, call);
            case "GET bases/uploadImage": call.user(); return data(Upload.newToken(store));
            case "GET users": return findUsers(store, call);
            case "GET items": return items(store, call);
            case "POST items": return newItem(store, call);
            case "DELETE items": return deleteItem(store, call, Integer.parseInt(p[1]));
            case "POST items/collects": return collect(store, call, Integer.parseInt(p[1]));
            case "GET topics": return topics(store, call);
            case "POST topics": return newTopic(store, call);
            case "GET topics/comments": return comments(store, call, Integer.parseInt(p[1]));
            case "POST topics/comments": return comment(store, call, Integer.parseInt(p[1]));
            case "GET cards": return cards(store, call);
            case "POST cards": return newCard(store, call);
            case "GET cards/random": return randomCards(store);
            case "GET contacts": return contacts(store, call);
            case "POST contacts": return agree(store, call);
            case "DELETE contacts": return deleteContact(store, call, Integer.parseInt(p[1]));
            case "POST contacts/invite": return invite(store, call);
            case "GET transactions": return transactions(store, call);
            case "POST transactions": return addRecord(store, call);
            default:
                throw new Failure(404, "no such endpoint: " + route);
        }
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static Map<String, Object> data(Object data) {
        return map("data", data);
    }

    private static Map<String, Object> ok() {
        return map("result", "ok");
    }

    // ---- accounts ----

    private static User byPhone(Store store, String phone) {
        for (User user : store.users.values()) {
            if (phone.equals(user.phone)) {
                return user;
            }
        }
        return null;
    }

    private static User byName(Store store, String name) {
        for (User user : store.users.values()) {
            if (name.equals(user.username)) {
                return user;
            }
        }
        return null;
    }

    /**
     * Type 0 is a registration code, refused with 201 for a phone that has an account; type 1 a
     * password code, refused with 404 for a phone that has none.
     */
    private static Object sms(Store store, Call call) {
        String phone = call.param("phone");
        User user = byPhone(store, phone);
        if (call.intParam("type") == 0 && user != null && user.username != null) {
            return new Created(map("error", "phone already registered"));
        }
        if (call.intParam("type") == 1 && user == null) {
            throw new Failure(404, "no account with this phone");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        store.smsCodes.put(phone, code);
        System.out.println("[backend] SMS code for " + phone + ": " + code);
        return ok();
    }

    private static void checkCode(Store store, Call call) {
        String code = store.smsCodes.get(call.param("phone"));
        if (code == null || !code.equals(call.param("code"))) {
            throw new Failure(400, "wrong code");
        }
    }

    /**
     * A right code makes the phone's account, still without name and password, and answers its uid.
     */
    private static Object validate(Store store, Call call) {
        checkCode(store, call);
        store.smsCodes.remove(call.param("phone"));
        User user = byPhone(store, call.param("phone"));
        if (user == null) {
            user = new User();
            user.id = store.id();
            user.phone = call.param("phone");
            store.users.put(user.id, user);
        }
        return data(user.id);
    }

    private static Object init(Store store, Call call) {
        User user = store.user(call.intParam("uid"));
        String username = call.param("username");
        if (user.username != null || username.isEmpty() || byName(store, username) != null) {
            throw new Failure(400, "username taken");
        }
        user.username = username;
        user.password = call.param("password");
        user.nickname = username;
        return signIn(user);
    }

    static Object signIn(User user) {
        user.token = UUID.randomUUID().toString();
        if (user.huanxinPwd == null) {
            user.huanxinPwd = UUID.randomUUID().toString().substring(0, 8);
        }
        return map("id", user.id, "userName", user.username, "nickName", user.nickname, "avatar", user.avatar,
                "phone", user.phone, "province", user.province, "city", user.city, "intro", user.intro,
                "contact", user.phone, "contactType", 0, "gender", user.gender, "token", user.token,
                "huanxinId", user.huanxinId(), "huanxinPwd", user.huanxinPwd,
                "setting", map("annoy", user.annoy, "water", user.water, "text", user.waterText));
    }

    /**
     * An account by its name or phone: 404 when there is none, 400 for a wrong password.
     */
    private static Object login(Store store, Call call) {
        String name = call.param("username");
        User user = byName(store, name);
        if (user == null) {
            user = byPhone(store, name);
        }
        if (user == null || user.username == null) {
            throw new Failure(404, "no such user");
        }
        if (!user.password.equals(call.param("password"))) {
            throw new Failure(400, "wrong password");
        }
        return signIn(user);
    }

    private static Object socialLogin(Store store, Call call) {
        String social = call.param("socialType") + ":" + call.param("socialId");
        for (User user : store.users.values()) {
            if (social.equals(user.social)) {
                return signIn(user);
            }
        }
        User user = new User();
        user.id = store.id();
        user.social = social;
        user.username = "social" + user.id;
        user.password = UUID.randomUUID().toString();
        user.nickname = call.param("nickname");
        user.avatar = call.param("avatar");
        user.intro = call.param("intro");
        store.users.put(user.id, user);
        return signIn(user);
    }

    private static Object findPwd(Store store, Call call) {
        checkCode(store, call);
        User user = byPhone(store, call.param("phone"));
        if (user == null) {
            throw new Failure(404, "no account with this phone");
        }
        store.smsCodes.remove(call.param("phone"));
        user.password = call.param("password");
        user.token = null;
        return ok();
    }

    private static Object bindPush(Store store, Call call) {
        User user = store.user(call.user());
        user.pushUserId = call.param("userId");
        user.pushChannelId = call.param("channelId");
        return ok();
    }

    // ---- users ----

    private static Map<String, Object> simpleUser(User user) {
        return map("id", user.id, "nickname", user.nickname, "avatar", user.avatar);
    }

    /**
     * One user by queryUid, or the users whose name, nickname or phone holds q.
     */
    private static Object findUsers(Store store, Call call) {
        call.user();
        List<Object> found = new ArrayList<Object>();
        for (User user : store.users.values()) {
            boolean match = call.intParam("queryUid") != 0 ? user.id == call.intParam("queryUid")
                    : user.username != null && !call.param("q").isEmpty() && (user.username.contains(call.param("q"))
                    || user.nickname.contains(call.param("q")) || call.param("q").equals(user.phone));
            if (match) {
                found.add(simpleUser(user));
            }
        }
        return Backend.page(found, call);
    }

    private static Object user(Store store, Call call, int id, String part) {
        if (part.isEmpty() && call.method.equals("GET")) {
            return userDetail(store, call, store.user(id));
        }
        if (id != call.user()) {
            throw new Failure(401, "not this user");
        }
        User user = store.user(id);
        switch (call.method + " " + part) {
            case "POST profile":
                if (call.params.containsKey("nickname") && call.param("nickname").trim().isEmpty()) {
                    throw new Failure(400, "nickname is empty");
                }
                for (String field : new String[]{"nickname", "avatar", "intro", "province", "city", "gender"}) {
                    String value = call.params.get(field);
                    if (value == null) {
                        continue;
                    }
                    switch (field) {
                        case "nickname": user.nickname = value; break;
                        case "avatar": user.avatar = value; break;
                        case "intro": user.intro = value; break;
                        case "province": user.province = value; break;
                        case "city": user.city = value; break;
                        default: user.gender = Integer.parseInt(value);
                    }
                }
                return ok();
            case "POST annoy":
                user.annoy = call.intParam("annoy");
                return ok();
            case "POST water":
                user.water = call.intParam("water");
                user.waterText = call.param("waterText");
                return ok();
            case "POST logout":
                user.token = null;
                return ok();
            case "GET collects":
                List<Object> collected = new ArrayList<Object>();
                for (int itemId : user.collects) {
                    if (store.items.containsKey(itemId)) {
                        collected.add(itemVo(store, store.items.get(itemId)));
                    }
                }
                return collected;
            case "DELETE collects":
                if (!user.collects.remove(call.intParam("itemId"))) {
                    throw new Failure(404, "not collected");
                }
                return ok();
            case "GET msgs":
                List<Object> msgs = new ArrayList<Object>();
                for (Msg msg : newMsgs(store, user.id, call)) {
                    User other = store.user(msg.uid);
                    msgs.add(map("type", msg.type, "uid", msg.type == 1 ? user.id : msg.uid, "targetId", msg.type == 1 ? msg.uid : user.id,
                            "nickname", other.nickname, "avatar", other.avatar));
                }
                return map("data", msgs, "timestamp", System.currentTimeMillis());
            case "GET msgs_num":
                return data(String.valueOf(newMsgs(store, user.id, call).size()));
            default:
                throw new Failure(404, "no such endpoint: users/" + part);
        }
    }

    private static List<Msg> newMsgs(Store store, int uid, Call call) {
        long last = call.param("last").isEmpty() ? 0 : Long.parseLong(call.param("last"));
        List<Msg> found = new ArrayList<Msg>();
        for (Msg msg : store.msgs) {
            if (msg.to == uid && msg.created > last) {
                found.add(0, msg);
            }
        }
        return found;
    }

    private static Contact contactOf(Store store, int owner, int other) {
        for (Contact contact : store.contacts) {
            if (contact.owner == owner && contact.uid1 == other && other != 0) {
                return contact;
            }
        }
        return null;
    }

    private static boolean invited(Store store, int from, int to) {
        for (Msg msg : store.msgs) {
            if (msg.type == 1 && msg.open && msg.uid == from && msg.to == to) {
                return true;
            }
        }
        return false;
    }

    /**
     * A profile as the viewer sees it: the viewer's ledger with that user, whether they are
     * contacts, and whether that user has invited the viewer.
     */
    private static Object userDetail(Store store, Call call, User user) {
        int viewer = call.uid;
        Contact contact = contactOf(store, viewer, user.id);
        return map("user", map("id", user.id, "nickname", user.nickname, "avatar", user.avatar, "phone", user.phone,
                        "intro", user.intro, "province", user.province, "city", user.city, "huanxinId", user.huanxinId()),
                "cid", contact == null ? 0 : contact.id,
                "isFriend", contact == null ? 0 : 1,
                "isInvited", invited(store, user.id, viewer) ? 1 : 0,
                "transactions", contact == null ? new ArrayList<Object>() : transactionsOf(store, viewer, contact.id));
    }

    // ---- items ----

    private static Map<String, Object> itemVo(Store store, Item item) {
        User user = store.user(item.uid);
        return map("itemId", item.id, "uid", item.uid, "nickname", user.nickname, "avatar", user.avatar,
                "images", item.images, "des", item.des, "published", item.published, "refId", item.refId);
    }

    /**
     * Newest first: a user's items (queryUid), the linkable root items (root 1), or the feed,
     * narrowed to the buyer, seller or product posts whose flag is 1.
     */
    private static Object items(Store store, Call call) {
        List<Object> found = new ArrayList<Object>();
        List<Item> all = new ArrayList<Item>(store.items.values());
        Collections.reverse(all);
        for (Item item : all) {
            if ((call.intParam("queryUid") == 0 || item.uid == call.intParam("queryUid"))
                    && (call.intParam("itemId") == 0 || item.id == call.intParam("itemId"))
                    && (call.intParam("root") == 0 || item.refId == 0)
                    && (call.intParam("buyerShow") == 0 || item.buyerShow == 1)
                    && (call.intParam("sellerShow") == 0 || item.sellerShow == 1)
                    && (call.intParam("itemShow") == 0 || item.itemShow == 1)) {
                found.add(itemVo(store, item));
            }
        }
        return Backend.page(found, call);
    }

    private static Object newItem(Store store, Call call) {
        Item item = new Item();
        item.uid = call.user();
        if (call.param("images").isEmpty() || call.param("des").isEmpty()) {
            throw new Failure(400, "images and des are required");
        }
        item.id = store.id();
        item.images = call.param("images");
        item.des = call.param("des");
        item.brand = call.param("brand");
        item.name = call.param("name");
        item.buyerShow = call.intParam("buyerShow");
        item.sellerShow = call.intParam("sellerShow");
        item.itemShow = call.intParam("itemShow");
        item.refId = call.intParam("refId");
        store.items.put(item.id, item);
        return map("itemId", item.id);
    }

    private static Object deleteItem(Store store, Call call, int id) {
        Item item = store.items.get(id);
        if (item == null) {
            throw new Failure(404, "no such item");
        }
        if (item.uid != call.user()) {
            throw new Failure(403, "not your item");
        }
        store.items.remove(id);
        return ok();
    }

    /**
     * 201 when the item is already collected.
     */
    private static Object collect(Store store, Call call, int id) {
        if (!store.items.containsKey(id)) {
            throw new Failure(404, "no such item");
        }
        return store.user(call.user()).collects.add(id) ? ok() : new Created(map("error", "already collected"));
    }

    // ---- topics ----

    private static Object topics(Store store, Call call) {
        List<Object> found = new ArrayList<Object>();
        List<Topic> all = new ArrayList<Topic>(store.topics.values());
        Collections.reverse(all);
        for (Topic topic : all) {
            if (topic.official == call.intParam("official")) {
                found.add(map("id", topic.id, "uid", topic.uid, "nickname", topic.uid == 0 ? "官方" : store.user(topic.uid).nickname,
                        "avatar", topic.uid == 0 ? "" : store.user(topic.uid).avatar, "content", topic.content, "imgs", topic.imgs,
                        "official", topic.official, "created", topic.created, "commentsNum", topic.comments.size()));
            }
        }
        return Backend.page(found, call);
    }

    private static Object newTopic(Store store, Call call) {
        Topic topic = new Topic();
        topic.uid = call.user();
        if (call.param("content").isEmpty()) {
            throw new Failure(400, "content is required");
        }
        topic.id = store.id();
        topic.content = call.param("content");
        topic.imgs = call.param("imgs");
        store.topics.put(topic.id, topic);
        return map("id", topic.id);
    }

    private static Topic topic(Store store, int id) {
        Topic topic = store.topics.get(id);
        if (topic == null) {
            throw new Failure(404, "no such topic");
        }
        return topic;
    }

    private static Object comments(Store store, Call call, int id) {
        List<Object> found = new ArrayList<Object>();
        for (Comment comment : topic(store, id).comments) {
            found.add(map("id", comment.id, "uid", comment.uid, "name", store.user(comment.uid).nickname, "content", comment.content,
                    "reply", comment.reply, "replyName", comment.replyName, "created", comment.created));
        }
        return Backend.page(found, call);
    }

    /**
     * 403 for a user barred from commenting.
     */
    private static Object comment(Store store, Call call, int id) {
        int uid = call.user();
        if (store.banned.contains(uid)) {
            throw new Failure(403, "banned");
        }
        Comment comment = new Comment();
        comment.id = store.id();
        comment.uid = uid;
        comment.content = call.param("content");
        comment.reply = call.intParam("reply");
        comment.replyName = call.param("replyName");
        topic(store, id).comments.add(comment);
        return map("id", comment.id);
    }

    // ---- cards ----

    private static Map<String, Object> wxUserVo(Store store, Card card) {
        return map("id", card.id, "uid", card.uid, "avatar", store.user(card.uid).avatar, "title", card.title, "des", card.des,
                "wxUn", card.wxUn, "wxQr", card.wxQr, "province", card.province, "city", card.city, "area", card.area,
                "categoryId", card.categoryId, "created", card.created);
    }

    /**
     * Group cards newest first, of the category; category 0 is the latest of all.
     */
    private static Object cards(Store store, Call call) {
        List<Object> found = new ArrayList<Object>();
        for (int i = store.cards.size() - 1; i >= 0; i--) {
            Card card = store.cards.get(i);
            if (card.personal == 0 && (call.intParam("category") == 0 || card.categoryId == call.intParam("category"))) {
                found.add(wxUserVo(store, card));
            }
        }
        return Backend.page(found, call);
    }

    /**
     * Up to 20 personal cards in random order.
     */
    private static Object randomCards(Store store) {
        List<Object> found = new ArrayList<Object>();
        for (Card card : store.cards) {
            if (card.personal == 1) {
                found.add(wxUserVo(store, card));
            }
        }
        Collections.shuffle(found, random);
        return found.subList(0, Math.min(20, found.size()));
    }

    private static Object newCard(Store store, Call call) {
        Card card = new Card();
        card.uid = call.user();
        for (String field : new String[]{"title", "des", "wxUn", "wxQr", "province"}) {
            if (call.param(field).trim().isEmpty()) {
                throw new Failure(400, field + " is required");
            }
        }
        card.id = store.id();
        card.title = call.param("title");
        card.des = call.param("des");
        card.wxUn = call.param("wxUn");
        card.wxQr = call.param("wxQr");
        card.province = call.param("province");
        card.city = call.param("city");
        card.area = call.param("area");
        card.personal = call.intParam("personal");
        card.categoryId = call.intParam("categoryId");
        store.cards.add(card);
        return map("id", card.id);
    }

    // ---- contacts and transactions ----

    private static String alpha(String name) {
        StringBuilder alpha = new StringBuilder();
        for (char c : name.toCharArray()) {
            String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
            alpha.append(pinyin == null ? String.valueOf(c).toLowerCase() : pinyin[0].replaceAll("\\d", ""));
        }
        return alpha.length() == 0 || !Character.isLetter(alpha.charAt(0)) ? "#" + alpha : alpha.toString();
    }

    private static Map<String, Object> contactVo(Store store, Contact contact) {
        User other = contact.uid1 == 0 ? null : store.user(contact.uid1);
        String nickname = other == null ? contact.nickname : other.nickname;
        return map("id", contact.id, "uid", contact.owner, "uid1", contact.uid1, "nickname", nickname,
                "avatar", other == null ? "" : other.avatar, "phone", other == null ? "" : other.phone, "alpha", alpha(nickname),
                "created", contact.created, "last", contact.last, "totalIn", (int) contact.totalIn, "totalOut", (int) contact.totalOut, "deleted", 0);
    }

    /**
     * The caller's ledger contacts in the order of their names' pinyin.
     */
    private static Object contacts(Store store, Call call) {
        int uid = call.user();
        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
        for (Contact contact : store.contacts) {
            if (contact.owner == uid) {
                found.add(contactVo(store, contact));
            }
        }
        found.sort(Comparator.comparing(contact -> (String) contact.get("alpha")));
        return found;
    }

    private static Contact newContact(Store store, int owner, int other, String nickname) {
        Contact contact = new Contact();
        contact.id = store.id();
        contact.owner = owner;
        contact.uid1 = other;
        contact.nickname = nickname;
        store.contacts.add(contact);
        return contact;
    }

    /**
     * An invitation for invited, shown in its messages; 201 when they are contacts already.
     */
    private static Object invite(Store store, Call call) {
        int uid = call.user();
        int invited = store.user(call.intParam("invited")).id;
        if (contactOf(store, uid, invited) != null) {
            return new Created(map("error", "already contacts"));
        }
        if (!invited(store, uid, invited)) {
            Msg msg = new Msg();
            msg.type = 1;
            msg.uid = uid;
            msg.to = invited;
            store.msgs.add(msg);
        }
        return ok();
    }

    /**
     * Agrees to toAddUid's invitation: both become each other's contacts, and the inviter is told.
     */
    private static Object agree(Store store, Call call) {
        int uid = call.user();
        int inviter = call.intParam("toAddUid");
        if (!invited(store, inviter, uid)) {
            throw new Failure(400, "no invitation");
        }
        for (Msg msg : store.msgs) {
            if (msg.type == 1 && msg.uid == inviter && msg.to == uid) {
                msg.open = false;
            }
        }
        newContact(store, uid, inviter, null);
        newContact(store, inviter, uid, null);
        Msg msg = new Msg();
        msg.type = 2;
        msg.uid = uid;
        msg.to = inviter;
        store.msgs.add(msg);
        return ok();
    }

    private static Contact ownContact(Store store, int owner, int cid) {
        for (Contact contact : store.contacts) {
            if (contact.id == cid && contact.owner == owner) {
                return contact;
            }
        }
        throw new Failure(404, "no such contact");
    }

    private static Object deleteContact(Store store, Call call, int cid) {
        store.contacts.remove(ownContact(store, call.user(), cid));
        return ok();
    }

    private static List<Object> transactionsOf(Store store, int owner, int cid) {
        List<Object> found = new ArrayList<Object>();
        for (int i = store.transactions.size() - 1; i >= 0; i--) {
            Transaction t = store.transactions.get(i);
            if (t.owner == owner && (cid == 0 || t.cid == cid)) {
                Map<String, Object> contact = contactVo(store, ownContact(store, owner, t.cid));
                found.add(map("money", t.in - t.out, "created", t.created, "about", t.about,
                        "nickname", contact.get("nickname"), "avatar", contact.get("avatar")));
            }
        }
        return found;
    }

    private static Object transactions(Store store, Call call) {
        return Backend.page(transactionsOf(store, call.user(), call.intParam("queryCid")), call);
    }

    /**
     * A record with a contact: by cid, else by the other user's uid, else by name, when a contact
     * by that name is made if there is none yet.
     */
    private static Object addRecord(Store store, Call call) {
        int uid = call.user();
        Contact contact = null;
        if (call.intParam("cid") != 0) {
            contact = ownContact(store, uid, call.intParam("cid"));
        } else if (call.intParam("toUid") != 0) {
            contact = contactOf(store, uid, call.intParam("toUid"));
            if (contact == null) {
                contact = newContact(store, uid, store.user(call.intParam("toUid")).id, null);
            }
        } else {
            for (Contact c : store.contacts) {
                if (c.owner == uid && c.uid1 == 0 && c.nickname.equals(call.param("nickname"))) {
                    contact = c;
                }
            }
            if (contact == null) {
                contact = newContact(store, uid, 0, call.param("nickname"));
            }
        }
        Transaction t = new Transaction();
        t.id = store.id();
        t.owner = uid;
        t.cid = contact.id;
        t.about = call.param("about");
        t.in = call.floatParam("in");
        t.out = call.floatParam("out");
        store.transactions.add(t);
        contact.totalIn += t.in;
        contact.totalOut += t.out;
        contact.last = t.created;
        return map("id", t.id);
    }
}
