// Stand-in for the Weex SDK (not served; it needs native code): the callback through which a
// module method answers the page.
package com.taobao.weex.bridge;

public interface JSCallback {
    void invoke(Object data);
}
