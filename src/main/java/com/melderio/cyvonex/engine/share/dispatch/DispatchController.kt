/*
 * Holds one process-wide listener list: WXEventHandler passes a WeChat result code to
 * notifyListeners and then calls clearListener, so each registration hears at most one response.
 */
package com.melderio.cyvonex.engine.share.dispatch

object DispatchController {

    private val listeners = mutableListOf<IDispatchListener>()

    fun addListener(listener: IDispatchListener) {
        // Duplicate adds are ignored, compared by equals.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: IDispatchListener): Boolean {
        return listeners.remove(listener)
    }

    fun clearListener() = listeners.clear()

    fun notifyListeners(value: Int) {
        listeners.forEach { listener ->
            listener.dispatchData(value)
        }
    }
}
