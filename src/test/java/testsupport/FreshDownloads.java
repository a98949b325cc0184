package testsupport;

import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.OkDownloadProvider;

import java.lang.reflect.Field;

/**
 * Robolectric keeps OkDownload's static instance (and the context its provider was given) from
 * one test to the next, where a new process would start without them; this clears both.
 */
public final class FreshDownloads {

    public static void clear() {
        try {
            Field singleton = OkDownload.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            singleton.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        OkDownloadProvider.context = null;
    }
}
