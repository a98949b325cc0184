package com.cyvonex.study.database.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.sqlite.SQLiteDatabase;

import com.cyvonex.study.database.bean.Kids;
import com.cyvonex.study.database.bean.LoginCookies;
import com.cyvonex.study.database.bean.LoginInfo;
import com.cyvonex.study.database.bean.NetWorkRetry;
import com.cyvonex.study.database.bean.NetWorkRetryHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DaoSessionTest {
    private DaoSession session;

    @Before
    public void setUp() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        DaoMaster master = new DaoMaster(db);
        DaoMaster.createAllTables(master.getDatabase(), false);
        session = master.newSession();
    }

    @Test
    public void kidsRowIsKeyedByTheKidIdAtOrdinalThree() {
        Kids kid = new Kids(1, "select.png", 7L, null, "right", "12");
        long rowId = session.getKidsDao().insert(kid);
        assertEquals(Long.valueOf(rowId), kid.getKidId());

        session.clear();
        Kids back = session.getKidsDao().load(rowId);
        assertEquals(1, back.getIsCurrentKid());
        assertEquals("select.png", back.getStudentTypeSelectImg());
        assertEquals(Long.valueOf(7L), back.getKids_parentId());
        assertEquals("12", back.getLeftClassHour());
    }

    @Test
    public void keylessCookiesAreFoundThroughTheirProperties() {
        LoginCookiesDao dao = session.getLoginCookiesDao();
        dao.insert(new LoginCookies("https://a.test/", "sid=1"));
        dao.insert(new LoginCookies("https://b.test/", "sid=2"));

        List<LoginCookies> found = dao.queryBuilder()
                .where(LoginCookiesDao$Properties.url.eq("https://b.test/")).list();
        assertEquals(1, found.size());
        assertEquals("sid=2", found.get(0).getSetCookie());
        assertNull(dao.getKey(found.get(0)));
    }

    @Test
    public void loginInfoIsReplacedUnderTheSameToken() {
        LoginInfoDao dao = session.getLoginInfoDao();
        dao.insert(new LoginInfo("t-1"));
        dao.insertOrReplace(new LoginInfo("t-1"));
        assertEquals(1, dao.count());
        assertEquals("t-1", dao.loadAll().get(0).getToken());
    }

    @Test
    public void retryRowLoadedFromTheSessionListsItsHosts() {
        session.getNetWorkRetryDao().insert(new NetWorkRetry(5L, 3L, 1000L, 0L, 2000L));
        session.getNetWorkRetryHostDao().insert(new NetWorkRetryHost(5L, "a.test"));
        session.getNetWorkRetryHostDao().insert(new NetWorkRetryHost(6L, "b.test"));
        session.clear();

        List<NetWorkRetryHost> hosts = session.getNetWorkRetryDao().load(5L).getHostList();
        assertEquals(1, hosts.size());
        assertEquals("a.test", hosts.get(0).getHost());
    }
}
