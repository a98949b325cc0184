package com.melderio.cyvonex.engine.login.api;

import com.melderio.cyvonex.engine.account.data.dto.CountryCodeResponse;
import com.melderio.cyvonex.engine.account.data.dto.ImageCodeBean;
import com.melderio.cyvonex.engine.account.data.dto.LoginBean;
import com.melderio.cyvonex.engine.account.data.dto.RegisterBean;
import com.melderio.cyvonex.engine.account.data.dto.SetPasswordBean;
import com.melderio.cyvonex.engine.account.data.dto.VerifyCodeResp;
import com.melderio.cyvonex.engine.login.api.model.BindQuickSignUpReqBody;
import com.melderio.cyvonex.engine.login.api.model.SmartLoginRequestBody;
import com.melderio.cyvonex.engine.login.api.model.TrialBookingUrlResponse;
import com.melderio.cyvonex.engine.login.api.model.UpdatePhoneReqBody;
import com.melderio.cyvonex.engine.login.kakao.model.BindParentQuickLogonReq;
import com.melderio.cyvonex.engine.login.kakao.model.BindParentQuickLogonResp;
import com.melderio.cyvonex.engine.login.register.model.CaptchaBean;
import com.melderio.cyvonex.engine.network.response.CommonResponse;

import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * description:账号相关业务
 */
public interface AccountRestApi {

    /**
     * 加载图形验证码
     */
    @GET("/app/api/intern/verifyCode/image")
    Call<ImageCodeBean> getImageCode(@Query("timestamp") String timestamp, @Query("sign") String sign);

    /**
     * 发送短信验证码
     */
    @FormUrlEncoded
    @POST("/app/api/intern/verifyCode/sendSms")
    Call<VerifyCodeResp> sendSmsCode(@FieldMap TreeMap<String, String> params);

    /**
     * 发送邮件验证码
     */
    @FormUrlEncoded
    @POST("/app/api/intern/verifyCode/sendEmail")
    Call<VerifyCodeResp> sendMailCode(@FieldMap TreeMap<String, String> params);

    /**
     * 忘记密码短信验证码验证
     */
    @FormUrlEncoded
    @POST("/app/api/intern/user/resetPasswordRequest/byPhone")
    Call<VerifyCodeResp> checkPhone(@FieldMap TreeMap<String, String> params);

    /**
     * 忘记密码邮箱验证点验证
     */
    @FormUrlEncoded
    @POST("/app/api/intern/user/resetPasswordRequest")
    Call<VerifyCodeResp> checkMail(@FieldMap TreeMap<String, String> params);

    /**
     * 重新修改密码
     */
    @FormUrlEncoded
    @POST("/app/api/intern/user/resetPassword")
    Call<SetPasswordBean> modifyPassword(@FieldMap TreeMap<String, String> params);

    /**
     * 获取国家地区
     */
    @GET("/app/userCenter/getAreaCodeInfo")
    Call<CommonResponse<CountryCodeResponse>> getCountryCode(@Query("dialCode") String dialCode);

    /**
     * 注册-验证(手机号)
     */
    @FormUrlEncoded
    @POST("/app/api/intern/user/signup/validate")
    Call<RegisterBean> doRegister(@FieldMap TreeMap<String, String> params);

    /**
     * 注册-验证(邮箱)
     */
    @FormUrlEncoded
    @POST("/app/api/intern/user/signup/validateEmail")
    Call<RegisterBean> doEmailRegister(@FieldMap TreeMap<String, String> params);

    /**
     * 注册-信息完善(手机号)
     */
    @FormUrlEncoded
    @POST("/app/api/intern/user/signup/finish")
    Call<RegisterBean> submitRegister(@FieldMap TreeMap<String, String> params);

    /**
     * 一键登录注册
     */
    @FormUrlEncoded
    @POST("/app/api/intern/user/signup/quickFinish")
    Call<CommonResponse<LoginBean>> quickFinish(@FieldMap TreeMap<String, String> params);

    /**
     * 使用邮箱或手机号登录
     */
    @FormUrlEncoded
    @POST("/app/api/intern/user/login")
    Call<CommonResponse<LoginBean>> doLogin(@FieldMap TreeMap<String, String> params);

    /**
     * 使用一键登录
     */
    @FormUrlEncoded
    @POST("/app/api/intern/user/oneKeyLogin")
    Call<CommonResponse<LoginBean>> doOneKeyLogin(@FieldMap TreeMap<String, String> params);

    /**
     * 智能登录
     */
    @POST("/app/api/intern/user/smartLogin")
    Call<CommonResponse<LoginBean>> smartLogin(@Body SmartLoginRequestBody requestBody);

    /**
     * 获取试听预约链接
     */
    @GET("/app/config/trialbookingUrl")
    Call<CommonResponse<TrialBookingUrlResponse>> getTrialBookingUrl();

    /**
     * 用户是否是unpaid user
     */
    @GET("/app/api/intern/parent/isUnpaidUser")
    Call<CommonResponse<Boolean>> verifyUnpaidUser();

    /**
     * 绑定快速注册
     */
    @POST("/app/api/intern/user/bindQuickSignup")
    Call<CommonResponse<LoginBean>> bindQuickSignup(@Body BindQuickSignUpReqBody body);

    /**
     * 修改手机号
     */
    @POST("/app/api/intern/parent/updatePhone")
    Call<CommonResponse<Object>> updatePhone(@Body UpdatePhoneReqBody body);

    /**
     * 获取图形验证码配置
     **/
    @POST("/api/intern/verifyCode/captcha")
    Call<CommonResponse<CaptchaBean>> verifyCodeCaptcha();

    /**
     * 绑定家长快捷登录
     */
    @POST("/app/api/intern/user/bindParentQuickLogon")
    Call<CommonResponse<BindParentQuickLogonResp>> bindParentQuickLogon(@Body BindParentQuickLogonReq body);
}
