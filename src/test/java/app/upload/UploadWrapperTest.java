package app.upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import callback.UploadCallback;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UploadWrapperTest {
    private final List<String> results = new ArrayList<>();
    private final UploadCallback callback = new UploadCallback() {
        @Override
        public void onSuccess(String objectKey, String url) {
            results.add(url);
        }

        @Override
        public void onFailure(int code, String message) {
            results.add(code + " " + message);
        }
    };

    @Test
    public void uploadsThroughOssToLocalUrl() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        File photo = new File(app.getCacheDir(), "photo.jpg");
        byte[] bytes = "jpeg bytes".getBytes(StandardCharsets.UTF_8);
        Files.write(photo.toPath(), bytes);
        UploadWrapper.init(app).upload("{\"cloud\":\"oss\",\"bucket\":\"homework\"}",
                Collections.singletonList(photo.getPath()), Collections.singletonList("u1/photo.jpg"), callback);
        assertEquals(1, results.size());
        assertArrayEquals(bytes, Files.readAllBytes(Paths.get(URI.create(results.get(0)))));
    }

    @Test
    public void invalidTokenFails() {
        UploadWrapper.init(ApplicationProvider.getApplicationContext()).upload("not a token",
                Collections.singletonList("/a.jpg"), Collections.singletonList("a.jpg"), callback);
        assertEquals(Collections.singletonList("-1 accessToken is invalid!"), results);
    }
}
