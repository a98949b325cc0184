/*
 * Holds one process-wide registry mapping keys to host adapters, plus the current environment name
 * that every adapter reads when it builds a URL. Callers register an adapter under a key, then ask
 * by that key for a URL, a URL list or a domain switch. An unknown key gives null or false. The
 * environment starts as online.
 */
package com.cyvonex.playback.net.vkhostutil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HostManager {

    public static final String HOST_ONLINE = "online";
    public static final String HOST_PRE = "pre";
    public static final String HOST_STAGE = "stage";
    public static final String HOST_DEFAULT = "default";

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static HostManager instance = new HostManager();

    private String env = HOST_ONLINE;

    private Map<String, HostAdapter> hostMap = new HashMap<>();

    public static HostManager getInstance(){

        return instance;
    }

    public void setEnv(String env) {
        this.env = env;
    }

    public String getEnv() {
        return env;
    }

    public void registHosts(String key, HostAdapter hostAdapter) {

        // Registering under an existing key replaces the earlier adapter.
        hostMap.put(key, hostAdapter);
    }

    public String getHost(String key) {
        if(hostMap.containsKey(key)) {
            return hostMap.get(key).getUrl();
        }else {
            return null;
        }
    }

    public ArrayList<String> getMutiHost(String key) {
        if(hostMap.containsKey(key)) {
            return hostMap.get(key).getMutiUrl();
        }else {
            return null;
        }
    }
    public boolean checkAndSwitchDomain(String key) {
        if (hostMap.containsKey(key)) {
            return hostMap.get(key).checkAndSwitchDomain();
        } else {
            return false;
        }
    }
}
