package vlogcache;

import java.util.HashMap;
import java.util.Map;

/**
 * How far each video of the vlog screen got, so that swiping back goes on where it stopped;
 * forgotten when the screen closes.
 */
public class VlogCache {
    private static final Map<String, Long> POSITIONS = new HashMap<>();

    public static synchronized void putPosition(String url, long position) {
        POSITIONS.put(url, position);
    }

    public static synchronized long getPosition(String url) {
        Long position = POSITIONS.get(url);
        return position == null ? 0 : position;
    }

    public static synchronized void clear() {
        POSITIONS.clear();
    }
}
