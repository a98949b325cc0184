package com.zalnotra.ui.vlive.anwser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velmeren.room.TKRoomManager;
import com.zalnotra.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TKAnswerDialogTest {

    private static final String QUESTION = "{\"quesID\":\"q1\",\"options\":[{},{},{},{}],\"rightOptions\":[1]}";

    private static TKAnswerDialog join(int role) throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("serial", "room1");
        params.put("userid", "me");
        params.put("userrole", role);
        TKRoomManager.getInstance().joinRoom("localhost", 443, "Kid", params, null);
        TKAnswerDialog dialog = new TKAnswerDialog(Robolectric.buildActivity(Activity.class).setup().get());
        dialog.setStartData(new JSONObject(QUESTION), 0, false);
        dialog.show();
        return dialog;
    }

    private static String text(TKAnswerDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @After
    public void leave() {
        TKRoomManager.getInstance().destroy();
    }

    @Test
    public void aStudentsSingleChoiceIsSentAndShownWithTheResult() throws Exception {
        TKAnswerDialog dialog = join(2);
        ViewGroup options = dialog.findViewById(R.id.ll_answer_options);
        options.getChildAt(1).performClick();
        options.getChildAt(2).performClick();
        assertFalse(options.getChildAt(1).isSelected());
        assertTrue(options.getChildAt(2).isSelected());

        dialog.findViewById(R.id.tv_answer_submit).performClick();
        assertEquals("C", ((JSONObject) TKRoomManager.getInstance().getMessage("AnswerCommit_q1_me")).getString("answer"));

        dialog.setEndData(new JSONObject("{\"quesID\":\"q1\",\"rightOptions\":[1],\"state\":{\"result\":[0,1,1,0],\"answerCount\":2}}"), false);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.answer_statistics_view).getVisibility());
        assertEquals("My answer: C", text(dialog, R.id.tv_answer_mine));
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_answer_right).getVisibility());
        dialog.publishResultOperation(true);
        assertEquals("Right answer: B", text(dialog, R.id.tv_answer_right));
    }

    @Test
    public void aResultWithoutCountsLeavesTheStudentsAnswerCardOpen() throws Exception {
        TKAnswerDialog dialog = join(2);
        dialog.setEndData(new JSONObject("{\"quesID\":\"q1\",\"rightOptions\":[1]}"), false);
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.publish_answer_view).getVisibility());
    }

    @Test
    public void theTeacherCountsEachStudentsLatestAnswer() throws Exception {
        TKAnswerDialog dialog = join(0);
        dialog.setStuCommit(new JSONObject("{\"quesID\":\"q1\",\"peerId\":\"ann\",\"answer\":\"A\"}"));
        dialog.setStuCommit(new JSONObject("{\"quesID\":\"q1\",\"peerId\":\"bo\",\"answer\":\"A,B\"}"));
        dialog.setStuCommit(new JSONObject("{\"quesID\":\"q1\",\"peerId\":\"ann\",\"answer\":\"C\"}"));

        assertEquals("2 answered", text(dialog, R.id.tv_answer_number));
        ViewGroup counts = dialog.findViewById(R.id.ll_answer_counts);
        assertEquals("A: 1", ((TextView) counts.getChildAt(0)).getText().toString());
        assertEquals("C: 1", ((TextView) counts.getChildAt(2)).getText().toString());
    }
}
