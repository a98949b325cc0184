package com.melderio.cyvonex.engine.apm;

final public class R {

    private R() {
    }
}
