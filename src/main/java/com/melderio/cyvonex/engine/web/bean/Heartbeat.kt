package com.melderio.cyvonex.engine.web.bean

/**
 * A page's heartbeat, posted on the event bus; msg says where it came from.
 */
data class Heartbeat(val msg: String)
