/*
 * Holds one child's profile as plain public fields. These cover names and avatar, counters such as
 * stars, gems and medals, display images and titles, route strings for related pages, pet and
 * aircraft data, an optional ItTestControlBean and two test flags. The 13-argument constructor
 * fills only the core profile fields. Routes, totals, pet and aircraft data and test state keep
 * their defaults until assigned directly. Only some fields have getters and setters; the rest are
 * reached as public fields.
 */
package com.cyvonex.study.database.bean;

/**
 * 小孩信息表
 */
public class BabyInfo {

    /**
     * Boxed key that can be null, kept apart from the int id and reached through get_id and
     * set_id.
     */
    public Long _id;
    public int id;
    public String chineseName;
    public String englishName;
    public String avatar;
    public int gender;
    public int starTotal;
    public String birthday;
    public String title;
    public String studentTypeHomeImg;// 首页宝宝类型图标
    public String studentTypeInfoImg;// 个人信息宝宝类型图片
    public String studentType;
    public String headRoute;
    public int haveShowTestCount;

    /**
     * Numeric unread count, stored alongside the String unreadCount field.
     */
    public long unreadCountReal;

    public String englishLevelRoute;//等级详情
    public String starShopRoute;//星星商城
    public String learningRankRoute;//学习之星排行榜
    public String memberUrlRoute;//会员体系
    public String exchangeRoute;//礼品兑换
    public String activityRoute;
    public String messageCenterRoute;//消息中心

    public String memberIconUrl;//会员小图标icon
    public String memberIconContent;//会员体系小图标文案

    public int gemstoneTotal;//宝石余额
    public int medalTotal;
    /**
     * Held as text, unlike the long unreadCountReal.
     */
    public String unreadCount;
    public String subTitle;

    public String currentPetSrc;
    public int petDirection;
    public String currentAirCraftSrc;
    public int aircraftDirection;
    /**
     * Can be null; no constructor or accessor sets it, so it is assigned directly.
     */
    public ItTestControlBean itTestControl;
    public boolean itTestDone;
    public boolean itTestPass;

    /**
     * Sets thirteen fields; every other field keeps its Java default of null, 0 or false.
     */
    public BabyInfo(Long _id, int id, String chineseName, String englishName,
            String avatar, int gender, int starTotal, String birthday,
            String title, String studentTypeHomeImg, String studentTypeInfoImg,
            String studentType, int haveShowTestCount) {
        this._id = _id;
        this.id = id;
        this.chineseName = chineseName;
        this.englishName = englishName;
        this.avatar = avatar;
        this.gender = gender;
        this.starTotal = starTotal;
        this.birthday = birthday;
        this.title = title;
        this.studentTypeHomeImg = studentTypeHomeImg;
        this.studentTypeInfoImg = studentTypeInfoImg;
        this.studentType = studentType;
        this.haveShowTestCount = haveShowTestCount;
    }

    /**
     * Leaves every field at its default so values can be filled in one by one.
     */
    public BabyInfo() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getChineseName() {
        return chineseName;
    }

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getStarTotal() {
        return starTotal;
    }

    public void setStarTotal(int starTotal) {
        this.starTotal = starTotal;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStudentType() {
        return studentType;
    }

    public void setStudentType(String studentType) {
        this.studentType = studentType;
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getStudentTypeHomeImg() {
        return studentTypeHomeImg;
    }

    public void setStudentTypeHomeImg(String studentTypeHomeImg) {
        this.studentTypeHomeImg = studentTypeHomeImg;
    }

    public String getStudentTypeInfoImg() {
        return studentTypeInfoImg;
    }

    public void setStudentTypeInfoImg(String studentTypeInfoImg) {
        this.studentTypeInfoImg = studentTypeInfoImg;
    }

    public String getHeadRoute() {
        return headRoute;
    }

    public void setHeadRoute(String headRoute) {
        this.headRoute = headRoute;
    }

    public int getHaveShowTestCount() {
        return haveShowTestCount;
    }

    public void setHaveShowTestCount(int haveShowTestCount) {
        this.haveShowTestCount = haveShowTestCount;
    }
}
