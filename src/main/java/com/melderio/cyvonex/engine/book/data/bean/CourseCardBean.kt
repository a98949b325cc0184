/*
 * Response carrying course cards grouped by card type. Each CardBean describes one type through
 * its names, weight and language key, and holds its CardListVOSDTO entries with age range, display
 * text, colours, picture and course identifiers. Every nested property is a read-only nullable
 * value that defaults to null, so callers must null-check each field before use.
 */
package com.melderio.cyvonex.engine.book.data.bean

import androidx.annotation.Keep

/**
 * Only data enters the generated equals, hashCode and toString, so the inherited code and messages
 * do not.
 */
@Keep
data class CourseCardBean(
    val data: List<CardBean>? = null,
) : BaseBeanKt() {

    class CardBean {
        val cardTypeName: String? = null
        val typeWeight: Int? = null
        val typeCode: String? = null
        val typeName: String? = null
        val langName: String? = null
        val cardListVOS: List<CardListVOSDTO>? = null

        class CardListVOSDTO {
            val id: Int? = null
            val studentId: Long? = null
            val classType: Int? = null
            val ageStart: Int? = null
            val ageEnd: Int? = null
            val subCode: String? = null

            @Deprecated("后端废弃，使用cardFormat和classType代替")
            val cardStyle: Int? = null
            val subName: String? = null

            // 卡片格式：1-老卡片样式 2-运营卡片样式
            val cardFormat: Int? = null
            val cardShowName: String? = null
            val cardDesc: String? = null
            val cardBgColor: String? = null
            val pcPic: String? = null
            val cardInfo: String? = null
            val cardCode: String? = null
            val weight: Int? = null
            val courseId: Long? = null
            val status: Int? = null
            val courseType: String? = null
            /**
             * Declared as Any?, so its JSON type is not fixed and readers must check or cast it.
             */
            val courseTypeName: Any? = null
            val trialStatus: Int? = null
        }
    }
}
