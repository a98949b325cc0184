/*
 * Parent verification dialog: three entries drawn at random from five localized number strings are
 * shown, and the user must tap the five image buttons in the matching order. initView binds the
 * views and initData draws the challenge into RANDOM_CODE and fills the prompt texts. Each tap
 * goes from onClick to verifyCode, which advances verifyIndex on a match or clears all progress on
 * a miss. The third match opens the settings route and closes this page.
 */
package com.melderio.cyvonex.engine.setting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melderio.cyvonex.engine.base.view.BaseDialogActivity;
import com.melderio.cyvonex.engine.setting.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import router.RouteNavigator;

/**
 * 家长验证页面
 */
@Route(path = "/app/verifyparent")
@Instrumented
public class VerifySettingActivity extends BaseDialogActivity implements View.OnClickListener {

    /**
     * Position k holds the prompt string for the button whose index is k, so an index drawn into
     * RANDOM_CODE names both the prompt shown and the button to tap.
     */
    private int[] KR_CODE_SOURCE = {R.string.config_VK_Parent_Lock_Number_1, R.string.config_VK_Parent_Lock_Number_2, R.string.config_VK_Parent_Lock_Number_3, R.string.config_VK_Parent_Lock_Number_4, R.string.config_VK_Parent_Lock_Number_5};
    /**
     * Three indices in 0..4 chosen by initData; repeats are allowed, e.g. {2, 0, 2}.
     */
    private int[] RANDOM_CODE = new int[3];
    /**
     * Digit echoed into an answer field for an index: index 2 shows "3".
     */
    private int[] NUMBER = new int[]{1, 2, 3, 4, 5};
    private TextView krFirstIV, krSecondVI, krThirdVI;
    private EditText veFirstIV, veSecondVI, veThirdVI;
    private ImageView firstIV, secondVI, thirdVI, fourthVI, fifthVI;
    /**
     * Index of the last tapped button, set in onClick just before verifyCode reads it.
     */
    private int current = 0;
    /**
     * Count of consecutive correct taps, from 0 to 3; it is also the RANDOM_CODE slot that the
     * next tap is checked against.
     */
    int verifyIndex = 0;

    @Override
    public void finish() {
        super.finish();
        //空动画
        overridePendingTransition(0, 0);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.vkg_setting_verify_activity;
    }

    /**
     * Math.random() lies in [0, 1), so scaling by the five entries and truncating gives 0 to 4;
     * e.g. 0.93 * 5 = 4.65 becomes 4.
     */
    public int getRandomCode() {
        return (int) (Math.random() * KR_CODE_SOURCE.length);
    }

    @Override
    public void initData() {
        // Draws are independent, so the same index can appear more than once. The prompt views
        // must already be bound by initView, or setText throws a NullPointerException.
        for (int i = 0; i < 3; i++) {
            RANDOM_CODE[i] = getRandomCode();
        }
        krFirstIV.setText(KR_CODE_SOURCE[RANDOM_CODE[0]]);
        krSecondVI.setText(KR_CODE_SOURCE[RANDOM_CODE[1]]);
        krThirdVI.setText(KR_CODE_SOURCE[RANDOM_CODE[2]]);
    }

    @Override
    public void initView() {
        firstIV = (ImageView) findViewById(R.id.origin_first);
        firstIV.setOnClickListener(this);
        secondVI = (ImageView) findViewById(R.id.origin_second);
        thirdVI = (ImageView) findViewById(R.id.origin_third);
        fourthVI = (ImageView) findViewById(R.id.origin_fouth);
        fifthVI = (ImageView) findViewById(R.id.origin_fifth);
        secondVI.setOnClickListener(this);
        thirdVI.setOnClickListener(this);
        fourthVI.setOnClickListener(this);
        fifthVI.setOnClickListener(this);

        krFirstIV = (TextView) findViewById(R.id.kr_first);
        krSecondVI = (TextView) findViewById(R.id.kr_second);
        krThirdVI = (TextView) findViewById(R.id.kr_third);

        veFirstIV = (EditText) findViewById(R.id.verify_first);
        veSecondVI = (EditText) findViewById(R.id.verify_second);
        veThirdVI = (EditText) findViewById(R.id.verify_third);

    }


    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, VerifySettingActivity.class);
        // Maps each of the five buttons to its index 0..4, in the same order as KR_CODE_SOURCE.
        int id = v.getId();

        if (id == R.id.origin_first) {
            current = 0;
        } else if (id == R.id.origin_second) {
            current = 1;
        } else if (id == R.id.origin_third) {
            current = 2;
        } else if (id == R.id.origin_fouth) {
            current = 3;
        } else if (id == R.id.origin_fifth) {
            current = 4;
        }
        verifyCode(current);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        MethodInfo.onClickEventEnd();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 隐藏系统栏
        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars());
    }

    /**
     * Each call handles one tap and returns during the first pass. A wrong index resets progress
     * to the first slot and clears all three fields, so the whole sequence must be entered again.
     * Trace for RANDOM_CODE {2, 0, 2}: taps 2, 0, 2 fill "3", "1", "3" and then navigate, while
     * taps 2, 1 clear the fields at the second tap.
     */
    public void verifyCode(int code) {
        while (verifyIndex < RANDOM_CODE.length) {
            int i = verifyIndex;
            if (code != RANDOM_CODE[i]) {
                // 输入错误，重新开始
                verifyIndex = 0;
                veFirstIV.setText("");
                veSecondVI.setText("");
                veThirdVI.setText("");
                return;
            }
            if (i == 0) {
                veFirstIV.setText("" + NUMBER[RANDOM_CODE[verifyIndex]]);
                verifyIndex++;
                return;
            } else if (i == 1) {
                veSecondVI.setText("" + NUMBER[RANDOM_CODE[verifyIndex]]);
                verifyIndex++;
                return;
            } else if (i == 2) {
                veThirdVI.setText("" + NUMBER[RANDOM_CODE[verifyIndex]]);
                // Reached only on the third match; afterwards verifyIndex is 3, so any later call
                // skips the loop entirely.
                RouteNavigator.getInstance().build("/app/setting").navigation();
                verifyIndex++;
                finish();
                return;
            }
            verifyIndex = i + 1;
        }
    }
}
