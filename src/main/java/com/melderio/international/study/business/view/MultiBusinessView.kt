/*
 * A RelativeLayout that shows business choices as a two-column grid of cards, tracks one
 * selection, and hands it to a listener when the confirm button is tapped. setBusinessList builds
 * the rows and cards and fills three parallel resource lists in card order. setSelectStatus walks
 * the rows in that same order, so its running counter lines up with those lists. Each card carries
 * its BusinessModel as its view tag, which is how a click finds the chosen model. A prompt box can
 * be shown by setUserPromptData; tapping its text opens the prompt link, and its close button
 * hides it.
 */
package com.melderio.international.study.business.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat

import com.melderio.cyvonex.engine.business.site.model.BusinessModel
import com.melderio.cyvonex.engine.business.site.model.UserPromptModel
import com.melderio.cyvonex.engine.business.site.BusinessTrace
import com.melderio.cyvonex.engine.home.R
import com.melderio.cyvonex.engine.course_detail.interfaces.OnFastClickListener
import com.melderio.cyvonex.engine.utils.VLog
import com.openrum.sdk.agent.engine.external.Instrumented

import com.bumptech.glide.Glide

/**
 * 多业务选择的业务模块view
 */
@Instrumented
class MultiBusinessView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                  defStyleAttr: Int = 0, defStyleRes: Int = 0) :
        RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val businessSelectorContainer: RelativeLayout
    private val hintText: AppCompatTextView
    private val businessContainer: LinearLayoutCompat
    private val confirmButton: AppCompatButton
    private val introduceContainer: RelativeLayout
    private val introduceText: AppCompatTextView
    private val introduceCloseButton: AppCompatImageView
    /**
     * Stays null until a card is clicked; while null, the confirm button's click does nothing.
     */
    private var selectedModel: BusinessModel? = null
    /**
     * Parallel with backgroundResIds and textColorResIds: entry i belongs to the i-th card added
     * by setBusinessList, counted across all rows.
     */
    private var selectedBackgroundResIds: MutableList<Int>
    private var backgroundResIds: MutableList<Int>
    private var textColorResIds: MutableList<Int>
    private var itemCount = 0
    private var selectListener: BusinessSelectListener? = null;

    init {
        LayoutInflater.from(context).inflate(R.layout.view_multi_business_layout, this)
        businessSelectorContainer = findViewById(R.id.rl_business_selector_container)
        hintText = findViewById(R.id.tv_business_hint)
        businessContainer = findViewById(R.id.ll_business_container)
        confirmButton = findViewById(R.id.btn_confirm)
        introduceContainer = findViewById(R.id.rl_introduce_container)
        introduceText = findViewById(R.id.tv_business_introduce)
        introduceCloseButton = findViewById(R.id.iv_introduce_close)
        // The prompt background is built in code with a fixed fill color and an 8dp corner radius.
        val introduceBackground = GradientDrawable()
        introduceBackground.setColor(Color.parseColor("#FFF7F5"))
        introduceBackground.cornerRadius = context.resources.getDimension(R.dimen.config_dp8)
        introduceContainer.background = introduceBackground
        // The trace event fires before the listener, and both only run once a card has set
        // selectedModel.
        confirmButton.setOnClickListener {
            selectedModel?.let {
                BusinessTrace.pageClickSiteNext(it.code)
                selectListener?.onBusinessSelected(it)
            }
        }
        // Hiding here is not permanent; a later setUserPromptData call with non-empty text shows
        // the box again.
        introduceCloseButton.setOnClickListener { introduceContainer.visibility = View.GONE }
        selectedBackgroundResIds = mutableListOf()
        backgroundResIds = mutableListOf()
        textColorResIds = mutableListOf()
    }

    /**
     * 初始化业务列表
     */
    fun setBusinessList(dataList: ArrayList<BusinessModel>) {
        // The lists are cleared together with the views so that list index i again means the i-th
        // card; without this, the new cards would read colors left over from the old list.
        if (businessContainer.childCount > 0) {
            businessContainer.removeAllViews()
            selectedBackgroundResIds.clear()
            backgroundResIds.clear()
            textColorResIds.clear()
        }
        VLog.d(TAG, "dataList=" + dataList.size)
        // Uses the container's width from the last layout pass. For example, with a width of
        // 1000px and 20dp equal to 60px, each card is (1000 - 60) / 2 = 470px wide.
        val itemWidth = (businessContainer.width - context.resources.getDimensionPixelOffset(R.dimen.config_dp20)) / 2
        val itemHeight = context.resources.getDimensionPixelOffset(R.dimen.config_dp120)
        itemCount = dataList.size
        dataList.forEachIndexed { index, businessModel ->
            var itemLayout: LinearLayoutCompat
            val itemParams = LinearLayoutCompat.LayoutParams(itemWidth, itemHeight)
            // Even indexes start a new row and odd ones join the last row with a start gap, so 5
            // items give the rows [0,1], [2,3] and [4].
            if (index % 2 == 0) {
                itemParams.marginStart = 0
                itemLayout = createRowContainer(index)
            } else {
                itemParams.marginStart = context.resources.getDimensionPixelOffset(R.dimen.config_dp20)
                itemLayout = businessContainer.getChildAt(businessContainer.childCount - 1) as LinearLayoutCompat
            }
            // The card is inflated without being attached, so that itemParams is the layout
            // applied when it is added.
            val itemContainerView = LayoutInflater.from(context).inflate(R.layout.layout_lp_business_item, itemLayout, false)
            val containerView = itemContainerView.findViewById<View>(R.id.cl_business_container_child)
            val imageView = itemContainerView.findViewById<AppCompatImageView>(R.id.iv_business_image)
            val textView = itemContainerView.findViewById<AppCompatTextView>(R.id.tv_business_text)

            // Codes are compared ignoring case, and any code other than these three gets the cn
            // palette. Each branch adds exactly one entry to every list, which keeps the three
            // lists aligned.
            if (businessModel.code.equals("k2", true)) {
                selectedBackgroundResIds.add(R.drawable.shape_business_container_selected_ko)
                textColorResIds.add(R.color.color_ko_text)
                backgroundResIds.add(R.drawable.shape_business_container_default_ko)
            } else if (businessModel.code.equals("jp", true)) {
                textColorResIds.add(R.color.color_jp_text)
                selectedBackgroundResIds.add(R.drawable.shape_business_container_selected_jp)
                backgroundResIds.add(R.drawable.shape_business_container_default_jp)
            } else if (businessModel.code.equals("tw", true)) {
                textColorResIds.add(R.color.color_tw_text)
                selectedBackgroundResIds.add(R.drawable.shape_business_container_selected_tw)
                backgroundResIds.add(R.drawable.shape_business_container_default_tw)
            } else {
                textColorResIds.add(R.color.color_cn_text)
                selectedBackgroundResIds.add(R.drawable.shape_business_container_selected_cn)
                backgroundResIds.add(R.drawable.shape_business_container_default_cn)
            }
            containerView.setBackgroundResource(backgroundResIds[index])
            val modelTag = businessModel
            // setSelectStatus reads this tag back to know which model each card shows.
            itemContainerView.tag = modelTag
            Glide.with(context).asBitmap().load(businessModel.image).into(imageView)
            textView.text = businessModel.text
            textView.setTextColor(ContextCompat.getColor(context, textColorResIds[index]))
            itemLayout.addView(itemContainerView, itemParams)
            // The card styles are updated before the trace event is sent.
            itemContainerView.setOnClickListener {
                setSelectStatus(it)
                BusinessTrace.pageClickSiteSelect(modelTag.code)
            }
        }
    }

    /**
     * Each row is a LinearLayoutCompat in its default horizontal orientation. The first row has no
     * top margin; every later row is 20dp below the one above it.
     */
    private fun createRowContainer(index: Int): LinearLayoutCompat {
        val itemLayout: LinearLayoutCompat
        val containerParams = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        containerParams.topMargin = when (index) {
            0 -> 0
            else -> context.resources.getDimensionPixelOffset(R.dimen.config_dp20)
        }
        itemLayout = LinearLayoutCompat(context)
        itemLayout.layoutParams = containerParams
        businessContainer.addView(itemLayout)
        return itemLayout
    }

    /**
     * Marks the clicked card's model as selected and restyles every card. Cards are matched by
     * code, so two models that share a code would both be highlighted.
     */
    private fun setSelectStatus(itemSelectedView: View) {
        selectedModel = itemSelectedView.tag as BusinessModel
        val rowCount = businessContainer.childCount
        var indexOfItem = 0
        // Rows and items are visited in the order they were added, so indexOfItem equals the
        // card's position in the resource lists.
        for (i in 0 until rowCount) {
            val row = businessContainer.getChildAt(i) as LinearLayoutCompat
            val itemCountInRow = row.childCount
            for (j in 0 until itemCountInRow) {
                val item = row.getChildAt(j)
                val itemView = item.findViewById<View>(R.id.cl_business_container_child)
                val itemText = item.findViewById<TextView>(R.id.tv_business_text)
                val itemModel = item.tag as BusinessModel
                if (itemModel.code == selectedModel?.code) {
                    itemText.setTextColor(ContextCompat.getColor(context, R.color.white))
                    itemView.setBackgroundResource(selectedBackgroundResIds[indexOfItem])
                } else {
                    itemText.setTextColor(ContextCompat.getColor(context, textColorResIds[indexOfItem]))
                    itemView.setBackgroundResource(backgroundResIds[indexOfItem])
                }
                indexOfItem++
            }
        }
        // Confirm is enabled after the first selection; nothing in this class disables it again.
        confirmButton.isEnabled = true

    }

    fun setBusinessHintText(hintTextStr: String) {
        hintText.text = hintTextStr
    }

    /**
     * Passing true hides the whole selector area; false shows it.
     */
    fun setBusinessSelectorStatus(isOnOtherPage: Boolean) {
        businessSelectorContainer.visibility = if (isOnOtherPage) GONE else VISIBLE
    }

    fun setConfirmText(text: String) {
        confirmButton.text = text
    }

    fun setOnBusinessSelectListener(listener: BusinessSelectListener) {
        selectListener = listener
    }

    /**
     * The box is shown only when data is non-null and its text is not empty. A new click listener
     * is set on every call that shows it.
     */
    fun setUserPromptData(data: UserPromptModel?) {
        introduceContainer.visibility = when {
            (null != data && data.promptText.isNotEmpty()) -> {
                introduceText.text = data.promptText
                introduceText.setOnClickListener(PromptLinkClickListener(data, this))
                VISIBLE
            }
            else -> GONE
        }
    }


    class PromptLinkClickListener(private val model: UserPromptModel, private val view: MultiBusinessView) : OnFastClickListener() {
        override fun onNoFastClick(v: View?) {
            // An empty link turns the tap into a no-op.
            if (model.promptLink.isEmpty()) {
                return
            }
            // The link is opened with an ACTION_VIEW intent through the host view's context.
            view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(model.promptLink)))
        }

    }

    /**
     * 业务项选中监听
     */
    interface BusinessSelectListener {
        /**
         * Receives the model that was selected when confirm was tapped.
         */
        fun onBusinessSelected(model: BusinessModel)
    }

    companion object {
        private const val TAG = "MultiBusinessView"
    }
}
