/*
 * Maps Kids entities to the KIDS table. bindValues writes its six columns as parameters 1 to 6,
 * and readEntity reads them from cursor offsets 0 to 5 in the same order. The primary key _id is
 * the fourth column, not the first, so readKey, updateKeyAfterInsert and the Properties ordinal
 * all point at position 3. attachEntity passes the session to each entity the library attaches.
 */
package com.cyvonex.study.database.manager;

import com.cyvonex.study.database.bean.Kids;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;

public class KidsDao extends AbstractDao<Kids, Long> {

    public static final String TABLENAME = "KIDS";

    private DaoSession daoSession;

    public KidsDao(DaoConfig config) {
        super(config);
    }

    public KidsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This column order is what bindValues and readEntity rely on. Because _id is INTEGER
        // PRIMARY KEY, SQLite assigns a row id whenever a row is inserted with _id NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"KIDS\" (" + //
                "\"IS_CURRENT_KID\" INTEGER NOT NULL ," + // 0: isCurrentKid
                "\"STUDENT_TYPE_SELECT_IMG\" TEXT ," + // 1: studentTypeSelectImg
                "\"KIDS_PARENT_ID\" INTEGER ," + // 2: kids_parentId
                "\"_id\" INTEGER PRIMARY KEY ," + // 3: kidId
                "\"RIGHT_TEXT\" TEXT ," + // 4: rightText
                "\"LEFT_CLASS_HOUR\" TEXT);"); // 5: leftClassHour
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KIDS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Kids entity) {
        stmt.clearBindings();
        // isCurrentKid is bound unconditionally, matching its NOT NULL column and the int type in
        // Properties. Each later value is bound only when non-null and otherwise stays NULL after
        // clearBindings.
        stmt.bindLong(1, entity.getIsCurrentKid());

        String studentTypeSelectImg = entity.getStudentTypeSelectImg();
        if (studentTypeSelectImg != null) {
            stmt.bindString(2, studentTypeSelectImg);
        }

        Long kids_parentId = entity.getKids_parentId();
        if (kids_parentId != null) {
            stmt.bindLong(3, kids_parentId);
        }

        Long kidId = entity.getKidId();
        if (kidId != null) {
            // A null kidId leaves parameter 4 NULL, so SQLite picks the _id on insert.
            // updateKeyAfterInsert then copies that row id back.
            stmt.bindLong(4, kidId);
        }

        String rightText = entity.getRightText();
        if (rightText != null) {
            stmt.bindString(5, rightText);
        }

        String leftClassHour = entity.getLeftClassHour();
        if (leftClassHour != null) {
            stmt.bindString(6, leftClassHour);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Kids entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getIsCurrentKid());

        String studentTypeSelectImg = entity.getStudentTypeSelectImg();
        if (studentTypeSelectImg != null) {
            stmt.bindString(2, studentTypeSelectImg);
        }

        Long kids_parentId = entity.getKids_parentId();
        if (kids_parentId != null) {
            stmt.bindLong(3, kids_parentId);
        }

        Long kidId = entity.getKidId();
        if (kidId != null) {
            stmt.bindLong(4, kidId);
        }

        String rightText = entity.getRightText();
        if (rightText != null) {
            stmt.bindString(5, rightText);
        }

        String leftClassHour = entity.getLeftClassHour();
        if (leftClassHour != null) {
            stmt.bindString(6, leftClassHour);
        }
    }

    @Override
    protected final void attachEntity(Kids entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read at offset + 3 because _id is the fourth column; with offset 0 this reads
        // cursor column 3.
        return cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3);
    }

    @Override
    public Kids readEntity(Cursor cursor, int offset) {
        Kids entity = new Kids( //
            cursor.getInt(offset + 0), // isCurrentKid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // studentTypeSelectImg
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // kids_parentId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // kidId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // rightText
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // leftClassHour
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Kids entity, int offset) {
        entity.setIsCurrentKid(cursor.getInt(offset + 0));
        entity.setStudentTypeSelectImg(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setKids_parentId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setKidId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setRightText(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLeftClassHour(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(Kids entity, long rowId) {
        // Stores the SQLite row id as kidId so getKey returns it afterwards. For example, rowId 7
        // sets kidId to 7 and returns 7.
        entity.setKidId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Kids entity) {
        if(entity != null) {
            return entity.getKidId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Kids entity) {
        // Expects a non-null entity. Returns false while kidId is null, for example before the
        // first insert.
        return entity.getKidId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    public static class Properties {
        public final static Property isCurrentKid = new Property(0, int.class, "isCurrentKid", false, "IS_CURRENT_KID");
        public final static Property studentTypeSelectImg = new Property(1, String.class, "studentTypeSelectImg", false, "STUDENT_TYPE_SELECT_IMG");
        /**
         * The constant is named kidsParentId, but the property name string is kids_parentId,
         * matching the entity's getKids_parentId accessor.
         */
        public final static Property kidsParentId = new Property(2, Long.class, "kids_parentId", false, "KIDS_PARENT_ID");
        /**
         * Ordinal 3 carries the primary-key flag, matching the fourth CREATE TABLE column. Moving
         * _id means changing this ordinal, readKey and every cursor offset and bind index
         * together.
         */
        public final static Property kidId = new Property(3, Long.class, "kidId", true, "_id");
        public final static Property rightText = new Property(4, String.class, "rightText", false, "RIGHT_TEXT");
        public final static Property leftClassHour = new Property(5, String.class, "leftClassHour", false, "LEFT_CLASS_HOUR");
    };



}
