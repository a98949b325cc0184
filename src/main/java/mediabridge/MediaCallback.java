package mediabridge;

import v1.MediaControl;

/**
 * What a media handler tells its page: the control the page's commands go to, and each change of
 * the audio's state (the player states: 1 preparing, 2 playing, 5 paused, 6 finished, 7 error,
 * 0 stopped).
 */
public interface MediaCallback {
    void canControl(MediaControl control);

    void updateAudioStatus(int status, String url);
}
