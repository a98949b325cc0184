/*
 * Describes a request's state: loading, empty, success carrying data, or an error carrying a
 * Throwable.
 */
package com.melderio.cyvonex.engine.login.verify.viewmodels

sealed class UiState<out T> {
    object Loading : UiState<Nothing>()
    object Empty : UiState<Nothing>()
    data class Success<out T>(val data: T) : UiState<T>()
    data class Error(val message: Throwable) : UiState<Nothing>()
}
