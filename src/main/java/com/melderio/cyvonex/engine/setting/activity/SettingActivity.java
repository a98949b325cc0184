/*
 * Settings screen that wires menu rows for the evaluation test, cache clearing, language and
 * mic/camera permission, plus the logout button and the account-delete and privacy links, each
 * reporting to SettingTrace or the click auto-tracker. initData writes to mVersionTextView and
 * mLexileItemView, which initView assigns, so initView has to run first. SettingsModule.theme
 * decides which optional items show, while SettingsModule supplies the evaluation row visibility
 * and the evaluation and account-delete URLs. The permission row's checked state is refreshed on
 * resume and after every permission result.
 */
package com.melderio.cyvonex.engine.setting.activity;

import android.app.Dialog;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.melderio.cyvonex.engine.base.view.BaseActivity;
import com.melderio.cyvonex.engine.business.cms.CMSContentHelper;
import com.melderio.cyvonex.engine.business.dialog.LogoutDialogUtils;
import com.melderio.cyvonex.engine.business.permisson.VKPermission;
import com.melderio.cyvonex.engine.business.utils.AppCacheUtil;
import com.melderio.cyvonex.engine.commonui.config.CommonBtnUtils;
import com.melderio.cyvonex.engine.setting.R;
import com.melderio.cyvonex.engine.setting.SettingTrace;
import com.melderio.cyvonex.engine.setting.theme.SettingsModule;
import com.melderio.cyvonex.engine.setting.utils.LanguageDialogUtils;
import com.melderio.cyvonex.engine.setting.utils.PermissionUtil;
import com.melderio.cyvonex.engine.setting.viewmodels.SettingsViewModel;
import com.melderio.cyvonex.engine.setting.widget.SettingItemView;
import com.melderio.cyvonex.engine.utils.DialogFullScreenUtil;
import com.melderio.cyvonex.engine.utils.VLog;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.util.AppInfoUtils;

import router.RouteNavigator;

/**
 * 设置页面
 */
