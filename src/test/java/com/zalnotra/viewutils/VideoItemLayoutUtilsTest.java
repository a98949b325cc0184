package com.zalnotra.viewutils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.RelativeLayout;

import com.zalnotra.ui.activity.TKBaseActivity;
import com.zalnotra.ui.holder.VideoItemToMany;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoItemLayoutUtilsTest {

    public static class Room extends TKBaseActivity {
    }

    private static RelativeLayout player(Room room, int width, int height, int topMargin) {
        RelativeLayout player = new RelativeLayout(room);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.topMargin = topMargin;
        player.setLayoutParams(params);
        return player;
    }

    private static RelativeLayout.LayoutParams tileParams(VideoItemToMany tile) {
        return (RelativeLayout.LayoutParams) tile.parent.getLayoutParams();
    }

    @Test
    public void aTileFitsFourByThreeInTheGivenAreaAndIsCentredInIt() {
        Room room = Robolectric.buildActivity(Room.class).create().get();
        VideoItemToMany tile = new VideoItemToMany(room);
        RelativeLayout player = player(room, 800, 500, 10);

        VideoItemLayoutUtils.screenLessThree(room, tile, player, 0, 800, 500, 0);
        assertEquals(666, tileParams(tile).width);
        assertEquals(500, tileParams(tile).height);
        assertEquals(67, tileParams(tile).leftMargin);
        assertEquals(10, tileParams(tile).topMargin);

        // A tall area: the width is kept and the tile is centred top to bottom.
        VideoItemLayoutUtils.screenLessThree(room, tile, player, 0, 400, 500, 0);
        assertEquals(400, tileParams(tile).width);
        assertEquals(300, tileParams(tile).height);
        assertEquals(110, tileParams(tile).topMargin);
    }

    @Test
    public void withoutAnAreaTheTileTakesTheRoomRatioInsideThePlayerBesideTheBoard() {
        Room room = Robolectric.buildActivity(Room.class).create().get();
        room.mLayoutState = 1;
        VideoItemToMany tile = new VideoItemToMany(room);
        RelativeLayout player = player(room, 400, 600, 0);
        player.layout(100, 0, 500, 600);

        VideoItemLayoutUtils.screenLessThree(room, tile, player, 0, 0, 0, 20);
        assertEquals(400, tileParams(tile).width);
        assertEquals(300, tileParams(tile).height);
        assertEquals(150, tileParams(tile).topMargin);
        // Beside the board the tile starts at the player's left edge less the head's height.
        assertEquals(80, tileParams(tile).leftMargin);
    }
}
