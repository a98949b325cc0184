// Stand-in for ijkplayer's sample widgets (in no artifact), referenced by its shrunk name:
// b_2 = IMediaController, the controller a video view drives.
package ijkplayer.media.widget;

import android.view.View;
import android.widget.MediaController;

public interface b_2 {
    void hide();

    boolean isShowing();

    void setAnchorView(View view);

    void setEnabled(boolean enabled);

    void setMediaPlayer(MediaController.MediaPlayerControl player);

    void show(int timeout);

    void show();

    void showOnce(View view);
}
