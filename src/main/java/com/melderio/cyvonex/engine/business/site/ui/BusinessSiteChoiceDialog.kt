/*
 * Shows a bottom-sheet-styled dialog where the user picks a business site, saves it and is routed
 * to the login screen. onCreate sizes the window, attaches a presenter, builds a system-locale
 * context for texts, then requests the site list and an optional prompt banner. The presenter
 * answers through the ChooseBusinessInter callbacks, which toggle the list, error view and banner
 * and then re-anchor the confirm button. The adapter holds the current selection, read when
 * confirm is pressed, and the presenter is detached on dismiss.
 */
package com.melderio.cyvonex.engine.business.site.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.melderio.cyvonex.engine.base.site.BusinessSiteManager
import com.melderio.cyvonex.engine.business.R
import com.melderio.cyvonex.engine.business.databinding.VkgBusinessSiteChoiceFragmentBinding
import com.melderio.cyvonex.engine.business.site.BusinessTrace
import com.melderio.cyvonex.engine.business.site.model.BusinessModel
import com.melderio.cyvonex.engine.business.site.model.UserPromptModel
import com.melderio.cyvonex.engine.business.site.presenter.ChooseBusinessInter
import com.melderio.cyvonex.engine.business.site.presenter.ChooseBusinessPresenter
import com.melderio.cyvonex.engine.language.LanguageManager
import com.melderio.cyvonex.engine.utils.DeviceUtil
import com.melderio.cyvonex.engine.utils.DisplayUtil
import com.alibaba.android.arouter.launcher.ARouter

