package com.cyvonex.study.database.manager;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.cyvonex.study.database.bean.ReSetCookies;

/**
 * DAO for table "RE_SET_COOKIES", in the shape greenDAO 3.3.0 generates. Its columns are the ones
 * ReSetCookiesDao$Properties lists, bound and read by ordinal.
 */
public class ReSetCookiesDao extends AbstractDao<ReSetCookies, Void> {

    public static final String TABLENAME = "RE_SET_COOKIES";

    public ReSetCookiesDao(DaoConfig config) {
        super(config);
    }

    public ReSetCookiesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"RE_SET_COOKIES\" (" + //
                "\"RESET_COOKIES_KID_ID\" INTEGER ," + // 0: reset_cookies_kidId
                "\"URL\" TEXT ," + // 1: url
                "\"SET_COOKIE\" TEXT);"); // 2: setCookie
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RE_SET_COOKIES\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReSetCookies entity) {
        stmt.clearBindings();

        Long reset_cookies_kidId = entity.getReset_cookies_kidId();
        if (reset_cookies_kidId != null) {
            stmt.bindLong(1, reset_cookies_kidId);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }

        String setCookie = entity.getSetCookie();
        if (setCookie != null) {
            stmt.bindString(3, setCookie);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ReSetCookies entity) {
        stmt.clearBindings();

        Long reset_cookies_kidId = entity.getReset_cookies_kidId();
        if (reset_cookies_kidId != null) {
            stmt.bindLong(1, reset_cookies_kidId);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }

        String setCookie = entity.getSetCookie();
        if (setCookie != null) {
            stmt.bindString(3, setCookie);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public ReSetCookies readEntity(Cursor cursor, int offset) {
        ReSetCookies entity = new ReSetCookies( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // reset_cookies_kidId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // url
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // setCookie
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ReSetCookies entity, int offset) {
        entity.setReset_cookies_kidId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSetCookie(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final Void updateKeyAfterInsert(ReSetCookies entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(ReSetCookies entity) {
        return null;
    }

    @Override
    public boolean hasKey(ReSetCookies entity) {
        // TODO
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
