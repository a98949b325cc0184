/*
 * Holds one study video's server fields plus mutable playback flags, and chooses the subtitle
 * source from the app language. Chinese gets the bilingual subtitle when present, and every other
 * language gets English.
 */
package com.melderio.cyvonex.engine.business.bean

import android.text.TextUtils

import androidx.annotation.Keep

import com.melderio.cyvonex.engine.language.Language
import com.melderio.cyvonex.engine.language.LanguageManager

@Keep
data class StudyVideoItem(
    val sectionId: Long,
    val defaultName: String?,
    val englishName: String?,
    val picUrl: String?,
    val picUrlDirection: Int,
    val horizontalPicUrl: String?,
    val videoUrl: String?,
    val englishSubtitle: String?,
    val bilingualSubtitle: String?,
    val isLock: Boolean,
    val lockText: String?,
    val unLockText: String?,
    val difficultyLevel: Int,
    val tagConfig: String?,
    val tagName: String?,
    val tagDefaultName: String?
) {
    var current = 0

    var needPlay = false
    var isViewSuccess = false
    var isPostView = false
    var hasShowBadToast = false

    /**
     * Under zh_CN, a null or empty bilingualSubtitle falls back to englishSubtitle, so the result
     * is null only when the chosen source is null.
     */
    val currentSubTitleStr: String?
        get() {
            return if (LanguageManager.getAppLanguage() === Language.zh_CN) {
                if (bilingualSubtitle.isNullOrEmpty()) {
                    englishSubtitle
                } else {
                    bilingualSubtitle
                }
            } else {
                englishSubtitle
            }
        }

    /**
     * True exactly when currentSubTitleStr returns the bilingual track: zh_CN and a non-empty
     * bilingualSubtitle.
     */
    val defCnSrt: Boolean
        get() = LanguageManager.getAppLanguage() === Language.zh_CN &&
                !TextUtils.isEmpty(
                    bilingualSubtitle
                )
}
