/*
 * Maps NetWorkRetry entities to the NET_WORK_RETRY table of five integer columns with _id as
 * primary key. bindValues writes id, tryNum, timeSpace, currentIndex and timeOut as parameters 1
 * to 5, and both readEntity overloads read them back from offsets 0 to 4 in that order.
 * attachEntity gives each entity the DAO session that NetWorkRetry needs before getHostList,
 * delete, refresh or update can work. The host list is not stored in this table.
 */
package com.cyvonex.study.database.manager;

import com.cyvonex.study.database.bean.NetWorkRetry;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;

public class NetWorkRetryDao extends AbstractDao<NetWorkRetry,Long >
{

    public static final String TABLENAME = "NET_WORK_RETRY";

    private DaoSession daoSession;

    public NetWorkRetryDao(DaoConfig config) {
        super(config);
    }

    public NetWorkRetryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id is constrained. The four retry settings may be NULL, matching the Long fields
        // in the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"NET_WORK_RETRY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TRY_NUM\" INTEGER ," + // 1: tryNum
                "\"TIME_SPACE\" INTEGER ," + // 2: timeSpace
                "\"CURRENT_INDEX\" INTEGER ," + // 3: currentIndex
                "\"TIME_OUT\" INTEGER);"); // 4: timeOut
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NET_WORK_RETRY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NetWorkRetry entity) {
        // clearBindings matters on a statement that was bound before. Without it, a null field
        // would keep the earlier value instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, so SQLite assigns the _id on insert.
            stmt.bindLong(1, id);
        }

        Long tryNum = entity.getTryNum();
        if (tryNum != null) {
            // Each optional value is bound only when non-null, so a missing tryNum, timeSpace,
            // currentIndex or timeOut is stored as NULL rather than 0.
            stmt.bindLong(2, tryNum);
        }

        Long timeSpace = entity.getTimeSpace();
        if (timeSpace != null) {
            stmt.bindLong(3, timeSpace);
        }

        Long currentIndex = entity.getCurrentIndex();
        if (currentIndex != null) {
            stmt.bindLong(4, currentIndex);
        }

        Long timeOut = entity.getTimeOut();
        if (timeOut != null) {
            stmt.bindLong(5, timeOut);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NetWorkRetry entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long tryNum = entity.getTryNum();
        if (tryNum != null) {
            stmt.bindLong(2, tryNum);
        }

        Long timeSpace = entity.getTimeSpace();
        if (timeSpace != null) {
            stmt.bindLong(3, timeSpace);
        }

        Long currentIndex = entity.getCurrentIndex();
        if (currentIndex != null) {
            stmt.bindLong(4, currentIndex);
        }

        Long timeOut = entity.getTimeOut();
        if (timeOut != null) {
            stmt.bindLong(5, timeOut);
        }
    }

    @Override
    protected final void attachEntity(NetWorkRetry entity) {
        super.attachEntity(entity);
        // With a non-null daoSession, this sets the entity's daoSession and myDao fields, so its
        // getHostList, delete, refresh and update no longer throw DaoException.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key comes from offset + 0 because _id is the first column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NetWorkRetry readEntity(Cursor cursor, int offset) {
        NetWorkRetry entity = new NetWorkRetry( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // tryNum
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // timeSpace
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // currentIndex
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // timeOut
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NetWorkRetry entity, int offset) {
        // Refills an existing instance in place. The entity's cached host list is left untouched.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTryNum(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTimeSpace(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setCurrentIndex(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setTimeOut(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }

    @Override
    protected final Long updateKeyAfterInsert(NetWorkRetry entity, long rowId) {
        // Example: an entity inserted with a null id that gets rowId 5 has its id set to 5, so
        // later calls find it by that key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NetWorkRetry entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NetWorkRetry entity) {
        // Expects a non-null entity. Returns false while id is null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }



    public static class Properties {
        /**
         * Ordinals 0 to 4 must follow the CREATE TABLE column order. The constant is named
         * netWorkRetryId, but the property name is id.
         */
        public final static Property netWorkRetryId = new Property(0, Long.class, "id", true, "_id");
        public final static Property tryNum = new Property(1, Long.class, "tryNum", false, "TRY_NUM");
        public final static Property timeSpace = new Property(2, Long.class, "timeSpace", false, "TIME_SPACE");
        public final static Property currentIndex = new Property(3, Long.class, "currentIndex", false, "CURRENT_INDEX");
        public final static Property timeOut = new Property(4, Long.class, "timeOut", false, "TIME_OUT");

    }

}
