package com.melderio.cyvonex.engine.book.data

/**
 * A generic class that holds a value with its loading status.
 */
sealed class Result<out R> {

    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()
    object Loading : Result<Nothing>()

    /**
     * when needs no else because Result is sealed, so a new subclass must add a branch here.
     */
    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            Loading -> "Loading"
        }
    }
}

/**
 * A Success whose data is null still counts as not succeeded.
 */
val Result<*>.succeeded
    get() = this is Result.Success && data != null
