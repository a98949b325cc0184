package playstate;

/**
 * Whether the vlog screen is open.
 */
public class GlobalPlayState {
    private static boolean inVlog;

    public static void enterVlog() {
        inVlog = true;
    }

    public static void exitVlog() {
        inVlog = false;
    }
}
