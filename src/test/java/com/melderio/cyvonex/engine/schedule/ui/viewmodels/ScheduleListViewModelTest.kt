package com.melderio.cyvonex.engine.schedule.ui.viewmodels

import android.app.Activity
import android.app.Application
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import backendstub.BackendServer
import com.melderio.cyvonex.engine.schedule.R
import com.melderio.cyvonex.engine.schedule.data.model.ScheduleCourse
import com.melderio.cyvonex.engine.schedule.di.ScheduleModule
import com.melderio.cyvonex.engine.schedule.ui.CourseCardView
import com.melderio.cyvonex.engine.schedule.ui.adapter.ScheduleCoursePagingAdapter
import com.melderio.cyvonex.engine.schedule.ui.viewmodels.ScheduleBaseViewModel.ScheduleCancelUiState
import com.melderio.cyvonex.engine.schedule.ui.viewmodels.StandIn.await
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.paging.PagingData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The list page against the backend stand-in: booked classes and cancelling one, finished classes and their filter. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScheduleListViewModelTest {

    private val scope = MainScope()
    private lateinit var vm: ScheduleListViewModel
    private val listener = object : CourseCardView.OnResourcesUpdateListener, CourseCardView.OnScheduleCancelListener {
        override fun onUpdateResources(resType: String, schedule: ScheduleCourse) = Unit
        override fun onCancelSchedule(schedule: ScheduleCourse) = vm.checkScheduleCancel(schedule.scheduleId)
    }

    @After
    fun stop() {
        scope.cancel()
        BackendServer.stop()
    }

    /** The view model built from the app's own modules, as Hilt builds it, and a list page showing one stream. */
    private fun showList(type: CourseCardView.CardType, stream: (ScheduleListViewModel) -> Flow<PagingData<ScheduleCourse>>): RecyclerView {
        StandIn.logIn()
        val module = ScheduleModule()
        val api = module.provideApiService()
        vm = ScheduleListViewModel(
            module.provideStudentRepository(module.providerStudentDataSource(api)),
            module.provideScheduleRepository(module.providerScheduleDataSource(api), api),
            StandIn.cancelRepository()
        )
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val adapter = ScheduleCoursePagingAdapter(type, listener, listener)
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        activity.setContentView(list)
        scope.launch { stream(vm).collectLatest { adapter.submitData(it) } }
        return list
    }

    @Test
    fun bookedClassesShowAndACancelledOneLeavesTheList() {
        val list = showList(CourseCardView.CardType.LIST_BOOKED) { it.bookedListPagingData }
        val adapter = list.adapter as ScheduleCoursePagingAdapter

        // the stand-in's demo family has four booked classes
        await { adapter.itemCount.takeIf { it == 4 } }

        // the first starts within the hour: cancelling it warns that the class hour is used up
        val card = await { list.getChildAt(0) as CourseCardView? }
        card.findViewById<View>(R.id.btn_action_cancel).performClick()
        val check = await { vm.scheduleCancelUiState.value as? ScheduleCancelUiState.CheckResult }
        assertTrue(check.consumeInventory && check.reasonList.isNotEmpty())
        // pressing cancel again for the same class (dialog dismissed) is answered again
        vm.checkScheduleCancel(check.scheduleId)
        await { vm.scheduleCancelUiState.value as? ScheduleCancelUiState.CheckResult }

        vm.submitScheduleCancel(check.scheduleId, check.reasonList.first().value, true)
        await { vm.scheduleCancelUiState.value as? ScheduleCancelUiState.Success }
        adapter.refresh()
        await { adapter.itemCount.takeIf { it == 3 } }
        assertTrue(adapter.snapshot().none { it?.scheduleId == check.scheduleId })
    }

    @Test
    fun filterSheetQueryNarrowsTheFinishedList() {
        val list = showList(CourseCardView.CardType.LIST_FINISHED) { it.finishedListPagingData }
        val adapter = list.adapter as ScheduleCoursePagingAdapter
        // one completed class and one the student missed
        await { adapter.itemCount.takeIf { it == 2 } }

        vm.submitFinishedListQuery(FinishedListQueryFilter(null, null, null, "COMPLETED"))
        await { adapter.itemCount.takeIf { it == 1 } }
        assertEquals("COMPLETED", adapter.snapshot().single()!!.classStatus)
    }
}
