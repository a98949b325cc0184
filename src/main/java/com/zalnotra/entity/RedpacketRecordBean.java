package com.zalnotra.entity;

/**
 * Who opened a red packet, how many it held and when (ms).
 */
public class RedpacketRecordBean {
    private String userName;
    private String packetNum;
    private long creatTime;

    public String getUserName() {
        return userName;
    }

    public String getPacketNum() {
        return packetNum;
    }

    public long getCreatTime() {
        return creatTime;
    }
}
