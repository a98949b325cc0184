package callback;

/** The view a player hands its stream to: the peer coming and going, and each video frame. */
public interface PlayerCallback {

    void onLine();

    void offLine();

    /** One I420 frame of width x height. */
    void pushVideoData(byte[] data, int width, int height);
}
