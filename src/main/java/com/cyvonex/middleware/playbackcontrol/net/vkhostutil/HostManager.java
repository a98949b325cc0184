/*
 * Keeps one process-wide registry that maps a path key to its HostAdapter, plus the one
 * environment name that every adapter reads. A lookup by an unregistered path returns null or
 * false rather than throwing. The environment starts as online, and a setEnv call changes it for
 * all adapters at once.
 */
package com.cyvonex.middleware.playbackcontrol.net.vkhostutil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HostManager {
    private Map<String,HostAdapter> hostMap = new HashMap<>();
    private String env =HostManager.HOST_ONLINE;

    /**
     * Created eagerly when the class is initialised, so getInstance never returns null.
     */
    private static HostManager instance = new HostManager();
    public static HostManager getInstance() {
        return instance;
    }

    public static final String HOST_ONLINE = "online";
    public static final String HOST_PRE = "pre";
    public static final String HOST_STAGE = "stage";
    public static final String HOST_DEFAULT = "default";

    public void setEnv(String env){
        this.env = env;
    }

    public String getEnv(){
         return this.env;
    }
    public boolean checkAndSwitchDomain(String path){
         if (hostMap.containsKey(path))
             return hostMap.get(path).checkAndSwitchDomain();
         else
             return false;
    }

    public String getHost(String path){
        if (hostMap.containsKey(path))
           return hostMap.get(path).getUrl();
        else
            return null;
    }

    public ArrayList<String> getMutiHost(String path){
        if (hostMap.containsKey(path))
            return hostMap.get(path).getMutiUrl();
        else
            return null;
    }

    public void registHosts(String path,HostAdapter adatper){
        // A second registration under the same path replaces the earlier adapter.
        hostMap.put(path,adatper);
    }
}
