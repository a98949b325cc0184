/*
 * Receiver of the integer code that DispatchController sends to each registered listener.
 */
package com.melderio.cyvonex.engine.share.dispatch

interface IDispatchListener {
	fun dispatchData(value: Int)
}
