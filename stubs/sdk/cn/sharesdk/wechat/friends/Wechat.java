// Stand-in for ShareSDK's sign-in service (stubs/): the WeChat platform.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String localUserName() {
        return "微信用户";
    }
}
