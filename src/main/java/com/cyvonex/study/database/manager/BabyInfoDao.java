package com.cyvonex.study.database.manager;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.cyvonex.study.database.bean.BabyInfo;

/**
 * DAO for table "BABY_INFO", in the shape greenDAO 3.3.0 generates. Its columns are the ones
 * BabyInfoDao$Properties lists, bound and read by ordinal.
 */
public class BabyInfoDao extends AbstractDao<BabyInfo, Long> {

    public static final String TABLENAME = "BABY_INFO";

    public BabyInfoDao(DaoConfig config) {
        super(config);
    }

    public BabyInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BABY_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: _id
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"CHINESE_NAME\" TEXT ," + // 2: chineseName
                "\"ENGLISH_NAME\" TEXT ," + // 3: englishName
                "\"AVATAR\" TEXT ," + // 4: avatar
                "\"GENDER\" INTEGER NOT NULL ," + // 5: gender
                "\"STAR_TOTAL\" INTEGER NOT NULL ," + // 6: starTotal
                "\"BIRTHDAY\" TEXT ," + // 7: birthday
                "\"TITLE\" TEXT ," + // 8: title
                "\"STUDENT_TYPE_HOME_IMG\" TEXT ," + // 9: studentTypeHomeImg
                "\"STUDENT_TYPE_INFO_IMG\" TEXT ," + // 10: studentTypeInfoImg
                "\"STUDENT_TYPE\" TEXT ," + // 11: studentType
                "\"HAVE_SHOW_TEST_COUNT\" INTEGER NOT NULL);"); // 12: haveShowTestCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BABY_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BabyInfo entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getId());

        String chineseName = entity.getChineseName();
        if (chineseName != null) {
            stmt.bindString(3, chineseName);
        }

        String englishName = entity.getEnglishName();
        if (englishName != null) {
            stmt.bindString(4, englishName);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(5, avatar);
        }
        stmt.bindLong(6, entity.getGender());
        stmt.bindLong(7, entity.getStarTotal());

        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(8, birthday);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(9, title);
        }

        String studentTypeHomeImg = entity.getStudentTypeHomeImg();
        if (studentTypeHomeImg != null) {
            stmt.bindString(10, studentTypeHomeImg);
        }

        String studentTypeInfoImg = entity.getStudentTypeInfoImg();
        if (studentTypeInfoImg != null) {
            stmt.bindString(11, studentTypeInfoImg);
        }

        String studentType = entity.getStudentType();
        if (studentType != null) {
            stmt.bindString(12, studentType);
        }
        stmt.bindLong(13, entity.getHaveShowTestCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BabyInfo entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getId());

        String chineseName = entity.getChineseName();
        if (chineseName != null) {
            stmt.bindString(3, chineseName);
        }

        String englishName = entity.getEnglishName();
        if (englishName != null) {
            stmt.bindString(4, englishName);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(5, avatar);
        }
        stmt.bindLong(6, entity.getGender());
        stmt.bindLong(7, entity.getStarTotal());

        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(8, birthday);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(9, title);
        }

        String studentTypeHomeImg = entity.getStudentTypeHomeImg();
        if (studentTypeHomeImg != null) {
            stmt.bindString(10, studentTypeHomeImg);
        }

        String studentTypeInfoImg = entity.getStudentTypeInfoImg();
        if (studentTypeInfoImg != null) {
            stmt.bindString(11, studentTypeInfoImg);
        }

        String studentType = entity.getStudentType();
        if (studentType != null) {
            stmt.bindString(12, studentType);
        }
        stmt.bindLong(13, entity.getHaveShowTestCount());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BabyInfo readEntity(Cursor cursor, int offset) {
        BabyInfo entity = new BabyInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getInt(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // chineseName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // englishName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // avatar
            cursor.getInt(offset + 5), // gender
            cursor.getInt(offset + 6), // starTotal
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // birthday
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // title
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // studentTypeHomeImg
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // studentTypeInfoImg
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // studentType
            cursor.getInt(offset + 12) // haveShowTestCount
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BabyInfo entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getInt(offset + 1));
        entity.setChineseName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEnglishName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAvatar(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGender(cursor.getInt(offset + 5));
        entity.setStarTotal(cursor.getInt(offset + 6));
        entity.setBirthday(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTitle(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStudentTypeHomeImg(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStudentTypeInfoImg(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStudentType(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setHaveShowTestCount(cursor.getInt(offset + 12));
     }

    @Override
    protected final Long updateKeyAfterInsert(BabyInfo entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BabyInfo entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BabyInfo entity) {
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
