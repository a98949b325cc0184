package com.cyvonex.study.database.manager;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.cyvonex.study.database.bean.KidsSingle;

/**
 * DAO for table "KIDS_SINGLE", in the shape greenDAO 3.3.0 generates. Its columns are the ones
 * KidsSingleDao$Properties lists, bound and read by ordinal.
 */
public class KidsSingleDao extends AbstractDao<KidsSingle, Long> {

    public static final String TABLENAME = "KIDS_SINGLE";

    public KidsSingleDao(DaoConfig config) {
        super(config);
    }

    public KidsSingleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"KIDS_SINGLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ENGLISH_NAME\" TEXT ," + // 1: englishName
                "\"AVATAR\" TEXT ," + // 2: avatar
                "\"CHINESE_NAME\" TEXT ," + // 3: chineseName
                "\"GENDER\" TEXT ," + // 4: gender
                "\"BIRTHDAY\" TEXT ," + // 5: birthday
                "\"LIFE_CYCLE\" TEXT);"); // 6: lifeCycle
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KIDS_SINGLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, KidsSingle entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String englishName = entity.getEnglishName();
        if (englishName != null) {
            stmt.bindString(2, englishName);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(3, avatar);
        }

        String chineseName = entity.getChineseName();
        if (chineseName != null) {
            stmt.bindString(4, chineseName);
        }

        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(5, gender);
        }

        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(6, birthday);
        }

        String lifeCycle = entity.getLifeCycle();
        if (lifeCycle != null) {
            stmt.bindString(7, lifeCycle);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, KidsSingle entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String englishName = entity.getEnglishName();
        if (englishName != null) {
            stmt.bindString(2, englishName);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(3, avatar);
        }

        String chineseName = entity.getChineseName();
        if (chineseName != null) {
            stmt.bindString(4, chineseName);
        }

        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(5, gender);
        }

        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(6, birthday);
        }

        String lifeCycle = entity.getLifeCycle();
        if (lifeCycle != null) {
            stmt.bindString(7, lifeCycle);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public KidsSingle readEntity(Cursor cursor, int offset) {
        KidsSingle entity = new KidsSingle( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // englishName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // avatar
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // chineseName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // gender
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // birthday
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // lifeCycle
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, KidsSingle entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEnglishName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAvatar(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setChineseName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGender(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBirthday(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLifeCycle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }

    @Override
    protected final Long updateKeyAfterInsert(KidsSingle entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(KidsSingle entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(KidsSingle entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
