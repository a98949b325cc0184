/*
 * Immutable description of one configurable page module, with an untyped extension slot.
 */
package com.melderio.cyvonex.engine.mine.dto

import androidx.annotation.Keep

/**
 * Only key and jumpUrl lack defaults, so callers must always pass both; the rest fall back.
 */
@Keep
data class PageConfigInfoEntry(
    /**
     * 跳转地址
     */
    val jumpUrl: String?,
    /**
     * 模块的key
     */
    val key: String,
    /**
     * 排序
     */
    val sequence: Int = 0,
    /**
     * 是否需要登陆
     */
    val needLogin: Boolean = false,
    /**
     * 模块标题
     */
    val title: String? = null,
    /**
     * 模块icon
     */
    val image: String? = null,

    val extension: Any? = null
)
