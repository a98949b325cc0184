/*
 * Maps LoginInfo entities to the LOGIN_INFO table, which holds a single text column TOKEN used as
 * the primary key. bindValues writes the token as parameter 1, and readEntity and readKey read it
 * at cursor offset 0. Each row is therefore identified by the token string itself. attachEntity
 * passes the session to each attached entity.
 */
package com.cyvonex.study.database.manager;

import com.cyvonex.study.database.bean.LoginInfo;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;

//用户身份信息表
public class LoginInfoDao extends AbstractDao<LoginInfo,String >{

    public static final String TABLENAME = "LOGIN_INFO";

    private DaoSession daoSession;

    public LoginInfoDao(DaoConfig config) {
        super(config);
    }

    public LoginInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TOKEN is a text primary key, so at most one row can exist per distinct token, and a null
        // token is rejected by NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"LOGIN_INFO\" (" + //
                "\"TOKEN\" TEXT PRIMARY KEY NOT NULL);"); // 0: token
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOGIN_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LoginInfo entity) {
        stmt.clearBindings();

        String token = entity.getToken();
        if (token != null) {
            // A null token leaves parameter 1 as SQL NULL after clearBindings.
            stmt.bindString(1, token);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LoginInfo entity) {
        stmt.clearBindings();

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(1, token);
        }
    }

    @Override
    protected final void attachEntity(LoginInfo entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public LoginInfo readEntity(Cursor cursor, int offset) {
        LoginInfo entity = new LoginInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // token
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LoginInfo entity, int offset) {
        entity.setToken(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }

    @Override
    protected final String updateKeyAfterInsert(LoginInfo entity, long rowId) {
        // No row id is used: the key is the token already on the entity, so rowId is ignored.
        return entity.getToken();
    }

    @Override
    public String getKey(LoginInfo entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getToken();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LoginInfo entity) {
        // Expects a non-null entity. A LoginInfo with no token yet reports no key.
        return entity.getToken() != null;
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
        public final static Property token = new Property(0, String.class, "token", true, "TOKEN");

    }



}
