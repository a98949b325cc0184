// Stand-in for the OpenRUM APM agent (proprietary, not served): its hook around
// JSONObject.toString, which times the call and hands it on. Here it only hands it on.
package com.openrum.sdk.agent.engine.external;

import org.json.JSONObject;

public final class JSONObjectInstrumentation {
    private JSONObjectInstrumentation() {
    }

    public static String toString(JSONObject object) {
        return object.toString();
    }
}
