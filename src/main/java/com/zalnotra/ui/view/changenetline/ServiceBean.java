package com.zalnotra.ui.view.changenetline;

/**
 * One network line of the room: the server's name and the text it is shown with.
 */
public class ServiceBean {
    public String serviceName;
    public int stringRes;
}
