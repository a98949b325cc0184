/*
 * Pairs one parent with a student list, which may be null as well as empty.
 */
package com.melderio.cyvonex.engine.children.dto

import androidx.annotation.Keep

@Keep
data class FamilyInfo(val parent: ParentInfo, val studentList: List<StudentInfo>?)
