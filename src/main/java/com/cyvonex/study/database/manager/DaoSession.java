package com.cyvonex.study.database.manager;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.cyvonex.study.database.bean.BabyInfo;
import com.cyvonex.study.database.bean.HostAddress;
import com.cyvonex.study.database.bean.Hosts;
import com.cyvonex.study.database.bean.Kids;
import com.cyvonex.study.database.bean.KidsCookies;
import com.cyvonex.study.database.bean.KidsSingle;
import com.cyvonex.study.database.bean.LoginCookies;
import com.cyvonex.study.database.bean.LoginInfo;
import com.cyvonex.study.database.bean.MineInfo;
import com.cyvonex.study.database.bean.NetWorkRetry;
import com.cyvonex.study.database.bean.NetWorkRetryHost;
import com.cyvonex.study.database.bean.Parent;
import com.cyvonex.study.database.bean.ReSetCookies;
import com.cyvonex.study.database.bean.setCookies;

/**
 * Session over the study database, in the shape greenDAO 3.3.0 generates: one DAO per entity,
 * each with its own identity scope.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig babyInfoDaoConfig;
    private final DaoConfig hostAddressDaoConfig;
    private final DaoConfig hostsDaoConfig;
    private final DaoConfig kidsDaoConfig;
    private final DaoConfig kidsCookiesDaoConfig;
    private final DaoConfig kidsSingleDaoConfig;
    private final DaoConfig loginCookiesDaoConfig;
    private final DaoConfig loginInfoDaoConfig;
    private final DaoConfig mineInfoDaoConfig;
    private final DaoConfig netWorkRetryDaoConfig;
    private final DaoConfig netWorkRetryHostDaoConfig;
    private final DaoConfig parentDaoConfig;
    private final DaoConfig reSetCookiesDaoConfig;
    private final DaoConfig setCookiesDaoConfig;

    private final BabyInfoDao babyInfoDao;
    private final HostAddressDao hostAddressDao;
    private final HostsDao hostsDao;
    private final KidsDao kidsDao;
    private final KidsCookiesDao kidsCookiesDao;
    private final KidsSingleDao kidsSingleDao;
    private final LoginCookiesDao loginCookiesDao;
    private final LoginInfoDao loginInfoDao;
    private final MineInfoDao mineInfoDao;
    private final NetWorkRetryDao netWorkRetryDao;
    private final NetWorkRetryHostDao netWorkRetryHostDao;
    private final ParentDao parentDao;
    private final ReSetCookiesDao reSetCookiesDao;
    private final setCookiesDao setCookiesDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        babyInfoDaoConfig = daoConfigMap.get(BabyInfoDao.class).clone();
        babyInfoDaoConfig.initIdentityScope(type);

        hostAddressDaoConfig = daoConfigMap.get(HostAddressDao.class).clone();
        hostAddressDaoConfig.initIdentityScope(type);

        hostsDaoConfig = daoConfigMap.get(HostsDao.class).clone();
        hostsDaoConfig.initIdentityScope(type);

        kidsDaoConfig = daoConfigMap.get(KidsDao.class).clone();
        kidsDaoConfig.initIdentityScope(type);

        kidsCookiesDaoConfig = daoConfigMap.get(KidsCookiesDao.class).clone();
        kidsCookiesDaoConfig.initIdentityScope(type);

        kidsSingleDaoConfig = daoConfigMap.get(KidsSingleDao.class).clone();
        kidsSingleDaoConfig.initIdentityScope(type);

        loginCookiesDaoConfig = daoConfigMap.get(LoginCookiesDao.class).clone();
        loginCookiesDaoConfig.initIdentityScope(type);

        loginInfoDaoConfig = daoConfigMap.get(LoginInfoDao.class).clone();
        loginInfoDaoConfig.initIdentityScope(type);

        mineInfoDaoConfig = daoConfigMap.get(MineInfoDao.class).clone();
        mineInfoDaoConfig.initIdentityScope(type);

        netWorkRetryDaoConfig = daoConfigMap.get(NetWorkRetryDao.class).clone();
        netWorkRetryDaoConfig.initIdentityScope(type);

        netWorkRetryHostDaoConfig = daoConfigMap.get(NetWorkRetryHostDao.class).clone();
        netWorkRetryHostDaoConfig.initIdentityScope(type);

        parentDaoConfig = daoConfigMap.get(ParentDao.class).clone();
        parentDaoConfig.initIdentityScope(type);

        reSetCookiesDaoConfig = daoConfigMap.get(ReSetCookiesDao.class).clone();
        reSetCookiesDaoConfig.initIdentityScope(type);

        setCookiesDaoConfig = daoConfigMap.get(setCookiesDao.class).clone();
        setCookiesDaoConfig.initIdentityScope(type);

        babyInfoDao = new BabyInfoDao(babyInfoDaoConfig, this);
        hostAddressDao = new HostAddressDao(hostAddressDaoConfig, this);
        hostsDao = new HostsDao(hostsDaoConfig, this);
        kidsDao = new KidsDao(kidsDaoConfig, this);
        kidsCookiesDao = new KidsCookiesDao(kidsCookiesDaoConfig, this);
        kidsSingleDao = new KidsSingleDao(kidsSingleDaoConfig, this);
        loginCookiesDao = new LoginCookiesDao(loginCookiesDaoConfig, this);
        loginInfoDao = new LoginInfoDao(loginInfoDaoConfig, this);
        mineInfoDao = new MineInfoDao(mineInfoDaoConfig, this);
        netWorkRetryDao = new NetWorkRetryDao(netWorkRetryDaoConfig, this);
        netWorkRetryHostDao = new NetWorkRetryHostDao(netWorkRetryHostDaoConfig, this);
        parentDao = new ParentDao(parentDaoConfig, this);
        reSetCookiesDao = new ReSetCookiesDao(reSetCookiesDaoConfig, this);
        setCookiesDao = new setCookiesDao(setCookiesDaoConfig, this);

        registerDao(BabyInfo.class, babyInfoDao);
        registerDao(HostAddress.class, hostAddressDao);
        registerDao(Hosts.class, hostsDao);
        registerDao(Kids.class, kidsDao);
        registerDao(KidsCookies.class, kidsCookiesDao);
        registerDao(KidsSingle.class, kidsSingleDao);
        registerDao(LoginCookies.class, loginCookiesDao);
        registerDao(LoginInfo.class, loginInfoDao);
        registerDao(MineInfo.class, mineInfoDao);
        registerDao(NetWorkRetry.class, netWorkRetryDao);
        registerDao(NetWorkRetryHost.class, netWorkRetryHostDao);
        registerDao(Parent.class, parentDao);
        registerDao(ReSetCookies.class, reSetCookiesDao);
        registerDao(setCookies.class, setCookiesDao);
    }

    public void clear() {
        babyInfoDaoConfig.clearIdentityScope();
        hostAddressDaoConfig.clearIdentityScope();
        hostsDaoConfig.clearIdentityScope();
        kidsDaoConfig.clearIdentityScope();
        kidsCookiesDaoConfig.clearIdentityScope();
        kidsSingleDaoConfig.clearIdentityScope();
        loginCookiesDaoConfig.clearIdentityScope();
        loginInfoDaoConfig.clearIdentityScope();
        mineInfoDaoConfig.clearIdentityScope();
        netWorkRetryDaoConfig.clearIdentityScope();
        netWorkRetryHostDaoConfig.clearIdentityScope();
        parentDaoConfig.clearIdentityScope();
        reSetCookiesDaoConfig.clearIdentityScope();
        setCookiesDaoConfig.clearIdentityScope();
    }

    public BabyInfoDao getBabyInfoDao() {
        return babyInfoDao;
    }

    public HostAddressDao getHostAddressDao() {
        return hostAddressDao;
    }

    public HostsDao getHostsDao() {
        return hostsDao;
    }

    public KidsDao getKidsDao() {
        return kidsDao;
    }

    public KidsCookiesDao getKidsCookiesDao() {
        return kidsCookiesDao;
    }

    public KidsSingleDao getKidsSingleDao() {
        return kidsSingleDao;
    }

    public LoginCookiesDao getLoginCookiesDao() {
        return loginCookiesDao;
    }

    public LoginInfoDao getLoginInfoDao() {
        return loginInfoDao;
    }

    public MineInfoDao getMineInfoDao() {
        return mineInfoDao;
    }

    public NetWorkRetryDao getNetWorkRetryDao() {
        return netWorkRetryDao;
    }

    public NetWorkRetryHostDao getNetWorkRetryHostDao() {
        return netWorkRetryHostDao;
    }

    public ParentDao getParentDao() {
        return parentDao;
    }

    public ReSetCookiesDao getReSetCookiesDao() {
        return reSetCookiesDao;
    }

    public setCookiesDao getSetCookiesDao() {
        return setCookiesDao;
    }
}
