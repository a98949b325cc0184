/*
 * Resolves the base URL of one registered service from the single environment name held by
 * HostManager, using the IHost getters for that environment. For online and default it prefers an
 * entry of the online host list: the first one, or the second once checkAndSwitchDomain has
 * flipped a one-way flag. getMutiUrl returns the whole list for the environment instead of one
 * URL.
 */
package com.cyvonex.middleware.playbackcontrol.net.vkhostutil;

import java.util.ArrayList;

public class HostAdapter implements IHost {
    /**
     * Set once by checkAndSwitchDomain and never cleared, so the move to the second online host
     * lasts for the adapter's lifetime.
     */
    private boolean isUseStandDomain = false;

    /**
     * Returns true only on the first call that finds at least two online hosts; every later call
     * returns false because the flag is already set.
     */
    public boolean checkAndSwitchDomain() {
        if (getMutiOnline() != null && getMutiOnline().size() > 1&&!isUseStandDomain){
            isUseStandDomain=true;
            return true;
        }
        return false;
    }

    @Override
    public String getOnline() {
        return null;
    }

    @Override
    public ArrayList<String> getMutiOnline() {
        ArrayList<String> hosts = new ArrayList<>();
        return null;
    }

    @Override
    public String getPre() {
        return null;
    }

    @Override
    public ArrayList<String> getMutiPre() {
        return new ArrayList<>();
    }

    @Override
    public String getStage() {
        return null;
    }

    @Override
    public String getTest(String flag) {
        return null;
    }

    @Override
    public ArrayList<String> getMutiTest(String flag) {
        ArrayList<String> hosts = new ArrayList<>();
        return null;
    }

    public String getUrl() {
        // The study.host setting (see app.config.SiteHosts) points every host at one server.
        if (System.getProperty("study.host") != null) {
            return System.getProperty("study.host");
        }
        // env must be non-null, since a switch on a null String throws NullPointerException.
        String env = HostManager.getInstance().getEnv();
        switch (env) {
            case HostManager.HOST_DEFAULT:
            case HostManager.HOST_ONLINE:
                if (getMutiOnline() == null || getMutiOnline().size() == 0)
                    return getOnline();
                if (!isUseStandDomain)
                    return getMutiOnline().get(0);
                else
                    return getMutiOnline().get(1);
            case HostManager.HOST_PRE:
                return getPre();
            case HostManager.HOST_STAGE:
                return getStage();
            default:
                return getTest(env);
        }
    }

    public ArrayList<String> getMutiUrl() {
        String env = HostManager.getInstance().getEnv();
        // stage has no case here, so it falls to getMutiTest with "stage" as the flag.
        switch (env) {
            case HostManager.HOST_DEFAULT:
            case HostManager.HOST_ONLINE:
                return getMutiOnline();
            case HostManager.HOST_PRE:
                return getMutiPre();
            default:
                return getMutiTest(env);
        }
    }
}
