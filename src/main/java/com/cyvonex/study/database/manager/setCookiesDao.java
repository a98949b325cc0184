package com.cyvonex.study.database.manager;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.cyvonex.study.database.bean.setCookies;

/**
 * DAO for table "SET_COOKIES", in the shape greenDAO 3.3.0 generates. Its columns are the ones
 * setCookiesDao$Properties lists, bound and read by ordinal.
 */
public class setCookiesDao extends AbstractDao<setCookies, Void> {

    public static final String TABLENAME = "SET_COOKIES";

    public setCookiesDao(DaoConfig config) {
        super(config);
    }

    public setCookiesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SET_COOKIES\" (" + //
                "\"URL\" TEXT ," + // 0: url
                "\"SET_COOKIE\" TEXT ," + // 1: setCookie
                "\"TOKEN\" TEXT);"); // 2: token
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SET_COOKIES\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, setCookies entity) {
        stmt.clearBindings();

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(1, url);
        }

        String setCookie = entity.getSetCookie();
        if (setCookie != null) {
            stmt.bindString(2, setCookie);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(3, token);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, setCookies entity) {
        stmt.clearBindings();

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(1, url);
        }

        String setCookie = entity.getSetCookie();
        if (setCookie != null) {
            stmt.bindString(2, setCookie);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(3, token);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public setCookies readEntity(Cursor cursor, int offset) {
        setCookies entity = new setCookies( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // url
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // setCookie
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // token
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, setCookies entity, int offset) {
        entity.setUrl(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSetCookie(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setToken(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final Void updateKeyAfterInsert(setCookies entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(setCookies entity) {
        return null;
    }

    @Override
    public boolean hasKey(setCookies entity) {
        // TODO
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
