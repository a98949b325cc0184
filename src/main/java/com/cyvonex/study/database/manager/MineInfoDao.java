/*
 * Maps MineInfo entities to the MINE_INFO table, whose only column is the integer primary key _id.
 * bindValues writes the id as parameter 1, and readEntity and readKey read it at offset 0.
 * updateKeyAfterInsert copies the row id SQLite assigns back into the entity.
 */
package com.cyvonex.study.database.manager;

import com.cyvonex.study.database.bean.MineInfo;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;

//用户信息类
public class MineInfoDao extends AbstractDao<MineInfo,Long >
{

    public static final String TABLENAME = "MINE_INFO";

    private DaoSession daoSession;

    public MineInfoDao(DaoConfig config) {
        super(config);
    }

    public MineInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id the SQLite row id, so a row inserted with a NULL id
        // automatically receives the next one.
        db.execSQL("CREATE TABLE " + constraint + "\"MINE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY);"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MINE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MineInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // When id is null the parameter stays NULL after clearBindings, which lets SQLite
            // choose the id on insert.
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MineInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void attachEntity(MineInfo entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MineInfo readEntity(Cursor cursor, int offset) {
        MineInfo entity = new MineInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MineInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }

    @Override
    protected final Long updateKeyAfterInsert(MineInfo entity, long rowId) {
        // Example: an insert that returns rowId 12 sets id to 12, and 12 is returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MineInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MineInfo entity) {
        // Expects a non-null entity. Returns false while id is null, such as before the first
        // insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }



    public static class Properties {
        /**
         * The constant is named mineInfoId, but the property name is id, matching the entity's
         * getId and setId accessors. Ordinal 0 is the table's only column.
         */
        public final static Property mineInfoId = new Property(0, Long.class, "id", true, "_id");

    }

}
