package com.cyvonex.study.database.manager;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.cyvonex.study.database.bean.NetWorkRetryHost;

/**
 * DAO for table "NET_WORK_RETRY_HOST", in the shape greenDAO 3.3.0 generates. Its columns are the ones
 * NetWorkRetryHostDao$Properties lists, bound and read by ordinal.
 */
public class NetWorkRetryHostDao extends AbstractDao<NetWorkRetryHost, Void> {

    public static final String TABLENAME = "NET_WORK_RETRY_HOST";

    public NetWorkRetryHostDao(DaoConfig config) {
        super(config);
    }

    public NetWorkRetryHostDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"NET_WORK_RETRY_HOST\" (" + //
                "\"PARENT_ID\" INTEGER ," + // 0: parentId
                "\"HOST\" TEXT);"); // 1: host
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NET_WORK_RETRY_HOST\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NetWorkRetryHost entity) {
        stmt.clearBindings();

        Long parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindLong(1, parentId);
        }

        String host = entity.getHost();
        if (host != null) {
            stmt.bindString(2, host);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NetWorkRetryHost entity) {
        stmt.clearBindings();

        Long parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindLong(1, parentId);
        }

        String host = entity.getHost();
        if (host != null) {
            stmt.bindString(2, host);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public NetWorkRetryHost readEntity(Cursor cursor, int offset) {
        NetWorkRetryHost entity = new NetWorkRetryHost( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // parentId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // host
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NetWorkRetryHost entity, int offset) {
        entity.setParentId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHost(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    protected final Void updateKeyAfterInsert(NetWorkRetryHost entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(NetWorkRetryHost entity) {
        return null;
    }

    @Override
    public boolean hasKey(NetWorkRetryHost entity) {
        // TODO
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
