package com.zalnotra.ui.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.classroomsdk.utils.NotificationCenter;
import com.velmeren.room.TKRoomManager;
import com.zalnotra.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An auditor's Q&A tabs fill from the room's question messages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TKLiveQAViewTest {

    private static void questionMessage(String type, String json) {
        NotificationCenter.getInstance().postNotificationName(11, "qa-1", "questionAnswer", 0L,
                "{\"type\":\"" + type + "\",\"questionId\":\"q7\",\"data\":" + json + "}", true, "teacher");
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An auditor "me" with the Q&A panel open. */
    private static TKLiveQAView openQaView() {
        TKRoomManager.getInstance().getMySelf().setPeerId("me");
        TKRoomManager.getInstance().getMySelf().setRole(3);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        root.setId(android.R.id.custom);
        activity.setContentView(root);
        TKLiveQAView qaView = new TKLiveQAView(activity);
        root.addView(qaView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return qaView;
    }

    @Test
    public void aPublishedQuestionIsListedAndCountedUntilItIsWithdrawn() {
        TKLiveQAView qaView = openQaView();
        TextView publishedTab = qaView.findViewById(R.id.tv_published_qa);
        TextView myTab = qaView.findViewById(R.id.tv_my_qa);

        String question = "{\"id\":\"q7\",\"content\":\"Why is the sky blue?\",\"userName\":\"Ann\",\"userId\":\"other\"}";
        questionMessage("publish", question);
        assertEquals("Published1", publishedTab.getText().toString());
        assertEquals("My questions", myTab.getText().toString());

        questionMessage("unPublish", question);
        assertEquals("Published0", publishedTab.getText().toString());
    }

    @Test
    public void myOwnQuestionLeavesMyTabWhenItIsWithdrawn() {
        TextView myTab = openQaView().findViewById(R.id.tv_my_qa);
        String question = "{\"id\":\"q7\",\"content\":\"May I go?\",\"userName\":\"Me\",\"userId\":\"me\"}";
        questionMessage("publish", question);
        assertEquals("My questions1", myTab.getText().toString());

        questionMessage("unPublish", question);
        assertEquals("My questions0", myTab.getText().toString());
    }
}
