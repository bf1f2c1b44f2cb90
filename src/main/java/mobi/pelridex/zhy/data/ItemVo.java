/*
 * Serializable holder for one item record, with eight private fields and a plain getter and setter
 * for each. Implementing Serializable lets an instance be written with Java object serialization,
 * for example as an Intent or Bundle extra.
 */
package mobi.pelridex.zhy.data;

import java.io.Serializable;

public class ItemVo implements Serializable {
    private String avatar;
    private String des;
    /**
     * images is held as a single String; this class does no splitting or parsing of it.
     */
    private String images;
    private int uid;

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    private int itemId;

    public String getAvatar() {
        return avatar;
    }

    public String getDes() {
        return des;
    }

    public String getImages() {
        return images;
    }

    public String getNickname() {
        return nickname;
    }

    public long getPublished() {
        return published;
    }

    public int getRefId() {
        return refId;
    }

    public int getUid() {
        return uid;
    }

    private String nickname;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPublished(long published) {
        this.published = published;
    }

    public void setRefId(int refId) {
        this.refId = refId;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * published and refId are declared after their accessors and stay zero until set.
     */
    private long published;
    private int refId;
}
