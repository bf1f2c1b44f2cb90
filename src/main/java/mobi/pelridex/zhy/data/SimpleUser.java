/*
 * Holds a user's id, nickname and avatar URL as plain fields with a getter and setter each.
 */
package mobi.pelridex.zhy.data;

/**
 * A user as the user search lists them.
 */
public class SimpleUser {
    private int id;
    private String nickname;
    private String avatar;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * SimpleUserAdapter treats a null or empty avatar as none and shows the default avatar.
     */
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
