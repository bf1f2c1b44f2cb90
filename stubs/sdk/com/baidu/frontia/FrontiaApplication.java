// Stand-in for Baidu's FrontiaApplication (stubs/): a plain Application.
package com.baidu.frontia;

import android.app.Application;

public class FrontiaApplication extends Application {
}
