package com.cyvonex.study.database.bean;

import com.cyvonex.study.database.manager.NetWorkRetryDao;
import com.cyvonex.study.database.manager.NetWorkRetryHostDao$Properties;

import java.util.List;

import org.greenrobot.greendao.DaoException;

import com.cyvonex.study.database.manager.DaoSession;

/**
 * Retry settings row keyed by id. The Long fields map to the columns in
 * NetWorkRetryDao.Properties, with ordinals 0 to 4.
 */
public class NetWorkRetry
{

    private Long id;

    private Long tryNum;

    private Long timeSpace;

    private Long currentIndex;

    private Long timeOut;

    /**
     * Hosts are rows of NetWorkRetryHostDao, loaded by getHostList. No property in
     * NetWorkRetryDao.Properties stores them.
     */
    private List<NetWorkRetryHost> hostList;

    /**
     * The argument order follows the column ordinals: id, tryNum, timeSpace, currentIndex,
     * timeOut.
     */
    public NetWorkRetry(Long id, Long tryNum, Long timeSpace, Long currentIndex,
            Long timeOut) {
        this.id = id;
        this.tryNum = tryNum;
        this.timeSpace = timeSpace;
        this.currentIndex = currentIndex;
        this.timeOut = timeOut;
    }

    public NetWorkRetry() {
    }

    public Long getCurrentIndex() {
        return this.currentIndex;
    }

    public void setCurrentIndex(Long currentIndex) {
        this.currentIndex = currentIndex;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
    public Long getTimeOut() {
        return this.timeOut;
    }
    public void setTimeOut(Long timeOut) {
        this.timeOut = timeOut;
    }

    public Long getTimeSpace() {
        return this.timeSpace;
    }
    public void setTimeSpace(Long timeSpace) {
        this.timeSpace = timeSpace;
    }
    public Long getTryNum() {
        return this.tryNum;
    }
    public void setTryNum(Long tryNum) {
        this.tryNum = tryNum;
    }

    /**
     * Both fields are transient, so Java serialization skips them.
     */
    private transient NetWorkRetryDao myDao;

    private transient DaoSession daoSession;

    /** Loads the hosts whose parentId is this id once, then returns the cached list; fails when detached. */
    public List<NetWorkRetryHost> getHostList() {
        if (hostList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<NetWorkRetryHost> hostListNew = daoSession.getNetWorkRetryHostDao().queryBuilder()
                    .where(NetWorkRetryHostDao$Properties.parentId.eq(id)).list();
            synchronized (this) {
                if (hostList == null) {
                    hostList = hostListNew;
                }
            }
        }
        return hostList;
    }

    /**
     * Once the list is cleared, getHostList loads it again.
     */
    public synchronized void resetHostList() {
        hostList = null;
    }

    /** Fails when the entity is not attached to a DAO context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Fails when the entity is not attached to a DAO context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /** Fails when the entity is not attached to a DAO context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getNetWorkRetryDao() : null;
    }


}
