package com.melderio.cyvonex.engine.commonui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar

import com.melderio.cyvonex.engine.commonui.R
import com.openrum.sdk.agent.engine.external.Instrumented
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * The load-more footer that goes with [HeaderLoading]: the same spinner, hidden once the list has
 * no more data.
 */
@Instrumented
class FooterLoading @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SimpleComponent(context, attrs, defStyleAttr), RefreshFooter {
    private val progressBar: ProgressBar

    init {
        XMLParseInstrumentation.inflate(context, R.layout.common_header_loading, this)
        progressBar = requireViewById(R.id.header_progress)
        mSpinnerStyle = SpinnerStyle.Translate
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        progressBar.visibility = if (noMoreData) View.GONE else View.VISIBLE
        return true
    }
}
