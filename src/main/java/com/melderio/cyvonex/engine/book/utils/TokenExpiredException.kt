/*
 * Exception returned by processCall when the HTTP status is 401.
 */
package com.melderio.cyvonex.engine.book.utils

class TokenExpiredException(message: String) : Exception(message)
