/*
 * Turns a throwable's full printed stack trace, including its causes, into a String by printing it
 * to an in-memory writer.
 */
package com.melderio.cyvonex.engine.utils;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ThrowableUtil {

    public static String stackTraceToString(final Throwable throwable) {
        final StringWriter stringWriter = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(stringWriter);
        // A null throwable throws NullPointerException here.
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        return stringWriter.toString();
    }

}
