package com.melderio.cyvonex.engine.business.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.business.R;
import com.melderio.cyvonex.engine.business.databinding.VkgBusinessLoginOutActivityBinding;
import com.melderio.cyvonex.engine.network.NetworkConfig;
import com.melderio.cyvonex.engine.network.callback.NetCallBack;
import com.melderio.cyvonex.engine.network.response.CommonResponse;
import com.melderio.cyvonex.engine.network.utils.RequestMapUtil;
import com.melderio.cyvonex.engine.network.utils.RequestUtil;
import com.melderio.cyvonex.engine.setting.services.SettingService;

import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Response;
import router.RouteNavigator;

/**
 * The logout confirmation of the pad settings. Confirming tells the server, clears the stored
 * account and opens the login page in a new task, so no signed-in screen stays behind it.
 */
public class LogoutDialogUtils {

    public static void showDialog(Activity activity) {
        Dialog dialog = new Dialog(activity, R.style.CommonDialogTheme);
        VkgBusinessLoginOutActivityBinding binding = VkgBusinessLoginOutActivityBinding.inflate(activity.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        binding.cancelLoginout.setOnClickListener(v -> dialog.dismiss());
        binding.sureLoginout.setOnClickListener(v -> {
            dialog.dismiss();
            logout(activity);
        });
        dialog.show();
    }

    /**
     * Signs out without asking: also the "/user/logout" page's work, which callers open once the
     * user has confirmed or the session has ended.
     */
    public static void logout(Activity activity) {
        // The server is told with the token taken now, before the account is cleared below; its
        // answer is not waited for.
        TreeMap<String, String> params = RequestMapUtil.getRequestTreeMap(new TreeMap<>());
        String token = AccountManager.getInstance(activity).getToken();
        RequestUtil.getInstance(NetworkConfig.getCommonHost()).create(SettingService.class).loginOut(token, params)
                .enqueue(new NetCallBack<CommonResponse<Object>>() {
                    @Override
                    public void onSuccessful(Call<CommonResponse<Object>> call, Response<CommonResponse<Object>> response) {
                    }
                });
        AccountManager.getInstance(activity).clearAllAccountInfo();
        RouteNavigator.getInstance().build("/user/login")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation(activity);
    }
}
