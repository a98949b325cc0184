package d8;

/** Stand-in: track-listener type of the evaluation engine (obfuscated d8.c_2); no event is sent. */
public interface c_2 {
}
