/*
 * Keeps the signed-in user's state for the app in a single shared instance. The token, course type
 * and unit values live in fields, and the other account fields are read and written through
 * UserInfoPreferences. Account, password, token, user id and student id pass through SecretUtil on
 * the way in and out. Each save method notifies every registered AccountInfoChangedListener after
 * writing, while setLatestStudentId writes silently. clearAllAccountInfo wipes WebView cookies and
 * blanks the stored fields in turn, and setCookie copies the in-memory token into WebView cookies
 * for each host. The context of the first getInstance call is kept, and later context arguments
 * are ignored.
 */
package com.melderio.cyvonex.engine.account;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.melderio.cyvonex.engine.network.NetworkConfig;
import com.melderio.cyvonex.engine.utils.AppHelper;
import com.melderio.cyvonex.engine.utils.DateUtil;
import com.melderio.cyvonex.engine.utils.VLog;
import com.melderio.cyvonex.engine.utils.secret.SecretUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountManager {

    private static final String TAG = "AccountManager";

    //token放在内存中
    private String token = "";

    private String mSessionId = "";

    /**
     * courseType, unitId and unitName live only in memory and nothing here saves them, so each new
     * process starts with empty names and unitId 0.
     */
    private String courseType = "";

    private long unitId = 0l;
    private String unitName = "";

    public boolean mFromBook = false;
    public boolean mAttendedCourse;
    public boolean mFromCourse;
    public boolean mFromHome;
    public boolean mMine;


    /**
     * volatile lets the unsynchronized first null check in getInstance see an instance that
     * another thread has fully constructed and published.
     */
    private static volatile AccountManager instance;

    private Context mContext;

    /**
     * Callbacks run in insertion order, and registerAccountInfoListener keeps each listener here
     * at most once, judged by equals.
     */
    private List<AccountInfoChangedListener> mObserver = new ArrayList<>();

    private AccountManager(Context context) {
        // The application context is kept so that the long-lived singleton does not hold a
        // short-lived Activity; the passed context must be non-null.
        this.mContext = context.getApplicationContext();
    }


    public interface AccountInfoChangedListener {
        void onAccountInfoChanged();
    }

    public static AccountManager getInstance() {
        Context tContext = AppHelper.getAppContext();
        // Passes on AppHelper's context, which is not used once the instance exists.
        return getInstance(tContext);
    }


    public static AccountManager getInstance(Context context) {

        if (instance == null) {
            synchronized (AccountManager.class) {
                // The second check under the lock stops two threads that both saw null from
                // building two instances.
                if (instance == null)
                    instance = new AccountManager(context);
            }
        }

        return instance;
    }

    private void notifyAccountObserver() {
        if (mObserver.size() > 0){
            // Listeners run on the caller's thread; a listener that registers or unregisters from
            // inside onAccountInfoChanged makes this for-each iterator throw
            // ConcurrentModificationException.
            for (AccountInfoChangedListener observer :  mObserver){
                observer.onAccountInfoChanged();
            }
        }
    }

    /**
     * （1）清除cookie（2）清除持久信息
     */
    public void clearAllAccountInfo() {
        // Steps run in order and each save call notifies the listeners, so one full clear fires
        // seven callbacks. An exception from any step stops the remaining steps and is only
        // logged.
        try {
            VLog.i(TAG, "clearAllAccountInfo executing");
            removeCookie();
            saveUserIdPreference("");
            // An empty salt also resets the in-memory token, so getToken returns empty afterwards.
            saveAccountPreference("", "", "");
            saveChildStatus(false);
            saveDefaultChild("");
            saveStudentID("");
            // This step writes without notifying listeners.
            setLatestStudentId("");
            saveSName("");
            //清除头像Url
            saveHeaderUrl("");
        } catch (Exception e) {
            VLog.e(TAG, "clearAllAccountInfo error:" + e.getLocalizedMessage());
        }
    }

    /**
     * 获取持久化保存AccountPreference
     *
     * @return
     * @throws Exception
     */
    public String getAccountPreference() throws Exception {
        // The stored value is SecretUtil output, and any exception from decrypt reaches the
        // caller.
        return SecretUtil.decrypt(UserInfoPreferences.getAccount(mContext));
    }

    /**
     * 返回有无孩子
     *
     * @return
     */
    public boolean getChildStatus() {
        return UserInfoPreferences.isHasChild(mContext);
    }

    public String getCourseType() {
        return courseType;
    }

    public String getCurrentStudentId() {
        //优先取缺省孩子信息
        String defalultStudentId = getDefaultChild();
        // Example: default child "7" and latest "9" gives "7"; an empty default and latest "9"
        // gives "9".
        if (!TextUtils.isEmpty(defalultStudentId)) {
            return defalultStudentId;
        }

        //2次记录
        String latestStudentId = getLatestStudentId();
        if (!TextUtils.isEmpty(latestStudentId)) {
            return latestStudentId;
        }

        // Returns null, not empty, when both preferences are empty; the encrypted studentID key is
        // never consulted here.
        return null;

    }

    /**
     * 读取默认的缺省孩子信息，如Id
     *
     * @return
     */
    public String getDefaultChild() {
        // This key is stored as plain text, unlike studentID, which goes through SecretUtil.
        return UserInfoPreferences.getDefaulChildId(mContext);
    }

    /**
     * 获取持久化保存用户属性
     *
     * @return
     */
    public String getHeaderUrl() {
        return UserInfoPreferences.getHeaderUrl(mContext);
    }

    /**
     * 获取最后一次上的课程的课程类型 （体验课、VIP普通课、VIP试听课、VIP资讯课等）
     *
     * @return
     */
    public String getLastCourseType() {
        return UserInfoPreferences.getLastCourseType(mContext);
    }

    /**
     * 读取最近一次访问的student id
     *
     * @return
     */
    public String getLatestStudentId() {
        return UserInfoPreferences.getLatestStudentId(mContext);
    }

    /**
     * 获取持久化保存PassWordPreference
     *
     * @return
     * @throws Exception
     */
    public String getPassWordPreference() throws Exception {
        return SecretUtil.decrypt(UserInfoPreferences.getPassWord(mContext));
    }

    /**
     * 获取持久化保存用户属性
     *
     * @return
     */
    public String getSName() {
        return UserInfoPreferences.getStudentName(mContext);
    }

    public String getSessionId() {
        return mSessionId;
    }

    /**
     * 获取提示信息掩码
     * 缺省为false，显示
     *
     * @return
     */
    public boolean getShowModifyTip() {
        // Reads false when the key was never written.
        return UserInfoPreferences.getShowModifyTip(mContext);
    }

    /**
     * 获取当前缺省孩子id
     *
     * @return
     * @throws Exception
     */
    public String getStudentID() throws Exception {
        return SecretUtil.decrypt(UserInfoPreferences.getStudentID(mContext));
    }

    public String getToken() {

        // Holds the in-memory value from setToken, not the stored token preference, so it is empty
        // in a new process until setToken is called.
        return token;
    }

    /**
     * 获取持久化保存TokenPreference
     *
     * @return
     * @throws Exception
     */
    public String getTokenPreference() throws Exception {
        return SecretUtil.decrypt(UserInfoPreferences.getToken(mContext));
    }

    public long getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getUserIdPreference() throws Exception {
        return SecretUtil.decrypt(UserInfoPreferences.getUserId(mContext));
    }

    /**
     * 检查是否登录
     *
     * @return
     */
    public boolean isLoggedIn() {
        try {
            // Logged in means the decrypted token preference is non-empty; any exception, such as
            // one from decrypt, counts as logged out.
            return !TextUtils.isEmpty(getTokenPreference()) ? true : false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 注册观察着，一旦用户信息有变化 会回调
     *
     * @param listener
     * @return
     */
    public boolean registerAccountInfoListener(AccountInfoChangedListener listener) {

        // A listener already present, by equals, is not added again, and the call returns false.
        if (!mObserver.contains(listener)) {
            mObserver.add(listener);
            return true;
        }

        return false;
    }


    /**
     * 移除cookie
     */
    public void removeCookie() {
        // Removes every WebView cookie, not just those written by setCookie. sync then pushes the
        // removal to storage; createInstance, since getInstance throws until a WebView or
        // createInstance has made the sync manager.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.createInstance(mContext).sync();
    }

    /**
     * 只保存账号信息
     *
     * @param email
     * @param pwd
     * @param salt
     */
    public void saveAccountPreference(String email, String pwd, String salt) throws Exception {
        // The encrypted salt argument is what gets stored under the token key, which isLoggedIn
        // later reads.
        UserInfoPreferences.setToken(mContext, SecretUtil.encrypt(salt));
        UserInfoPreferences.setAccount(mContext, SecretUtil.encrypt(email));
        UserInfoPreferences.setPassWord(mContext, SecretUtil.encrypt(pwd));
        // Only an empty salt touches the in-memory token; a non-empty salt leaves getToken's value
        // as it was.
        if (TextUtils.isEmpty(salt)) {
            setToken("");
        }
        // One notification covers all three writes.
        notifyAccountObserver();
    }

    /**
     * 保存有孩子
     *
     * @param hasChild
     */
    public void saveChildStatus(boolean hasChild) {
        UserInfoPreferences.setHasChild(mContext, hasChild);
        notifyAccountObserver();
    }

    public void saveDefaultChild(String defaultChild) {
        UserInfoPreferences.setDefaulChildId(mContext, defaultChild);
        notifyAccountObserver();
    }

    /**
     * 保存持久化保存用户属性
     *
     * @param headerUrl
     */
    public void saveHeaderUrl(String headerUrl) {
        UserInfoPreferences.setHeaderUrl(mContext, headerUrl);
        notifyAccountObserver();
    }

    /**
     * 保存最后一次上的课程的课程类型 （体验课、VIP普通课、VIP试听课、VIP资讯课等）
     *
     * @param courseType
     */
    public void saveLastCourseType(String courseType) {
        UserInfoPreferences.setLastCourseType(mContext, courseType);
        notifyAccountObserver();
    }

    /**
     * 保存持久化保存用户属性
     *
     * @param name
     */
    public void saveSName(String name) {
        UserInfoPreferences.setStudentName(mContext, name);
        notifyAccountObserver();
    }

    /**
     * 设置提示信息掩码 哪个页面需要显示提示信息
     *
     * @param show
     */
    public void saveShowModifyTip(boolean show) {
        UserInfoPreferences.setShowModifyTip(mContext, show);
        notifyAccountObserver();
    }

    /**
     * 设置当前孩子Id
     *
     * @param studentID
     * @throws Exception
     */
    public void saveStudentID(String studentID) throws Exception {
        UserInfoPreferences.setStudentID(mContext, SecretUtil.encrypt(studentID));
        notifyAccountObserver();
    }

    public void saveUserIdPreference(String userId) throws Exception {
        UserInfoPreferences.setUserId(mContext, SecretUtil.encrypt(userId));
        notifyAccountObserver();
    }

    public void setCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        // The configured list is cast to ArrayList, so getCurrentHost has to return an ArrayList
        // or null; null starts an empty list.
        ArrayList<String> hails = (ArrayList<String>) NetworkConfig.getCurrentHost(AccountConfig.H5_HOST_LIST);
        if (null == hails) {
            hails = new ArrayList<>();
        }

        // Three fixed domains are appended after the configured hosts on every call.
        hails.add(".cyvonex-qa.com.cn");
        hails.add(".cyvonex.com.cn");
        hails.add(".cyvonex.com");

        Map<String, String> mAuthorization = new HashMap<>();
        mAuthorization.put("token", getToken());

        // Writes three cookies for each host with the same Domain, path and expiry. Both token and
        // Authorization carry the in-memory token, not the stored preference.
        for (int i = 0; i < hails.size(); i++) {
            String hail = hails.get(i);

            String tokenCookieName = "token";
            String tokenCookie = getCookieSplicing(tokenCookieName, getToken(), hail);

            String authorizationCookieName = "Authorization";
            String authorizationCookie = getCookieSplicing(authorizationCookieName, getToken(), hail);

            String isFromAppCookieName = "isFromApp";
            String isFromAppCookie = getCookieSplicing(isFromAppCookieName, "1", hail);


            VLog.d("setCookie", "host:" + hail);

            cookieManager.setCookie(hail, tokenCookie);
            cookieManager.setCookie(hail, authorizationCookie);
            cookieManager.setCookie(hail, isFromAppCookie);

        }

        // flush writes the cookie store to persistent storage so the cookies survive a restart.
        cookieManager.flush();
    }

    /**
     * 设置最后一次上的课程的课程类型 （体验课、VIP普通课、VIP试听课、VIP资讯课等）
     *
     * @param courseType
     */
    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    /**
     * 保存最近一次访问的student id
     *
     * @param studentId
     */
    public void setLatestStudentId(String studentId) {
        UserInfoPreferences.setLatestStudentId(mContext, studentId);
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUnitId(long unitId) {
        this.unitId = unitId;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public boolean unregisterAccountInfoListener(AccountInfoChangedListener listener) {
        // Returns true only if the listener was registered, and removal matches by equals.
        return mObserver.remove(listener);
    }

    /**
     * 拼接cookie字符串，供{@link #setCookie()} 使用
     * @param key
     * @param value
     * @param hail
     * @return
     */
    private String getCookieSplicing(String key, Object value, String hail) {
        StringBuilder sb = new StringBuilder();
        // Example: key isFromApp, value 1 and host H give
        // "isFromApp=1;Domain=H;Path=/;expires=T;Version=1;", where T is
        // DateUtil.localTimeToGMT(). A null value is appended as the text null.
        sb.append(key).append("=").append(value).append(";");
        sb.append("Domain=").append(hail).append(";");
        sb.append("Path=/;expires=");
        sb.append(DateUtil.localTimeToGMT()).append(";");
        sb.append("Version=1;");
        return sb.toString();
    }
}
