package com.melderio.cyvonex.engine.children.addchild

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backendstub.BackendServer
import com.melderio.cyvonex.engine.account.AccountManager
import com.melderio.cyvonex.engine.children.R
import com.melderio.cyvonex.engine.children.activity.ChildListActivity
import com.melderio.cyvonex.engine.children.adapter.ChildrenListAdapter
import com.melderio.cyvonex.engine.children.viewmodels.ChildrenListViewModel
import com.melderio.international.study.BaseApplication
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testsupport.FreshRouter
import testsupport.LoginBackend

/** /addchild/create: the form filled in and saved puts a new child in the family the child list shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ChildCreateActivityTest {

    @After
    fun stop() = BackendServer.stop()

    @Test
    fun aSavedChildShowsInTheChildList() {
        LoginBackend.start()
        val app = RuntimeEnvironment.getApplication()
        LoginBackend.signInAndStore(app, "2025550123", "1")
        FreshRouter.init(app)

        val create = Robolectric.buildActivity(ChildCreateActivity::class.java).setup().get()
        val girls = create.findViewById<RecyclerView>(R.id.recy_female_avatar)
        LoginBackend.await { girls.findViewHolderForAdapterPosition(0) }!!.itemView.findViewById<android.view.View>(R.id.avatar_root).performClick()
        create.findViewById<EditText>(R.id.english_name).setText("Mia")
        create.findViewById<android.view.View>(R.id.birthday).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // the device clock starts near zero here; a second on, the save is no double click
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        create.findViewById<android.view.View>(R.id.confirm).performClick()
        LoginBackend.await { AccountManager.getInstance(app).sName.takeIf { it == "Mia" } }

        val list = Robolectric.buildActivity(ChildListActivity::class.java).setup().get()
        val adapter = list.findViewById<RecyclerView>(R.id.child_list).adapter as ChildrenListAdapter
        val names = LoginBackend.await {
            adapter.currentList.filterIsInstance<ChildrenListViewModel.ListItemType.Student>()
                .map { it.student.englishName }.takeIf { "Mia" in it }
        }
        assertEquals(listOf("Amy", "Mia"), names)
    }
}
