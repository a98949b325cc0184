package com.zalnotra.ui.synchronousediting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Messages for the collaborative editor reach its page as a call of nativeToCoopEditorAction. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TKSyncEditWebViewTest {

    /** The URL the editor view loads for the message. */
    private static String sent(String message) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TKSyncEditWebView editor = new TKSyncEditWebView(activity);
        activity.setContentView(editor);
        editor.nativeToJavaScriptAction(new JSONObject(message));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(editor).getLastLoadedUrl();
    }

    @Test
    public void aMessageWithoutTheInListFlagReachesTheEditor() throws Exception {
        assertEquals("javascript:window.nativeToCoopEditorAction({\"text\":\"hi\"})", sent("{\"jsonData\":{\"text\":\"hi\"}}"));
    }

    @Test
    public void contentWithAPercentSignReachesTheEditorAsTyped() throws Exception {
        // the web view percent-decodes a javascript: URL before it runs it
        String run = Uri.decode(sent("{\"inList\":false,\"jsonData\":{\"text\":\"50%25 off\"}}"));
        assertEquals("javascript:window.nativeToCoopEditorAction({\"text\":\"50%25 off\"})", run);
    }
}
