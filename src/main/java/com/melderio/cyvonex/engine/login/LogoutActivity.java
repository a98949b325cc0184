package com.melderio.cyvonex.engine.login;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melderio.cyvonex.engine.business.dialog.LogoutDialogUtils;

/**
 * "/user/logout", opened by the phone settings once the user has confirmed and by web pages whose
 * session has ended: signs out as the pad settings' logout does (the server is told, the stored
 * account is cleared and the login page opens in a new task), and shows nothing itself.
 */
@Route(path = "/user/logout")
public class LogoutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogoutDialogUtils.logout(this);
        finish();
    }
}
