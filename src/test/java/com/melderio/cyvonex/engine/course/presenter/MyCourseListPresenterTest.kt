package com.melderio.cyvonex.engine.course.presenter

import android.app.Application
import backendstub.BackendServer
import com.melderio.cyvonex.engine.account.AccountManager
import com.melderio.cyvonex.engine.course.bean.MyAICourseListBean
import com.melderio.cyvonex.engine.course.bean.MyCourseListBean
import com.melderio.cyvonex.engine.course.inter.MyCourseListInter
import com.melderio.cyvonex.engine.course_detail.bean.CourseBean
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.LoginBackend

/** The pad's my-course lists: a child's lessons of a course card, at random or in the course's order, and its AI lessons. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyCourseListPresenterTest {

    @After
    fun stop() = BackendServer.stop()

    @Test
    fun listsTheChildsLessons() {
        LoginBackend.start()
        val login = LoginBackend.signIn("2025550123", "1")
        AccountManager.getInstance(RuntimeEnvironment.getApplication()).setToken(login.token)
        val child = login.studentIds[0]
        AccountManager.getInstance().saveDefaultChild(child)
        val answers = HashMap<String, Any?>()
        val presenter = MyCourseListPresenter()
        presenter.attachView(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MyCourseListInter::class.java)) { _, method, args ->
            synchronized(answers) { answers[method.name] = args?.get(0) }
            null
        } as MyCourseListInter)
        fun answer(name: String) = LoginBackend.await { synchronized(answers) { answers[name] } }

        presenter.getCourseListRandom(child, "MAJOR", null, true)
        presenter.getLessonListByOrderly(child, "MAJOR", 11L, 111L, false)
        presenter.getAICourseLessonList("AI", 31L, 310L, null)

        // Amy's major classes, by time: one completed, one missed, two booked
        @Suppress("UNCHECKED_CAST")
        val random = answer("onGetCourseListRandomSuccess") as List<CourseBean>
        assertEquals(listOf(1101L, 1102L, 1102L, 1103L), random.map { it.lessonId })
        val orderly = (answer("onGetLessonListByOrderLySuccess") as MyCourseListBean).scheduleCardVO
        assertEquals(listOf("COMPLETED", "BOOKED", "BOOKED"), orderly.map { it.classStatus })
        val ai = (answer("onGetAICourseListSuccess") as MyAICourseListBean).equityCardVO
        assertEquals(listOf(2, 1, 0), ai.map { it.status })
    }
}
