/*
 * A guide button's icon and link, each possibly null.
 */
package com.melderio.cyvonex.engine.home.model

data class BookGuideBean(
    val buttonIcon: String?,
    val buttonLink: String?
)
