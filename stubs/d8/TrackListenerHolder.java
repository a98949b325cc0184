package d8;

/** Stand-in: holder of the evaluation engine's track listener. */
public class TrackListenerHolder {
    public static TrackListener listener;
}
