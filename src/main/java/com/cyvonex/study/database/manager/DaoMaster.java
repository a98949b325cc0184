package com.cyvonex.study.database.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the study database (schema version 1), in the shape greenDAO 3.3.0 generates: it
 * knows every DAO class, creates their tables and opens sessions.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        BabyInfoDao.createTable(db, ifNotExists);
        HostAddressDao.createTable(db, ifNotExists);
        HostsDao.createTable(db, ifNotExists);
        KidsDao.createTable(db, ifNotExists);
        KidsCookiesDao.createTable(db, ifNotExists);
        KidsSingleDao.createTable(db, ifNotExists);
        LoginCookiesDao.createTable(db, ifNotExists);
        LoginInfoDao.createTable(db, ifNotExists);
        MineInfoDao.createTable(db, ifNotExists);
        NetWorkRetryDao.createTable(db, ifNotExists);
        NetWorkRetryHostDao.createTable(db, ifNotExists);
        ParentDao.createTable(db, ifNotExists);
        ReSetCookiesDao.createTable(db, ifNotExists);
        setCookiesDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        BabyInfoDao.dropTable(db, ifExists);
        HostAddressDao.dropTable(db, ifExists);
        HostsDao.dropTable(db, ifExists);
        KidsDao.dropTable(db, ifExists);
        KidsCookiesDao.dropTable(db, ifExists);
        KidsSingleDao.dropTable(db, ifExists);
        LoginCookiesDao.dropTable(db, ifExists);
        LoginInfoDao.dropTable(db, ifExists);
        MineInfoDao.dropTable(db, ifExists);
        NetWorkRetryDao.dropTable(db, ifExists);
        NetWorkRetryHostDao.dropTable(db, ifExists);
        ParentDao.dropTable(db, ifExists);
        ReSetCookiesDao.dropTable(db, ifExists);
        setCookiesDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(BabyInfoDao.class);
        registerDaoClass(HostAddressDao.class);
        registerDaoClass(HostsDao.class);
        registerDaoClass(KidsDao.class);
        registerDaoClass(KidsCookiesDao.class);
        registerDaoClass(KidsSingleDao.class);
        registerDaoClass(LoginCookiesDao.class);
        registerDaoClass(LoginInfoDao.class);
        registerDaoClass(MineInfoDao.class);
        registerDaoClass(NetWorkRetryDao.class);
        registerDaoClass(NetWorkRetryHostDao.class);
        registerDaoClass(ParentDao.class);
        registerDaoClass(ReSetCookiesDao.class);
        registerDaoClass(setCookiesDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}. */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }
}
