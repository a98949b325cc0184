// Stand-in for the OpenRUM APM agent (proprietary, not served): its hook around fastjson, which
// times the call and hands it on. Here it only hands it on.
package com.openrum.sdk.agent.engine.external;

import com.alibaba.fastjson.JSON;

public final class FastJsonInstrumentation {
    private FastJsonInstrumentation() {
    }

    public static String toJSONString(Object object) {
        return JSON.toJSONString(object);
    }
}
