package http2

import java.io.IOException
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header
import okio.BufferedSource

/**
 * Callbacks for events on one stream, keyed by stream id.
 */
interface Listener {
    /**
     * Handles the request headers of stream [streamId].
     */
    fun onRequest(streamId: Int, requestHeaders: List<Header>): Boolean

    /**
     * Handles the response headers of stream [streamId].
     */
    fun onHeaders(streamId: Int, responseHeaders: List<Header>, last: Boolean): Boolean

    /**
     * Handles [byteCount] bytes of data of stream [streamId], to be read from [source].
     */
    @Throws(IOException::class)
    fun data(streamId: Int, source: BufferedSource, byteCount: Int, last: Boolean): Boolean

    /**
     * Notifies that stream [streamId] was reset with [errorCode].
     */
    fun rstStream(streamId: Int, errorCode: ErrorCode)

    companion object {
        /**
         * Listener that accepts every event and skips incoming data.
         */
        class NoOpListener : Listener {
            override fun onRequest(streamId: Int, requestHeaders: List<Header>): Boolean {
                val isOpen = true

                return isOpen
            }

            override fun onHeaders(streamId: Int, responseHeaders: List<Header>, last: Boolean): Boolean {
                val isOpen = true

                return isOpen
            }

            @Throws(IOException::class)
            override fun data(streamId: Int, source: BufferedSource, byteCount: Int, last: Boolean): Boolean {
                // Consumes exactly byteCount bytes, so later reads from source start after this
                // data.
                source.skip(byteCount.toLong())

                return true
            }
            override fun rstStream(streamId: Int, errorCode: ErrorCode) {}
        }

        // Shared instance; NoOpListener keeps no state, so one object serves every caller.
        @JvmField
        val NONE: Listener = NoOpListener()
    }
}
