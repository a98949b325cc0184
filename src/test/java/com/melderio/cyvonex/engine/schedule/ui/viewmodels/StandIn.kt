package com.melderio.cyvonex.engine.schedule.ui.viewmodels

import android.os.Looper
import com.melderio.cyvonex.engine.account.AccountManager
import com.melderio.cyvonex.engine.course_detail.data.ClassCancelRepository
import com.melderio.cyvonex.engine.course_detail.di.CourseDetailModule
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.LoginBackend

/** The schedule tests' setting: the backend stand-in with the demo parent logged in. */
internal object StandIn {

    fun logIn() {
        LoginBackend.start()
        val token = LoginBackend.signInByCode("2025550123", "1")
        AccountManager.getInstance(RuntimeEnvironment.getApplication()).setToken(token)
    }

    fun cancelRepository(): ClassCancelRepository {
        val module = CourseDetailModule()
        return module.providerClassCancelRepository(module.provideClassCancelDataSource(module.provideClassCancelRestService()))
    }

    /** Runs the main looper while the stand-in answers, until the condition holds. */
    fun <T> await(what: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            what()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
