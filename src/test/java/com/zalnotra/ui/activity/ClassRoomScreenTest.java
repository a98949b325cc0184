package com.zalnotra.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.velmeren.room.TKRoomManager;
import com.velmeren.room.entity.RoomUser;
import com.zalnotra.R;
import com.zalnotra.setting.SettingPopupWindow;
import com.zalnotra.setting.TranslationLanguagePopupWindow;
import com.zalnotra.toolcase.LocationMessagePopupWindow;
import com.zalnotra.toolcase.groups.GroupingPopupWindow;
import com.zalnotra.ui.dialog.TkLiveRedPacketDialog;
import com.zalnotra.ui.live.TKLiveSignPopupView;
import com.zalnotra.ui.vlive.anwser.TKAnswerDialog;
import com.zalnotra.utils.SharePreferenceUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import backendstub.BackendServer;
import talkroom.TalkRoomLauncher;
import testsupport.LoginBackend;

/** The room screen after a join: what the teacher publishes shows, and its controls open their parts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClassRoomScreenTest {

    private static final class NoCallback implements TalkRoomLauncher.Callback {
        @Override public void errorCallBack(int code, String errorMsg) { }
        @Override public void joinRoomComplete() { }
        @Override public void onEnterRoomFailed(int code, String errorMsg) { }
        @Override public void onLeftRoomComplete() { }
    }

    /**
     * Joins the room of the backend stand-in's class CS1006 (the seed's class due in ten minutes) as the
     * student "u42" and opens the room screen; the teacher "t1" is in the room.
     */
    private static OneToManyActivity join(String... roomSwitches) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TalkRoomLauncher.enterRoom(host, "CS1006", "pw", "Kid", "u42", "en", Locale.ENGLISH, false, false, "", new NoCallback());
        TransparentActivity joining = Robolectric.buildActivity(TransparentActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        joining.onRequestPermissionsResult(1, new String[0], new int[0]);
        for (String roomSwitch : roomSwitches) {
            TKRoomManager.getInstance().getRoomProperties().put(roomSwitch, true);
        }
        idle();
        OneToManyActivity room = Robolectric.buildActivity(OneToManyActivity.class, shadowOf(joining).getNextStartedActivity()).setup().visible().get();
        TKRoomManager.getInstance().remoteUserJoined(user("t1", "Ms Lee", 0));
        idle();
        return room;
    }

    private static RoomUser user(String id, String nickName, int role) {
        RoomUser user = new RoomUser();
        user.setPeerId(id);
        user.setNickName(nickName);
        user.setRole(role);
        return user;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View latestPopup() {
        return shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow().getContentView();
    }

    /** The room's classroom server is the backend stand-in, as at the program's start. */
    @Before
    public void startClassroomServer() {
        System.setProperty("study.host", BackendServer.start());
    }

    @After
    public void leave() {
        TKRoomManager.getInstance().destroy();
        System.clearProperty("study.host");
        BackendServer.stop();
    }

    @Test
    public void theTeachersQuestionShowsTheAnswerCardAndTheAnswerGoesBack() throws Exception {
        join();
        TKRoomManager.getInstance().remotePubMsg("t1", "Question", "Question_4242",
                new JSONObject("{\"quesID\":\"q7\",\"options\":[{},{},{}],\"rightOptions\":[2]}"), true);
        idle();
        Dialog card = ShadowDialog.getLatestDialog();
        assertTrue(card instanceof TKAnswerDialog && card.isShowing());

        ((ViewGroup) card.findViewById(R.id.ll_answer_options)).getChildAt(1).performClick();
        card.findViewById(R.id.tv_answer_submit).performClick();
        assertEquals("B", ((JSONObject) TKRoomManager.getInstance().getMessage("AnswerCommit_q7_u42")).getString("answer"));

        TKRoomManager.getInstance().remotePubMsg("t1", "PublishResult", "PublishResult",
                new JSONObject("{\"quesID\":\"q7\",\"rightOptions\":[2],\"state\":{\"result\":[0,1,0],\"answerCount\":1}}"), true);
        idle();
        assertEquals("Right answer: C", text(card.getWindow().getDecorView(), R.id.tv_answer_right));

        TKRoomManager.getInstance().remoteDelMsg("t1", "Question", "Question_4242", null);
        idle();
        assertFalse(card.isShowing());
    }

    @Test
    public void signingInOnTheRollCallIsKeptByTheRoomAndTheClassroomServer() throws Exception {
        List<String> standIn = new CopyOnWriteArrayList<>();
        Handler heard = new Handler() {
            @Override public void publish(LogRecord record) { standIn.add(record.getMessage()); }
            @Override public void flush() { }
            @Override public void close() { }
        };
        Logger.getLogger("backendstub").addHandler(heard);
        OneToManyActivity room = join();
        TKRoomManager.getInstance().remotePubMsg("t1", "LiveSignIn", "LiveSignIn",
                new JSONObject("{\"signinid\":\"s1\",\"prompt\":\"Sign in, please\",\"timer\":30000}"), true);
        idle();
        Dialog rollCall = ShadowDialog.getLatestDialog();
        assertTrue(rollCall instanceof TKLiveSignPopupView && rollCall.isShowing());

        rollCall.findViewById(R.id.tv_live_sign_btn).performClick();
        LoginBackend.await(() -> rollCall.isShowing() ? null : rollCall);
        assertEquals(room.getString(R.string.sign_in_success),
                ((TextView) ((ViewGroup) ShadowToast.getLatestToast().getView()).getChildAt(1)).getText().toString());
        assertNotNull(TKRoomManager.getInstance().getMessage("SignIn_u42"));
        assertTrue(standIn.contains("backendstub: sign-ins of roll call s1 in room CS1006: [u42]"));
        // the kept sign-in's preferences are held in a static, which outlives this test's app
        SharePreferenceUtil.saveLiveRoomSignInInfo(room, false);
        Logger.getLogger("backendstub").removeHandler(heard);
    }

    @Test
    public void theTeachersRedPacketOpensOnTheStudentsShareAndLaterOnItsDetail() throws Exception {
        OneToManyActivity room = join();
        String redPacket = "{\"msg\":\"Well done\",\"msgtype\":\"redenvelope\",\"redpacketId\":\"r1\"}";
        TKRoomManager.getInstance().remoteChat("t1", redPacket, null);
        idle();
        TkLiveRedPacketDialog packet = TkLiveRedPacketDialog.getInstance();
        assertTrue(packet.getDialog().isShowing());
        assertEquals(room.getString(R.string.tk_redpacket_title, "Ms Lee " + room.getString(R.string.teacher)),
                text(packet.getView(), R.id.tk_redpacket_title));
        assertEquals("Well done", text(packet.getView(), R.id.tk_redpacket_blessing));

        // the seed's packet r1 of this lesson: 9 in two shares, the first (5) the student's
        packet.getView().findViewById(R.id.tk_open_redpacket).performClick();
        RecyclerView records = packet.getView().findViewById(R.id.tk_list_redpacket);
        LoginBackend.await(() -> records.getAdapter().getItemCount() == 1 ? records : null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, packet.getView().findViewById(R.id.tk_rl_open_redpacket).getVisibility());
        assertEquals(View.VISIBLE, packet.getView().findViewById(R.id.tk_rl_redpacket_detail).getVisibility());
        assertEquals("5", text(packet.getView(), R.id.tk_number_redpacket));

        packet.getView().findViewById(R.id.tk_close_redpacket).performClick();
        TKRoomManager.getInstance().remoteChat("t1", redPacket, null);
        idle();
        assertEquals(View.VISIBLE, packet.getView().findViewById(R.id.tk_rl_redpacket_detail).getVisibility());
        RecyclerView detail = packet.getView().findViewById(R.id.tk_list_redpacket);
        LoginBackend.await(() -> detail.getAdapter().getItemCount() == 1 ? detail : null);
        assertEquals("5", text(packet.getView(), R.id.tk_number_redpacket));
        // the shared packet dialog leaves this room's fragment manager, else a later screen can't show it
        packet.dismiss();
        idle();
    }

    @Test
    public void theRoomShowsMyVideoAndTheChat() throws Exception {
        OneToManyActivity room = join("isShowChatList");
        ViewGroup videoArea = room.findViewById(R.id.rel_video_area);
        ViewGroup.LayoutParams tile = videoArea.getChildAt(0).getLayoutParams();
        // fitted 4:3 into the area
        assertTrue(tile.width > 0);
        assertEquals(Math.min(videoArea.getWidth(), videoArea.getHeight() * 4 / 3), tile.width);

        TKRoomManager.getInstance().remoteChat("t1", "{\"msg\":\"Hello class\"}", null);
        idle();
        RecyclerView list = room.findViewById(R.id.tk_rv_chat);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        TextView last = (TextView) list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1);
        assertEquals("Ms Lee: Hello class", last.getText().toString());
    }

    @Test
    public void theToolCaseOpensGroupingWithTheRoomsStudents() throws Exception {
        OneToManyActivity room = join();
        TKRoomManager.getInstance().remoteUserJoined(user("s2", "Ann", 2));
        TKRoomManager.getInstance().remoteUserJoined(user("s3", "Bo", 2));
        idle();
        room.titleBarView.cb_tool_case.performClick();
        latestPopup().findViewById(R.id.tv_tools_grouping).performClick();

        assertTrue(GroupingPopupWindow.getInstance().isShowing());
        // the teacher and the two other students are the room's members besides this one
        assertEquals("3 people", text(latestPopup(), R.id.tv_grouping_people_num));
    }

    @Test
    public void groupingOpenedAgainFromTheToolCaseKeepsItsTabsWorking() throws Exception {
        // the grouping popup is held in a static, which another test may have left showing
        GroupingPopupWindow.getInstance().resetInstance();
        OneToManyActivity room = join();
        room.titleBarView.cb_tool_case.performClick();
        latestPopup().findViewById(R.id.tv_tools_grouping).performClick();
        View grouping = latestPopup();
        room.titleBarView.cb_tool_case.performClick();
        latestPopup().findViewById(R.id.tv_tools_grouping).performClick();

        grouping.findViewById(R.id.tv_manual_grouping).performClick();
        assertEquals(View.GONE, grouping.findViewById(R.id.cl_random_grouping_num).getVisibility());
    }

    @Test
    public void settingsOpensItsPopupItsPrivacyPageAndTheLocationList() throws Exception {
        ApplicationProvider.getApplicationContext().getSharedPreferences("RoomNuberAndNick", Context.MODE_PRIVATE)
                .edit().putBoolean("Privacy_Agreement", true).commit();
        OneToManyActivity room = join();
        room.titleBarView.iv_setting.performClick();
        assertTrue(SettingPopupWindow.getInstance().isShowing());

        latestPopup().findViewById(R.id.privacy_protocol_ll).performClick();
        Intent page = shadowOf(room).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("2", page.getStringExtra("type"));

        latestPopup().findViewById(R.id.setting_location_ll).performClick();
        assertFalse(SettingPopupWindow.getInstance().isShowing());
        assertTrue(LocationMessagePopupWindow.getInstance().isShowing());
    }

    @Test
    public void theSettingsAudioSwitchShowsItsOwnStateWhenSettingsOpenAgain() throws Exception {
        OneToManyActivity room = join("isDisablecamera");
        room.titleBarView.iv_setting.performClick();
        ImageView audio = latestPopup().findViewById(R.id.disable_audio_iv);
        audio.performClick();
        int chosen = ((GradientDrawable) audio.getDrawable()).getColor().getDefaultColor();

        latestPopup().findViewById(R.id.setting_location_ll).performClick();
        room.titleBarView.iv_setting.performClick();
        ImageView shown = latestPopup().findViewById(R.id.disable_audio_iv);
        try {
            assertEquals(chosen, ((GradientDrawable) shown.getDrawable()).getColor().getDefaultColor());
        } finally {
            // the settings popup and its switches are held in a static, which outlives this test's app
            shown.performClick();
            SettingPopupWindow.getInstance().dissmis();
        }
    }

    @Test
    public void theTranslationRowListsTheServersLanguagesAndKeepsThePick() throws Exception {
        OneToManyActivity room = join();
        RecyclerView list = translationList(room);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(text(list.getLayoutManager().findViewByPosition(i), R.id.translation_language_item_tv));
        }
        assertEquals(Arrays.asList("English", "Chinese", "Japanese", "Korean", "Arabic"), names);

        list.getLayoutManager().findViewByPosition(2).findViewById(R.id.translation_language_item_cl).performClick();
        assertEquals("ja", SharePreferenceUtil.getString(room, "languageCode", ""));
        latestPopup().findViewById(R.id.translate_language_close).performClick();
        assertFalse(TranslationLanguagePopupWindow.getInstance().isShowing());

        list = translationList(room);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            assertEquals(i == 2 ? View.VISIBLE : View.GONE,
                    list.getLayoutManager().findViewByPosition(i).findViewById(R.id.translation_language_item_iv).getVisibility());
        }
    }

    /** Opens the settings' translation row and waits for the classroom server's languages. */
    private static RecyclerView translationList(OneToManyActivity room) {
        room.titleBarView.iv_setting.performClick();
        latestPopup().findViewById(R.id.setting_fanyi_ll).performClick();
        assertTrue(TranslationLanguagePopupWindow.getInstance().isShowing());
        RecyclerView list = latestPopup().findViewById(R.id.translate_language_rv);
        LoginBackend.await(list::getAdapter);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }
}
