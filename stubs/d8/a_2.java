package d8;

/** Stand-in: holder of the engine's track listener (obfuscated d8.a_2 of the evaluation engine). */
public class a_2 {
    public static TrackListener a;
}
