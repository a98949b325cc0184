/*
 * Aggregates one map: a list of MapButton entries, one MapMedal, a list of MapPaths entries and a
 * list of island name strings, with route, name, nameSub and type strings and int islandType, id
 * and currentOnlineClassId. Each nested object is held by reference, so a MapPaths or MapButton
 * reached through a getter is the same instance a caller passed in, and changing it in place
 * changes this map. No method checks or derives values.
 */
package com.cyvonex.study.database.bean;

import java.util.List;

public class MajorMap {


    private List<MapButton> buttons;
    private MapMedal medal;
    private List<String> islandNames;
    private List<MapPaths> paths;
    private String route;
    private String nameSub;
    private String name;
    /**
     * type is a String and islandType is an int; they are separate fields, and nothing here
     * relates them.
     */
    private String type;
    private int islandType;
    private int id;
    /**
     * Primitive int, so it reads 0 until set; nothing here checks that it matches the
     * onlineClassId of any entry in paths.
     */
    private int currentOnlineClassId;


    public MajorMap(List<MapButton> buttons, MapMedal medal, List<String> islandNames, List<MapPaths> paths, String route, String nameSub, String name, String type, int islandType, int id, int currentOnlineClassId) {
        this.buttons = buttons;
        this.medal = medal;
        this.islandNames = islandNames;
        this.paths = paths;
        this.route = route;
        this.nameSub = nameSub;
        this.name = name;
        this.type = type;
        this.islandType = islandType;
        this.id = id;
        this.currentOnlineClassId = currentOnlineClassId;
    }

    /**
     * Leaves every list and the medal null, so callers must null-check getButtons, getPaths,
     * getIslandNames and getMedal.
     */
    public MajorMap(){

    }

    public List<MapButton> getButtons() {
        return buttons;
    }

    public void setButtons(List<MapButton> buttons) {
        this.buttons = buttons;
    }

    public MapMedal getMedal() {
        return medal;
    }

    public void setMedal(MapMedal medal) {
        this.medal = medal;
    }

    public List<String> getIslandNames() {
        return islandNames;
    }

    public void setIslandNames(List<String> islandNames) {
        this.islandNames = islandNames;
    }

    public List<MapPaths> getPaths() {
        return paths;
    }

    public void setPaths(List<MapPaths> paths) {
        this.paths = paths;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public String getNameSub() {
        return nameSub;
    }

    public void setNameSub(String nameSub) {
        this.nameSub = nameSub;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIslandType() {
        return islandType;
    }

    public void setIslandType(int islandType) {
        this.islandType = islandType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCurrentOnlineClassId() {
        return currentOnlineClassId;
    }

    public void setCurrentOnlineClassId(int currentOnlineClassId) {
        this.currentOnlineClassId = currentOnlineClassId;
    }

}
