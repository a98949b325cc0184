package com.melderio.cyvonex.engine.book.viewmodels

import android.app.Application
import backendstub.BackendServer
import com.melderio.cyvonex.engine.book.UiState
import com.melderio.cyvonex.engine.book.adapter.CardListItem
import com.melderio.cyvonex.engine.book.adapter.CourseListItem
import com.melderio.cyvonex.engine.book.data.DefaultBookRepository
import com.melderio.cyvonex.engine.book.data.DefaultChildRepository
import com.melderio.cyvonex.engine.book.data.Result
import com.melderio.cyvonex.engine.book.data.source.BookRemoteDataSource
import com.melderio.cyvonex.engine.book.data.source.ChildRemoteDataSource
import com.melderio.cyvonex.engine.book.di.BookNetworkModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.LoginBackend

/** The book screen's model against the backend stand-in: child, class hours, subject, cards, then a card's courses. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BookClassModelTest {

    @After
    fun stop() = BackendServer.stop()

    @Test
    fun refreshPicksTheChildAndOpensACardsCourses() {
        LoginBackend.start()
        val app = RuntimeEnvironment.getApplication()
        LoginBackend.signInAndStore(app, "2025550123", "1")
        val net = BookNetworkModule()
        val model = BookClassModel(
            DefaultBookRepository(BookRemoteDataSource(net.provideBookApiService(app))),
            DefaultChildRepository(ChildRemoteDataSource(net.provideChildApiService(app))),
            app
        )

        runBlocking { model.refresh() }
        assertEquals(UiState.Success, model.uiState.value)
        assertEquals("Amy", LoginBackend.await { model.currentChildren.value }!!.englishName)
        // the family's class hours of every type: 12 major and 4 phonics in the seed
        assertEquals(16.0, LoginBackend.await { model.classHour.value }!!, 0.0)
        LoginBackend.await { model.subjectList.value as? Result.Success }

        // Tab 1 (course center) lists the first subject's cards under their type's header.
        model.selectSubject(1)
        val cards = LoginBackend.await { model.courseCardListItem.value?.takeIf { it.isNotEmpty() } }!!
        assertEquals("MAJOR", (cards[0] as CardListItem.TypeHeader).headerData.typeCode)
        val card = (cards[1] as CardListItem.TypeCard).card
        assertEquals("MAJOR", card.cardCode)

        model.getCourseCardDetail(card.cardCode!!)
        val courses = LoginBackend.await { model.courseListItem.value }!!
        assertEquals("EN", (courses[0] as CourseListItem.TypeHeader).headerData.groupCode)
        assertEquals(card.courseId?.toInt(), (courses[1] as CourseListItem.TypeCourse).course.courseId)
    }
}
