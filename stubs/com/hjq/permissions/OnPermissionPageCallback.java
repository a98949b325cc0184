// Stand-in for XXPermissions (not served): OnPermissionPageCallback, the result of a visit to the
// app's settings page.
package com.hjq.permissions;

public interface OnPermissionPageCallback {
    void onGranted();

    void onDenied();
}
