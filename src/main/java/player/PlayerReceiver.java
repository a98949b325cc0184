package player;

import callback.PlayErrorListener;
import callback.PlayerCallback;

import com.cyvonex.sdk.yuvplayer.interfaces.IPlay;

/**
 * The player behind a YUV video view: while started it hands the stream's state and frames to the
 * attached view. PCM audio is not played.
 */
public class PlayerReceiver implements IPlay {
    private PlayerCallback view;
    private PlayErrorListener errorListener;
    private boolean started;

    public void attachView(PlayerCallback view) {
        this.view = view;
    }

    @Override
    public synchronized void start() {
        started = true;
    }

    @Override
    public synchronized void stop() {
        started = false;
    }

    @Override
    public synchronized void release() {
        started = false;
        view = null;
        errorListener = null;
    }

    @Override
    public void pushPcmData(int role, byte[] data) {
    }

    @Override
    public synchronized void pushVideoData(byte[] data, int width, int height) {
        if (started && view != null) {
            view.pushVideoData(data, width, height);
        }
    }

    @Override
    public synchronized void onLine() {
        if (view != null) {
            view.onLine();
        }
    }

    @Override
    public synchronized void offLine() {
        if (view != null) {
            view.offLine();
        }
    }

    @Override
    public void setOnPlayErrorListener(PlayErrorListener listener) {
        this.errorListener = listener;
    }
}
