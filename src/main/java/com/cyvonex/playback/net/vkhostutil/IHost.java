/*
 * Declares the URL sources a host adapter supplies for each environment: single URLs and
 * multi-domain lists, with test variants built from the env name.
 */
package com.cyvonex.playback.net.vkhostutil;

import java.util.ArrayList;

public interface IHost {
    ArrayList<String> getMutiOnline();
    ArrayList<String> getMutiPre();
    ArrayList<String> getMutiTest(String env);
    String getOnline();
    String getPre();
    String getStage();
    String getTest(String env);
}