class BusinessSiteChoiceDialog(context: Context) : AppCompatDialog(context, R.style.VKGBusiness_Theme_BottomSheetDialog),
    ChooseBusinessInter, BusinessSiteAdapter.SiteItemClickListener {

    /**
     * Created at construction so initView can attach it; it is the only holder of the selected
     * site code.
     */
    private val adapter = BusinessSiteAdapter(this)

    private lateinit var _binding: VkgBusinessSiteChoiceFragmentBinding

    private lateinit var presenter: ChooseBusinessPresenter

    // Context whose locale follows the system, used for the dialog's texts
    private lateinit var contextWithSystem: Context

    /**
     * Recording the Activity as owner lets the confirm flow finish it after navigation; with any
     * other context ownerActivity stays unset and nothing is finished.
     */
    init {
        if (context is Activity) {
            ownerActivity = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = VkgBusinessSiteChoiceFragmentBinding.inflate(layoutInflater, null, false)
        setContentView(_binding.root)

        window?.let {
            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            if (DeviceUtil.isPad()) {
                // On tablets the window is 60% of the screen width and the screen height minus
                // 120dp, e.g. a 2000px-wide screen gives a 1200px-wide window.
                val width: Int = (DisplayUtil.getScreenWidth(context) * 0.6f).toInt()
                val height: Int = DisplayUtil.getScreenHeight(context) - DisplayUtil.dip2px(context, 120f)
                it.setLayout(width, height)
            } else {
                it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            }
        }

        // Must be attached before getData at the end of onCreate, since the callbacks write into
        // _binding.
        presenter = ChooseBusinessPresenter().apply {
            attachView(this@BusinessSiteChoiceDialog)
        }

        // The configuration is copied before setLocale so the dialog's own context keeps its
        // locale and only contextWithSystem carries the change.
        val cf = Configuration(context.resources.configuration)
        cf.setLocale(LanguageManager.getSystemLocale())
        contextWithSystem = context.createConfigurationContext(cf)

        // Pairs with attachView above; dismiss is the only place the presenter is detached.
        setOnDismissListener {
            presenter.detachView()
        }

        BusinessTrace.pageViewSiteHome()

        initView()
        getData()
    }

    private fun initView() {
        _binding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            it.adapter = adapter
            it.addItemDecoration(BusinessSiteItemDecoration(DisplayUtil.dip2px(context, 16f)))
        }

        _binding.ivIntroduceClose.setOnClickListener {
            // INVISIBLE keeps the banner's space, and adjustConfirmButtonLocation is not called,
            // so the button keeps its current anchoring.
            _binding.rlIntroduceContainer.visibility = View.INVISIBLE
        }

        _binding.ivBusinessClose.setOnClickListener {
            dismiss()
        }
        _binding.errorView.setConfirmText(contextWithSystem.getString(R.string.business_refresh))
        _binding.errorView.setTipsText(contextWithSystem.getString(R.string.business_network_error))
        // Primes the error view as a load-error page with retry; the data callbacks decide whether
        // it is shown.
        _binding.errorView.showLoadError()
        _binding.errorView.setConfirmBtnListener {
            getData()
        }

        _binding.tvBusinessHint.text = contextWithSystem.getString(R.string.business_select_hint)

        _binding.btnConfirm.text = contextWithSystem.getString(R.string.config_language_sure)
        _binding.btnConfirm.setOnClickListener {
            val selectedCode = adapter.selectedSite
            // Nothing happens until a site is selected; a null or empty code returns early.
            if (selectedCode.isNullOrEmpty()) {
                return@setOnClickListener
            }
            BusinessTrace.pageClickSiteNext(selectedCode)
            // A false result skips navigation and only closes the dialog.
            val result = BusinessSiteManager.saveSite(context, selectedCode)
            if (result) {
                // On arrival the owner Activity is finished unless it is an instance of the
                // destination class, so a host that is already the login screen is kept.
                ARouter.getInstance().build("/user/login").withBoolean("siteChanged", true)
                    .navigation(context, object : NavCallback() {
                        override fun onArrival(postcard: Postcard?) {
                            ownerActivity?.let {
                                if (postcard?.destination?.isInstance(it) == false) {
                                    it.finish()
                                }
                            }
                            dismiss()
                        }
                    })
            } else {
                dismiss()
            }
        }
    }

    private fun getData() {
        presenter.getBusinessData()
        presenter.getUserPromptData()
    }

    /**
     * Pins the button to the parent's bottom only when the banner is not VISIBLE and the button is
     * VISIBLE; otherwise the bottom constraint is cleared and the layout's other constraints place
     * it. Every data callback ends here.
     */
    private fun adjustConfirmButtonLocation() {
        val introduceContainerVisible = _binding.rlIntroduceContainer.visibility == View.VISIBLE
        val confirmButtonVisible = _binding.btnConfirm.visibility == View.VISIBLE

        _binding.btnConfirm.layoutParams.apply {
            this as ConstraintLayout.LayoutParams
            bottomToBottom = if (!introduceContainerVisible && confirmButtonVisible) {
                ConstraintLayout.LayoutParams.PARENT_ID
            } else {
                ConstraintLayout.LayoutParams.UNSET
            }
        }.let {
            _binding.btnConfirm.layoutParams = it
        }
    }

    override fun onGetBusinessDataSuccess(data: ArrayList<BusinessModel>?) {
        // A null or empty list is handled like a failure: the list group is hidden and the error
        // view with its retry button is shown.
        if (data == null || data.isEmpty()) {
            _binding.groupNormal.visibility = View.GONE
            _binding.errorView.visibility = View.VISIBLE
        } else {
            _binding.groupNormal.visibility = View.VISIBLE
            _binding.errorView.visibility = View.GONE
            val list = ArrayList<BusinessSiteItem>()
            list.addAll(
                data.map {
                    val description = BusinessSiteResMapping.siteDescResMap[it.code]?.let { resId ->
                        contextWithSystem.getString(resId)
                    }
                    // The id is the code's hashCode, so equal codes give equal ids; codes without
                    // a mapping fall back to the hk text color and selector background.
                    BusinessSiteItem(
                        it.code.hashCode(), it.code, it.text, it.image, description,
                        BusinessSiteResMapping.siteTextColorResMap[it.code] ?: R.color.vkg_business_hk_text_color,
                        BusinessSiteResMapping.siteBackgroundResMap[it.code] ?: R.drawable.vkg_business_site_item_hk_selector
                    )
                }
            )

            adapter.submitList(list)
        }

        adjustConfirmButtonLocation()
    }

    override fun onGetBusinessDataFailed(msg: String?) {
        _binding.groupNormal.visibility = View.GONE
        _binding.errorView.visibility = View.VISIBLE

        adjustConfirmButtonLocation()
    }

    override fun onGetUserPromptDataSuccess(data: UserPromptModel?) {
        _binding.rlIntroduceContainer.run {
            // The banner is shown only for non-empty promptText; a tap opens promptLink with
            // ACTION_VIEW only when the link is non-empty.
            if (data != null && data.promptText.isNotEmpty()) {
                _binding.tvBusinessIntroduce.text = data.promptText
                _binding.tvBusinessIntroduce.setOnClickListener {
                    if (data.promptLink.isNotEmpty()) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(data.promptLink))
                        it.context.startActivity(intent)
                    }
                }
                View.VISIBLE
            } else {
                View.GONE
            }
        }.let {
            _binding.rlIntroduceContainer.visibility = it
        }

        adjustConfirmButtonLocation()
    }

    override fun onGetUserPromptDataFailed(msg: String?) {
        _binding.rlIntroduceContainer.visibility = View.GONE

        adjustConfirmButtonLocation()
    }

    /**
     * The adapter tracks the selection; here the click is traced and confirm enabled, and this
     * class never disables it again.
     */
    override fun onSiteItemClick(code: String) {
        BusinessTrace.pageClickSiteSelect(code)

        _binding.btnConfirm.isEnabled = true
    }
}
