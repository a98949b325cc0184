/*
 * Loads booked schedule courses page by page for the Paging library, using an item offset as the
 * page key. Each load asks the API for loadSize items from that offset for the given student,
 * stamps every returned course with the response's server time, and ends paging once a fetch comes
 * back short. Refresh always restarts at offset zero.
 */
package com.melderio.cyvonex.engine.schedule.data.datasources

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.melderio.cyvonex.engine.schedule.data.model.ScheduleCourse
import com.melderio.cyvonex.engine.schedule.data.net.ApiService
import com.melderio.cyvonex.engine.utils.VLog

class BookedPagingSource(
    val apiService: ApiService,
    val studentId: Long?,
) : PagingSource<Int, ScheduleCourse>() {

    companion object {
        const val TAG = "BookedPagingSource"
        const val STARTING_PAGE_INDEX = 0
        const val PAGE_SIZE = 10
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ScheduleCourse> {
        return try {
            // A null key means the first load, so fetching starts at offset 0.
            val startPosition = params.key ?: 0
            val loadSize = params.loadSize
            VLog.d(TAG, "fetch params key: ${params.key} loadSize: ${params.loadSize} startPosition: $startPosition")
            val response = apiService.getScheduleBookedList(startPosition, loadSize, studentId)
            val nowTime = response?.data?.serviceTime ?: 0L
            val items = response?.data?.scheduleList?.map {
                it.apply {
                    serviceTime = nowTime
                }
            }
            // The key is an item offset: from 20 with loadSize 10, a full page of 10 gives nextKey
            // 30, while 7 items, none or a null list give null and stop appending.
            val nextPage = if (items != null) {
                //可能这次拉取到的数据有效条数小于loadSize
                if (items.isNotEmpty() && items.size >= loadSize) startPosition + loadSize else null
            } else {
                null
            }
            VLog.d(TAG, "fetch result size: ${response?.data?.scheduleList?.size} nextKey: $nextPage")
            LoadResult.Page(
                data = items ?: emptyList(),
                prevKey = if (startPosition == STARTING_PAGE_INDEX) null else startPosition - 1,
                nextKey = nextPage
            )
        } catch (e: Exception) {
            VLog.e(TAG, "fetch error: ${e.message}")
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, ScheduleCourse>): Int {
        return STARTING_PAGE_INDEX
    }
}
