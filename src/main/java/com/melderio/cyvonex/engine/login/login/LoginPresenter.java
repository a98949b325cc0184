/*
 * Runs the login screen's sign-in and sign-up requests: password or SMS-code login, quick sign-up,
 * token login, smart login, bound quick sign-up and Kakao-token parent binding, plus SMS, email
 * and image verification codes. Each public method builds a sorted map or a request body, enqueues
 * a Retrofit call, and handles the reply in a NetCallBack. A successful login first stores the
 * returned LoginBean through saveAccountInfo and then passes it to the view from getViewInterface.
 * Failures go to the view through errorMsg overrides. cancelRequest cancels the calls kept in
 * fields; the calls from getBookingTrialClassUrl, sendVerifyCode and postAdvertInfo are not kept,
 * so it does not cancel them.
 */
package com.melderio.cyvonex.engine.login.login;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.account.data.dto.ImageCodeBean;
import com.melderio.cyvonex.engine.account.data.dto.LoginBean;
import com.melderio.cyvonex.engine.account.data.dto.SmartLoginAction;
import com.melderio.cyvonex.engine.account.data.dto.VerifyCodeResp;
import com.melderio.cyvonex.engine.advertising.huawei.HWAdEventHelper;
import com.melderio.cyvonex.engine.advertising.huawei.HWAdEventType;
import com.melderio.cyvonex.engine.business.adjust.AdjustAttrsCollector;
import com.melderio.cyvonex.engine.business.bean.StudentList;
import com.melderio.cyvonex.engine.business.services.CommonService;
import com.melderio.cyvonex.engine.login.api.AccountRestApi;
import com.melderio.cyvonex.engine.login.api.model.AdInfoReq;
import com.melderio.cyvonex.engine.login.api.model.BindQuickSignUpReqBody;
import com.melderio.cyvonex.engine.login.api.model.SendVerifyCodeResp;
import com.melderio.cyvonex.engine.login.api.model.SmartLoginRequestBody;
import com.melderio.cyvonex.engine.login.api.model.TrialBookingUrlResponse;
import com.melderio.cyvonex.engine.login.choosecountry.CountryCodePresenter;
import com.melderio.cyvonex.engine.login.kakao.model.BindParentQuickLogonReq;
import com.melderio.cyvonex.engine.login.kakao.model.BindParentQuickLogonResp;
import com.melderio.cyvonex.engine.login.source.AccountRemoteSource;
import com.melderio.cyvonex.engine.login.theme.LoginModule;
import com.melderio.cyvonex.engine.network.callback.NetCallBack;
import com.melderio.cyvonex.engine.network.response.CommonResponse;
import com.melderio.cyvonex.engine.network.utils.RequestMapUtil;
import com.melderio.cyvonex.engine.push.PushSDK;
import com.melderio.cyvonex.engine.utils.AppHelper;
import com.melderio.cyvonex.engine.utils.CollectionUtil;
import com.melderio.cyvonex.engine.utils.DeviceUtil;
import com.melderio.cyvonex.engine.utils.StringUtil;
import com.melderio.cyvonex.engine.utils.VLog;
import com.melderio.cyvonex.engine.utils.secret.SecretUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.openrum.sdk.agent.engine.external.Instrumented;

import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Login Business layer
 */
@Instrumented
public class LoginPresenter extends CountryCodePresenter<LoginContract.ToView> implements LoginContract.Presenter {

    private static final String TAG = "LoginPresenter";

    /**
     * Both login and loginWithToken write this field, so it holds only the most recent of their
     * calls, and cancelRequest cancels only that one.
     */
    private Call<CommonResponse<LoginBean>> loginCall;
    /**
     * Each call field stays null until its request has been made once, and a later request
     * replaces the earlier reference.
     */
    private Call<CommonResponse<StudentList>> childListDataCall;
    private Call<VerifyCodeResp> getSmsCodeCall;
    private Call<VerifyCodeResp> getEmailCodeCall;
    private Call<ImageCodeBean> getImageCodeCall;
    private Call<CommonResponse<LoginBean>> quickRegisterCall;
    private Call<CommonResponse<LoginBean>> smartLoginCall;
    private Call<CommonResponse<LoginBean>> bindQuickSignUp;
    private Call<CommonResponse<Boolean>> verifyUnpaidUserCall;
    private Call<CommonResponse<BindParentQuickLogonResp>> bindParentQuickLogonCall; // bind parent with Kakao auth token


