package com.melderio.cyvonex.engine.login;

import com.melderio.cyvonex.engine.login.login.app.LoginAppFragment;
import com.melderio.cyvonex.engine.login.theme.LoginModule;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Phone login host ("/user/login" on phones): one LoginAppFragment, in e-mail mode when e-mail is
 * the supported default, else in phone mode. The back button closes the screen.
 */
@AndroidEntryPoint
public class AccountAppActivity extends Hilt_AccountAppActivity {

    @Override
    public int getLayoutContentId() {
        return R.layout.vkg_login_activity_main;
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        if (getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container) != null) {
            return;
        }
        LoginAppFragment fragment = new LoginAppFragment();
        fragment.setEmailFun(LoginModule.capacity.isEmailSignInDefault() && LoginModule.capacity.isSupportEmailLogin());
        fragment.setIsFromMain(true);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_fragment_container, fragment).commitNow();
    }
}
