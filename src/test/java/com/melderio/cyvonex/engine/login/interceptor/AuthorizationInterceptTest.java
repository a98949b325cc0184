package com.melderio.cyvonex.engine.login.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.account.data.dto.LoginBean;
import com.melderio.cyvonex.engine.business.bean.StudentList;
import com.melderio.cyvonex.engine.business.services.CommonService;
import com.melderio.cyvonex.engine.login.source.AccountRemoteSource;
import com.melderio.cyvonex.engine.network.NetworkConfig;
import com.melderio.cyvonex.engine.network.exception.VKNetworkException;
import com.melderio.cyvonex.engine.network.response.CommonResponse;
import com.melderio.cyvonex.engine.network.utils.RequestMapUtil;
import com.melderio.cyvonex.engine.network.utils.RequestUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.TreeMap;

import retrofit2.Response;
import testsupport.LoginBackend;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthorizationInterceptTest {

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

        TreeMap<String, String> send = new TreeMap<>();
        send.put("phone", "2025550123");
        send.put("countryCode", "1");
        AccountRemoteSource.getSmsCode(send).execute();
        TreeMap<String, String> login = new TreeMap<>();
        login.put("user_name", "2025550123");
        login.put("countryCode", "1");
        login.put("smsCode", LoginBackend.lastCode("2025550123"));
        LoginBean bean = AccountRemoteSource.login(login).execute().body().getData();
        account.setToken(bean.getToken());

        StudentList family = children().body().getData();
        assertEquals(bean.getStudentIds().size(), family.getStudentList().size());
    }
}
