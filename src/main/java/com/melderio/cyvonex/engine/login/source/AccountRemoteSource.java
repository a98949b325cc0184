/*
 * Static entry point for account network calls: it lazily builds one Retrofit service for the
 * common host and one for the gateway host, then turns caller parameters into Retrofit calls.
 * Map-based methods pass the caller's map through RequestMapUtil.getRequestTreeMap before handing
 * it to the matching AccountRestApi method. Each request method returns a Call without sending it,
 * so the caller decides whether to execute or enqueue it.
 */
package com.melderio.cyvonex.engine.login.source;

import com.melderio.cyvonex.engine.account.data.dto.ImageCodeBean;
import com.melderio.cyvonex.engine.account.data.dto.LoginBean;
import com.melderio.cyvonex.engine.account.data.dto.RegisterBean;
import com.melderio.cyvonex.engine.account.data.dto.SetPasswordBean;
import com.melderio.cyvonex.engine.account.data.dto.VerifyCodeResp;
import com.melderio.cyvonex.engine.login.api.AccountRestApi;
import com.melderio.cyvonex.engine.login.api.GatewayServiceApi;
import com.melderio.cyvonex.engine.login.api.model.UpdatePhoneReqBody;
import com.melderio.cyvonex.engine.login.register.model.CaptchaBean;
import com.melderio.cyvonex.engine.network.NetworkConfig;
import com.melderio.cyvonex.engine.network.response.CommonResponse;
import com.melderio.cyvonex.engine.network.utils.RequestMapUtil;
import com.melderio.cyvonex.engine.network.utils.RequestUtil;
import com.melderio.cyvonex.engine.network.utils.SignUtil;

import java.util.TreeMap;

import retrofit2.Call;

public class AccountRemoteSource {

    /**
     * Both services are built on first use and kept in these static fields, so later calls reuse
     * the same instances.
     */
    private static AccountRestApi mRestService;
    private static GatewayServiceApi mGatewayService;

    public static GatewayServiceApi obtainGatewayService() {
        // The gateway host is looked up only when this service is first built; a later host change
        // in NetworkConfig does not reach the cached instance.
        if (mGatewayService == null) {
            mGatewayService = RequestUtil.getInstance((String) NetworkConfig.getCurrentHost("gateway"))
                    .create(GatewayServiceApi.class);
        }
        return mGatewayService;
    }

    public static AccountRestApi createService() {
        // The common host is also read only once, when the service is first created.
        if (mRestService == null) {
            mRestService = RequestUtil.getInstance(NetworkConfig.getCommonHost()).create(AccountRestApi.class);
        }
        return mRestService;
    }

    public static Call<CommonResponse<LoginBean>> login(TreeMap<String, String> requestMap) {
        AccountRestApi api = createService();
        // The processed map, not the caller's original one, is what reaches the API; every
        // map-based method below repeats this step before returning its unsent Call.
        TreeMap<String, String> params = RequestMapUtil.getRequestTreeMap(requestMap);
        return api.doLogin(params);
    }

    public static Call<CommonResponse<LoginBean>> quickRegister(TreeMap<String, String> requestMap) {
        AccountRestApi api = createService();
        TreeMap<String, String> params = RequestMapUtil.getRequestTreeMap(requestMap);
        return api.quickFinish(params);
    }

    public static Call<CommonResponse<LoginBean>> oneKeyLogin(TreeMap<String, String> requestMap) {
        AccountRestApi api = createService();
        TreeMap<String, String> params = RequestMapUtil.getRequestTreeMap(requestMap);
        return api.doOneKeyLogin(params);
    }

    /**
     * doRegister and doEmailRegister call separate API methods but share the RegisterBean response
     * type that submitRegister also returns.
     */
    public static Call<RegisterBean> doRegister(TreeMap<String, String> requestMap) {
        AccountRestApi api = createService();
        TreeMap<String, String> params = RequestMapUtil.getRequestTreeMap(requestMap);
        return api.doRegister(params);
    }

    public static Call<RegisterBean> doEmailRegister(TreeMap<String, String> requestMap){
        AccountRestApi api = createService();
        TreeMap<String, String> params = RequestMapUtil.getRequestTreeMap(requestMap);
        return api.doEmailRegister(params);
    }

    public static Call<SetPasswordBean> modifyPwd(TreeMap<String, String> requestMap) {
        AccountRestApi api = createService();
        TreeMap<String, String> params = RequestMapUtil.getRequestTreeMap(requestMap);
        return api.modifyPassword(params);
    }

    /**
     * The RegisterBean returned here has the same type whose Data part the password screen reads
     * the id and token from.
     */
    public static Call<RegisterBean> submitRegister(TreeMap<String, String> requestMap) {
        AccountRestApi api = createService();
        TreeMap<String, String> params = RequestMapUtil.getRequestTreeMap(requestMap);
        return api.submitRegister(params);
    }

    public static Call<VerifyCodeResp> getSmsCode(TreeMap<String, String> requestMap) {
        AccountRestApi api = createService();
        TreeMap<String, String> params = RequestMapUtil.getRequestTreeMap(requestMap);
        return api.sendSmsCode(params);

    }

    public static Call<VerifyCodeResp> getEmailCode(TreeMap<String, String> requestMap) {
        AccountRestApi api = createService();
        TreeMap<String, String> params = RequestMapUtil.getRequestTreeMap(requestMap);
        return api.sendMailCode(params);

    }

    public static Call<VerifyCodeResp> checkSmsCode(TreeMap<String, String> requestMap) {
        AccountRestApi api = createService();
        TreeMap<String, String> params = RequestMapUtil.getRequestTreeMap(requestMap);
        return api.checkPhone(params);
    }

    public static Call<VerifyCodeResp> checkEmailCode(TreeMap<String, String> requestMap) {
        AccountRestApi api = createService();
        TreeMap<String, String> params = RequestMapUtil.getRequestTreeMap(requestMap);
        return api.checkMail(params);
    }

    public static Call<ImageCodeBean> getImageCode() {
        AccountRestApi api = createService();
        // Signs a map that holds only the current time in milliseconds, then sends the timestamp
        // and the signature as separate arguments; this map does not pass through RequestMapUtil.
        TreeMap<String, String> requestMap = new TreeMap<String, String>();
        String timestamp = String.valueOf(System.currentTimeMillis());
        requestMap.put("timestamp", timestamp);
        String tokenAuthorize = SignUtil.makeSign(requestMap, true);
        return api.getImageCode(timestamp, tokenAuthorize);
    }

    /**
     * verifyCodeCaptcha and verifyUnpaidUser take no parameters and do no signing or map
     * processing in this class.
     */
    public static Call<CommonResponse<CaptchaBean>> verifyCodeCaptcha() {
        AccountRestApi accountRestApi = createService();
        return accountRestApi.verifyCodeCaptcha();
    }

    public static Call<CommonResponse<Boolean>> verifyUnpaidUser() {
        AccountRestApi accountRestApi = createService();
        return accountRestApi.verifyUnpaidUser();
    }

    /**
     * Sends a typed request body instead of a parameter map, so no map processing applies.
     */
    public static Call<CommonResponse<Object>> updatePhone(UpdatePhoneReqBody updatePhoneReqBody) {
        AccountRestApi accountRestApi = createService();
        return accountRestApi.updatePhone(updatePhoneReqBody);
    }
}
