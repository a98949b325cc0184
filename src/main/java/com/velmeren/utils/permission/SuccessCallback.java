/*
 * Supplies empty rejection and rationale handlers, so subclasses implement only the remaining
 * callbacks.
 */
package com.velmeren.utils.permission;

public abstract class SuccessCallback implements PermissionCallback {
    @Override
    public void onPermissonReject(String[] permission) {

    }

    @Override
    public void shouldShowRational(RequestBean requestBean, String[] permission, boolean isDenied) {

    }
}
