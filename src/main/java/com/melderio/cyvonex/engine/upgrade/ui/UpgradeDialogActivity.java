/*
 * Shows the upgrade prompt as a screen whose text, type, version and download address come from
 * intent extras filled in by the router. initView finds the views, sets the text and button
 * styles, and calls init, which hides cancel for type 1 and shows it for any other type. Cancel
 * records the postponement and closes the screen. Confirm tries the Play Store first, then the
 * given download address, and closes only non-forced prompts. The back key is swallowed, and
 * onEvent messages can show a toast or close the screen.
 */
package com.melderio.cyvonex.engine.upgrade.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.melderio.cyvonex.engine.base.view.BaseActivity;
import com.melderio.cyvonex.engine.commonui.config.CommonBtnUtils;
import com.melderio.cyvonex.engine.upgrade.R;
import com.melderio.cyvonex.engine.upgrade.config.UpgradeConfig;
import com.melderio.cyvonex.engine.upgrade.utils.ApkDownloadUtils;
import com.melderio.cyvonex.engine.upgrade.utils.UpgradeRecordUtils;
import com.melderio.cyvonex.engine.upgrade.utils.UpgradeTrackUtils;
import com.melderio.cyvonex.engine.utils.StringUtil;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/app/upgradeactivity")
@Instrumented
public class UpgradeDialogActivity extends BaseActivity implements View.OnClickListener {
    /**
     * If the launching intent carries no upgradeType, the prompt is treated as forced.
     */
    @Autowired
    int upgradeType = 1;

    @Autowired
    String upgradeContent;

    @Autowired
    String latestVersion;

    @Autowired
    String downUrl;

    private TextView content;
    private Button bConform;
    private Button bCancel;
    private TextView mTitleView;
    private ApkDownloadUtils downloadUtils;


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is consumed for both types, so the screen closes only through its buttons or a
        // message to onEvent.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void initBeforeOnCreateSuper() {
        super.initBeforeOnCreateSuper();
        // Phones are locked to portrait, and other devices follow the sensor between the two
        // landscape orientations.
        setRequestedOrientation(isPhone ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    @Override
    public void finish() {
        super.finish();
        // Zero animation ids make the screen disappear without a transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.upgrade_dialog_activity_new;
    }

    @Override
    public void initData() {

    }

    public void init() {
        if (upgradeType == 1) {
            mTitleView.setText(R.string.config_upgrade_important);
            bCancel.setVisibility(View.GONE);
        } else {
            mTitleView.setText(R.string.config_upgrade);
            bCancel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView() {
        mTitleView = (TextView) findViewById(R.id.upgrade_dialog_title);
        content = (TextView) findViewById(R.id.upgrade_dialog_context);
        // Null or empty content becomes empty text.
        content.setText(StringUtil.isEmpty(upgradeContent) ? "" : upgradeContent);
        bCancel = (Button) findViewById(R.id.cancel_button);
        bCancel.setOnClickListener(this);
        bConform = (Button) findViewById(R.id.sure_button);
        ImageView ivTop = (ImageView) findViewById(R.id.iv_top);
        bConform.setOnClickListener(this);

        if (isPhone) {
            CommonBtnUtils.setDialogMajorBtn(this, bConform, 14);
            CommonBtnUtils.setDialogSecondaryBtn(this, bCancel, 14);
        } else {
            CommonBtnUtils.setDialogMajorBtn(this, bConform);
            CommonBtnUtils.setDialogSecondaryBtn(this, bCancel);
        }

        // The top image comes from UpgradeConfig, so any override set there appears here.
        ivTop.setImageDrawable(UpgradeConfig.getTopBg(this));
        // init must run after the views are found, because it uses the title view and the cancel
        // button.
        init();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, UpgradeDialogActivity.class);
        if (v.getId() == R.id.cancel_button) {
            // Storing the count and the shown version lets UpGradeImpl skip this prompt once the
            // same version has been postponed five times.
            UpgradeTrackUtils.updateNext(this);
            //点击稍后处理
            UpgradeRecordUtils.increaseLaterCount();
            UpgradeRecordUtils.saveLatestVersion(latestVersion);

            // Disabling the button keeps further taps out of this branch while the screen closes.
            bCancel.setEnabled(false);

            finish();
        } else if (v.getId() == R.id.sure_button) {
            UpgradeTrackUtils.updateNow(this);
            //点击立即升级置空
            UpgradeRecordUtils.resetLaterCount();

            boolean isSuccess = false;

            //优先跳google play升级
            try {
                // The intent targets the Play Store package directly. If that app is missing,
                // startActivity throws and the code falls back below.
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setPackage("com.android.vending");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                isSuccess = true;
            } catch (Exception e) {
            }

            //google play升级失败，继续走原来的方式
            if (!isSuccess) {
                try {
                    // The fallback opens downUrl with any app that handles VIEW. Any failure is
                    // swallowed and leaves the screen as it is.
                    Uri uri = Uri.parse(downUrl);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    startActivity(intent);
                } catch (Exception e) {
                }
            }

            // Confirm stays disabled afterwards, and onConfigurationChanged carries that state
            // across a layout rebuild.
            bConform.setEnabled(false);

            // Forced prompts stay on screen after confirm, and only non-forced ones close.
            if (upgradeType != 1) {
                finish();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        MethodInfo.onClickEventEnd();
    }

    @Subscribe
    public void onEvent(Message message) {
        switch (message.what) {
            // 256 shows the message text and closes the screen, 257 only shows it, and other codes
            // are ignored. obj must be a String, or the cast throws.
            case 256:
                Toast.makeText(this, (String) message.obj, Toast.LENGTH_SHORT).show();
                finish();
                break;
            case 257:
                Toast.makeText(this, (String) message.obj, Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Read before the layout is replaced. A null button, meaning no views exist yet, counts as
        // enabled.
        boolean confirmEnabled = bConform == null || bConform.isEnabled();
        // Inflating again and rerunning initView rebinds every view and listener, so the texts and
        // cancel visibility are rebuilt from the fields.
        setContentView(R.layout.upgrade_dialog_activity_new);
        initView();
        // Restores a disabled confirm button, which the fresh layout would otherwise reset to
        // enabled.
        bConform.setEnabled(confirmEnabled);
    }
}
