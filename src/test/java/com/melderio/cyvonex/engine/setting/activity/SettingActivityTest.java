package com.melderio.cyvonex.engine.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.View;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.ViewModelProvider;
import androidx.test.core.app.ApplicationProvider;

import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.account.data.dto.LoginBean;
import com.melderio.cyvonex.engine.setting.R;
import com.melderio.cyvonex.engine.setting.theme.SettingsConfig;
import com.melderio.cyvonex.engine.setting.theme.SettingsModule;
import com.melderio.cyvonex.engine.setting.viewmodels.SettingsViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import router.RouteNavigator;
import backendstub.BackendServer;
import testsupport.LoginBackend;

/** The pad settings: a signed-in parent with a child gets the evaluation entry and the delete link. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingActivityTest {

    @Before
    public void liveDataFromAnyThread() {
        // Retrofit answers on the main thread only on Dalvik; on this JVM its callbacks, which set
        // the view model's LiveData, run on OkHttp's threads.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override public void executeOnDiskIO(Runnable runnable) { runnable.run(); }
            @Override public void postToMainThread(Runnable runnable) { runnable.run(); }
            @Override public boolean isMainThread() { return true; }
        });
    }

    @After
    public void defaults() {
        BackendServer.stop();
        ArchTaskExecutor.getInstance().setDelegate(null);
        SettingsModule.init(new SettingsConfig());
    }

    @Test
    public void signedInParentGetsTheEvaluationEntryAndTheDeleteLink() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        RouteNavigator.init(app, "vkgstudy");
        LoginBackend.start();
        LoginBean parent = LoginBackend.signIn("2025550123", "1");
        AccountManager account = AccountManager.getInstance(app);
        account.setToken(parent.getToken());
        account.saveUserIdPreference(parent.getId());
        SettingsModule.init(new SettingsConfig(0, true, 0, null, null));

        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SettingsViewModel model = new ViewModelProvider(activity).get(SettingsViewModel.class);
        assertEquals(Boolean.TRUE, LoginBackend.await(() -> model.isShowEvaluationEntry().getValue()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.menu_lexile_test).getVisibility());
        assertNotNull(LoginBackend.await(() -> model.getAccountDeleteUrl().getValue()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_account_delete).getVisibility());
    }
}
