/*
 * Serializable holder for one user profile record: twelve private fields, each read and written
 * only through its own getter and setter. Strings default to null and numbers to zero until set,
 * and no method checks or derives a value, so callers must handle missing area, city, province or
 * QR values.
 */
package mobi.pelridex.zhy.data;

import java.io.Serializable;

public class WxUserVo implements Serializable {
    public String getArea() {
        return area;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCity() {
        return city;
    }

    public long getCreated() {
        return created;
    }

    public String getDes() {
        return des;
    }

    public int getId() {
        return id;
    }

    public String getProvince() {
        return province;
    }

    public String getTitle() {
        return title;
    }

    public int getUid() {
        return uid;
    }

    public String getWxQr() {
        return wxQr;
    }

    public String getWxUn() {
        return wxUn;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setWxQr(String wxQr) {
        this.wxQr = wxQr;
    }

    public void setWxUn(String wxUn) {
        this.wxUn = wxUn;
    }

    /**
     * The fields are declared after all accessors, which Java allows; their order affects neither
     * access nor behaviour.
     */
    private String area;
    private String avatar;
    private int categoryId;
    private String city;
    private long created;
    private String des;
    private int id;
    private String province;
    private String title;
    private int uid;

    /**
     * wxQr and wxUn are plain Strings; this class never checks their format.
     */
    private String wxQr;
    private String wxUn;

}
