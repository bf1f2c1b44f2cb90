/*
 * Serializable holder for one topic record, with nine private fields and a plain getter and setter
 * for each, plus two public int constants. No method validates input, so counts, ids and the
 * official flag are stored as given. Implementing Serializable lets an instance be passed as a
 * serialized extra between Android components.
 */
package mobi.pelridex.zhy.data;

import java.io.Serializable;

public class TopicVo implements Serializable{

    private String avatar;
    /**
     * commentsNum is a stored count that is not derived from any list kept in this object.
     */
    private int commentsNum;
    private String content;
    private long created;
    private int id;
    private String imgs;
    private String nickname;
    private int official;
    private int uid;

    /**
     * A new TopicVo has official equal to 0, the same value as USER_TOPIC, until setOfficial is
     * called; setOfficial accepts any int, so values other than these two constants are stored
     * unchanged.
     */
    public static final int OFFICIAL_TOPIC = 1;

    public static final int USER_TOPIC = 0;

    public String getAvatar() {
        return avatar;
    }

    public int getCommentsNum() {
        return commentsNum;
    }

    public String getContent() {
        return content;
    }

    public long getCreated() {
        return created;
    }

    public int getId() {
        return id;
    }

    public String getImgs() {
        return imgs;
    }

    public String getNickname() {
        return nickname;
    }

    public int getOfficial() {
        return official;
    }

    public int getUid() {
        return uid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCommentsNum(int commentsNum) {
        this.commentsNum = commentsNum;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOfficial(int official) {
        this.official = official;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
