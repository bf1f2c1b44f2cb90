// Stand-in for ShareSDK's sign-in service (stubs/): the Weibo platform.
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {
    public static final String NAME = "SinaWeibo";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String localUserName() {
        return "微博用户";
    }
}
