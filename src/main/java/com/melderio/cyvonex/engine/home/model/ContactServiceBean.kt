package com.melderio.cyvonex.engine.home.model

/**
 * The customer-service page that the home screen's floating button opens.
 */
data class ContactServiceBean(
    val link: String?
)
