// Stand-in for the RTC SDK's room description (proprietary, not served): only the address type the
// settings read (1 hides the location row).
package com.velmeren.room.entity;

public class RoomEntity {
    private int ipType;

    public int getIpType() {
        return ipType;
    }

    public void setIpType(int ipType) {
        this.ipType = ipType;
    }
}
