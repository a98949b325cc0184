/*
 * Holds one child record as mutable fields: a numeric id, English and Chinese names, and strings
 * for avatar, gender, birthday and lifeCycle, plus a separate adultIdentify number. Values are
 * only stored and returned, with no validation or conversion, and the full constructor fills every
 * field except adultIdentify.
 */
package com.cyvonex.study.database.bean;

public class KidsSingle {
    /**
     * Primitive long, so unlike the boxed id it defaults to 0 and is never null; the full
     * constructor leaves it at 0.
     */
    private long adultIdentify;
    private Long id;
    private String englishName;
    private String avatar;
    private String chineseName;
    private String gender;
    private String birthday;

    /**
     * Autoboxes the primitive field, so the result is never null.
     */
    public Long getAdultIdentify() {
        return this.adultIdentify;
    }
    public String getAvatar() {
        return this.avatar;
    }
    public String getBirthday() {
        return this.birthday;
    }
    public String getChineseName() {
        return this.chineseName;
    }
    public String getEnglishName() {
        return this.englishName;
    }
    public String getGender() {
        return this.gender;
    }
    public Long getId() {
        return this.id;
    }
    /**
     * Unboxes into the primitive field, so passing null throws NullPointerException.
     */
    public void setAdultIdentify(Long adultIdentify) {
        this.adultIdentify = adultIdentify;
    }
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }
    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }
    public void setGender(String gender) {
        this.gender = gender;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getLifeCycle() {
        return this.lifeCycle;
    }
    public void setLifeCycle(String lifeCycle) {
        this.lifeCycle = lifeCycle;
    }
    private String lifeCycle;

    public KidsSingle(Long id, String englishName, String avatar,
            String chineseName, String gender, String birthday,
            String lifeCycle) {
        this.id = id;
        this.englishName = englishName;
        this.avatar = avatar;
        this.chineseName = chineseName;
        this.gender = gender;
        this.birthday = birthday;
        this.lifeCycle = lifeCycle;
    }

    public KidsSingle() {
    }

}
