/*
 * Holds one bill record as plain fields: an amount, a creation time, a note, and a nickname and
 * avatar, each with a getter and setter.
 */
package mobi.pelridex.zhy.data;

/**
 * One bill record. money is positive for income and negative for spending.
 */
public class TransactionDto {
    /**
     * A sign check on money tells income from spending, and zero counts as neither.
     */
    private float money;
    /**
     * created is a long and reads 0 until set.
     */
    private long created;
    private String about;
    private String nickname;
    private String avatar;

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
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
