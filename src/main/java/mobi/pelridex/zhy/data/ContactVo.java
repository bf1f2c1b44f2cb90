/*
 * Plain mutable holder for one contact record: twelve private fields, each with a matching getter
 * and setter and nothing else. No method checks or derives a value. Strings stay null and numbers
 * stay zero until set, so callers must handle null alpha, avatar, nickname or phone on an object
 * that was filled only in part.
 */
package mobi.pelridex.zhy.data;

public class ContactVo {
    private String alpha;
    private String avatar;
    private long created;
    private int deleted;
    private int id;
    private long last;
    private String nickname;
    private String phone;
    private int totalIn;
    private int totalOut;
    private int uid;

    /**
     * uid1 and uid are separate fields; setting one never changes the other, so callers must pick
     * the right accessor.
     */
    public int getUid1() {
        return uid1;
    }

    public void setUid1(int uid1) {
        this.uid1 = uid1;
    }

    private int uid1;

    public String getAlpha() {
        return alpha;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getCreated() {
        return created;
    }

    public int getDeleted() {
        return deleted;
    }

    public int getId() {
        return id;
    }

    public long getLast() {
        return last;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public int getTotalIn() {
        return totalIn;
    }

    public int getTotalOut() {
        return totalOut;
    }

    public int getUid() {
        return uid;
    }

    public void setAlpha(String alpha) {
        this.alpha = alpha;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    /**
     * deleted is a plain int, so any value is stored as given; nothing here limits it to zero or
     * one.
     */
    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLast(long last) {
        this.last = last;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * totalIn and totalOut are independent counters; nothing in this class keeps them in step or
     * adds them up.
     */
    public void setTotalIn(int totalIn) {
        this.totalIn = totalIn;
    }

    public void setTotalOut(int totalOut) {
        this.totalOut = totalOut;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
