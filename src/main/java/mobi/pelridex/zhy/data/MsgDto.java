/*
 * Holds one contact message as five plain fields, each with a getter and a setter and no checks.
 */
package mobi.pelridex.zhy.data;

/**
 * One contact message: type 1 is an invitation from targetId, type 2 an acceptance by uid.
 */
public class MsgDto {
    /**
     * The three ints read 0 until set, and nickname and avatar read null.
     */
    private int type;
    private int uid;
    private int targetId;
    private String nickname;
    private String avatar;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * uid and targetId are separate fields, and which one names the other party depends on type.
     */
    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
