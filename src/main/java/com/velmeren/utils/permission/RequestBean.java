package com.velmeren.utils.permission;

/**
 * One queued permission request; RequestQueue chains them through nextNode.
 */
public class RequestBean {
    public String[] permissions;
    public PermissionCallback callback;
    public RequestBean nextNode;
}
