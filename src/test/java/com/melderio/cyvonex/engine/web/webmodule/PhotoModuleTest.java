package com.melderio.cyvonex.engine.web.webmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import com.cyvonex.libs.hyper.HyperEngine;
import com.cyvonex.libs.hyper.webview.HyperWebView;
import com.melderio.cyvonex.engine.utils.AppHelper;
import com.melderio.cyvonex.engine.utils.BitmapUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import java.lang.reflect.Method;

import testsupport.LoginBackend;

/**
 * photo.savePoster: the page's image goes to the gallery once the album may be used; without an
 * image the page hears it failed. photo.selectPhoto: a photo chosen in the system picker reaches
 * the page as a data url.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhotoModuleTest {

    /** A page in the host with the photo module, where the album and the camera may be used. */
    private static HyperWebView photoPage(AppCompatActivity host, String url) {
        Application app = ApplicationProvider.getApplicationContext();
        AppHelper.setAppContext(app);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        HyperEngine.registerModuleClass(PhotoModule.class);
        HyperWebView page = new HyperWebView(host);
        page.loadUrl(url);
        return page;
    }

    private static JSONObject answer(HyperWebView page, String params) throws Exception {
        return answer(page, "savePoster", params);
    }

    private static JSONObject answer(HyperWebView page, String method, String params) throws Exception {
        String before = shadowOf(page).getLastEvaluatedJavascript();
        Object bridge = shadowOf(page).getJavascriptInterface(HyperWebView.BRIDGE_NAME);
        Method invoke = bridge.getClass().getMethod("invoke", String.class, String.class, String.class, String.class);
        invoke.setAccessible(true);
        invoke.invoke(bridge, "photo", method, params, "cb");
        String js = LoginBackend.await(() -> {
            String last = shadowOf(page).getLastEvaluatedJavascript();
            return last != null && !last.equals(before) ? last : null;
        });
        return new JSONObject(js.substring(js.indexOf('{'), js.lastIndexOf('}') + 1)).getJSONObject("data");
    }

    @Test
    public void thePosterIsSavedToTheGalleryAndAMissingOneIsRefused() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HyperWebView page = photoPage(host, "https://pages.test/poster.html");

        String poster = BitmapUtil.bitmapToStr(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        JSONObject saved = answer(page, new JSONObject().put("imageStr", poster).toString());
        assertEquals(0, saved.getInt("result"));
        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        assertNotNull(resolver.getInsertStatements().stream()
                .filter(s -> s.getUri().toString().startsWith(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY).toString()))
                .findFirst().orElse(null));

        assertEquals(1, answer(page, "{\"imageStr\":\"\"}").getInt("result"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPhotoChosenInThePickerReachesThePageAsADataUrl() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HyperWebView page = photoPage(host, "https://pages.test/homework.html");
        File photo = new File(app.getCacheDir(), "drawing.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(app.getContentResolver()).registerInputStream(Uri.fromFile(photo), new FileInputStream(photo));

        Object bridge = shadowOf(page).getJavascriptInterface(HyperWebView.BRIDGE_NAME);
        Method invoke = bridge.getClass().getMethod("invoke", String.class, String.class, String.class, String.class);
        invoke.setAccessible(true);
        invoke.invoke(bridge, "photo", "selectPhoto", "{\"channel\":\"album\",\"count\":\"1\"}", "cb");
        ShadowActivity.IntentForResult picker = LoginBackend.await(() -> shadowOf(host).getNextStartedActivityForResult());
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(host).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        String js = LoginBackend.await(() -> shadowOf(page).getLastEvaluatedJavascript());
        JSONObject data = new JSONObject(js.substring(js.indexOf('{'), js.lastIndexOf('}') + 1)).getJSONObject("data");
        assertTrue(data.getBoolean("result"));
        assertTrue(data.getJSONArray("image").getString(0).startsWith("data:image/jpeg;base64,"));
    }

    @Test
    public void aPosterSavedWhileAPhotoIsBeingChosenLeavesThePhotoAnswerToItsOwnCall() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HyperWebView page = photoPage(host, "https://pages.test/homework.html");

        Object bridge = shadowOf(page).getJavascriptInterface(HyperWebView.BRIDGE_NAME);
        Method invoke = bridge.getClass().getMethod("invoke", String.class, String.class, String.class, String.class);
        invoke.setAccessible(true);
        invoke.invoke(bridge, "photo", "selectPhoto", "{\"channel\":\"album\",\"count\":\"1\"}", "pick");
        ShadowActivity.IntentForResult picker = LoginBackend.await(() -> shadowOf(host).getNextStartedActivityForResult());

        String poster = BitmapUtil.bitmapToStr(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        invoke.invoke(bridge, "photo", "savePoster", new JSONObject().put("imageStr", poster).toString(), "save");
        LoginBackend.await(() -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains("('save'") ? Boolean.TRUE : null);

        shadowOf(host).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        LoginBackend.await(() -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains("('pick'") ? Boolean.TRUE : null);
    }
}