    /**
     * serializeNulls affects only output, and this instance is only used to parse the extra JSON
     * in bindQuickSignup.
     */
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    /**
     * Built once per presenter from the superclass request util and used only by getChildrenList.
     */
    private final CommonService commonService = getRequestUtil().create(CommonService.class);
    /**
     * Used only by getBookingTrialClassUrl; bindParentWithToken and smartLogin create their own
     * service instances instead.
     */
    private final AccountRestApi accountRestApi = AccountRemoteSource.createService();

    @Override
    public void cancelRequest() {
        // Cancels whatever the superclass tracks, then every call field of this class, including
        // fields still null because their request never ran.
        super.cancelRequest();
        cancelCall(loginCall);
        cancelCall(getImageCodeCall);
        cancelCall(childListDataCall);
        cancelCall(getSmsCodeCall);
        cancelCall(getEmailCodeCall);
        cancelCall(quickRegisterCall);
        cancelCall(smartLoginCall);
        cancelCall(bindQuickSignUp);
        cancelCall(verifyUnpaidUserCall);
        cancelCall(bindParentQuickLogonCall);
    }

    //回调给View，登录成功
    @Override
    public void login(String userName, String password, String imageCode, String imageCodeKey, String countryCode,boolean isSmsCodeLogin) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("user_name", userName);
        // countryCode is sent only when present, so a request without it carries just user_name
        // and the credentials.
        if (!TextUtils.isEmpty(countryCode)){
            treeMap.put("countryCode", countryCode);
        }
        // The image code and its key are added as a pair, taken from an earlier getImageCode
        // result.
        if (StringUtil.isNotEmpty(imageCode)) {
            treeMap.put("image_code", imageCode);
            treeMap.put("key", imageCodeKey);
        }
        try {
            // In SMS mode the code goes under smsCode and password is sent as an empty string;
            // otherwise only the encrypted password is sent. An empty password adds neither key.
            if (StringUtil.isNotEmpty(password)) {
                if (isSmsCodeLogin){
                    treeMap.put("smsCode", password);
                    treeMap.put("password", "");
                }else{
                    treeMap.put("password", SecretUtil.encrypt(password));
                }
            }
        } catch (Exception e) {
            // If encrypt throws, put never runs, so the request is still sent but has no password
            // key.
            VLog.e(TAG,"login error: "+e.getLocalizedMessage());
        }
        // Replaces any earlier loginCall reference, including one made by loginWithToken.
        loginCall = AccountRemoteSource.login(treeMap);
        loginCall.enqueue(new NetCallBack<CommonResponse<LoginBean>>() {
            @Override
            public void onSuccessful(Call<CommonResponse<LoginBean>> call, Response<CommonResponse<LoginBean>> result) {
                LoginContract.ToView ui = getViewInterface();
                CommonResponse<LoginBean> body = result.body();
                // A null body produces no view callback at all.
                if (body != null) {
                    LoginBean bean = body.getData();
                    if (bean == null) {
                        // A body without data counts as a failure: the server's localized message
                        // is passed as the error code with an empty detail, so the view gets
                        // businessFail.
                        errorMsg(body.getLocalMsg(), "");
                    } else {
                        // The account is stored before the view is told, so the view can read the
                        // saved token and student IDs at once.
                        saveAccountInfo(bean);
                        // The sign-up flag is always false here, even if the bean reports a
                        // sign-up.
                        ui.businessSuccess(bean, false);
                    }
                }
            }

            @Override
            public void errorMsg(String errorCode, String errorDetail) {
                super.errorMsg(errorCode, errorDetail);
                LoginContract.ToView ui = getViewInterface();
                if (ui != null) {
                    ui.businessFail(errorCode,errorDetail);
                }
            }
        });
    }

    @Override
    public void quickSignUp(String countryCode, String phone, String password) {
        TreeMap<String,String> map = new TreeMap<>();
        // The keys are put in order, so if encrypt throws, countryCode and phoneNumber are sent
        // but password and channel are left out.
        try {
            map.put("countryCode",countryCode);
            map.put("phoneNumber",phone);
            map.put("password", SecretUtil.encrypt(password));
            map.put("channel", LoginModule.capacity.getSignUpChannelId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        quickRegisterCall = AccountRemoteSource.quickRegister(map);
        quickRegisterCall.enqueue(new NetCallBack<CommonResponse<LoginBean>>() {
            @Override
            public void onSuccessful(Call<CommonResponse<LoginBean>> call, Response<CommonResponse<LoginBean>> result) {
                LoginContract.ToView ui = getViewInterface();
                // A null, unsuccessful or bodiless response goes to the single-argument errorMsg
                // with the HTTP message, or null when there is no response. Otherwise the sign-up
                // flag is true and getData may still be null. The account is not stored on this
                // path.
                if(result==null||!result.isSuccessful()||result.body()==null)errorMsg(result==null?null:result.message());
                else ui.businessSuccess(result.body().getData(),true);
            }

            @Override
            public void errorMsg(String errorCode, String errorDetail) {
                super.errorMsg(errorCode, errorDetail);
                LoginContract.ToView ui = getViewInterface();
                if (ui != null) {
                    ui.businessFail(errorCode,errorDetail);
                }
            }
        });
    }

    /**
     * Reports ad attribution info together with the phone number.
     *
     * @param typeParam 0: after a verification code request, 1: after a sign up through smart login
     * @param countryCode 国家代码
     * @param phoneNumber 手机号码
     */
    private void postAdvertInfo(int typeParam, String countryCode, String phoneNumber) {

        // The application context is taken because this runs from network callbacks, after the
        // screen that started it may be gone.
        Context appContext = AppHelper.getAppContext();

        // collect hands back the ad source and ad ID in a callback, so the report is built and
        // sent only after that callback fires.
        AdjustAttrsCollector.INSTANCE.collect(appContext, (adSource, adId) -> {

            String deviceId = DeviceUtil.getAndroidId(appContext);
            String appToken = AdjustAttrsCollector.INSTANCE.getAppToken(appContext);

            AdInfoReq adInfoReq = new AdInfoReq(adId, deviceId,adSource,  appToken, phoneNumber, countryCode);

            // typeParam picks the endpoint variant; the reply is ignored, and failures fall back
            // to NetCallBack's default handling.
            AccountRemoteSource.obtainGatewayService().postAdInfo(typeParam, adInfoReq).enqueue(new NetCallBack<CommonResponse<String>>() {

                @Override
                public void onSuccessful(Call<CommonResponse<String>> call, Response<CommonResponse<String>> result) {}
            });
        });
    }

    private void saveAccountInfo(LoginBean bean) {
        // Any exception stops the save partway and is only logged, so some preferences may already
        // hold the new account while later ones keep old values.
        try {
            if (bean == null) {
                VLog.e(TAG, "saveAccountInfo data is null.");
                return;
            }

            AccountManager.getInstance().saveUserIdPreference(bean.getId());
            AccountManager.getInstance().setToken(bean.getToken());
            // setCookie takes no argument and is called after setToken.
            AccountManager.getInstance().setCookie();
            AccountManager.getInstance().saveAccountPreference(bean.getPhone(), "", bean.getToken());
            // The last course type is cleared here; getChildrenList later fills it from the first
            // student returned.
            AccountManager.getInstance().saveLastCourseType("");
            List<String> studentIds = bean.getStudentIds();
            // The first ID becomes the default, current and latest student. For example, ["12",
            // "34"] stores "12" in all three.
            if (studentIds != null && !studentIds.isEmpty()) {
                AccountManager.getInstance().saveChildStatus(true);
                AccountManager.getInstance().saveDefaultChild(studentIds.get(0));
                AccountManager.getInstance().saveStudentID(studentIds.get(0));
                AccountManager.getInstance().setLatestStudentId(studentIds.get(0));
            } else {
                // With no students every child field is cleared, so IDs from an earlier account
                // are not carried over.
                AccountManager.getInstance().saveChildStatus(false);
                AccountManager.getInstance().saveDefaultChild("");
                AccountManager.getInstance().saveStudentID("");
                AccountManager.getInstance().setLatestStudentId("");
            }

            // Push binding and the sign-in or sign-up ad event run only after the account values
            // are stored.
            PushSDK.getInstance().bindToken();
            HWAdEventHelper.INSTANCE.report(AppHelper.getAppContext(), bean.isSignUpAction() ? HWAdEventType.SIGN_UP : HWAdEventType.SIGN_IN);
        } catch (Exception e) {
            VLog.e(TAG, "saveAccountInfo error:"+e.getLocalizedMessage());
        }
    }

    /**
     * Called with a bean that was just stored. Only a bean with exactly one student ID leads to a
     * request; in every other case the view gets null at once.
     */
    public void getChildrenList(LoginBean bean) {

        LoginContract.ToView toView = getViewInterface();

        List<String> studentIds = bean.getStudentIds();
        // Both an empty list and more than one student return null without fetching, so the view
        // has to handle null as "no single child to load".
        if (CollectionUtil.isEmpty(studentIds, true)) {
            toView.onGetChildrenInfoSuccess(null);
            return;
        } else if (studentIds.size() > 1) {
            toView.onGetChildrenInfoSuccess(null);
            return;
        }

        // The request has no parameters of its own; the empty map only receives the signing fields
        // from RequestMapUtil.
        HashMap<String, Object> map = new HashMap<>();
        childListDataCall = commonService.getChildListData(RequestMapUtil.getRequestSignMap(map));
        childListDataCall.enqueue(new NetCallBack<CommonResponse<StudentList>>() {
            @Override
            public void onSuccessful(Call<CommonResponse<StudentList>> call, Response<CommonResponse<StudentList>> result) {
                // A null body gives neither a success nor a failure callback.
                CommonResponse<StudentList> body = result.body();
                if (body != null) {
                    StudentList data = body.getData();
                    if (data != null) {
                        List<StudentList.Student> students = data.getStudentList();
                        // The first student's ID, course type, name and avatar overwrite the
                        // values that saveAccountInfo stored.
                        if (students != null && !students.isEmpty()) {
                            StudentList.Student student = students.get(0);
                            AccountManager accManager = AccountManager.getInstance();
                            accManager.setLatestStudentId(String.valueOf(student.getId()));
                            accManager.saveDefaultChild(String.valueOf(student.getId()));
                            accManager.saveLastCourseType(student.getLatestCourseType());
                            accManager.saveSName(student.getEnglishName());
                            accManager.saveHeaderUrl(student.getAvatar());
                        }
                        // The data is forwarded even when its student list is empty.
                        if (toView != null) {
                            toView.onGetChildrenInfoSuccess(data);
                        }
                    } else {
                        // Data missing from a body counts as a failure, and the localized message
                        // reaches onGetChildrenInfoFailed.
                        errorMsg(body.getLocalMsg());
                    }
                }
            }

            @Override
            public void errorMsg(String errorCode) {
                super.errorMsg(errorCode);
                if (toView != null) {
                    toView.onGetChildrenInfoFailed(errorCode);
                }
            }
        });
    }

    @Override
    public void getSmsCode(String countryCode, String phone) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("phone", phone);
        treeMap.put("countryCode", countryCode);
        // validUserExist is sent as the string "false", like every other value in these maps.
        treeMap.put("validUserExist", "false");
        getSmsCodeCall = AccountRemoteSource.getSmsCode(treeMap);
        getSmsCodeCall.enqueue(new NetCallBack<VerifyCodeResp>() {
            @Override
            public void onSuccessful(Call<VerifyCodeResp> call, Response<VerifyCodeResp> result) {
                LoginContract.ToView ui = getViewInterface();
                if (ui != null) {
                    ui.getCodeSuccess();
                }
            }

            // Unlike the login callbacks, this override does not call super before telling the
            // view.
            @Override
            public void errorMsg(String errorCode) {
                LoginContract.ToView ui = getViewInterface();
                if (ui != null) {
                    ui.getCodeFail(errorCode);
                }
            }
        });
    }

    @Override
    public void getEmailCode(String email) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("email", email);
        // The type flag is also the string "false", matching sendVerifyCode.
        treeMap.put("type", "false");
        getEmailCodeCall = AccountRemoteSource.getEmailCode(treeMap);
        getEmailCodeCall.enqueue(new NetCallBack<VerifyCodeResp>() {
            @Override
            public void onSuccessful(Call<VerifyCodeResp> call, Response<VerifyCodeResp> result) {
                LoginContract.ToView ui = getViewInterface();
                if (ui != null) {
                    ui.getCodeSuccess();
                }
            }

            @Override
            public void errorMsg(String errorCode) {
                LoginContract.ToView ui = getViewInterface();
                if (ui != null) {
                    ui.getCodeFail(errorCode);
                }
            }
        });
    }

    @Override
    public void getImageCode() {
        getImageCodeCall = AccountRemoteSource.getImageCode();
        getImageCodeCall.enqueue(new NetCallBack<ImageCodeBean>() {
            @Override
            public void onSuccessful(Call<ImageCodeBean> call, Response<ImageCodeBean> result) {
                // Only a successful response reaches the view; other successful callbacks give no
                // view callback.
                if (result != null && result.isSuccessful()) {
                    ImageCodeBean.Data data = result.body().getData();
                    LoginContract.ToView ui = getViewInterface();
                    if (ui != null) {
                        ui.getImageCodeSuccess(data);
                    }
                }
            }

            @Override
            public void errorMsg(String errorCode) {
                LoginContract.ToView ui = getViewInterface();
                if (ui != null) {
                    // A failure to load the image code is reported as a general business failure
                    // with an empty detail.
                    ui.businessFail(errorCode, "");
                }
            }
        });
    }

    @Override
    public void getBookingTrialClassUrl() {
        accountRestApi.getTrialBookingUrl().enqueue(new NetCallBack<CommonResponse<TrialBookingUrlResponse>>() {
            @Override
            public void onSuccessful(Call<CommonResponse<TrialBookingUrlResponse>> call, Response<CommonResponse<TrialBookingUrlResponse>> result) {
                // The view gets one result method for both outcomes: a link on success, and null
                // when the body or data is missing or the request fails.
                String bookingTrialUrl = null;
                CommonResponse<TrialBookingUrlResponse> body = result.body();
                if (body != null && body.getData() != null) {
                    bookingTrialUrl = body.getData().getLink();
                }
                if (getViewInterface() != null) {
                    getViewInterface().getBookingTrialClassUrlResult(bookingTrialUrl);
                }
            }

            @Override
            public void errorMsg(String errorCode, String errorDetail) {
                super.errorMsg(errorCode, errorDetail);
                if (getViewInterface() != null) {
                    getViewInterface().getBookingTrialClassUrlResult(null);
                }
            }
        });
    }

    @Override
    public void sendVerifyCode(@NonNull String regionCode, @NonNull String phoneNum, @Nullable String sendChannel) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("phone", phoneNum);
        treeMap.put("countryCode", regionCode);
        treeMap.put("type", "false");
        // sendChannel is optional; when it is null the key is left out.
        if (sendChannel != null) {
            treeMap.put("sendChannel", sendChannel);
        }
        AccountRemoteSource.obtainGatewayService().sendVerifyCode(treeMap).enqueue(new NetCallBack<CommonResponse<SendVerifyCodeResp>>() {

            @Override
            public void onSuccessful(Call<CommonResponse<SendVerifyCodeResp>> call, Response<CommonResponse<SendVerifyCodeResp>> result) {

                // Ad attribution is posted with type 0 on both success and error, so every code
                // request is reported with this phone number.
                postAdvertInfo(0, regionCode, phoneNum);

                LoginContract.ToView ui = getViewInterface();
                if (ui != null) {
                    CommonResponse<SendVerifyCodeResp> body = result.body();
                    if (body != null && body.getData() != null) {
                        // The view receives the channel the server reports, not the one that was
                        // requested.
                        ui.getCodeSuccess(regionCode, phoneNum, body.getData().getSendChannel());
                    } else {
                        // A reply without data is treated as a failure with a null error code.
                        ui.getCodeFail(null);
                    }
                }
            }

            @Override
            public void errorMsg(String errorCode) {
                postAdvertInfo(0, regionCode, phoneNum);
                LoginContract.ToView ui = getViewInterface();
                if (ui != null) {
                    ui.getCodeFail(errorCode);
                }
            }
        });
    }

    @Override
    public void loginWithToken(String accessToken) {
        // An empty token is only logged: no request is made and the view gets no callback.
        if (TextUtils.isEmpty(accessToken)) {
            VLog.e(TAG, "loginWithToken token is empty.");
            return;
        }

        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("accessToken", accessToken);
        // The channel code is sent only when the login module provides a non-empty one.
        String channelCode = LoginModule.capacity.getSignUpChannelId();
        if (!TextUtils.isEmpty(channelCode)) {
            treeMap.put("channelCode", channelCode);
        }

        // Shares loginCall with the password login, so the newer call replaces the field's
        // reference.
        loginCall = AccountRemoteSource.oneKeyLogin(treeMap);
        loginCall.enqueue(new NetCallBack<CommonResponse<LoginBean>>() {
            @Override
            public void onSuccessful(Call<CommonResponse<LoginBean>> call, Response<CommonResponse<LoginBean>> result) {
                // Any exception in handling, such as a null view, is logged rather than thrown.
                try {
                    LoginContract.ToView ui = getViewInterface();
                    // An unsuccessful response returns silently, with no businessFail.
                    if (result == null || !result.isSuccessful()) {
                        return;
                    }
                    CommonResponse<LoginBean> body = result.body();
                    if (body != null) {
                        LoginBean loginBean = body.getData();
                        // Unlike login, missing data ends silently instead of going to errorMsg.
                        if (loginBean == null) return;
                        saveAccountInfo(loginBean);
                        // The sign-up flag comes from the bean, so token logins can report either
                        // sign-in or sign-up.
                        ui.businessSuccess(loginBean, loginBean.isSignUpAction());
                    }
                } catch (Exception e) {
                    VLog.e(TAG, "loginWithToken error:" + e.getLocalizedMessage());
                }
            }

            @Override
            public void errorMsg(String errorCode, String errorDetail) {
                super.errorMsg(errorCode, errorDetail);
                LoginContract.ToView ui = getViewInterface();
                if (ui != null) {
                    ui.businessFail(errorCode, errorDetail);
                }
            }
        });
    }

    @Override
    public void smartLogin(String account, String smsCodeOrPassword, String countryCode, SmartLoginAction action) {
        // A new AccountRestApi is created on each call instead of reusing the accountRestApi
        // field.
        AccountRestApi bundleApi = getRequestUtil().create(AccountRestApi.class);
        // The request carries the current time in milliseconds along with the channel and the
        // chosen action.
        SmartLoginRequestBody params = new SmartLoginRequestBody(account, smsCodeOrPassword, countryCode,
                LoginModule.capacity.getSignUpChannelId(), System.currentTimeMillis(), action);

        smartLoginCall = bundleApi.smartLogin(params);
        smartLoginCall.enqueue(new NetCallBack<CommonResponse<LoginBean>>() {
            @Override
            public void onSuccessful(Call<CommonResponse<LoginBean>> call, Response<CommonResponse<LoginBean>> result) {
                LoginContract.ToView ui = getViewInterface();
                if (result == null || !result.isSuccessful()) return;

                CommonResponse<LoginBean> body = result.body();
                if (body != null) {
                    LoginBean bean = body.getData();
                    // saveAccountInfo is called even with null data; it only logs in that case.
                    saveAccountInfo(bean);

                    // Attribution type 1 is posted only when the server reports a sign-up, using
                    // the account as the phone number.
                    if (bean != null && bean.isSignUpAction()) {
                        postAdvertInfo(1, countryCode, account);
                    }

                    // The bean may be null here, and the flag then becomes false.
                    ui.businessSuccess(bean, bean != null && bean.isSignUpAction());
                }
            }

            @Override
            public void errorMsg(String errorCode, String errorDetail) {
                super.errorMsg(errorCode, errorDetail);
                LoginContract.ToView ui = getViewInterface();
                if (ui != null) {
                    ui.businessFail(errorCode, errorDetail);
                }
            }
        });
    }

    @Override
    public void bindQuickSignup(String countryCode, String phoneOrEmail, String smsCodeOrPassword, String extra) {
        JsonObject extraObj = null;
        // extra must be the text of a JSON object. Gson throws on malformed text, and
        // getAsJsonObject throws on any other JSON type; both happen before any request is made.
        if (!TextUtils.isEmpty(extra)) {
            extraObj = gson.fromJson(extra, JsonElement.class).getAsJsonObject();
        }
        BindQuickSignUpReqBody reqBody = new BindQuickSignUpReqBody(countryCode, phoneOrEmail, smsCodeOrPassword,
                LoginModule.capacity.getSignUpChannelId(), extraObj);
        bindQuickSignUp = getRequestUtil().create(AccountRestApi.class).bindQuickSignup(reqBody);
        bindQuickSignUp.enqueue(new NetCallBack<CommonResponse<LoginBean>>() {
            @Override
            public void onSuccessful(Call<CommonResponse<LoginBean>> call, Response<CommonResponse<LoginBean>> result) {
                LoginContract.ToView ui = getViewInterface();
                CommonResponse<LoginBean> body = result.body();
                // The account is stored only while a view is attached; if the view is gone, the
                // reply is dropped without saving.
                if (body != null && ui != null) {
                    LoginBean loginBean = body.getData();
                    saveAccountInfo(loginBean);
                    ui.businessSuccess(loginBean, loginBean != null && loginBean.isSignUpAction());
                }
            }

            @Override
            public void errorMsg(String errorCode, String errorDetail) {
                // The superclass gets only the error code, while the view still receives both code
                // and detail.
                super.errorMsg(errorCode);
                LoginContract.ToView ui = getViewInterface();
                if (ui != null) {
                    ui.businessFail(errorCode, errorDetail);
                }
            }
        });
    }

    /**
     * Bind parent with the token from Kakao auth
     */
    @Override
    public void bindParentWithToken(String accessToken){
        // The channel comes from LoginModule.INSTANCE.getChannelCode(), not from the sign-up
        // channel used elsewhere. The third field is null and the provider is fixed to "Kakao".
        BindParentQuickLogonReq req = new BindParentQuickLogonReq(
                accessToken,
                LoginModule.INSTANCE.getChannelCode(),
                null,
                "Kakao");

        bindParentQuickLogonCall = AccountRemoteSource.createService().bindParentQuickLogon(req);
        bindParentQuickLogonCall.enqueue(new NetCallBack<CommonResponse<BindParentQuickLogonResp>>() {
            @Override
            public void onSuccessful(Call<CommonResponse<BindParentQuickLogonResp>> call, Response<CommonResponse<BindParentQuickLogonResp>> result) {
                LoginContract.ToView toView = getViewInterface();
                if(toView != null) {
                    // Loading is hidden first, whatever the reply contains.
                    toView.hideLoading();
                }
                // A missing body or data only hides the loading, with no further view callback.
                BindParentQuickLogonResp data = result.body() != null ? result.body().getData() : null;
                if(data != null) {
                    // With no parent info, the quick-logon data goes to toFurtherInfo and nothing
                    // is stored. Otherwise the parent account is stored and reported as a sign-up.
                    if(data.getParentInfo()==null) {
                        if(getViewInterface() != null) {
                            getViewInterface().toFurtherInfo(data.getQuickLogon());
                        }
                    }else{
                        saveAccountInfo(data.getParentInfo());
                        if(getViewInterface() != null) {
                            getViewInterface().businessSuccess(data.getParentInfo(), true);
                        }
                    }
                }
            }

            @Override
            public void errorMsg(String errorCode, String errorDetail) {
                super.errorMsg(errorCode, errorDetail);
                LoginContract.ToView toView = getViewInterface();
                if(toView != null) {
                    // Both failure paths hide loading before reporting the error.
                    toView.hideLoading();
                    toView.businessFail(errorCode, errorDetail);
                }
            }
        });
    }
}
