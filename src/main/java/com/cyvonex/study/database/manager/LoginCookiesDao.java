package com.cyvonex.study.database.manager;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.cyvonex.study.database.bean.LoginCookies;

/**
 * DAO for table "LOGIN_COOKIES", in the shape greenDAO 3.3.0 generates. Its columns are the ones
 * LoginCookiesDao$Properties lists, bound and read by ordinal.
 */
public class LoginCookiesDao extends AbstractDao<LoginCookies, Void> {

    public static final String TABLENAME = "LOGIN_COOKIES";

    public LoginCookiesDao(DaoConfig config) {
        super(config);
    }

    public LoginCookiesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOGIN_COOKIES\" (" + //
                "\"URL\" TEXT ," + // 0: url
                "\"SET_COOKIE\" TEXT);"); // 1: setCookie
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOGIN_COOKIES\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LoginCookies entity) {
        stmt.clearBindings();

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(1, url);
        }

        String setCookie = entity.getSetCookie();
        if (setCookie != null) {
            stmt.bindString(2, setCookie);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LoginCookies entity) {
        stmt.clearBindings();

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(1, url);
        }

        String setCookie = entity.getSetCookie();
        if (setCookie != null) {
            stmt.bindString(2, setCookie);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public LoginCookies readEntity(Cursor cursor, int offset) {
        LoginCookies entity = new LoginCookies( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // url
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // setCookie
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LoginCookies entity, int offset) {
        entity.setUrl(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSetCookie(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    protected final Void updateKeyAfterInsert(LoginCookies entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(LoginCookies entity) {
        return null;
    }

    @Override
    public boolean hasKey(LoginCookies entity) {
        // TODO
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
