package com.zalnotra.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velmeren.room.TKRoomManager;
import com.zalnotra.R;
import com.zalnotra.entity.RedpacketRecordBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The teacher sees how many packets were opened and given out once the answer comes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TkLiveRedPacketDialogTest {
    private FragmentActivity activity;
    private final String[] heard = new String[1];

    /** The teacher's room shows Lee's packet, and the dialog's callback is heard. */
    private TkLiveRedPacketDialog showTeachersPacket(String redpacketId) {
        TKRoomManager.getInstance().getMySelf().setRole(0);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TkLiveRedPacketDialog dialog = TkLiveRedPacketDialog.getInstance().setRedpacketId(redpacketId)
                .setRedUser("Lee").setRedUserRole(0).setBlessing("Well done");
        dialog.setOnCallBackListener((id, state) -> heard[0] = id + ":" + state);
        dialog.show(activity.getSupportFragmentManager(), "redpacket");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void aTakenPacketShowsItsStateAndTheTeachersTotals() {
        TkLiveRedPacketDialog dialog = showTeachersPacket("rp1");
        View view = dialog.getView();
        assertEquals("Red packet from Lee Teacher", ((TextView) view.findViewById(R.id.tk_redpacket_title)).getText().toString());

        List<RedpacketRecordBean> records = new Gson().fromJson(
                "[{\"userName\":\"Ann\",\"packetNum\":\"3\"},{\"userName\":\"Bo\",\"packetNum\":\"2\"}]",
                new TypeToken<List<RedpacketRecordBean>>() { }.getType());
        dialog.onSuccess(2, 0, 5, 10, records);

        assertEquals("rp1:1", heard[0]);
        assertEquals(View.GONE, view.findViewById(R.id.tk_number_redpacket).getVisibility());
        assertEquals(activity.getString(R.string.tk_redpacket_finish), ((TextView) view.findViewById(R.id.tk_redpacket_state)).getText().toString());
        assertEquals("2 of 5 packets opened, 5 of 10 given out", ((TextView) view.findViewById(R.id.tk_num_desc)).getText().toString());
        dialog.dismiss();
        // the shared dialog leaves this screen's fragment manager before another screen shows it
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anAnswerThatComesAfterTheDialogClosedStillMarksThePacketOpened() {
        TkLiveRedPacketDialog dialog = showTeachersPacket("rp2");
        // the packet is opened, then the dialog is closed before the answer comes
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        dialog.onSuccess(1, 2, 5, 10, new ArrayList<>());

        assertEquals("rp2:1", heard[0]);
    }
}
