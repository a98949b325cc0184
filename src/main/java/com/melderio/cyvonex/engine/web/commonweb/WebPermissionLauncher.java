package com.melderio.cyvonex.engine.web.commonweb;

/**
 * 由宿主发起 WebView 所需的系统权限申请
 */
public interface WebPermissionLauncher {
    void requestLaunch(String permission);
}
