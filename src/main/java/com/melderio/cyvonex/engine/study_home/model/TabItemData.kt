/*
 * One item entry carrying the same tabCode field as TabData plus its own itemCode, icon, name,
 * url, and microphone and supportRights flags, all non-null.
 */
package com.melderio.cyvonex.engine.study_home.model

import androidx.annotation.Keep

@Keep
data class TabItemData(
    val tabCode: String,
    val itemCode: String,
    val icon: String,
    val name: String,
    val url: String,
    val microphone: Boolean,
    val supportRights: Boolean,
)
