package hybrid;

/** Told when the page asks its container to close. */
public interface FinishListener {
    void onFinish();
}
