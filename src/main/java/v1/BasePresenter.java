package v1;

import mediabridge.MediaCallback;

/**
 * Base of the presenters that hand an H5 page's media to H5MediaView; a presenter overrides the
 * events it passes on.
 */
public class BasePresenter implements MediaCallback {
    @Override
    public void canControl(MediaControl control) {
    }

    @Override
    public void updateAudioStatus(int status, String url) {
    }
}
