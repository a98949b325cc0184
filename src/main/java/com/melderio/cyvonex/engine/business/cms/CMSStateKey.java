/*
 * Maps short site codes to enum constants, matching without regard to case and falling back to
 * HongKong for any code not listed.
 */
package com.melderio.cyvonex.engine.business.cms;

public enum CMSStateKey {

    HongKong("hk"), Korea("k2"), TigerSchool("ts"), TaiWan("tw");

    private final String key;

    CMSStateKey(String key) {
        this.key = key;
    }

    /**
     * getStateEnum("TW") returns TaiWan; getStateEnum("xx") returns HongKong.
     */
    public static CMSStateKey getStateEnum(String key) {
        for (CMSStateKey value : CMSStateKey.values()) {
            // equalsIgnoreCase returns false for null, so a null key also reaches the fallback
            // below.
            if (value.key.equalsIgnoreCase(key)) {
                return value;
            }
        }
        return CMSStateKey.HongKong;
    }

    public String getKey() {
        return key;
    }
}
