package vlogplayer;

import com.melderio.cyvonex.media.player.IjkVlogPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Every vlog player made, so the screen can release them all when it closes.
 */
public class VlogPlayerHolder {
    private static final List<IjkVlogPlayer> PLAYERS = new ArrayList<>();

    public static void add(IjkVlogPlayer player) {
        PLAYERS.add(player);
    }

    public static void releaseAll() {
        for (IjkVlogPlayer player : PLAYERS) {
            player.stop();
        }
        PLAYERS.clear();
    }
}
