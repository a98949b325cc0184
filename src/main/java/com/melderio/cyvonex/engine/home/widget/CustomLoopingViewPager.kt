package com.melderio.cyvonex.engine.home.widget

import android.content.Context
import android.util.AttributeSet

import com.melderio.cyvonex.engine.commonui.LoopingViewPager.LoopingViewPager

/**
 * The banner pager of the free video list.
 */
class CustomLoopingViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LoopingViewPager(context, attrs)
