package mediamanager;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keeps every media player a page has created, so that all of them can be released together when
 * the page goes away.
 */
public class MediaManager {

    private static final Set<GSYBaseVideoPlayer> sPlayers = new LinkedHashSet<>();

    public static synchronized void add(GSYBaseVideoPlayer player) {
        sPlayers.add(player);
    }

    public static synchronized void remove(GSYBaseVideoPlayer player) {
        sPlayers.remove(player);
    }

    /**
     * Releases each player still held and forgets them all.
     */
    public static void releaseAll() {
        ArrayList<GSYBaseVideoPlayer> players;
        synchronized (MediaManager.class) {
            players = new ArrayList<>(sPlayers);
            sPlayers.clear();
        }
        for (GSYBaseVideoPlayer player : players) {
            player.releaseVideos();
        }
    }
}
