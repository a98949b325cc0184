package hybrid;

/** Told when the page asks its container to show or hide the loading state. */
public interface LoadingListener {
    void onLoadingStart();

    void onLoadingStop();
}
