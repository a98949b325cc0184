package callback;

/**
 * Listener kept per notification channel by NotificationTracker until its notifications are
 * cancelled.
 */
public interface ChannelCallback {
}
