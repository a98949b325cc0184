// Stand-in for the OpenRUM APM agent (proprietary, not served): its hook on URL connections, which
// wraps the connection to time it. Here the connection is handed back as it is.
package com.openrum.sdk.agent.engine.external;

import java.net.URLConnection;

public final class HttpInstrumentation {
    private HttpInstrumentation() {
    }

    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }
}
