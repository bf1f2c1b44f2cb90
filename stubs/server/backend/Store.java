// Stand-in for the app's backend (stubs/): its state, in memory. Ids count up from 1; lists are
// kept oldest first and the feeds read them newest first.
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Store {
    int nextId = 1;
    final Map<Integer, User> users = new LinkedHashMap<Integer, User>();
    final Map<String, String> smsCodes = new HashMap<String, String>();
    final Map<Integer, Item> items = new LinkedHashMap<Integer, Item>();
    final Map<Integer, Topic> topics = new LinkedHashMap<Integer, Topic>();
    final List<Card> cards = new ArrayList<Card>();
    final List<Contact> contacts = new ArrayList<Contact>();
    final List<Transaction> transactions = new ArrayList<Transaction>();
    final List<Msg> msgs = new ArrayList<Msg>();
    final Set<String> uploadTokens = new LinkedHashSet<String>();
    final Map<String, byte[]> files = new HashMap<String, byte[]>();
    final Set<Integer> banned = new LinkedHashSet<Integer>();
    /**
     * While set, the store refuses every upload, as when it is full.
     */
    public volatile boolean full;

    static final class User {
        int id;
        String username;
        String password;
        String phone;
        String nickname = "";
        String avatar = "";
        int gender;
        String province = "";
        String city = "";
        String intro = "";
        String token;
        String huanxinPwd;
        String social;
        int annoy;
        int water;
        String waterText = "";
        String pushUserId;
        String pushChannelId;
        final Set<Integer> collects = new LinkedHashSet<Integer>();

        /**
         * The chat id: a 3-character prefix and the uid.
         */
        String huanxinId() {
            return "zhy" + id;
        }
    }

    static final class Item {
        int id;
        int uid;
        String images;
        String des;
        String brand;
        String name;
        int buyerShow;
        int sellerShow;
        int itemShow;
        int refId;
        long published = System.currentTimeMillis();
    }

    static final class Topic {
        int id;
        int uid;
        String content;
        String imgs;
        int official;
        long created = System.currentTimeMillis();
        final List<Comment> comments = new ArrayList<Comment>();
    }

    static final class Comment {
        int id;
        int uid;
        String content;
        int reply;
        String replyName;
        long created = System.currentTimeMillis();
    }

    static final class Card {
        int id;
        int uid;
        String title;
        String des;
        String wxUn;
        String wxQr;
        String province;
        String city;
        String area;
        int personal;
        int categoryId;
        long created = System.currentTimeMillis();
    }

    /**
     * A ledger contact of owner: another user (uid1), or, with uid1 0, a person known by name only.
     */
    static final class Contact {
        int id;
        int owner;
        int uid1;
        String nickname;
        long created = System.currentTimeMillis();
        long last = created;
        float totalIn;
        float totalOut;
    }

    static final class Transaction {
        int id;
        int owner;
        int cid;
        String about;
        float in;
        float out;
        long created = System.currentTimeMillis();
    }

    /**
     * A contact message for to: type 1 an invitation from uid, type 2 an acceptance by uid. A type
     * 1 message stands open until its invitation is agreed.
     */
    static final class Msg {
        int type;
        int uid;
        int to;
        long created = System.currentTimeMillis();
        boolean open = true;
    }

    int id() {
        return nextId++;
    }

    User user(int id) {
        User user = users.get(id);
        if (user == null) {
            throw new Backend.Failure(404, "no such user");
        }
        return user;
    }

    /**
     * An account made by the operators, signed in: the answer login gives, as JSON.
     */
    public synchronized String signUp(String username, String password, String nickname, String phone) {
        User user = new User();
        user.id = id();
        user.username = username;
        user.password = password;
        user.nickname = nickname;
        user.phone = phone;
        users.put(user.id, user);
        return com.alibaba.fastjson.JSON.toJSONString(Api.signIn(user));
    }

    /**
     * The account's profile and settings as the server holds them, as JSON.
     */
    public synchronized String account(int id) {
        User user = user(id);
        Map<String, Object> account = new LinkedHashMap<String, Object>();
        account.put("nickname", user.nickname);
        account.put("avatar", user.avatar);
        account.put("gender", user.gender);
        account.put("province", user.province);
        account.put("city", user.city);
        account.put("intro", user.intro);
        account.put("annoy", user.annoy);
        account.put("water", user.water);
        account.put("waterText", user.waterText);
        return com.alibaba.fastjson.JSON.toJSONString(account);
    }

    /**
     * An official topic, as the operators publish them for the carousel.
     */
    public synchronized int addOfficialTopic(String content, String imgs) {
        Topic topic = new Topic();
        topic.id = id();
        topic.content = content;
        topic.imgs = imgs;
        topic.official = 1;
        topics.put(topic.id, topic);
        return topic.id;
    }

    /**
     * Bars the user from commenting, as the operators do.
     */
    public synchronized void ban(int uid) {
        banned.add(uid);
    }

    /**
     * Dates the owner's ledger records and items with this text back to the time, as if made then.
     */
    public synchronized void backdate(int owner, String text, long time) {
        for (Transaction t : transactions) {
            if (t.owner == owner && t.about.equals(text)) {
                t.created = time;
            }
        }
        for (Item item : items.values()) {
            if (item.uid == owner && item.des.equals(text)) {
                item.published = time;
            }
        }
    }

    /**
     * Stores a file under the key, as an upload does.
     */
    public synchronized void putFile(String key, byte[] data) {
        files.put(key, data);
    }

    /**
     * The bytes stored under the key, or null.
     */
    public synchronized byte[] file(String key) {
        return files.get(key);
    }
}
