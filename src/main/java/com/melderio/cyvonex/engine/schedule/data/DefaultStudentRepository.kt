/*
 * Exposes the remote student list as a cold Flow that fetches once per collection; exceptions are
 * not caught here.
 */
package com.melderio.cyvonex.engine.schedule.data

import com.melderio.cyvonex.engine.schedule.data.datasources.StudentRemoteDataSource
import com.melderio.cyvonex.engine.schedule.data.model.Student
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DefaultStudentRepository @Inject constructor(
    private val dataSource: StudentRemoteDataSource
) : StudentRepository {

    override fun getStudentList(): Flow<List<Student>?> = flow {
        emit(dataSource.getStudentList())
    }
}
