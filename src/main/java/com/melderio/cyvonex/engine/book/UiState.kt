/*
 * States a book screen can be in: loaded, logged out, offline, or no child.
 */
package com.melderio.cyvonex.engine.book

enum class UiState {
    Success,
    NoLogin,
    NoNetwork,
    NoChild;

}
