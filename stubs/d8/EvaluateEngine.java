package d8;

import com.cyvonex.libraryeva.listener.EvaluateCallback;
import com.cyvonex.libraryeva.model.EvError;
import com.cyvonex.libraryeva.model.EvaluateParam;

import f8.EvaluateOptions;

/**
 * Stand-in for the speech-evaluation engine behind EvaluateService (it drives a scoring SDK that is
 * not here). It records the session state the facade asks for and reports that no scoring engine is
 * available when a recording stops.
 */
public class EvaluateEngine {
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_RECORDING = 1;

    private static final EvaluateEngine INSTANCE = new EvaluateEngine();

    private int status = STATUS_IDLE;
    private EvaluateCallback callback;

    public static EvaluateEngine getInstance() {
        return INSTANCE;
    }

    /** Takes recorded audio; accepted only while a recording runs. */
    public synchronized boolean feedAudio(short[] audio) {
        return status == STATUS_RECORDING && audio != null;
    }

    public synchronized int getStatus() {
        return status;
    }

    public synchronized void reset() {
        status = STATUS_IDLE;
        callback = null;
    }

    public synchronized void start(EvaluateParam param, EvaluateCallback callback, EvaluateOptions options) {
        if (status == STATUS_RECORDING) {
            throw new IllegalStateException("an evaluation is already running");
        }
        this.callback = callback;
        status = STATUS_RECORDING;
        u7.Logger.log("Engine", "start " + param);
        if (callback != null) {
            callback.onRecordStart();
        }
    }

    public synchronized void stop() {
        if (status != STATUS_RECORDING) {
            return;
        }
        status = STATUS_IDLE;
        EvaluateCallback cb = callback;
        callback = null;
        if (cb != null) {
            cb.onRecordStop();
            cb.onError(new EvError(EvError.ERROR_SDK, "no speech evaluation engine on this device"));
        }
    }
}
