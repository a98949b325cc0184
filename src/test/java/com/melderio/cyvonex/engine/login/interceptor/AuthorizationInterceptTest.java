package com.melderio.cyvonex.engine.login.interceptor;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.business.bean.StudentList;
import com.melderio.cyvonex.engine.business.services.CommonService;
import com.melderio.cyvonex.engine.network.NetworkConfig;
import com.melderio.cyvonex.engine.network.exception.VKNetworkException;
import com.melderio.cyvonex.engine.network.response.CommonResponse;
import com.melderio.cyvonex.engine.network.utils.RequestMapUtil;
import com.melderio.cyvonex.engine.network.utils.RequestUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;

import retrofit2.Response;
import backendstub.BackendServer;
import testsupport.LoginBackend;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthorizationInterceptTest {

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Before
    public void start() {
        LoginBackend.start();
    }

    @SuppressWarnings("unchecked")
    private Response<CommonResponse<StudentList>> children() throws Exception {
        CommonService service = RequestUtil.getInstance(NetworkConfig.getCommonHost()).create(CommonService.class);
        return service.getChildListData(RequestMapUtil.getRequestSignMap(new HashMap<>())).execute();
    }

    @Test
    public void theSignedInParentsTokenOpensTheFamilyData() throws Exception {
        AccountManager account = AccountManager.getInstance(RuntimeEnvironment.getApplication());
        account.setToken("");
        assertThrows(VKNetworkException.class, this::children);

        String token = LoginBackend.signInByCode("2025550123", "1");
        account.setToken(token);

        StudentList family = children().body().getData();
        assertTrue(!family.getStudentList().isEmpty());
    }
}
