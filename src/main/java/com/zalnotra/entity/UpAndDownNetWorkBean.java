package com.zalnotra.entity;

/**
 * Up- and down-link figures of one user's connection.
 */
public class UpAndDownNetWorkBean {
    private String peerId;
    private String nickName;
    private String upBitsPerSecond;
    private long downBitsPerSecond;
    private String upTotalPackets;
    private String upPacketsLost;
    private long downTotalPackets;
    private long downPacketsLost;
    private String upTurrentDelay;
    private long downCurrentDelay;

    public String getPeerId() {
        return peerId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUpBitsPerSecond() {
        return upBitsPerSecond;
    }

    public long getDownBitsPerSecond() {
        return downBitsPerSecond;
    }

    public String getUpTotalPackets() {
        return upTotalPackets;
    }

    public String getUpPacketsLost() {
        return upPacketsLost;
    }

    public long getDownTotalPackets() {
        return downTotalPackets;
    }

    public long getDownPacketsLost() {
        return downPacketsLost;
    }

    public String getUpTurrentDelay() {
        return upTurrentDelay;
    }

    public long getDownCurrentDelay() {
        return downCurrentDelay;
    }
}
