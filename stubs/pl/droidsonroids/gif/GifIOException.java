// Stand-in for android-gif-drawable's GifIOException: its native decoder can't load on this
// machine's JVM host, so the library is replaced by the two classes the code uses.
package pl.droidsonroids.gif;

import java.io.IOException;

/** The file could not be read as a GIF. */
public class GifIOException extends IOException {
    public GifIOException(String message) {
        super(message);
    }
}
