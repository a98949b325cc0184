package hybrid;

import com.google.common.escape.Escaper;
import com.google.common.escape.Escapers;

/**
 * Escapes text for a JavaScript string literal, so that it can be put into code run in the page.
 */
public class EscapeHelper {
    public static final Escaper ESCAPER = Escapers.builder()
            .addEscape('\\', "\\\\")
            .addEscape('\'', "\\'")
            .addEscape('"', "\\\"")
            .addEscape('\n', "\\n")
            .addEscape('\r', "\\r")
            .addEscape('\u2028', "\\u2028")
            .addEscape('\u2029', "\\u2029")
            .build();
}
