package v1;

/**
 * The control before any media handler has taken over: there is nothing to play, so commands are
 * dropped.
 */
public class DefaultMediaControl implements MediaControl {
    @Override
    public void audioSetUrl(String url, boolean autoPlay) {
    }

    @Override
    public void audioPlay() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void audioCancel() {
    }

    @Override
    public void setRate(float rate) {
    }
}
