// Stand-in for the OpenRUM APM agent (proprietary, not served): its wrapper of JSONObject.toString.
package com.openrum.sdk.agent.engine.external;

import org.json.JSONObject;

public final class JSONObjectInstrumentation {
    private JSONObjectInstrumentation() {
    }

    public static String toString(JSONObject json) {
        return json.toString();
    }
}
