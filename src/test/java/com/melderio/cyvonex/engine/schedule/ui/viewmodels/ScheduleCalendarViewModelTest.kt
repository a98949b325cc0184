package com.melderio.cyvonex.engine.schedule.ui.viewmodels

import android.app.Application
import android.os.Looper
import backendstub.BackendServer
import com.melderio.cyvonex.engine.schedule.di.ScheduleModule
import com.melderio.cyvonex.engine.schedule.ui.viewmodels.ScheduleCalendarViewModel.CalendarScheduleUiState
import com.melderio.cyvonex.engine.schedule.ui.viewmodels.ScheduleCalendarViewModel.CalendarUiState
import com.melderio.cyvonex.engine.schedule.ui.viewmodels.StandIn.await
import java.util.Calendar
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The calendar page against the backend stand-in: booked days are marked, and a day lists its classes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScheduleCalendarViewModelTest {

    private val scope = MainScope()

    @After
    fun stop() {
        scope.cancel()
        BackendServer.stop()
    }

    @Test
    fun bookedDayIsMarkedAndListsItsClass() {
        StandIn.logIn()
        val module = ScheduleModule()
        val api = module.provideApiService()
        val vm = ScheduleCalendarViewModel(
            module.provideCalendarRepository(module.provideCalendarDataSource(api)),
            module.provideScheduleRepository(module.providerScheduleDataSource(api), api),
            StandIn.cancelRepository()
        )
        scope.launch { vm.calendarUiState.collect {} }
        scope.launch { vm.scheduleUiState.collect {} }
        // as on the page, the range is set once the page collects (an earlier range is dropped)
        shadowOf(Looper.getMainLooper()).idle()

        // the demo family has a booked class at 18:00 two days from now
        val day = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, 2)
            set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        vm.setTimeRange(day - 3 * 86_400_000L, day + 3 * 86_400_000L)
        val marks = await { (vm.calendarUiState.value as? CalendarUiState.Success)?.data?.calendarInfo }
        assertEquals("HAS_BOOKED_LIST", marks.single { it.date == day }.status)

        vm.setSelectedTime(day)
        val classes = await { (vm.scheduleUiState.value as? CalendarScheduleUiState.Success)?.data?.scheduleList }
        assertEquals(listOf("BOOKED"), classes.map { it.classStatus })
    }
}
