package com.melderio.cyvonex.engine.login.verify

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backendstub.BackendServer
import com.melderio.cyvonex.engine.login.R
import com.melderio.international.study.BaseApplication
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import router.RouteNavigator
import testsupport.FreshRouter
import testsupport.LoginBackend

/** /user/selectVerifyCodeFun: Send stays disabled until a channel is picked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class SelectVerifyCodeMethodActivityTest {

    @After
    fun stop() = BackendServer.stop()

    @Test
    fun sendWaitsForAChannel() {
        LoginBackend.start()
        val app = RuntimeEnvironment.getApplication()
        FreshRouter.init(app)
        RouteNavigator.getInstance().build("/user/selectVerifyCodeFun")
            .withString("countryCode", "1").withString("phoneNumber", "2025550188").navigation()
        val intent = LoginBackend.await { shadowOf(app).nextStartedActivity }
        val activity = Robolectric.buildActivity(SelectVerifyCodeMethodActivity::class.java, intent).setup().get()
        val rows = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val row = LoginBackend.await { rows.findViewHolderForAdapterPosition(1) }!!
        val send = activity.findViewById<View>(R.id.btn_send_code)

        assertFalse(send.isEnabled)
        row.itemView.performClick()
        assertTrue(send.isEnabled)
    }
}
