/*
 * Describes one button: five boolean flags (messageShow, numShow, show, hasSeen, unlocked), int
 * num and type, and strings for route, message, sensorsEvent, title and url. MajorMap holds a list
 * of these. Each flag is independent, and no method ties numShow to num or messageShow to message,
 * so the code that reads the button decides how they combine.
 */
package com.cyvonex.study.database.bean;

public class MapButton {

    /**
     * All five booleans are primitive and are false under the no-argument constructor.
     */
    private boolean messageShow;
    private boolean numShow;
    private boolean show;
    private boolean hasSeen;
    private boolean unlocked;
    private String route;
    /**
     * Primitive int, so 0 and unset look the same.
     */
    private int num;
    private int type;
    private String message;
    private String sensorsEvent;
    private String title;
    private String url;

    /**
     * Parameters follow field order; the five leading booleans, and the two ints num and type, can
     * be swapped without a compile error, so match them by position.
     */
    public MapButton(boolean messageShow, boolean numShow, boolean show, boolean hasSeen, boolean unlocked, String route, int num, int type, String message, String sensorsEvent, String title, String url) {
        this.messageShow = messageShow;
        this.numShow = numShow;
        this.show = show;
        this.hasSeen = hasSeen;
        this.unlocked = unlocked;
        this.route = route;
        this.num = num;
        this.type = type;
        this.message = message;
        this.sensorsEvent = sensorsEvent;
        this.title = title;
        this.url = url;
    }

    public MapButton() {
    }

    public boolean isMessageShow() {
        return messageShow;
    }

    public void setMessageShow(boolean messageShow) {
        this.messageShow = messageShow;
    }

    public boolean isNumShow() {
        return numShow;
    }

    public void setNumShow(boolean numShow) {
        this.numShow = numShow;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    /**
     * The getter and setter keep the field's has prefix, giving isHasSeen and setHasSeen.
     */
    public boolean isHasSeen() {
        return hasSeen;
    }

    public void setHasSeen(boolean hasSeen) {
        this.hasSeen = hasSeen;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSensorsEvent() {
        return sensorsEvent;
    }

    public void setSensorsEvent(String sensorsEvent) {
        this.sensorsEvent = sensorsEvent;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
