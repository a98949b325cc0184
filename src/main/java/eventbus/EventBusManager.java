package eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus: the one default EventBus, under the names the code asks for it by.
 */
public final class EventBusManager {

    private EventBusManager() {
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }
}
