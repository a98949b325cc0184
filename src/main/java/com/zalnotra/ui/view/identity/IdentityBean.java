package com.zalnotra.ui.view.identity;

/**
 * One identity (role) the user can pick.
 */
public class IdentityBean {
    public String name;
    public boolean isSelected;
}
