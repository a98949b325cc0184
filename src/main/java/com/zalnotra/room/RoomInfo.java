package com.zalnotra.room;

import org.json.JSONObject;

/**
 * The configuration of the joined room, read from the room properties at the join.
 */
public class RoomInfo {
    private static final RoomInfo INSTANCE = new RoomInfo();

    private String serial = "";
    private int roomType;
    private String companyid = "";
    private String backgroundimg = "";
    private String backgroundcolor = "";
    private String helpaddress = "";
    private boolean helpaType;
    private int delayOverMin;
    private int hid_ratio = 3;
    private int wid_ratio = 4;
    private int maxVideo = 7;
    private int roomlayout;

    public static RoomInfo getInstance() {
        return INSTANCE;
    }

    /** Takes the room's values from its properties; a missing key keeps its default. */
    public void setRoomInfo(JSONObject properties) {
        serial = properties.optString("serial", "");
        roomType = properties.optInt("roomtype", 0);
        companyid = properties.optString("companyid", "");
        backgroundimg = properties.optString("backgroundimg", "");
        backgroundcolor = properties.optString("backgroundcolor", "");
        helpaddress = properties.optString("helpaddress", "");
        helpaType = properties.optBoolean("helpatype", false);
        delayOverMin = properties.optInt("delayovermin", 0);
        hid_ratio = properties.optInt("hid_ratio", 3);
        wid_ratio = properties.optInt("wid_ratio", 4);
        maxVideo = properties.optInt("maxvideo", 7);
        roomlayout = properties.optInt("roomlayout", 0);
    }

    public String getSerial() {
        return serial;
    }

    public int getRoomType() {
        return roomType;
    }

    public String getCompanyid() {
        return companyid;
    }

    public String getBackgroundimg() {
        return backgroundimg;
    }

    public String getBackgroundcolor() {
        return backgroundcolor;
    }

    public String getHelpaddress() {
        return helpaddress;
    }

    public boolean getHelpaType() {
        return helpaType;
    }

    public int getDelayOverMin() {
        return delayOverMin;
    }

    public int getHid_ratio() {
        return hid_ratio;
    }

    public int getWid_ratio() {
        return wid_ratio;
    }

    public int getMaxVideo() {
        return maxVideo;
    }

    public int getRoomlayout() {
        return roomlayout;
    }
}
