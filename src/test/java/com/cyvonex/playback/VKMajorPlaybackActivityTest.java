package com.cyvonex.playback;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import backendstub.BackendServer;

import com.cyvonex.middleware.playbackcontrol.net.helper.PlaybackInvokerHost;
import com.cyvonex.middleware.playbackcontrol.net.vkhostutil.HostAdapter;
import com.cyvonex.middleware.playbackcontrol.net.vkhostutil.HostManager;
import com.cyvonex.middleware.playbacksdk.weidget.VKVideoView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melderio.cyvonex.engine.account.AccountManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import testsupport.FreshRouter;
import testsupport.LoginBackend;

/** A completed class's replay: the gateway gives the room, whose two videos then show. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VKMajorPlaybackActivityTest {

    @After
    public void stop() {
        BackendServer.stop();
    }

    @Test
    public void aCompletedClassOpensWithTheTeachersAndStudentsVideos() throws Exception {
        LoginBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        String token = LoginBackend.signInByCode("2025550123", "1");
        AccountManager.getInstance(app).setToken(token);
        String base = BackendServer.start();
        JsonObject completed = firstClass(base, token, "finished/list?classStatus=COMPLETED");
        String video = "https://replay.studyapp.example/class/" + completed.get("scheduleCode").getAsString();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video + "/teacher.mp4"), new ShadowMediaPlayer.MediaInfo(1_500_000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video + "/student.mp4"), new ShadowMediaPlayer.MediaInfo(1_500_000, 0));
        VKMajorPlaybackActivity activity = openReplay(app, base, completed);

        List<VKVideoView> videos = LoginBackend.await(() -> {
            List<VKVideoView> found = new ArrayList<>();
            collect(activity.getWindow().getDecorView(), found);
            return found.size() == 2 && found.get(0).getVisibility() == View.VISIBLE ? found : null;
        });
        assertEquals(View.VISIBLE, videos.get(1).getVisibility());
    }

    @Test
    public void aClassWithoutReplayTellsTheUserSo() throws Exception {
        LoginBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        String token = LoginBackend.signInByCode("2025550123", "1");
        AccountManager.getInstance(app).setToken(token);
        String base = BackendServer.start();
        VKMajorPlaybackActivity activity = openReplay(app, base, firstClass(base, token, "booked/list"));

        // the gateway refuses a class that has no replay: a dialog says so
        LoginBackend.await(() -> activity.findViewById(R.id.ll_dialog_wrapper).getVisibility() == View.VISIBLE ? true : null);
    }

    /** The first class of one of the signed-in account's booking lists. */
    private static JsonObject firstClass(String base, String token, String list) throws Exception {
        return JsonParser.parseString(new OkHttpClient().newCall(new Request.Builder()
                        .url(base + "app/api/webhub/booking/class/" + list)
                        .header("Authorization", token).build()).execute().body().string())
                .getAsJsonObject().getAsJsonObject("data").getAsJsonArray("scheduleList").get(0).getAsJsonObject();
    }

    private static VKMajorPlaybackActivity openReplay(Application app, String base, JsonObject schedule) {
        FreshRouter.init(app);
        PlaybackInit.init(app);
        // the replay gateway is the backend stand-in here
        HostManager.getInstance().registHosts(PlaybackInvokerHost.model, new HostAdapter() {
            @Override
            public String getOnline() {
                return base;
            }
        });
        Intent intent = new Intent(app, VKMajorPlaybackActivity.class)
                .putExtra("scheduleId", schedule.get("scheduleId").getAsString());
        return Robolectric.buildActivity(VKMajorPlaybackActivity.class, intent).setup().get();
    }

    private static void collect(View view, List<VKVideoView> into) {
        if (view instanceof VKVideoView) {
            into.add((VKVideoView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
