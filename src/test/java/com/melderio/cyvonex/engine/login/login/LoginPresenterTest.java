package com.melderio.cyvonex.engine.login.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.account.data.dto.ImageCodeBean;
import com.melderio.cyvonex.engine.account.data.dto.LoginBean;
import com.melderio.cyvonex.engine.business.bean.StudentList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


import backendstub.BackendServer;
import testsupport.LoginBackend;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginPresenterTest {

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    private LoginPresenter presenter;
    private final Object[] state = new Object[3];

    @Before
    public void start() {
        LoginBackend.start();
        presenter = new LoginPresenter();
        presenter.attachView(new LoginContract.ToView() {
            @Override public void businessSuccess(LoginBean bean, boolean isRegister) { state[0] = bean; }
            @Override public void businessFail(String msg, String errCode) { state[2] = msg == null ? "" : msg; }
            @Override public void onGetChildrenInfoSuccess(StudentList info) { state[1] = info; }
            @Override public void onGetChildrenInfoFailed(String exception) { state[2] = exception; }
            @Override public void getImageCodeSuccess(ImageCodeBean.Data data) { }
        });
    }

    @Test
    public void codeLoginStoresTheAccountAndItsOnlyChild() {
        String code = LoginBackend.codeSentBy("2025550123", () -> presenter.getSmsCode("1", "2025550123"));
        presenter.login("2025550123", code, null, null, "1", true);
        LoginBean bean = (LoginBean) LoginBackend.await(() -> state[0]);
        assertEquals(bean.getToken(), AccountManager.getInstance().getToken());

        presenter.getChildrenList(bean);
        StudentList children = (StudentList) LoginBackend.await(() -> state[1]);
        StudentList.Student amy = children.getStudentList().get(0);
        assertEquals("Amy", amy.getEnglishName());
        assertEquals(String.valueOf(amy.getId()), AccountManager.getInstance().getDefaultChild());
    }

    @Test
    public void wrongPasswordIsRefused() {
        presenter.login("demo@studyapp.example", "not-the-password", null, null, null, false);
        assertNotNull(LoginBackend.await(() -> state[2]));
        assertNull(state[0]);
    }
}
