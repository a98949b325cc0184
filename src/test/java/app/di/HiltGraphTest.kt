package app.di

import android.widget.TextView
import backendstub.BackendServer
import com.melderio.cyvonex.engine.book.R
import com.melderio.cyvonex.engine.book.fragment.BookHomeFragment
import com.melderio.cyvonex.engine.children.activity.ChildListActivity
import com.melderio.international.study.BaseApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.FreshRouter
import testsupport.LoginBackend

/**
 * The Hilt graph under the app's BaseApplication (a BaseHiltApplication): a Hilt fragment in a Hilt activity gets its
 * @HiltViewModel model built by DaggerAppComponent, repositories and services included.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class HiltGraphTest {

    @After
    fun stop() = BackendServer.stop()

    @Test
    fun bookScreenGetsItsModelFromTheGraph() {
        LoginBackend.start()
        val app = RuntimeEnvironment.getApplication()
        LoginBackend.signInAndStore(app, "2025550123", "1")
        FreshRouter.init(app)

        val host = Robolectric.buildActivity(ChildListActivity::class.java).setup().get()
        val book = BookHomeFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, book).commitNow()

        val name = book.requireView().findViewById<TextView>(R.id.tv_child_name)
        assertEquals("Amy", LoginBackend.await { name.text.toString().ifEmpty { null } })
    }
}
