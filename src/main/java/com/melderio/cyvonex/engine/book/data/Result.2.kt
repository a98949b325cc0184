package com.melderio.cyvonex.engine.book.data

/**
 * A Success whose data is null still counts as not succeeded.
 */
val Result<*>.succeeded
    get() = this is Result.Success && data != null
