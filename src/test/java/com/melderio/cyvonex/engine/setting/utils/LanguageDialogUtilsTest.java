package com.melderio.cyvonex.engine.setting.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melderio.cyvonex.engine.language.Language;
import com.melderio.cyvonex.engine.language.LanguageManager;
import com.melderio.cyvonex.engine.setting.R;
import com.melderio.cyvonex.engine.utils.AppHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LanguageDialogUtilsTest {

    @After
    public void followTheSystemAgain() {
        LanguageManager.INSTANCE.syncAppLanguage(Language.system);
    }

    @Test
    public void choosingAnotherLanguageAppliesItAndClosesTheSettings() {
        Application app = RuntimeEnvironment.getApplication();
        AppHelper.setAppContext(app);
        LanguageManager.INSTANCE.init(app);
        LanguageManager.INSTANCE.setSupportLanguages(Arrays.asList(Language.en_US, Language.ko_KR));
        LanguageManager.INSTANCE.setAppLanguage(Language.en_US);
        AppCompatActivity settings = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        new LanguageDialogUtils().showCommonDialog(settings);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.setting_language_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        assertEquals(2, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        dialog.findViewById(R.id.sure_button).performClick();

        assertEquals(Language.ko_KR, LanguageManager.INSTANCE.getAppLanguage());
        assertTrue(settings.isFinishing());
    }
}
