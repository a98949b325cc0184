/*
 * Response listing child profiles: the envelope fields from BaseBeanKt plus Data, which wraps a
 * nullable list of Student records.
 */
package com.melderio.cyvonex.engine.book.data.bean

import androidx.annotation.Keep

/**
 * Only data takes part in the generated equals, hashCode and toString, so the inherited code and
 * messages are ignored there.
 */
@Keep
data class ChildListBean(
    var data: Data? = null
) : BaseBeanKt() {

    /**
     * Inner, so every Data instance holds a reference to an enclosing ChildListBean.
     */
    @Keep
    inner class Data {
        var studentList: List<Student>? = null
    }

    @Keep
    class Student {
        var id: Long = 0
        var name: String? = null
        var gender = 0
        var avatar: String? = null
        var birthday: String? = null
        var countryCode: String? = null
        var familyId: Long = 0
        val levelScore: String? = null
        var education: String? = null
        var grade: String? = null
        var isDefaultChild = false
        val defaultChild: Boolean
            get() = isDefaultChild
        var lifeCycle: String? = null
        val lexileScore: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var englishName: String? = null
    }

}
