package com.melderio.cyvonex.engine.schedule.ui.viewmodels

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import backendstub.BackendServer
import com.melderio.cyvonex.engine.account.AccountManager
import com.melderio.cyvonex.engine.course_detail.di.CourseDetailModule
import com.melderio.cyvonex.engine.login.api.AccountRestApi
import com.melderio.cyvonex.engine.login.interceptor.AuthorizationIntercept
import com.melderio.cyvonex.engine.network.NetworkConfig
import com.melderio.cyvonex.engine.schedule.R
import com.melderio.cyvonex.engine.schedule.data.model.ScheduleCourse
import com.melderio.cyvonex.engine.schedule.di.ScheduleModule
import com.melderio.cyvonex.engine.schedule.ui.CourseCardView
import com.melderio.cyvonex.engine.schedule.ui.adapter.ScheduleCoursePagingAdapter
import com.melderio.cyvonex.engine.schedule.ui.viewmodels.ScheduleBaseViewModel.ScheduleCancelUiState
import com.melderio.cyvonex.engine.utils.AppHelper
import java.time.Duration
import java.util.TreeMap
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The booked list against the backend stand-in: it shows the family's booked classes, and a cancelled one leaves it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScheduleListViewModelTest {

    private val scope = MainScope()

    @After
    fun stop() {
        scope.cancel()
        BackendServer.stop()
    }

    /** Logs the demo parent in and builds the view model from the app's own modules, as Hilt does. */
    private fun viewModel(): ScheduleListViewModel {
        val app = RuntimeEnvironment.getApplication()
        AppHelper.setAppContext(app)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val base = BackendServer.start()
        val hosts = mapOf<String, Any>(NetworkConfig.COMMON_HOST_TYPE to base, "gateway" to base)
        NetworkConfig.putAppHost(hosts, hosts, hosts)
        NetworkConfig.addInterceptor(AuthorizationIntercept::class.java)
        val form = TreeMap(mapOf("user_name" to "2025550123", "countryCode" to "1", "password" to "demo1234"))
        val login = Retrofit.Builder().baseUrl(base).addConverterFactory(GsonConverterFactory.create()).build()
            .create(AccountRestApi::class.java).doLogin(form).execute().body()!!
        AccountManager.getInstance(app).setToken(login.data!!.token)

        val schedule = ScheduleModule()
        val api = schedule.provideApiService()
        val courseDetail = CourseDetailModule()
        return ScheduleListViewModel(
            schedule.provideStudentRepository(schedule.providerStudentDataSource(api)),
            schedule.provideScheduleRepository(schedule.providerScheduleDataSource(api), api),
            courseDetail.providerClassCancelRepository(
                courseDetail.provideClassCancelDataSource(courseDetail.provideClassCancelRestService())
            )
        )
    }

    /** Runs the main looper while the stand-in answers, until the condition holds. */
    private fun <T> await(what: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            what()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun bookedClassesShowAndACancelledOneLeavesTheList() {
        val vm = viewModel()
        val listener = object : CourseCardView.OnResourcesUpdateListener, CourseCardView.OnScheduleCancelListener {
            override fun onUpdateResources(resType: String, schedule: ScheduleCourse) = Unit
            override fun onCancelSchedule(schedule: ScheduleCourse) = vm.checkScheduleCancel(schedule.scheduleId)
        }
        val adapter = ScheduleCoursePagingAdapter(CourseCardView.CardType.LIST_BOOKED, listener, listener)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        activity.setContentView(list)
        scope.launch { vm.bookedListPagingData.collectLatest { adapter.submitData(it) } }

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
}
