/*
 * Shows the app's name, version and logo read from the package manager, plus an optional report
 * line whose text comes from the module theme. initView finds every view and assigns the lateinit
 * fields, and initData reads them, so initView has to run first or the first field access throws.
 * If the package lookup fails, the exception is only printed and the views keep their layout
 * defaults, including the report line's visibility.
 */
package com.melderio.cyvonex.engine.mine.activity

import android.content.pm.PackageManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.melderio.cyvonex.engine.base.view.BaseActivity
import com.melderio.cyvonex.engine.mine.R
import com.melderio.cyvonex.engine.mine.theme.MineModule

/**
 * 关于界面
 */
@Route(path = "/app/about")
class AboutActivity : BaseActivity() {

    private lateinit var mLogoView: ImageView
    private lateinit var mAppNameView: TextView
    private lateinit var mVersionView: TextView
    private lateinit var _reportView: TextView

    override fun getLayoutContentId(): Int = R.layout.vkg_parent_mine_activity_about

    override fun initData() {
        try {
            val applicationInfo =
                packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            val label = packageManager.getApplicationLabel(applicationInfo)
            val info = packageManager.getPackageInfo(packageName, 0)
            val icon = packageManager.getApplicationLogo(applicationInfo)
            mAppNameView.text = label
            // Prefixes the package's versionName, so "1.2.0" shows as "v1.2.0".
            mVersionView.text = "v${info.versionName}"
            mLogoView.setImageDrawable(icon)

            val theme = MineModule.theme
            // A resource id of 0 means there is no report text, so the line is hidden; any other
            // id is loaded into the view and the line is shown.
            val visible = if (theme.reportTextRes == 0) {
                View.GONE
            } else {
                _reportView.text = getString(theme.reportTextRes)
                View.VISIBLE
            }
            _reportView.visibility = visible
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun initView() {
        val tv = findViewById<TextView>(R.id.tv_title)
        tv.text = getText(R.string.why_choice_cyvonex)
        findViewById<View>(R.id.iv_back).setOnClickListener {
            finish()
        }
        mLogoView = findViewById(R.id.iv_logo)
        mAppNameView = findViewById(R.id.tv_app_name)
        mVersionView = findViewById(R.id.version)
        _reportView = findViewById(R.id.tv_report)
    }
}
