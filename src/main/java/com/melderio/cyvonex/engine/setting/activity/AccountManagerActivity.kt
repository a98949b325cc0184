package com.melderio.cyvonex.engine.setting.activity

import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.melderio.cyvonex.engine.base.mvp.MVPBaseActivity
import com.melderio.cyvonex.engine.setting.R
import com.melderio.cyvonex.engine.setting.inter.AccountManagerInter
import com.melderio.cyvonex.engine.setting.present.AccountManagerPresenter
import com.melderio.cyvonex.engine.setting.widget.SettingItemView
import com.melderio.cyvonex.engine.utils.VLog
import router.RouteNavigator

/**
 * 账号管理: the phone settings' account entry. Its one row opens the account-delete page that
 * AccountManagerPresenter asks the server for.
 */
@Route(path = "/user/accountManager")
class AccountManagerActivity : MVPBaseActivity<AccountManagerInter, AccountManagerPresenter>(), AccountManagerInter {

    override fun createPresenter(): AccountManagerPresenter {
        return AccountManagerPresenter()
    }

    override fun getLayoutContentId(): Int {
        return R.layout.vkg_settings_activity_account_manager
    }

    override fun initView() {
        val titleTextView = findViewById<TextView>(R.id.tv_title)
        titleTextView.text = getText(R.string.settings_account_manager_title)
        findViewById<View>(R.id.iv_back).setOnClickListener { v: View? ->
            finish()
        }

        //注销账号
        val accountDelete = findViewById<SettingItemView>(R.id.account_delete_layer)
        accountDelete.setOnClickListener { v: View? ->
            val accountDeleteUrl = mPresenter.accountDeleteUrl.value
            // Until the server has answered with a link, the tap opens nothing.
            if (accountDeleteUrl.isNullOrEmpty()) {
                VLog.e(TAG, "account delete url is empty")
                return@setOnClickListener
            }
            RouteNavigator.getInstance()
                .build("/app/browser")
                .withString("url", accountDeleteUrl)
                .withString("title", accountDelete.getText().toString())
                .navigation(this)
        }
    }

    override fun initData() {
        mPresenter.getUserCancelUrl()
    }

    companion object {
        const val TAG = "AccountManagerActivity"
    }
}
