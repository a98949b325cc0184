/*
 * Wraps the injected ApiService for student data; getStudentList returns null if the response, its
 * data or studentList is null.
 */
package com.melderio.cyvonex.engine.schedule.data.datasources

import com.melderio.cyvonex.engine.schedule.data.net.ApiService
import javax.inject.Inject

class StudentRemoteDataSource @Inject constructor(
    private val apiService: ApiService
) {
    suspend fun getStudentList() = apiService.getStudentList()?.data?.studentList

}
