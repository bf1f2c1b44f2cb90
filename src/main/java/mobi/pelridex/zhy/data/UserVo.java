/*
 * Holds the signed-in user's account as fifteen plain fields with a getter and setter each. They
 * cover identity, profile, contact, gender, session token, chat login and a nested SettingVo.
 */
package mobi.pelridex.zhy.data;

/**
 * The signed-in user as login, social login and account setup return it, with the
 * token, the chat account and the settings.
 */
public class UserVo {
    private int id;
    /**
     * userName and nickName are separate fields, and UserDto spells its field nickname.
     */
    private String userName;
    private String nickName;
    private String avatar;
    private String phone;
    private String province;
    private String city;
    private String intro;
    private String contact;
    /**
     * contactType and gender are plain ints with no range check and read 0 until set.
     */
    private int contactType;
    private int gender;
    /**
     * token, huanxinId and huanxinPwd are plain strings with public getters, so anything holding
     * this object can read them.
     */
    private String token;
    private String huanxinId;
    private String huanxinPwd;
    /**
     * setting is null until set. getSetting returns this same SettingVo, so changes made through
     * it show in this UserVo.
     */
    private SettingVo setting;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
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

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public int getContactType() {
        return contactType;
    }

    public void setContactType(int contactType) {
        this.contactType = contactType;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getHuanxinId() {
        return huanxinId;
    }

    public void setHuanxinId(String huanxinId) {
        this.huanxinId = huanxinId;
    }

    public String getHuanxinPwd() {
        return huanxinPwd;
    }

    /**
     * Stores the value as given, with no check.
     */
    public void setHuanxinPwd(String huanxinPwd) {
        this.huanxinPwd = huanxinPwd;
    }

    public SettingVo getSetting() {
        return setting;
    }

    /**
     * Keeps the passed object itself, so the caller and this UserVo share it.
     */
    public void setSetting(SettingVo setting) {
        this.setting = setting;
    }
}
