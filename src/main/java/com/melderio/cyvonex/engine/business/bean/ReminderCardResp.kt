/*
 * Reminder card data; every field has a default, so a no-argument instance has hasReminderCard
 * false and null texts.
 */
package com.melderio.cyvonex.engine.business.bean

import androidx.annotation.Keep

@Keep
data class ReminderCardResp(
    val jumpUrl: String? = null,
    val hasReminderCard: Boolean = false,
    val buttonContent: String? = null,
    val title: String? =null,
    val subTitle: String? = null
)
