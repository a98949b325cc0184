/*
 * Lists the supported languages and, on save, applies the adapter's selected language and returns
 * to the home route. initView creates the adapter before initData submits the list to it, so that
 * order is required. The save handler finishes this screen only when navigation reports arrival,
 * so if the route is not reached the screen stays open.
 */
package com.melderio.cyvonex.engine.mine.activity

import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.melderio.cyvonex.engine.base.view.BaseActivity
import com.melderio.cyvonex.engine.language.LanguageManager
import com.melderio.cyvonex.engine.mine.R
import com.melderio.cyvonex.engine.mine.adapter.LanguageAdapter

import router.RouteNavigator

/**
 * app language change view
 */
@Route(path = "/app/languageChange")
class ChangeLanguageActivity : BaseActivity() {
    private lateinit var _recyclerView: RecyclerView
    private lateinit var _adapter: LanguageAdapter

    override fun getLayoutContentId(): Int = R.layout.vkg_parent_mine_activity_change_language

    override fun initData() {
        _adapter.submitList(LanguageManager.getSupportLanguages())
    }

    override fun initView() {
        val title = findViewById<TextView>(R.id.tv_title)
        title.setText(R.string.config_language)
        findViewById<View>(R.id.iv_back).setOnClickListener {
            finish()
        }

        findViewById<View>(R.id.button_save).setOnClickListener {
            // Reads selectedLanguage at click time, so whatever row the adapter holds then is the
            // language that gets saved.
            LanguageManager.setAppLanguage(_adapter.selectedLanguage)
            // CLEAR_TOP removes any activities stacked above an existing home instance, so home is
            // reached afresh after the language change.
            RouteNavigator.getInstance().build("/app/home")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation(this, object : NavCallback() {
                    override fun onArrival(postcard: Postcard?) {
                        finish()
                    }
                })
        }

        _recyclerView = findViewById(R.id.recycler_view)
        _recyclerView.layoutManager = LinearLayoutManager(this)
        _adapter = LanguageAdapter()
        _recyclerView.adapter = _adapter
    }
}
