/*
 * Holds another user's public profile as eight plain fields with a getter and setter each. Unlike
 * UserVo, it carries no token, chat password or settings.
 */
package mobi.pelridex.zhy.data;

/**
 * Another user's public profile, as UserDetailDto carries it.
 */
public class UserDto {
    /**
     * id is an int and reads 0 until set, and every string field reads null until set.
     */
    private int id;
    private String nickname;
    private String avatar;
    private String phone;
    private String intro;
    private String province;
    private String city;
    /**
     * huanxinId is the chat account id. UserVo pairs it with a password, which this class does not
     * carry.
     */
    private String huanxinId;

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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getHuanxinId() {
        return huanxinId;
    }

    public void setHuanxinId(String huanxinId) {
        this.huanxinId = huanxinId;
    }
}
