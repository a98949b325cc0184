/*
 * Holds one medal's state: a lock message and a link string, a unit serial string and an int unit
 * id, and an unlocked flag. MajorMap keeps a single instance. Nothing here relates lockMessage to
 * the unlocked flag. The no-argument constructor leaves the strings null, unitId at 0 and unlocked
 * false.
 */
package com.cyvonex.study.database.bean;

public class MapMedal {

    private String lockMessage;
    private String link;
    private String unitSn;
    private int unitId;
    private boolean unlocked;

    public MapMedal(String lockMessage, String link, String unitSn, int unitId, boolean unlocked) {
        this.lockMessage = lockMessage;
        this.link = link;
        this.unitSn = unitSn;
        this.unitId = unitId;
        this.unlocked = unlocked;
    }

    public MapMedal() {
    }

    public String getLockMessage() {
        return lockMessage;
    }

    public void setLockMessage(String lockMessage) {
        this.lockMessage = lockMessage;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getUnitSn() {
        return unitSn;
    }

    public void setUnitSn(String unitSn) {
        this.unitSn = unitSn;
    }

    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }
}