@Instrumented
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "SettingActivity";
    private SettingsViewModel mSettingsViewModel;
    private TextView mAccountDeleteTextView;
    private TextView mVersionTextView;
    private SettingItemView mLexileItemView;
    private SettingItemView mPermissionItemView;
    /**
     * Built as a field because AndroidX requires result launchers to be registered before the
     * activity starts. The callback logs each result, refreshes the permission row, and if any
     * permission was denied shows the dialog in go-to-settings mode.
     */
    private final ActivityResultLauncher<String[]> micCameraPermissionLaunch = registerForActivityResult(
        new ActivityResultContracts.RequestMultiplePermissions(), result -> {
            for (String key : result.keySet()) {
                VLog.d(TAG, key + "->" + result.get(key));
            }

            checkMicCameraState();
            // An empty result map leaves bGranted true, so no dialog appears.
            boolean bGranted = true;
            for (boolean value : result.values()) {
                if (!value) {
                    bGranted = false;
                    break;
                }
            }

            if (!bGranted) {
                showMicCameraPermissionDialog(false);
            }
        }
    );

    @Override
    public int getLayoutContentId() {
        return R.layout.vkg_settings_activity;
    }

    @Override
    public boolean hideNavigationBar() {
        return true;
    }

    @Override
    public void initData() {
        SettingTrace.getInstance().traceSettingView();
        String versionName = AppInfoUtils.getAppVersionName(this);
        String version = "v" + versionName;
        mVersionTextView.setText(version);

        // The evaluation row's visibility follows the LiveData, which is observed with this
        // activity as lifecycle owner.
        mSettingsViewModel = new ViewModelProvider(this).get(SettingsViewModel.class);
        mSettingsViewModel.isShowEvaluationEntry().observe(this, showLexileEntry -> {
            mLexileItemView.setVisibility(showLexileEntry ? View.VISIBLE : View.GONE);
        });

        // The cancel URL is fetched only when the account-delete link is shown, since only that
        // link's click handler reads it.
        if (SettingsModule.theme.getSupportAccountRemove()) {
            mSettingsViewModel.queryUserCancelUrl();
        }
    }

    @Override
    public void initView() {
        Button btnLogout = findViewById(R.id.btn_logout);
        CommonBtnUtils.setSecondaryStrokeBtn(mContext, btnLogout);
        btnLogout.setOnClickListener(this);

        mLexileItemView = findViewById(R.id.menu_lexile_test);
        SettingItemView menuClearCache = findViewById(R.id.menu_clear_cache);
        SettingItemView menuLanguage = findViewById(R.id.menu_language);
        mPermissionItemView = findViewById(R.id.menu_permission);

        mLexileItemView.setOnClickListener(mLexileClickListener);
        menuClearCache.setOnClickListener(mClearCacheClickListener);
        menuLanguage.setOnClickListener(mLanguageClickListener);
        mPermissionItemView.setOnClickListener(mPermissionClickListener);

        mAccountDeleteTextView = findViewById(R.id.tv_account_delete);
        TextView tvPrivacyTitle = findViewById(R.id.tv_privacy_title);
        TextView tvReport = findViewById(R.id.tv_report);
        // The report text is optional: a resource id of 0 or less, or an empty string, leaves
        // tvReport as the layout defines it.
        if (SettingsModule.theme.getReportTextRes() > 0) {
            String reportText = getString(SettingsModule.theme.getReportTextRes());
            if (!TextUtils.isEmpty(reportText)) {
                tvReport.setText(reportText);
                tvReport.setVisibility(View.VISIBLE);
            }
        }
        mAccountDeleteTextView.setVisibility(SettingsModule.theme.getSupportAccountRemove() ? View.VISIBLE : View.GONE);
        mAccountDeleteTextView.setOnClickListener(this);
        if (SettingsModule.theme.getSupportAccountRemove()) {
            // The underline spans the full text to mark it as a link, and is applied only when the
            // link is visible.
            SpannableString spannableString = new SpannableString(mAccountDeleteTextView.getText());
            spannableString.setSpan(new UnderlineSpan(), 0, mAccountDeleteTextView.getText().length(), 0);
            mAccountDeleteTextView.setText(spannableString);
        }

        SpannableString spannableString = new SpannableString(tvPrivacyTitle.getText());
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        tvPrivacyTitle.setText(spannableString);
        tvPrivacyTitle.setOnClickListener(this);

        // split_link_1 is hidden whenever the account-delete link is hidden.
        if (mAccountDeleteTextView.getVisibility() != View.VISIBLE) {
            findViewById(R.id.split_link_1).setVisibility(View.GONE);
        }

        // initData sets the version text into this view, so the lookup must happen before initData
        // runs.
        mVersionTextView = findViewById(R.id.app_version_textView);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Every exit path, including the early return, pairs onClickEventEnter with
        // trackViewOnClick and onClickEventEnd.
        MethodInfo.onClickEventEnter(view, SettingActivity.class);
        int viewId = view.getId();
        if (viewId == R.id.btn_logout) {
            LogoutDialogUtils.showDialog(this);

        } else if (viewId == R.id.tv_account_delete) {
            // The URL comes from queryUserCancelUrl in initData; a click before it arrives, or
            // with no value set, only logs an error.
            String accountDeleteUrl = mSettingsViewModel.getAccountDeleteUrl().getValue();
            if (accountDeleteUrl == null || accountDeleteUrl.isEmpty()) {
                VLog.e(TAG, "account delete url is empty");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                MethodInfo.onClickEventEnd();
                return;
            }
            RouteNavigator.getInstance().build("/app/browser")
                    .withString("url", accountDeleteUrl)
                    .withString("title", mAccountDeleteTextView.getText().toString())
                    .navigation(this);

        } else if (viewId == R.id.tv_privacy_title) {
            // CMSContentHelper resolves the privacy URL from the theme's URL; an empty result
            // means no page opens.
            String url = CMSContentHelper.getInstance().getPrivacy(SettingsModule.theme.getPrivacyURL());
            if (!TextUtils.isEmpty(url)) {
                RouteNavigator.getInstance().build("/app/browser")
                        .withString("url", url)
                        .navigation(this);
            }

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        MethodInfo.onClickEventEnd();
    }

    /**
     * 评级入口
     */
    private final View.OnClickListener mLexileClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            MethodInfo.onClickEventEnter(view, SettingActivity.class);
            // The evaluation click is traced before the URL check, so it is counted even when no
            // page opens.
            SettingTrace.getInstance().traceEvaluationClick();
            // 跳转H5
            String url = mSettingsViewModel.getEvaluationUrl().getValue();
            if (TextUtils.isEmpty(url)) {
                VLog.e(TAG, "navigation url is empty.");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                MethodInfo.onClickEventEnd();
                return;
            }
            // Unlike the other browser routes, this one hides navigation and calls navigation()
            // without passing the activity.
            RouteNavigator.getInstance().build("/app/browser")
                    .withString("url", url)
                    .withBoolean("hideNavigation", true)
                    .navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            MethodInfo.onClickEventEnd();
        }
    };

    /**
     * 清除缓存入口
     */
    private final View.OnClickListener mClearCacheClickListener = view -> {
        // The toast and traceClearCacheClick run inside the completion callback, after clearing
        // finishes, while the auto-track call below runs at click time.
        AppCacheUtil.INSTANCE.clearAllCache(view.getContext(), result -> {
            Toast.makeText(view.getContext(), R.string.config_VKSetting_Toast_CleanSuccess, Toast.LENGTH_SHORT).show();
            SettingTrace.getInstance().traceClearCacheClick();
            return null;
        });
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    };

    /**
     * 多语言切换入口
     */
    private final View.OnClickListener mLanguageClickListener = (view) -> {
        SettingTrace.getInstance().traceSettingLanguageClick();

        LanguageDialogUtils languageDialogUtils = new LanguageDialogUtils();
        languageDialogUtils.showCommonDialog(view.getContext());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    };

    /**
     * Reads the current mic and camera grant, mirrors it on the permission row, and returns it so
     * that callers branch on the same value.
     */
    private boolean checkMicCameraState() {
        boolean bGranted = PermissionUtil.checkAudioAndCamera(this);
        mPermissionItemView.setChecked(bGranted);
        return bGranted;
    }

    /**
     * isRequestPermission decides what confirm does: true asks again through
     * micCameraPermissionLaunch, false opens the system permission settings. The launcher callback
     * passes false, so a denial leads to settings instead of another request loop.
     */
    private void showMicCameraPermissionDialog(boolean isRequestPermission) {
        final Dialog dialog = new Dialog(mContext, R.style.CommonDialogTheme);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        View dialogView = XMLParseInstrumentation.inflate(mContext, R.layout.vkg_setting_permission_dialog_layout, null);
        TextView confirmTv = dialogView.findViewById(R.id.btn_confirm);
        TextView cancelTv = dialogView.findViewById(R.id.btn_cancel);

        CommonBtnUtils.setDialogSecondaryBtn(mContext, cancelTv, Gravity.CENTER);
        CommonBtnUtils.setDialogMajorBtn(mContext, confirmTv, Gravity.CENTER);
        confirmTv.setOnClickListener(view -> {
            dialog.dismiss();
            if (isRequestPermission) {
                micCameraPermissionLaunch.launch(PermissionUtil.MIC_CAMERA_PERMISSIONS);
            } else {
                PermissionUtil.gotoSysPermissionSettings(SettingActivity.this);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        cancelTv.setOnClickListener(view -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        dialog.setContentView(dialogView);

        // If the dialog has no window, the method returns before styling and showing it.
        if (dialog.getWindow() == null) {
            return;
        }

        DialogFullScreenUtil.setWindow(dialog);
        dialog.show();
    }

    private final View.OnClickListener mPermissionClickListener = (view) -> {
        // When both permissions are already granted, the row opens system settings; otherwise
        // VKPermission requests them, and the row is refreshed in its callback whatever the
        // outcome.
        boolean bGranted = checkMicCameraState();
        if (bGranted) {
            PermissionUtil.gotoSysPermissionSettings(view.getContext());
        } else {
            VKPermission.with(view.getContext())
                .setDescription(R.string.vkg_permission_mic_and_camera_description)
                .requestPermission(PermissionUtil.MIC_CAMERA_PERMISSIONS)
                .start((needOpenInSetting, residualPermission) -> {
                    checkMicCameraState();
                    return null;
                });
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    };

    @Override
    public void onResume() {
        super.onResume();
        // Rechecks on resume so that grants changed in system settings show when the user returns.
        checkMicCameraState();
    }
}
