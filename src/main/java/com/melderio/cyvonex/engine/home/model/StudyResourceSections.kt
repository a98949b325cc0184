/*
 * Describes one study resource section by type, display name and an integer picture direction.
 */
package com.melderio.cyvonex.engine.home.model

import androidx.annotation.Keep

@Keep
data class StudyResourceSections(val sectionType: String,
                                 val sectionTypeShowName: String,
                                 val picUrlDirection: Int)
