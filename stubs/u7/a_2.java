package u7;

/** Stand-in: debug flag of the evaluation engine's logger (obfuscated u7.a_2). */
public class a_2 {
    public static boolean i;
}
