// Stand-in for the Weex SDK (not served; it needs native code): the base class of bridge modules.
// The project's HyperModule brings everything it uses itself.
package com.taobao.weex.common;

public abstract class WXModule {
}
