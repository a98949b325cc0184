package com.melderio.cyvonex.engine.login.utils

import android.content.res.Resources
import android.util.TypedValue

/**
 * PX 单位转换扩展
 *
 * 使用示例：
 * - 将数值当作 DP 转为 PX：`16f.dp` 或 `(16).dp`
 */
inline val Float.dp: Float
    get() {
        // Uses system display metrics, not an Activity's, so per-context density overrides are
        // ignored.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this,
            Resources.getSystem().displayMetrics
        )
    }

/**
 * PX 单位转换扩展
 *
 * 使用示例：
 * - 将数值当作 DP 转为 PX：`16f.dp` 或 `(16).dp`
 */
inline val Int.dp: Int
    get() {
        // Truncates toward zero. At density 1.5, 3.dp is 4.5 and becomes 4.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()
    }
