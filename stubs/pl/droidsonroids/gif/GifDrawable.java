// Stand-in for android-gif-drawable's GifDrawable: the library decodes in a native library that
// can't load on this machine's JVM host. This one shows a GIF's first frame, decoded as a bitmap,
// and refuses a file that is no GIF, as the library does.
package pl.droidsonroids.gif;

import android.graphics.drawable.BitmapDrawable;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class GifDrawable extends BitmapDrawable {

    public GifDrawable(String filePath) throws IOException {
        super(null, checked(filePath));
    }

    private static String checked(String filePath) throws IOException {
        byte[] header = new byte[6];
        try (InputStream in = new FileInputStream(filePath)) {
            if (in.read(header) != header.length) {
                throw new GifIOException("not a GIF: " + filePath);
            }
        }
        String signature = new String(header, StandardCharsets.US_ASCII);
        if (!signature.equals("GIF87a") && !signature.equals("GIF89a")) {
            throw new GifIOException("not a GIF: " + filePath);
        }
        return filePath;
    }
}
