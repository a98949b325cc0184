/*
 * Supplies the student list as a Flow that may emit null.
 */
package com.melderio.cyvonex.engine.schedule.data

import com.melderio.cyvonex.engine.schedule.data.model.Student
import kotlinx.coroutines.flow.Flow

interface StudentRepository {

    fun getStudentList(): Flow<List<Student>?>
}
