/*
 * Bundles a log type, environment and a content map whose values may be null.
 */
package com.melderio.cyvonex.engine.business.bean

data class WebLogRequestBean(
    val logType: String,
    val env: String,
    val content: Map<String, Any?>
)
