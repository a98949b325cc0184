/*
 * Maps HostAddress entities to the HOST_ADDRESS table, whose single column ENV_NAME is a text
 * primary key. Writes go through bindValues, which puts envName into parameter 1. Reads go through
 * readEntity and readKey at cursor offset 0. attachEntity passes the DAO session to each entity
 * the library attaches.
 */
package com.cyvonex.study.database.manager;

import com.cyvonex.study.database.bean.HostAddress;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;

//主机地址表
public class HostAddressDao  extends AbstractDao<HostAddress ,String>{

    public static final String TABLENAME = "HOST_ADDRESS";

    private DaoSession daoSession;

    public HostAddressDao(DaoConfig config) {
        super(config);
    }

    public HostAddressDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HOST_ADDRESS\" (" + //
                "\"ENV_NAME\" TEXT PRIMARY KEY NOT NULL);"); // 0: envName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOST_ADDRESS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HostAddress entity) {
        stmt.clearBindings();

        String envName = entity.getEnvName();
        if (envName != null) {
            // A null envName leaves parameter 1 as SQL NULL after clearBindings, and the NOT NULL
            // primary key rejects that.
            stmt.bindString(1, envName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HostAddress entity) {
        stmt.clearBindings();

        String envName = entity.getEnvName();
        if (envName != null) {
            stmt.bindString(1, envName);
        }
    }

    @Override
    protected final void attachEntity(HostAddress entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public HostAddress readEntity(Cursor cursor, int offset) {
        HostAddress entity = new HostAddress( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // envName
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HostAddress entity, int offset) {
        entity.setEnvName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }

    /**
     * The key is the text envName the caller already set, so the SQLite rowId is ignored and the
     * entity is left unchanged.
     */
    @Override
    protected final String updateKeyAfterInsert(HostAddress entity, long rowId) {
        return entity.getEnvName();
    }

    @Override
    public String getKey(HostAddress entity) {
        if(entity != null) {
            return entity.getEnvName();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HostAddress entity) {
        // Expects a non-null entity. Returns true as soon as envName is set, even before any
        // insert.
        return entity.getEnvName() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }



    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag must agree with the single column in createTable and
         * the offset 0 used by the read methods.
         */
        public final static Property envName = new Property(0, String.class, "envName", true, "ENV_NAME");

    }

}
