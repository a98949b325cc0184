package com.melderio.cyvonex.engine.login.choosecountry

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melderio.cyvonex.engine.login.choosecountry.bean.CountryCodeItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RegionCodeAdapterTest {

    @Test
    fun aShorterListShowsOnlyItsOwnRows() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = RegionCodeAdapter()
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        val layout = {
            list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 500, 5000)
        }
        adapter.setData(listOf("A", "B", "C", "D").map { CountryCodeItem.CountryTitleItem(it) })
        layout()
        assertEquals(4, list.childCount)

        adapter.setData(listOf(CountryCodeItem.CountryTitleItem("A")))
        layout()
        assertEquals(1, list.childCount)
    }
}
