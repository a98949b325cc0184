/*
 * Shows a class schedule web page in this tab, but only when the device is online and a user is
 * logged in; otherwise an offline or login prompt takes its place. When the tab is selected and
 * the view exists, checkingPageState picks which of the error view or the container is visible. It
 * returns true only in the online, logged-in case, and only then does getPageUrl run. getPageUrl
 * reuses the cached URL or fetches one from the server behind a progress dialog, and passes the
 * link to showSchedulePage. showSchedulePage caches the link, creates the child web fragment once
 * and reloads it on later calls.
 */
package com.melderio.cyvonex.engine.home.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.base.res.ResourcesManager;
import com.melderio.cyvonex.engine.base.view.BaseFragment;
import com.melderio.cyvonex.engine.base.view.ITabFragment;
import com.melderio.cyvonex.engine.business.bean.LinkUrlResp;
import com.melderio.cyvonex.engine.commonui.dialog.ProgressDialogUtils;
import com.melderio.cyvonex.engine.commonui.view.CommonErrorView;
import com.melderio.cyvonex.engine.home.PhoneHomeResConfig;
import com.melderio.cyvonex.engine.home.R;
import com.melderio.cyvonex.engine.home.services.ParentHomeService;
import com.melderio.cyvonex.engine.network.NetworkConfig;
import com.melderio.cyvonex.engine.network.callback.NetCallBack;
import com.melderio.cyvonex.engine.network.response.CommonResponse;
import com.melderio.cyvonex.engine.network.utils.RequestUtil;
import com.melderio.cyvonex.engine.utils.VLog;
import com.melderio.cyvonex.engine.web.commonweb.CommonWebViewFragment;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.Retrofit2Instrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.cyvonex.libs.hyper.webview.NetworkUtils;

import router.RouteNavigator;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Registered with ARouter under this path, so other code can build this fragment by path instead
 * of by class.
 */
@Route(path = "/app/classscheduleweb")
@Instrumented
public class ScheduleClassTabFragment extends BaseFragment implements ITabFragment {

    private static final String TAG = "ScheduleClassTabFragment";
    /**
     * Null until the first successful fetch; once set, getPageUrl skips the network and reuses it
     * on every later tab selection.
     */
    private String mScheduleUrl;
    /**
     * Created on the first showSchedulePage call and kept for the fragment's life, so later URLs
     * are loaded with reloadURL rather than by replacing the fragment.
     */
    private CommonWebViewFragment webFragment;

    private View mRootView;
    /**
     * Holds only the most recent request; each retry overwrites it, and onDetach cancels whichever
     * one is current.
     */
    private Call<CommonResponse<LinkUrlResp>> mRequestCall;

    /**
     * The error view and the container are toggled as a pair: each code path that shows one sets
     * the other to GONE.
     */
    private CommonErrorView mErrorView;
    private FrameLayout mFragmentContainer;

    @Override
    public int getLayoutContentId() {
        // The layout must contain error_view and fragment_container, which initView looks up and
        // showSchedulePage replaces into.
        return R.layout.vkg_phone_home_fragment_schedule_class;
    }

