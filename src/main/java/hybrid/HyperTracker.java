package hybrid;

/** Tracks the hybrid container's events; HyperEngine has none. */
public interface HyperTracker {
}
