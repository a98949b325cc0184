package com.zalnotra.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.classroomsdk.Config;
import com.zalnotra.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class WebViewActivityTest {

    private WebViewActivity open(String type) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), WebViewActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    private String loadedUrl(WebViewActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.wv)).getLastLoadedUrl();
    }

    @Test
    public void userAgreementLoadsTheAgreementPageForTheLanguageWithTheAppName() {
        WebViewActivity activity = open("1");

        assertEquals(Config.AgreementURl + "user-protocal-en.html?from=web&name=Classroom&telphone=&email=", loadedUrl(activity));
        assertEquals(activity.getString(R.string.user_agreement), ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "zh-rTW")
    public void traditionalChineseGetsTheTwPage() {
        assertEquals(Config.AgreementURl + "privacy-policy-tw.html?from=web&name=Classroom&telphone=&email=", loadedUrl(open("2")));
    }

    @Test
    public void helpLoadsTheFixedIcpPage() {
        assertEquals(Config.ICP_URl, loadedUrl(open("4")));
    }

    @Test
    public void aFilePickedForThePageIsHandedToIt() {
        WebViewActivity activity = open("1");
        WebView page = activity.findViewById(R.id.wv);
        Uri[][] handed = new Uri[1][];
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, files -> handed[0] = files, null);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;

        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://files/photo.png")));

        assertArrayEquals(new Uri[]{Uri.parse("content://files/photo.png")}, handed[0]);
    }
}
