package com.melderio.cyvonex.engine.book.fragment

import backendstub.BackendServer
import com.melderio.cyvonex.engine.web.commonweb.CommonWebViewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.LoginBackend

/** /app/bookWeb, the home's books tab: signed in, it asks the stand-in for the books page and shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BookWebTabFragmentTest {

    @After
    fun stop() = BackendServer.stop()

    @Test
    fun showsTheBooksPage() {
        val tab = LoginBackend.showSignedIn(BookWebTabFragment())
        val web = LoginBackend.await { tab.childFragmentManager.fragments.filterIsInstance<CommonWebViewFragment>().firstOrNull() }
        assertEquals("https://h5.studyapp.example/en/books", web!!.requireArguments().getString("url"))
    }
}
