package com.cyvonex.study.database.bean;

import com.cyvonex.study.database.manager.HostAddressDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

import com.cyvonex.study.database.manager.DaoSession;

//数据库中hosts标记
public class HostAddress {

    /**
     * Null after the no-arg constructor; nothing here requires a value.
     */
    private String envName;// 环境HostConfigs
    private List<Hosts> hosts;//HostConfigs 对应host里的各个对象
    private transient DaoSession daoSession;

    private transient HostAddressDao myDao;

    /**
     * Leaves hosts null, so getHosts throws DaoException on a fresh instance until a list is
     * present.
     */
    public HostAddress(String envName) {
        this.envName = envName;
    }

    public HostAddress() {
    }

    public String getEnvName() {
        return this.envName;
    }

    public void setEnvName(String envName) {
        this.envName = envName;
    }

    /** Returns the hosts; throws when they have not been set. */
    public List<Hosts> getHosts() {
        if (hosts == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        return hosts;
    }

    /** Clears the to-many relationship. */
    public synchronized void resetHosts() {
        hosts = null;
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
