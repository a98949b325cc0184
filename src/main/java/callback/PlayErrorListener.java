package callback;

/** Listener an IPlay player is given for its playback errors. */
public interface PlayErrorListener {
}
