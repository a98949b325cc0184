/*
 * Holds a call's outcome: Success with its data, or Error with an exception.
 */
package com.melderio.cyvonex.engine.network

sealed class ApiResult<out T> {
    data class Success<T>(val data: T) : ApiResult<T>()
    data class Error(val exception: Exception) : ApiResult<Nothing>()
}
