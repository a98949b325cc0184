package com.zalnotra.tools;

import com.zalnotra.R;

/**
 * Functions the host app turns on in the classroom; Umeng share is off unless it is set up.
 */
public class FunctionSetManage {
    private static final FunctionSetManage INSTANCE = new FunctionSetManage();
    private boolean openUmengShare;

    public static FunctionSetManage getInstance() {
        return INSTANCE;
    }

    public boolean isOpenUmengShare() {
        return openUmengShare;
    }

    public int getAppName() {
        return R.string.tk_app_name;
    }
}
