package com.melderio.cyvonex.engine.login.register;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.melderio.cyvonex.engine.account.data.dto.RegisterBean;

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
public class RegisterPresenterTest {

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    private RegisterPresenter presenter;
    private final Object[] state = new Object[3];

    @Before
    public void start() {
        LoginBackend.start();
        presenter = new RegisterPresenter();
        presenter.attachView(new RegisterContract.ToView() {
            @Override public void businessSuccess(String token) { state[0] = token; }
            @Override public void businessSuccess(RegisterBean.Data data) { state[1] = data; }
            @Override public void businessFail(String msg) { state[2] = msg; }
            @Override public void getCodeFail(String msg) { state[2] = msg; }
        });
    }

    private String code(String mail) {
        return LoginBackend.await(() -> {
            try {
                return LoginBackend.lastCode(mail);
            } catch (AssertionError notYet) {
                return null;
            }
        });
    }

    @Test
    public void mailSignUpChecksTheCodeThenSetsThePassword() {
        presenter.sendMailCode("new.parent@mail.example");
        TreeMap<String, String> params = new TreeMap<>();
        params.put("email", "new.parent@mail.example");
        params.put("code", code("new.parent@mail.example"));
        presenter.doMailRegister(params);
        String token = (String) LoginBackend.await(() -> state[0]);

        presenter.submitRegister(token, "abc12345");
        RegisterBean.Data account = (RegisterBean.Data) LoginBackend.await(() -> state[1]);
        assertNotNull(account.getToken());

        // The address is taken now: checking a new code for it is refused.
        state[0] = null;
        String first = params.get("code");
        presenter.sendMailCode("new.parent@mail.example");
        params.put("code", LoginBackend.await(() -> {
            String next = code("new.parent@mail.example");
            return next.equals(first) ? null : next;
        }));
        presenter.doMailRegister(params);
        assertNotNull(LoginBackend.await(() -> state[2]));
        assertNull(state[0]);
    }
}
