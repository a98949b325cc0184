package com.melderio.cyvonex.engine.business.utils.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.liulishuo.okdownload.OkDownload;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DownLoadSingleFileTest {
    private final String[] result = new String[3];

    private final DownLoadSingleFile.DownLoadCallback callback = new DownLoadSingleFile.DownLoadCallback() {
        @Override
        public void success(String taskId, String filePath) {
            result[0] = taskId;
            result[1] = filePath;
        }

        @Override
        public void error(String taskId, String msg) {
            result[0] = taskId;
            result[2] = msg;
        }
    };

    @Test
    public void downloadsTheFileAndReportsUrlAndPath() throws Exception {
        OkDownload.setSingletonInstance(new OkDownload.Builder(ApplicationProvider.getApplicationContext()).build());
        MockWebServer server = new MockWebServer();
        // OkDownload probes the size (GET, then HEAD) before it fetches the body.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("HEAD".equals(request.getMethod())) {
                    return new MockResponse().setHeader("Content-Length", 15);
                }
                return new MockResponse().setBody("lesson material");
            }
        });
        server.start();
        String url = server.url("/material.txt").toString();
        File target = new File(ApplicationProvider.getApplicationContext().getCacheDir(), "material.txt");

        // OkDownload checks the free space before it writes; the shadow file system reports none.
        ShadowStatFs.registerStats(target.getParentFile(), 1000, 1000, 1000);

        DownLoadSingleFile.dowLoadSingleFile(url, target, callback);
        for (int i = 0; i < 200 && result[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        server.shutdown();

        assertEquals(url, result[0]);
        assertEquals(target.getAbsolutePath(), result[1]);
        assertEquals("lesson material", new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void emptyUrlIsReportedAsAnError() {
        assertNull(DownLoadSingleFile.dowLoadSingleFile("", new File("x"), callback));
        assertEquals("", result[0]);
        assertEquals("url不能为空", result[2]);
    }
}
