package app.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import cn.com.cyvonex.libs.hybooster.HyBooster;
import cn.com.cyvonex.libs.hybooster.ResourceUrlMapper;
import cn.com.cyvonex.libs.hybooster.filemanager.ZipUtils;
import cn.com.cyvonex.libs.hybooster.webview.HyBoosterWebView;
import cn.com.cyvonex.libs.hybooster.webview.HyBoosterWebViewClient;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OfflineRouteTest {
    private static final String CONFIG = "{\"base_url\":\"https://h5.example.test/course/\","
            + "\"cdn_base\":\"https://cdn.example.test\",\"local_folder_name\":\"course\","
            + "\"page\":{\"home\":{\"online\":\"/home\",\"local\":\"/home/index.html\",\"page_name\":\"index.html\"}},"
            + "\"assets\":{\"/js/app.js\":\"/js/app.js\"}}";

    private File moduleDir;

    @Before
    public void installModule() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        File zip = new File(app.getCacheDir(), "course.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            String[][] entries = {{"config.json", CONFIG}, {"home/index.html", "<html></html>"}, {"js/app.js", "var a;"}};
            for (String[] entry : entries) {
                out.putNextEntry(new ZipEntry(entry[0]));
                out.write(entry[1].getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        }
        moduleDir = new File(app.getFilesDir(), "course");
        assertTrue(ZipUtils.unzip(zip, moduleDir));
        HyBooster.init(app, null, null);
        RouterTableParser.parseModuleConfig("course", "1.0.0", moduleDir.getAbsolutePath() + "/config.json");
    }

    @Test
    public void pageAndAssetLoadFromUnpackedModule() throws Exception {
        HyBoosterWebView webView = new HyBoosterWebView(ApplicationProvider.getApplicationContext());
        webView.loadUrl("https://h5.example.test/course/home?lesson=3");
        String page = shadowOf(webView).getLastLoadedUrl();
        assertEquals("file://" + moduleDir.getAbsolutePath() + "/home/index.html", page);
        assertEquals("<html></html>", new String(Files.readAllBytes(new File(page.substring(7)).toPath()), StandardCharsets.UTF_8));
        assertEquals("file://" + moduleDir.getAbsolutePath() + "/js/app.js",
                ResourceUrlMapper.mapUrl("https://h5.example.test/course/js/app.js"));
    }

    @Test
    public void unknownUrlLoadsUnchanged() {
        HyBoosterWebView webView = new HyBoosterWebView(ApplicationProvider.getApplicationContext());
        webView.loadUrl("https://h5.example.test/other/index.html");
        assertEquals("https://h5.example.test/other/index.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void pageWithoutTimingDataFinishesQuietly() {
        HyBoosterWebView webView = new HyBoosterWebView(ApplicationProvider.getApplicationContext());
        HyBoosterWebViewClient client = new HyBoosterWebViewClient();
        client.onPageStarted(webView, "https://h5.example.test/other/index.html", null);
        client.onPageFinished(webView, "https://h5.example.test/other/index.html");
        assertEquals("javascript:window.performance.timing.loadEventEnd", shadowOf(webView).getLastEvaluatedJavascript());
        // A page without timing data (or with scripting off) answers the text "null".
        shadowOf(webView).getLastEvaluatedJavascriptCallback().onReceiveValue("null");
    }
}
