package talkroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.google.gson.Gson;
import com.melderio.cyvonex.engine.course_detail.bean.CourseBean;
import com.melderio.cyvonex.engine.course_detail.utils.CourseRoomUtil;
import com.melderio.cyvonex.engine.language.LanguageManager;
import com.melderio.cyvonex.engine.network.NetworkConfig;
import com.melderio.international.study.BaseApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import backendstub.BackendServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import testsupport.FreshRouter;
import testsupport.LoginBackend;

/** A finished class's replay plays in the replay screen, which reports the child's study time each minute. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class VideoViewPlayActivityTest {

    private final List<String> reports = new ArrayList<>();
    private final Handler heard = new Handler() {
        @Override public void publish(LogRecord record) {
            if (record.getMessage().contains("report /app/api/log/report")) {
                synchronized (reports) { reports.add(record.getMessage()); }
            }
        }
        @Override public void flush() { }
        @Override public void close() { }
    };

    @After
    public void stop() {
        Logger.getLogger("backendstub").removeHandler(heard);
        RxJavaPlugins.reset();
        BackendServer.stop();
    }

    @Test
    public void aReplayPlaysInTheReplayScreenAndReportsItsStudyTime() {
        LoginBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        LanguageManager.INSTANCE.init(app);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0";
        FreshRouter.init(app);
        String base = BackendServer.start();
        Map<String, Object> hosts = new HashMap<>();
        hosts.put(NetworkConfig.COMMON_HOST_TYPE, base);
        hosts.put(NetworkConfig.GATEWAY_HOST, base);
        hosts.put(NetworkConfig.LOG_REPORT_HOST_TYPE, base);
        NetworkConfig.putAppHost(hosts, hosts, hosts);
        Logger.getLogger("backendstub").addHandler(heard);
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);

        CourseBean course = new Gson().fromJson("{\"scheduleId\":812,\"studentId\":4711,\"lessonSn\":\"PH-1\"}", CourseBean.class);
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        CourseRoomUtil.getInstance().enterTalkReplayRoom(detail, "https://replay.test/class/CS812", course);
        Intent replay = shadowOf(detail).getNextStartedActivity();
        VideoViewPlayActivity screen = Robolectric.buildActivity(VideoViewPlayActivity.class, replay).setup().get();
        VideoView video = (VideoView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://replay.test/class/CS812", shadowOf(video).getVideoURIString());

        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        String report = LoginBackend.await(() -> { synchronized (reports) { return reports.isEmpty() ? null : reports.get(0); } });
        assertTrue(report, report.contains("REPLAY") && report.contains("4711") && report.contains("PH-1"));
    }
}
