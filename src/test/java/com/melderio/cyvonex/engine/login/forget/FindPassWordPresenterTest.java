package com.melderio.cyvonex.engine.login.forget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.melderio.cyvonex.engine.account.data.dto.LoginBean;
import com.melderio.cyvonex.engine.account.data.dto.VerifyCodeResp;
import com.melderio.cyvonex.engine.login.source.AccountRemoteSource;
import com.melderio.cyvonex.engine.network.response.CommonResponse;
import com.melderio.cyvonex.engine.utils.secret.SecretUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.TreeMap;

import backendstub.BackendServer;
import testsupport.LoginBackend;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FindPassWordPresenterTest {

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    private FindPassWordPresenter presenter;
    private final String[] state = new String[4];

    @Before
    public void start() {
        LoginBackend.start();
        presenter = new FindPassWordPresenter();
        presenter.attachView(new FindPassWordContract.ToFindView() {
            @Override public void sendCodeSuccess() { state[0] = "sent"; }
            @Override public void sendCodeFailed(String msg) { state[0] = "failed: " + msg; }
            @Override public void checkCodeSuccess(VerifyCodeResp.Data data) { state[1] = data.getToken(); }
            @Override public void checkCodeFail(String msg, String code) { state[1] = "failed: " + msg; }
            @Override public void modifyPWSuccess() { state[2] = "changed"; }
            @Override public void modifyPWFail(String msg, String code) { state[2] = "failed: " + msg; }
        });
    }

    @Test
    public void aCodeSentToThePhoneAllowsANewPasswordThatLoginThenAccepts() throws Exception {
        presenter.getSMSCode("2025550123", "1");
        assertEquals("sent", LoginBackend.await(() -> state[0]));

        presenter.checkPhone("2025550123", LoginBackend.lastCode("2025550123"), "1");
        String token = LoginBackend.await(() -> state[1]);

        presenter.modifyPassword("newpass99", token, "1");
        assertEquals("changed", LoginBackend.await(() -> state[2]));

        TreeMap<String, String> login = new TreeMap<>();
        login.put("user_name", "2025550123");
        login.put("countryCode", "1");
        login.put("password", SecretUtil.encrypt("newpass99"));
        CommonResponse<LoginBean> answer = AccountRemoteSource.login(login).execute().body();
        assertNotNull(answer.getData().getToken());
    }

    @Test
    public void aWrongCodeIsRefused() {
        presenter.getSMSCode("2025550123", "1");
        LoginBackend.await(() -> state[0]);
        presenter.checkPhone("2025550123", "000000".equals(LoginBackend.lastCode("2025550123")) ? "111111" : "000000", "1");
        assertEquals(true, LoginBackend.await(() -> state[1]).startsWith("failed"));
    }
}
