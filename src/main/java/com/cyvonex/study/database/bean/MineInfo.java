package com.cyvonex.study.database.bean;

import com.cyvonex.study.database.manager.MineInfoDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

import com.cyvonex.study.database.manager.DaoSession;

@SuppressWarnings("unused")
public class MineInfo {
    private Long id;

    private Parent parent;

    private List<Kids> kids;

    private transient DaoSession daoSession;

    private transient MineInfoDao myDao;

    /**
     * Sets only id. parent__resolvedKey stays null, so getParent throws until setParent is called.
     */
    public MineInfo(Long id) {
        this.id = id;
    }

    public MineInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns the kids set on this entity; fails when none are present.
     */
    public List<Kids> getKids() {
        if (kids == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        return kids;
    }

    public void setKids(List<Kids> kids) {
        this.kids = kids;
    }

    /**
     * Resets the to-many relationship.
     */
    public synchronized void resetKids() {
        // After this, getKids throws until setKids supplies a list.
        kids = null;
    }

    /**
     * Returns the parent only if it was set for the current id.
     */
    public Parent getParent() {
        // Compares with equals, so a different Long object holding the same value still passes.
        // For example, after setParent with a parent whose id is 5, setId(6) makes this throw, and
        // setId(5) makes it pass again.
        Long __key = this.id;
        if (parent__resolvedKey == null || !parent__resolvedKey.equals(__key)) {
            throw new DaoException("Entity is detached from DAO context");
        }
        return parent;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void setParent(Parent parent) {
        synchronized (this) {
            this.parent = parent;
            // Keeps id and the resolved key equal so that getParent succeeds. setParent(null)
            // clears both, after which getParent throws.
            id = parent == null ? null : parent.getId();
            parent__resolvedKey = id;
        }
    }

    private transient Long parent__resolvedKey;

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public Parent getParentValue() {
        // Skips the key check, so it returns the stored parent even after id has changed.
        return parent;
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

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
    }
}
