package com.cyvonex.study.database.bean;

import com.cyvonex.study.database.manager.KidsDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

import com.cyvonex.study.database.manager.DaoSession;

//数据库中宝宝里的set-cookies使用
public class Kids {

    /**
     * An int flag that defaults to 0; the class itself does not keep it unique across kids.
     */
    private int isCurrentKid = 0;               // 当前进入的宝宝
    private String studentTypeSelectImg;        // 宝宝类型选择图片
    private Long kids_parentId;
    /**
     * setKid and setSetCookies both overwrite kidId; after setKid with id 5 and then setSetCookies
     * with id 7, kidId is 7 and getKid throws because its resolved key is still 5.
     */
    private Long kidId;

    private String rightText;                   //右侧文案
    private String leftClassHour;               //剩余课程数

    private List<ReSetCookies> reSetCookies;

    private KidsCookies setCookies;

    private KidsSingle kid;
    /**
     * Sets kidId but no resolved key, so getKid and getSetCookies throw until their setters are
     * called.
     */
    public Kids(int isCurrentKid, String studentTypeSelectImg, Long kids_parentId,
            Long kidId, String rightText, String leftClassHour) {
        this.isCurrentKid = isCurrentKid;
        this.studentTypeSelectImg = studentTypeSelectImg;
        this.kids_parentId = kids_parentId;
        this.kidId = kidId;
        this.rightText = rightText;
        this.leftClassHour = leftClassHour;
    }
    public Kids() {
    }
    public int getIsCurrentKid() {
        return this.isCurrentKid;
    }
    public void setIsCurrentKid(int isCurrentKid) {
        this.isCurrentKid = isCurrentKid;
    }
    public String getStudentTypeSelectImg() {
        return this.studentTypeSelectImg;
    }
    public void setStudentTypeSelectImg(String studentTypeSelectImg) {
        this.studentTypeSelectImg = studentTypeSelectImg;
    }
    public Long getKids_parentId() {
        return this.kids_parentId;
    }
    public void setKids_parentId(Long kids_parentId) {
        this.kids_parentId = kids_parentId;
    }
    public String getRightText() {
        return this.rightText;
    }
    public void setRightText(String rightText) {
        this.rightText = rightText;
    }
    public String getLeftClassHour() {
        return this.leftClassHour;
    }
    public void setLeftClassHour(String leftClassHour) {
        this.leftClassHour = leftClassHour;
    }
    public Long getKidId() {
        return this.kidId;
    }
    /**
     * Any value other than the resolved keys makes getKid and getSetCookies throw until they are
     * set again.
     */
    public void setKidId(Long kidId) {
        this.kidId = kidId;
    }
    /** Returns the cookies; throws unless they were resolved for the current kidId. */
    public KidsCookies getSetCookies() {
        Long __key = this.kidId;
        // setSetCookies(null) leaves the resolved key null, so this throws even after an explicit
        // null.
        if (setCookies__resolvedKey == null || !setCookies__resolvedKey.equals(__key)) {
            throw new DaoException("Entity is detached from DAO context");
        }
        return setCookies;
    }

    /** Used for to-one properties */
    private transient Long setCookies__resolvedKey;

    /**
     * Returns the field without the kidId check, so it may hold cookies for a different kidId.
     */
    public KidsCookies getSetCookiesValue() {
        return this.setCookies;
    }

    /** Sets the cookies and records their id as the resolved key. */
    public void setSetCookies(KidsCookies setCookies) {
        synchronized (this) {
            this.setCookies = setCookies;
            // kidId is taken from the cookies' own id, replacing any id set by setKid.
            kidId = setCookies == null ? null : setCookies.getId();
            setCookies__resolvedKey = kidId;
        }
    }

    /** Returns the list; throws when it has not been set. */
    public List<ReSetCookies> getReSetCookies() {
        if (reSetCookies == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        return reSetCookies;
    }

    /**
     * Passing null makes getReSetCookies throw again.
     */
    public void setReSetCookies(List<ReSetCookies> reSetCookies) {
        this.reSetCookies = reSetCookies;
    }

    /** Clears the to-many relationship. */
    public synchronized void resetReSetCookies() {
        reSetCookies = null;
    }
    private transient DaoSession daoSession;

    private transient KidsDao myDao;

    private transient Long kid__resolvedKey;
    /** Returns the kid; throws unless it was resolved for the current kidId. */
    public KidsSingle getKid() {
        Long __key = this.kidId;
        if (kid__resolvedKey == null || !kid__resolvedKey.equals(__key)) {
            throw new DaoException("Entity is detached from DAO context");
        }
        return kid;
    }
    /**
     * Like getSetCookiesValue, this skips the resolved key check.
     */
    public KidsSingle getKidsSingleValue() {
        return kid;
    }

    /** Sets the kid and records its id as the resolved key. */
    public void setKid(KidsSingle kid) {
        synchronized (this) {
            this.kid = kid;
            kidId = kid == null ? null : kid.getId();
            kid__resolvedKey = kidId;
        }
    }
    /** The entity is detached, so this always throws. */
    public void delete() {
        throw new DaoException("Entity is detached from DAO context");
    }
    /** The entity is detached, so this always throws. */
    public void refresh() {
        throw new DaoException("Entity is detached from DAO context");
    }
    /** The entity is detached, so this always throws. */
    public void update() {
        throw new DaoException("Entity is detached from DAO context");
    }
    /** The session is not kept; the entity stays detached. */
    public void __setDaoSession(DaoSession daoSession) {
    }
}
