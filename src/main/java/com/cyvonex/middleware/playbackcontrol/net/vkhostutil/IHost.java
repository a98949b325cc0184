/*
 * Supplies per-environment hosts: single and list forms for online, pre and test, and only a
 * single host for stage.
 */
package com.cyvonex.middleware.playbackcontrol.net.vkhostutil;

import java.util.ArrayList;

public interface IHost {


    String getOnline();
    ArrayList<String> getMutiOnline();

    String getPre();
    ArrayList<String> getMutiPre();

    String getStage();

    String getTest(String flag);
    ArrayList<String> getMutiTest(String flag);
}
