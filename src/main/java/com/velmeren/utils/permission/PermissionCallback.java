package com.velmeren.utils.permission;

/**
 * Answers of a permission request: rejected, or a rationale should be shown first.
 */
public interface PermissionCallback {
    void onPermissonReject(String[] permission);

    void shouldShowRational(RequestBean requestBean, String[] permission, boolean isDenied);
}
