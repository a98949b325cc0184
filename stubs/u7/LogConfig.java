package u7;

/** Stand-in: debug flag of the evaluation engine's logger. */
public class LogConfig {
    public static boolean debug;
}
