package track;

import com.melderio.cyvonex.engine.sensor.SensorHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * The vlog screen's play report: hours watched, and how many videos deep the child went.
 */
public class VlogTracker {
    private static final String VLOG_PLAY = "app_vlog_play";

    public static void reportPlay(float durationHours, int maxPageIndex) {
        Map<String, String> ext = new HashMap<>();
        ext.put("max_page", String.valueOf(maxPageIndex));
        SensorHelper.sensorTrigger(VLOG_PLAY, String.valueOf(durationHours), ext);
    }
}