    @Override
    public void initView(View rootView) {
        // Kept so onResume can read the window insets from it.
        mRootView = rootView;
        mErrorView = rootView.findViewById(R.id.error_view);
        mFragmentContainer = rootView.findViewById(R.id.fragment_container);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        VLog.d(TAG, "onViewCreated view:" + view + " this:" + this);
        FirebaseCrashlytics.getInstance().log("onViewCreated view:" + view + " this:" + this);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        VLog.d(TAG, "onAttach " + this);
        FirebaseCrashlytics.getInstance().log("onAttach " + this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        VLog.d(TAG, "onCreate " + this);
        FirebaseCrashlytics.getInstance().log("onCreate " + this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        VLog.d(TAG, "onStart " + this);
        FirebaseCrashlytics.getInstance().log("onStart " + this);
    }

    @Override
    public void onDetach() {
        VLog.d(TAG, "onDetach " + this + " detach webFragment:" + webFragment);
        FirebaseCrashlytics.getInstance().log("onDetach " + this + " detach webFragment:" + webFragment);
        super.onDetach();
        // The request is null until getPageUrl first fetches; cancelling it keeps a late response
        // from driving a detached fragment.
        if (mRequestCall != null) {
            mRequestCall.cancel();
        }
    }

    @Override
    public void onTabSelected() {

        VLog.d(TAG,"onTabSelected");
        FirebaseCrashlytics.getInstance().log("onTabSelected in ScheduleClassTabFragment getView:" + getView());
        // The tab can be selected before the view is created or after it is destroyed; returning
        // here avoids touching views or starting a request in that state.
        if (getView() == null) {
            VLog.e(TAG,"onTabSelected getView is null");
            FirebaseCrashlytics.getInstance().log("onTabSelected getView is null");
            return;
        }

        // checkingPageState also updates the visible views, so calling it when not online or not
        // logged in still leaves the correct prompt on screen.
        boolean needRequest = checkingPageState();
        if (needRequest) {
            getPageUrl();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        VLog.d(TAG,"onResume:" + this);
        FirebaseCrashlytics.getInstance().log("onResume " + this);
        // Insets can be null when the view is not attached to a window, in which case the padding
        // is left unchanged.
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(mRootView);
        if (insets != null) {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Bottom padding stays 0, so with a 24px status bar and a 48px navigation bar the
            // padding becomes top 24 and bottom 0, and content runs under the bottom bar.
            mRootView.setPadding(bars.left, bars.top, bars.right, 0);
        }
    }

    @Override
    public void onTabUnselected() {

    }

    @Override
    public void onTabReselected() {

    }


    private Drawable getLogoDrawable(){
        int logoResId = PhoneHomeResConfig.getParentHomeSmallLogoImage();
        // A resource id of 0 means no logo is configured, so null is returned instead of resolving
        // a resource.
        if (logoResId != 0){
            return ResourcesManager.INSTANCE.getResources(requireContext()).getDrawable(logoResId,null);
        } else{
            return null;
        }
    }

    private void getPageUrl() {
        // With a cached URL no request or progress dialog is needed; the page is simply shown or
        // reloaded.
        if (mScheduleUrl != null) {
            showSchedulePage(mScheduleUrl);
        } else {
            // The dialog is shown on the child fragment manager and closed at the start of both
            // callbacks, whichever one runs.
            ProgressDialogUtils.showProgress(getChildFragmentManager(), R.string.config_loading);
            mRequestCall = RequestUtil.getInstance(NetworkConfig.getCommonHost()).create(ParentHomeService.class).getScheduleUrl();
            NetCallBack<CommonResponse<LinkUrlResp>> callBack = new NetCallBack<CommonResponse<LinkUrlResp>>() {

                @Override
                public void onSuccessful(Call<CommonResponse<LinkUrlResp>> call, Response<CommonResponse<LinkUrlResp>> response) {
                    ProgressDialogUtils.closeDialog();
                    CommonResponse<LinkUrlResp> baseResponse = response.body();
                    // A missing body or data is treated like a failure. checkingPageState is
                    // re-run to show the offline or login prompt; otherwise a retry prompt is shown.
                    if (baseResponse == null || baseResponse.getData() == null) {
                        if (checkingPageState()) showLoadError();
                    } else {
                        showSchedulePage(baseResponse.getData().getLink());
                    }
                }

                @Override
                public void errorMsg(String errorCode, String errorMsg) {
                    ProgressDialogUtils.closeDialog();
                    // True here means the device is online and logged in, so the server failed and
                    // a retry prompt replaces the container; otherwise the offline or login prompt
                    // already set stays.
                    if (checkingPageState()) showLoadError();
                }

            };
            // The request runs asynchronously through the instrumentation wrapper, and its result
            // arrives in exactly one of the two callbacks above.
            Retrofit2Instrumentation.enqueue(mRequestCall, callBack);

        }
    }

    /**
     * Retry prompt for a failed fetch; because mScheduleUrl is still null at that point, the
     * refresh button triggers a fresh request.
     */
    private void showLoadError() {
        if (mErrorView != null) {
            mErrorView.showNoNetError()
                    .setTipsText(R.string.net_error)
                    .setConfirmText(R.string.config_refresh)
                    .setConfirmBtnListener((View view) -> {
                        getPageUrl();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    });
            mErrorView.setVisibility(View.VISIBLE);
        }
        if (mFragmentContainer != null) mFragmentContainer.setVisibility(View.GONE);
    }

    private boolean checkingPageState() {
        // Without a context the fragment is not attached, so nothing is shown and no request is
        // allowed.
        if (getContext() == null) return false;
        if (!NetworkUtils.isNetworkConnected(requireContext())) {
            if (mErrorView != null) {
                mErrorView.showNoNetError()
                        .setTipsText(R.string.config_net_work_not_avai)
                        .setConfirmText(R.string.config_refresh)
                        .setConfirmBtnListener((View view) -> {
                            // Connectivity is checked again at click time, so a tap while still
                            // offline only shows a toast and does not start a request.
                            if (NetworkUtils.isNetworkConnected(requireContext())) {
                                getPageUrl();
                            } else {
                                Toast.makeText(requireContext(), R.string.net_error, Toast.LENGTH_SHORT).show();
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        });
                mErrorView.setVisibility(View.VISIBLE);
            }
            if (mFragmentContainer != null) mFragmentContainer.setVisibility(View.GONE);
        } else {
            // Login is checked only once the device is online, so offline takes priority over the
            // login prompt.
            if (AccountManager.getInstance().isLoggedIn()) {
                if (mErrorView != null) mErrorView.setVisibility(View.GONE);
                if (mFragmentContainer != null) mFragmentContainer.setVisibility(View.VISIBLE);
                return true;
            } else {
                if (mErrorView != null) {
                    mErrorView.showNoLoggIn()
                            .setTipsText(R.string.commonui_login_book)
                            .setConfirmText(R.string.config_login_register)
                            .setConfirmBtnListener(v -> {
                                // This only opens the login screen; the schedule is requested the
                                // next time onTabSelected runs and the state check passes.
                                RouteNavigator.getInstance().build("/user/login").withBoolean("showClose", true).withBoolean("fromMain", true).navigation(v.getContext());
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            });
                    mErrorView.setVisibility(View.VISIBLE);
                }
                if (mFragmentContainer != null) mFragmentContainer.setVisibility(View.GONE);
            }
        }
        return false;
    }

    private void showSchedulePage(String url) {
        VLog.d(TAG, "showSchedulePage url:" + url);
        FirebaseCrashlytics.getInstance().log("showSchedulePage url:" + url);
        // Caching here means a fetched link is reused by every later call to getPageUrl.
        mScheduleUrl = url;
        mErrorView.setVisibility(View.GONE);
        mFragmentContainer.setVisibility(View.VISIBLE);

        if (webFragment == null) {
            // The router builds the browser fragment with this URL and no toolbar; the cast
            // assumes that route yields a CommonWebViewFragment.
            webFragment = (CommonWebViewFragment) RouteNavigator.getInstance().build("/app/browser/fragment")
                    .withString("url", mScheduleUrl)
                    .withBoolean("showToolbar", false)
                    .navigation();
            VLog.d(TAG, "showSchedulePage init webFragment: " + webFragment);
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, webFragment)
                    .commitAllowingStateLoss();
        } else {
            // Reusing the existing fragment keeps its web view and only points it at the new URL.
            webFragment.reloadURL(mScheduleUrl);
        }
    }
}
