/*
 * Push channel tags; value is the string sent as the bind request's channel.
 */
package com.melderio.cyvonex.engine.push;

public enum VKPushChannel {
    GCM("GCM"),
    ACM("ACM");
    String value;

    VKPushChannel(String value) {
        this.value = value;
    }
}
