/*
 * Picks the base URL for one service from HostManager's current environment, and gives default
 * stubs for subclasses to override. A study.host system property, when set, wins over every
 * environment. For online or default, a non-empty online domain list replaces getOnline. With two
 * or more domains, checkAndSwitchDomain moves once from the first domain to the second. The move
 * is one-way, because nothing here resets the flag.
 */
package com.cyvonex.playback.net.vkhostutil;

import java.util.ArrayList;

public class HostAdapter implements IHost {

    /**
     * Once true, getUrl serves the second online domain for the rest of this adapter's life.
     */
    private boolean isUseStandDomain = false;
    /**
     * Returns true only on the first call made while at least two online domains exist. Later
     * calls, or fewer domains, return false, so a caller that retries on true retries at most
     * once.
     */
    public boolean checkAndSwitchDomain() {
        if (getMutiOnline() != null && getMutiOnline().size() > 1) {
            if (!isUseStandDomain) {
                isUseStandDomain = true;
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    public String getUrl() {
        // The study.host setting (see app.config.SiteHosts) points every host at one server.
        if (System.getProperty("study.host") != null) {
            return System.getProperty("study.host");
        }
        switch (HostManager.getInstance().getEnv()) {
            case HostManager.HOST_PRE:
                return getPre();
            case HostManager.HOST_ONLINE:
            case HostManager.HOST_DEFAULT:
                // A null or empty list falls back to the single online URL.
                if (getMutiOnline() != null && getMutiOnline().size() != 0) {
                    if (!isUseStandDomain) {
                        return getMutiOnline().get(0);
                    } else {
                        return getMutiOnline().get(1);
                    }
                } else {
                    return getOnline();
                }
            case HostManager.HOST_STAGE:
                return getStage();
            default:
                // Any other env string, such as a test name, is handed to getTest to build the
                // URL.
                return getTest(HostManager.getInstance().getEnv());
        }
    }

    public ArrayList<String> getMutiUrl() {
        switch (HostManager.getInstance().getEnv()) {
            case HostManager.HOST_PRE:
                return getMutiPre();
            case HostManager.HOST_ONLINE:
            case HostManager.HOST_DEFAULT:
                return getMutiOnline();
            // Stage has no case here, so it reaches getMutiTest with "stage" as the env.
            default:
                return getMutiTest(HostManager.getInstance().getEnv());
        }
    }

    @Override
    public ArrayList<String> getMutiOnline() {
        return null;
    }

    @Override
    public ArrayList<String> getMutiPre() {
        // Unlike the other stubs, this returns an empty list, not null.
        return new ArrayList<>();
    }

    @Override
    public ArrayList<String> getMutiTest(String env) {
        return null;
    }

    @Override
    public String getOnline() {
        return null;
    }

    @Override
    public String getPre() {
        return null;
    }

    @Override
    public String getStage() {
        return null;
    }

    @Override
    public String getTest(String env) {
        return null;
    }

}
