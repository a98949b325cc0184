package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melderio.cyvonex.engine.children.activity.ChildListActivity;
import com.melderio.cyvonex.engine.kakao.KakaoLoginActivity;
import com.melderio.cyvonex.engine.login.ChangeUserPhoneActivity;
import com.melderio.cyvonex.engine.login.LogoutActivity;
import com.melderio.cyvonex.engine.login.StudyAccountActivity;
import com.melderio.cyvonex.engine.login.choosecountry.CountryCodeListActivity;
import com.melderio.cyvonex.engine.login.forget.FindPassWordActivity;
import com.melderio.cyvonex.engine.login.forget.ResetPasswordActivity;
import com.melderio.cyvonex.engine.login.kakao.KakaoBindTelActivity;
import com.melderio.cyvonex.engine.login.login.OneKeyLoginActivity;
import com.melderio.cyvonex.engine.login.register.RegisterActivity;
import com.melderio.cyvonex.engine.login.register.RegisterFinishActivity;
import com.melderio.cyvonex.engine.login.register.SetRegisterPWActivity;
import com.melderio.cyvonex.engine.login.verify.SelectVerifyCodeMethodActivity;
import com.melderio.cyvonex.engine.login.verify.VerifyCodeFragment;
import com.melderio.cyvonex.engine.setting.activity.AccountManagerActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The "user" group's routes, in the shape ARouter's compiler gives (written by /work/routes-gen.py;
 * no annotation processor runs in this build).
 */
public class ARouter$$Group$$user implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/user/accountManager", RouteMeta.build(RouteType.ACTIVITY, AccountManagerActivity.class, "/user/accountmanager", "user", null, -1, -2147483648));
        atlas.put("/user/changeUserPhoneNumber", RouteMeta.build(RouteType.ACTIVITY, ChangeUserPhoneActivity.class, "/user/changeuserphonenumber", "user", null, -1, -2147483648));
        atlas.put("/user/childreninfolist", RouteMeta.build(RouteType.ACTIVITY, ChildListActivity.class, "/user/childreninfolist", "user", null, -1, -2147483648));
        atlas.put("/user/choose_country", RouteMeta.build(RouteType.ACTIVITY, CountryCodeListActivity.class, "/user/choose_country", "user", null, -1, -2147483648));
        Map<String, Integer> findpw = new HashMap<>();
        findpw.put("isEmailFun", 0);
        atlas.put("/user/findpw", RouteMeta.build(RouteType.ACTIVITY, FindPassWordActivity.class, "/user/findpw", "user", findpw, -1, -2147483648));
        atlas.put("/user/finish", RouteMeta.build(RouteType.ACTIVITY, RegisterFinishActivity.class, "/user/finish", "user", null, -1, -2147483648));
        atlas.put("/user/kakaoBindTel", RouteMeta.build(RouteType.ACTIVITY, KakaoBindTelActivity.class, "/user/kakaobindtel", "user", null, -1, -2147483648));
        Map<String, Integer> kakaoLogin = new HashMap<>();
        kakaoLogin.put("displaySiteChoice", 0);
        atlas.put("/user/kakaoLogin", RouteMeta.build(RouteType.ACTIVITY, KakaoLoginActivity.class, "/user/kakaologin", "user", kakaoLogin, -1, -2147483648));
        Map<String, Integer> login = new HashMap<>();
        login.put("isResetTempPassword", 0);
        login.put("showClose", 0);
        atlas.put("/user/login", RouteMeta.build(RouteType.ACTIVITY, StudyAccountActivity.class, "/user/login", "user", login, -1, -2147483648));
        atlas.put("/user/logout", RouteMeta.build(RouteType.ACTIVITY, LogoutActivity.class, "/user/logout", "user", null, -1, -2147483648));
        Map<String, Integer> oneKeyLogin = new HashMap<>();
        oneKeyLogin.put("displaySiteChoice", 0);
        oneKeyLogin.put("showClose", 0);
        atlas.put("/user/oneKeyLogin", RouteMeta.build(RouteType.ACTIVITY, OneKeyLoginActivity.class, "/user/onekeylogin", "user", oneKeyLogin, -1, -2147483648));
        atlas.put("/user/register", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/user/register", "user", null, -1, -2147483648));
        Map<String, Integer> resetpw = new HashMap<>();
        resetpw.put("isResetTempPassword", 0);
        resetpw.put("token", 8);
        atlas.put("/user/resetpw", RouteMeta.build(RouteType.ACTIVITY, ResetPasswordActivity.class, "/user/resetpw", "user", resetpw, -1, -2147483648));
        Map<String, Integer> selectVerifyCodeFun = new HashMap<>();
        selectVerifyCodeFun.put("countryCode", 8);
        selectVerifyCodeFun.put("phoneNumber", 8);
        atlas.put("/user/selectVerifyCodeFun", RouteMeta.build(RouteType.ACTIVITY, SelectVerifyCodeMethodActivity.class, "/user/selectverifycodefun", "user", selectVerifyCodeFun, -1, -2147483648));
        Map<String, Integer> setpw = new HashMap<>();
        setpw.put("name", 8);
        setpw.put("token", 8);
        setpw.put("traceTag", 8);
        atlas.put("/user/setpw", RouteMeta.build(RouteType.ACTIVITY, SetRegisterPWActivity.class, "/user/setpw", "user", setpw, -1, -2147483648));
        Map<String, Integer> verify_code_entrance = new HashMap<>();
        verify_code_entrance.put("account", 8);
        verify_code_entrance.put("countryCode", 8);
        verify_code_entrance.put("isBindQuickSignUp", 0);
        verify_code_entrance.put("isEmailFun", 0);
        verify_code_entrance.put("quickLogon", 8);
        atlas.put("/user/verify_code_entrance", RouteMeta.build(RouteType.FRAGMENT, VerifyCodeFragment.class, "/user/verify_code_entrance", "user", verify_code_entrance, -1, -2147483648));
    }
}
