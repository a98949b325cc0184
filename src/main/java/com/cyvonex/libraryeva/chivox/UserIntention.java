/*
 * Names the three user actions on an evaluation: start, stop and reset.
 */
package com.cyvonex.libraryeva.chivox;

public enum UserIntention {
    start,
    stop,
    reset
}
