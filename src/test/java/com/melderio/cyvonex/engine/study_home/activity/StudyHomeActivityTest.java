package com.melderio.cyvonex.engine.study_home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import backendstub.BackendServer;

import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.account.data.dto.LoginBean;
import com.melderio.cyvonex.engine.course_detail.bean.CourseBean;
import com.melderio.cyvonex.engine.login.source.AccountRemoteSource;
import com.melderio.cyvonex.engine.study_home.R;
import com.melderio.cyvonex.engine.study_home.StudyHomeResConfig;
import com.melderio.cyvonex.engine.study_home.adapter.BottomBarAdapter;
import com.melderio.cyvonex.engine.study_home.adapter.CourseListAdapter;
import com.melderio.cyvonex.engine.study_home.adapter.StudyFragmentPagerAdapter;
import com.melderio.cyvonex.engine.study_home.fragment.StudyHomeFragment;
import com.melderio.cyvonex.engine.study_home.model.StudyHomeData;
import com.melderio.cyvonex.engine.study_home.model.TabData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import testsupport.FreshRouter;
import testsupport.LoginBackend;

/** The pad home shows its tabs and, on its first page, the default child's lessons. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StudyHomeActivityTest {

    @After
    public void stop() {
        BackendServer.stop();
    }

    @Test
    public void showsTheTabsAndTheChildsBookedAndLastCompletedLessons() throws Exception {
        LoginBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        TreeMap<String, String> send = new TreeMap<>();
        send.put("phone", "2025550123");
        send.put("countryCode", "1");
        AccountRemoteSource.getSmsCode(send).execute();
        TreeMap<String, String> form = new TreeMap<>();
        form.put("user_name", "2025550123");
        form.put("countryCode", "1");
        form.put("smsCode", LoginBackend.lastCode("2025550123"));
        LoginBean login = AccountRemoteSource.login(form).execute().body().getData();
        AccountManager.getInstance(app).setToken(login.getToken());
        AccountManager.getInstance(app).saveUserIdPreference(login.getId());
        FreshRouter.init(app);
        StudyHomeResConfig.putStudyHomePullAnimIcon(new Integer[]{R.drawable.vkg_study_home_extend_card_icon_placeholder});

        StudyHomeActivity activity = Robolectric.buildActivity(StudyHomeActivity.class).setup().get();

        RecyclerView bar = activity.findViewById(R.id.rv_bottom_bar);
        LoginBackend.await(() -> bar.getAdapter().getItemCount() == 2 ? true : null);
        StudyHomeFragment home = LoginBackend.await(() ->
                (StudyHomeFragment) activity.getSupportFragmentManager().findFragmentByTag("f0"));
        RecyclerView lessons = home.requireView().findViewById(R.id.rv_course_list);
        // the header, the four booked lessons of the demo child and its last completed one
        LoginBackend.await(() -> lessons.getAdapter().getItemCount() == 6 ? true : null);
        assertEquals(AccountManager.getInstance().getDefaultChild(),
                String.valueOf(((com.melderio.cyvonex.engine.study_home.adapter.CourseListAdapter) lessons.getAdapter())
                        .getItem(1).data.getStudentId()));
    }

    @Test
    public void showsOnlyTheNewestOfSeveralCompletedLessons() {
        // the fragment injects its arguments through the router, which the app's start-up inits
        FreshRouter.init(RuntimeEnvironment.getApplication());
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        StudyHomeFragment home = new StudyHomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        CourseBean newest = new CourseBean();
        newest.setLessonId(1102);
        CourseBean older = new CourseBean();
        older.setLessonId(1101);

        // completed lessons come newest first, as the page asks for them
        home.onGetHomeDataSuccess(new StudyHomeData(true, false, null, null, Arrays.asList(newest, older), null));
        CourseListAdapter lessons = (CourseListAdapter) ((RecyclerView) home.requireView().findViewById(R.id.rv_course_list)).getAdapter();
        // the header, the empty card and the newest completed lesson
        assertEquals(3, lessons.getItemCount());
        assertEquals(1102, lessons.getItem(2).data.getLessonId());
    }

    @Test
    public void aTabTappedAfterANewTabListShiftedItOpensThatTab() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView bar = new RecyclerView(host);
        bar.setLayoutManager(new LinearLayoutManager(host));
        BottomBarAdapter adapter = new BottomBarAdapter();
        int[] tapped = {-1};
        adapter.setItemClickListener(position -> tapped[0] = position);
        bar.setAdapter(adapter);
        host.setContentView(bar);
        TabData home = new TabData("home", "", "", "Home");
        TabData books = new TabData("books", "", "", "Books");
        adapter.submitList(Arrays.asList(home, books));
        LoginBackend.await(() -> frame(bar.findViewHolderForAdapterPosition(1)));

        // a new tab comes first, so the books tab moves from the second place to the third
        adapter.submitList(Arrays.asList(new TabData("words", "", "", "Words"), home, books));
        LoginBackend.await(() -> frame(bar.findViewHolderForAdapterPosition(2))).itemView.performClick();
        assertEquals(2, tapped[0]);
    }

    @Test
    public void theLessonsPageMadeAgainIsTheOneTheRefreshReaches() {
        LoginBackend.start();
        FreshRouter.init(RuntimeEnvironment.getApplication());
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ViewPager2 pager = new ViewPager2(host);
        host.setContentView(pager);
        StudyFragmentPagerAdapter adapter = new StudyFragmentPagerAdapter(host, null);
        pager.setAdapter(adapter);
        List<TabData> tabs = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            tabs.add(new TabData("tab" + i, "", "", "Tab " + i));
        }
        adapter.setData(tabs);
        frame(null);

        // going through the other tabs lets the pager drop the lessons page; coming back makes it again
        for (int tab : new int[]{1, 2, 3, 0}) {
            pager.setCurrentItem(tab, false);
            frame(null);
        }
        assertSame(LoginBackend.await(() -> host.getSupportFragmentManager().findFragmentByTag("f0")), adapter.getFragment(0));
    }

    /** Lets the main looper run the next frames (layout), then gives back what it was handed. */
    private static <T> T frame(T value) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return value;
    }
}
