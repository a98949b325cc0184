package playerlistener;

/**
 * Told once each time the player it is added to has prepared its video.
 */
public interface PrepareListener {
    void onPrepared();
}
