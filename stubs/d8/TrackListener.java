package d8;

/** Stand-in: track-listener type of the evaluation engine; no event is sent. */
public interface TrackListener {
}
