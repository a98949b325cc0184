/*
 * Renders a recommended-course section: a title, an action label that leads to a course route, and
 * a vertical nested list of child courses. The nested list, its adapter and a shared spacing
 * decoration are set up once per holder. Each bind copies the model's recommendCourse into the
 * views. Tapping the action sends a trace event, then opens subUrl if the user is logged in, or
 * the login route otherwise.
 */
package com.melderio.cyvonex.engine.home.viewholder

import android.graphics.Rect
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melderio.cyvonex.engine.account.AccountManager
import com.melderio.cyvonex.engine.base.viewholder.BaseViewHolder
import com.melderio.cyvonex.engine.home.PhoneHomeTrace
import com.melderio.cyvonex.engine.home.R
import com.melderio.cyvonex.engine.home.adapter.RecommendCourseAdapter
import com.melderio.cyvonex.engine.home.model.HomeModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import router.RouteNavigator

class RecommendViewHolder(val itemView: View) : BaseViewHolder<HomeModel>(itemView) {

    private val titleView: TextView = itemView.findViewById(R.id.tv_recommend_title)
    private val actionView: TextView = itemView.findViewById(R.id.tv_recommend_action)
    private val recyclerView: RecyclerView = itemView.findViewById(R.id.rv_recommend)

    private val adapter: RecommendCourseAdapter

    companion object {
        /**
         * One decoration instance is shared by all holders; it adds a top offset of the
         * config_dp16 dimension, resolved from each item view's resources, above every child, the
         * first included.
         */
        val ITEM_DECORATION: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.top = view.context.resources.getDimensionPixelSize(
                    R.dimen.config_dp16
                )
            }
        }
    }

    init {
        adapter = RecommendCourseAdapter()
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(ITEM_DECORATION)
    }

    override fun updateData(model: HomeModel?, position: Int) {
        super.updateData(model, position)
        // With a null model or no recommendCourse nothing is touched, so a recycled holder keeps
        // the previous row's text, listener and list.
        if (model != null) {
            val recommendCourse = model.recommendCourse
            if (recommendCourse != null) {
                titleView.text = recommendCourse.title
                actionView.text = recommendCourse.subTitle
                actionView.setOnClickListener {
                    PhoneHomeTrace.getInstance().clickRCMDCourseCenter(recommendCourse.subUrl)
                    // The trace event is sent before this check, so a blank subUrl is still traced
                    // but leads nowhere.
                    if (recommendCourse.subUrl.isNullOrEmpty()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                        return@setOnClickListener
                    }
                    if (AccountManager.getInstance().isLoggedIn) {
                        RouteNavigator.getInstance().build(recommendCourse.subUrl).navigation(
                            it.context
                        )
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    } else {
                        // Logged-out users go to login instead; subUrl is not passed along.
                        RouteNavigator.getInstance().build("/user/login")
                            .withBoolean("showClose", true)
                            .withBoolean("fromMain", true)
                            .navigation(it.context)
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                }
                adapter.submitList(recommendCourse.childData)
            }
        }
    }
}
