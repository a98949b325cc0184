/*
 * Loads finished schedule courses page by page for the Paging library, filtered by student, class
 * state and course, with an item offset as the key. Each load fetches loadSize items from that
 * offset, copies the response's server time onto every course, and stops paging when fewer than
 * loadSize come back. Exceptions from the API call become error results, and any refresh restarts
 * at offset zero.
 */
package com.melderio.cyvonex.engine.schedule.data.datasources

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.melderio.cyvonex.engine.schedule.data.model.ScheduleCourse
import com.melderio.cyvonex.engine.schedule.data.net.ApiService
import com.melderio.cyvonex.engine.utils.VLog

class FinishedPagingSource(
    private val apiService: ApiService,
    private val studentId: Long?,
    private val classState: String?,
    private val courseId: Long?,
) : PagingSource<Int, ScheduleCourse>() {

    companion object {
        const val TAG = "FinishedPagingSource"
        const val STARTING_PAGE_INDEX = 0
        const val PAGE_SIZE = 10
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ScheduleCourse> {
        return try {
            val startPosition = params.key ?: 0
            val loadSize = params.loadSize
            VLog.d(TAG, "fetch params key: ${params.key} loadSize: ${params.loadSize} startPosition: $startPosition")
            // Null filters are passed to the API call as they are.
            val response = apiService.getScheduleFinishedList(startPosition, loadSize, studentId, classState, courseId)
            val nowTime = response?.data?.serviceTime ?: 0L
            val items = response?.data?.scheduleList?.map {
                it.apply {
                    serviceTime = nowTime
                }
            }
            // With key 0 and loadSize 10, ten items give nextKey 10, while nine give null and end
            // the list.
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

    //处理数据无效性
    override fun getRefreshKey(state: PagingState<Int, ScheduleCourse>): Int {
        // The anchor position is only logged; it does not affect the returned key.
        VLog.d(TAG, "getRefreshKey anchorPosition: ${state.anchorPosition}")
        return STARTING_PAGE_INDEX
    }
}
