package com.melderio.cyvonex.engine.login.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.melderio.cyvonex.engine.base.view.BaseActivity;
import com.melderio.cyvonex.engine.login.LoginTrace;
import com.melderio.cyvonex.engine.login.R;
import com.melderio.cyvonex.engine.login.databinding.VkgLoginActivityRegisterFinishBinding;
import com.melderio.cyvonex.engine.login.theme.LoginModule;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import router.RouteNavigator;

/**
 * Sign-up done (the account is saved and logged in): add a child now, or later from home. Either
 * way the sign-up screens are left behind.
 */
@Route(path = "/user/finish")
@Instrumented
public class RegisterFinishActivity extends BaseActivity implements View.OnClickListener {

    private VkgLoginActivityRegisterFinishBinding binding;

    /**
     * Content comes from the binding set in onCreate, not from a layout id.
     */
    @Override
    public int getLayoutContentId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        binding = VkgLoginActivityRegisterFinishBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        binding.tvTitle.setText(R.string.register_finish_title);
        binding.addChild.setOnClickListener(this);
        binding.nextTime.setOnClickListener(this);
        if (LoginModule.theme != null) {
            binding.addChild.setBackgroundResource(LoginModule.theme.getPrimaryButton());
        }
    }

    @Override
    public void initData() {
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, RegisterFinishActivity.class);
        NavCallback callback = new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                finish();
            }
        };
        if (v.getId() == R.id.add_child) {
            LoginTrace.INSTANCE.eventSignupSuccessAddchildApp();
            // The child screen opens home once the child is made, as nothing is under it.
            RouteNavigator.getInstance().build("/addchild/create")
                    .withString("dest", "/app/home")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation(this, callback);
        } else if (v.getId() == R.id.next_time) {
            LoginTrace.INSTANCE.eventSignupSuccessNextTimeApp();
            RouteNavigator.getInstance().build("/app/home")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation(this, callback);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        MethodInfo.onClickEventEnd();
    }
}
