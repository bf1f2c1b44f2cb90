// Stand-in for ShareSDK's sign-in service (stubs/): a social platform. No platform can be reached
// here, so showUser authorises at once with this device's local stand-in identity, the same on
// every call.
package cn.sharesdk.framework;

import java.util.HashMap;

public abstract class Platform {
    public static final int ACTION_USER_INFOR = 8;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public abstract String getName();

    protected abstract String localUserName();

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disabled) {
    }

    public void showUser(String account) {
        db.userId = "local-" + getName();
        db.userName = localUserName();
        db.userIcon = "";
        HashMap<String, Object> res = new HashMap<String, Object>();
        res.put("id", db.userId);
        res.put("nickname", db.userName);
        if (listener != null) {
            listener.onComplete(this, ACTION_USER_INFOR, res);
        }
    }
}
