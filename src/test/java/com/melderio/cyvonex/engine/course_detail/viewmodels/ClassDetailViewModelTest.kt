package com.melderio.cyvonex.engine.course_detail.viewmodels

import android.os.Looper
import com.melderio.cyvonex.engine.course_detail.bean.CancelClassCheckResult
import com.melderio.cyvonex.engine.course_detail.bean.CancelClassReason
import com.melderio.cyvonex.engine.course_detail.data.ClassCancelRepository
import com.melderio.cyvonex.engine.course_detail.viewmodels.ClassDetailViewModel.ClassCancelUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ClassDetailViewModelTest {

    private class Repo(var check: Result<CancelClassCheckResult?>, var submitted: Result<Boolean>) : ClassCancelRepository {
        val reasons = listOf(CancelClassReason("Ill", 3L))
        var submits = mutableListOf<Triple<Long, Long, Boolean>>()
        override fun checkClassCancelStatus(scheduleId: Long): Flow<Result<CancelClassCheckResult?>> = flowOf(check)
        override fun getClassCancelReasonList(): Flow<Result<List<CancelClassReason>?>> = flowOf(Result.success(reasons))
        override fun submitClassCancel(scheduleId: Long, reasonId: Long, autoBookingClass: Boolean): Flow<Result<Boolean>> {
            submits.add(Triple(scheduleId, reasonId, autoBookingClass))
            return flowOf(submitted)
        }
    }

    private fun state(vm: ClassDetailViewModel): ClassCancelUiState? {
        shadowOf(Looper.getMainLooper()).idle()
        return vm.classCancelUiState.value
    }

    @Test
    fun checkTurnsIntoReasonsAndAutoBookingRule() {
        val repo = Repo(Result.success(CancelClassCheckResult("", true, 1, false)), Result.success(true))
        val vm = ClassDetailViewModel(repo)
        vm.checkScheduleCancel(42L)
        assertEquals(ClassCancelUiState.CheckResult(42L, true, true, repo.reasons), state(vm))

        // the same check again (dialog dismissed, button pressed again) must not stay on Loading
        vm.submitScheduleCancel(42L, 3L, false)
        assertEquals(ClassCancelUiState.Success(42L), state(vm))
        vm.checkScheduleCancel(42L)
        assertEquals(ClassCancelUiState.CheckResult(42L, true, true, repo.reasons), state(vm))
        assertEquals(listOf(Triple(42L, 3L, false)), repo.submits)
    }

    @Test
    fun refusedOrFailedCancelEndsInError() {
        val repo = Repo(Result.failure(IllegalStateException("too late")), Result.success(false))
        val vm = ClassDetailViewModel(repo)
        vm.checkScheduleCancel(7L)
        assertTrue(state(vm) is ClassCancelUiState.Error)
        vm.submitScheduleCancel(7L, 3L)
        assertTrue(state(vm) is ClassCancelUiState.Error)
    }
}
