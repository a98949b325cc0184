package com.cyvonex.study.database.bean;

import com.cyvonex.study.database.manager.LoginInfoDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

import com.cyvonex.study.database.manager.DaoSession;

public class LoginInfo {

    private String token;


    /**
     * No constructor or setter in this class assigns this list, so getSetCookies throws unless the
     * list is filled by reflection.
     */
    private List<setCookies> setCookies;
    private transient DaoSession daoSession;
    private transient LoginInfoDao myDao;

    /**
     * Sets only the token. The cookie list stays null.
     */
    public LoginInfo(String token) {
        this.token = token;
    }

    public LoginInfo() {
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Returns the cookies set on this entity; fails when none are present.
     */
    public List<setCookies> getSetCookies() {
        if (setCookies == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        return setCookies;
    }

    /** Resets the to-many relationship. */
    public synchronized void resetSetCookies() {
        // After this, getSetCookies throws, because nothing in this class can assign the list
        // again.
        setCookies = null;
    }

    /**
     * The entity is never attached to a DAO context, so this always fails.
     */
    public void delete() {
        throw new DaoException("Entity is detached from DAO context");
    }

    /**
     * The entity is never attached to a DAO context, so this always fails.
     */
    public void refresh() {
        throw new DaoException("Entity is detached from DAO context");
    }

    /**
     * The entity is never attached to a DAO context, so this always fails.
     */
    public void update() {
        throw new DaoException("Entity is detached from DAO context");
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
    }
}
