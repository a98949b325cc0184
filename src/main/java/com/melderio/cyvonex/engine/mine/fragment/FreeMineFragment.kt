/*
 * Renders the free-tier "mine" page: a user header, a customer-service card with phone and WeChat
 * mini-program buttons, a looping banner carousel and a menu of navigation items. onCreateView
 * inflates the binding, initView wires static listeners, and every onResume redraws the header and
 * asks MinePresenter for customer info and banners. The presenter answers through the
 * onLoad*Success/Failure callbacks, which toggle section visibility and store values as view tags.
 * The click listeners read those tags only when tapped, so a button does nothing useful until its
 * success callback has run.
 */
package com.melderio.cyvonex.engine.mine.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.melderio.cyvonex.engine.account.AccountManager
import com.melderio.cyvonex.engine.base.mvp.MVPBaseFragment
import com.melderio.cyvonex.engine.base.mvp.MVPBaseInter
import com.melderio.cyvonex.engine.business.cms.CMSContentHelper
import com.melderio.cyvonex.engine.commonui.LoopingViewPager.LoopingViewPager
import com.melderio.cyvonex.engine.commonui.dialog.ProgressDialogUtils
import com.melderio.cyvonex.engine.mine.R
import com.melderio.cyvonex.engine.mine.adapter.BannerViewPagerAdapter
import com.melderio.cyvonex.engine.mine.databinding.VkgParentMineFragmentMineFreeBinding
import com.melderio.cyvonex.engine.mine.dto.BannerData
import com.melderio.cyvonex.engine.mine.inter.MineInter
import com.melderio.cyvonex.engine.mine.model.CustomerInfo
import com.melderio.cyvonex.engine.mine.presenter.MinePresenter
import com.melderio.cyvonex.engine.mine.theme.MineModule
import com.melderio.cyvonex.engine.mine.trace.MineTrace
import com.melderio.cyvonex.engine.utils.AppHelper
import com.melderio.cyvonex.engine.utils.StringUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import router.RouteNavigator

/**
 * Registers this fragment with the router under this path so other modules can build it by path
 * instead of by class.
 */
@Route(path = "/app/freeMine")
class FreeMineFragment : MVPBaseFragment<MineInter, MinePresenter>(), MineInter {
    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding : VkgParentMineFragmentMineFreeBinding

    /**
     * Reads the number that onLoadCustomerInfoSuccess stored on the button; with no tag the click
     * is only tracked. A tag of "4001234567" becomes "tel:4001234567", which opens the dialer
     * prefilled rather than placing the call.
     */
    private val onTelClickListener = View.OnClickListener { v: View ->
        MineTrace.clickCallPhone()
        val phone = v.getTag(R.id.vkg_parent_mine_key_tel)
        if (phone == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return@OnClickListener
        }
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:$phone")
        intent.data = data
        // Starting the intent only when some activity resolves it avoids ActivityNotFoundException
        // on devices without a dialer.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * The id and path tags come from onLoadCustomerInfoSuccess; Uri.encode escapes them so
     * characters such as & or = inside a path cannot split the route's query string.
     */
    private val onWeChatClickListener = View.OnClickListener { v: View ->
        MineTrace.clickOpenWeChat()
        val appPid = v.getTag(R.id.vkg_parent_mine_key_mini_program_app_pid)
        val path = v.getTag(R.id.vkg_parent_mine_key_mini_program_path)
        RouteNavigator.getInstance().build("/share/open/miniprogram?action=tominiprogram&miniId=" + Uri.encode(appPid?.toString()) + "&miniPath=" + Uri.encode(path?.toString())).navigation(
            requireContext()
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * No layout id is supplied because the view is created from the generated binding in
     * onCreateView.
     */
    override fun getLayoutContentId(): Int {
        return View.NO_ID
    }

    override fun hideLoading() {
        // Calls the interface's default implementation explicitly, because the class inherits
        // hideLoading from both the base fragment and MineInter.
        super<MineInter>.hideLoading()
        // Closes the dialog opened by showLoading.
        ProgressDialogUtils.closeDialog()
    }

    override fun initData() {}

    override fun initView(view: View) {
        binding.bannerViewpager.setIndicatorPageChangeListener(object : LoopingViewPager.IndicatorPageChangeListener {
            override fun onIndicatorPageChange(newIndicatorPosition: Int) {}
            // Only fractional progress is forwarded, so the indicator slides smoothly with the
            // pager; whole-page changes need no extra handling.
            override fun onIndicatorProgress(selectingPosition: Int, progress: Float) {
                binding.bannerIndicator.setProgress(selectingPosition, progress)
            }
        })
        binding.btnActionCallTxt.setCompoundDrawablesWithIntrinsicBounds(
            0,MineModule.theme.callIcon, 0, 0
        )
        binding.btnActionCall.setOnClickListener(onTelClickListener)
        binding.btnActionWechatTxt.setCompoundDrawablesWithIntrinsicBounds(
            0, MineModule.theme.wechatIcon, 0, 0
        )
        binding.btnActionWechat.setOnClickListener(onWeChatClickListener)
        // The theme URL may carry a {lang} placeholder, for example "tasks/{lang}/home" becomes
        // "tasks/en/home" when the CMS language is "en".
        var taskCenterUrl = MineModule.theme.taskCenterUrl
        if (taskCenterUrl != null) {
            val lang = CMSContentHelper.getInstance().getLanguage()
            taskCenterUrl = taskCenterUrl.replace("{lang}" , lang)
        }
        // The menu entry stays hidden when the theme gives no URL or an empty one.
        binding.menuTaskCenter.visibility = if (TextUtils.isEmpty(taskCenterUrl)) View.GONE else View.VISIBLE
        val tc_url: String? = taskCenterUrl
        binding.menuTaskCenter.setOnClickListener { v: View ->
            var token = AccountManager.getInstance(AppHelper.getAppContext()).tokenPreference
            if (TextUtils.isEmpty(token)) {
                RouteNavigator.getInstance().build("/user/login").navigation()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return@setOnClickListener
            }
            RouteNavigator.getInstance().build("/app/browser")
                .withBoolean("needBack", true)
                .withString("url", tc_url).navigation()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.menuSettings.setOnClickListener { v: View ->
            RouteNavigator.getInstance().build("/app/setting")
                .withBoolean("isFree", true)
                .navigation(context)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.menuReport.setOnClickListener { v: View ->
            RouteNavigator.getInstance().build("/app/reportContent")
                .navigation(context)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.menuAbout.setOnClickListener { v: View ->
            RouteNavigator.getInstance().build("/app/about")
                .navigation(context)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * Chooses between a masked phone header and a login prompt based on the stored account value.
     */
    private fun displayUserInfo() {
        val mobile = AccountManager.getInstance(context).accountPreference
        val isAuthed = StringUtil.isNotEmpty(mobile)
        if (isAuthed) {
            binding.layoutHeader.ivHeader.setImageResource(R.mipmap.my_photo2)
            // Masks the middle digits: "13812345678" shows "138" and "5678" through the format
            // string; substring expects at least 7 characters.
            binding.layoutHeader.tvName.text = getString(
                R.string.vkg_display_secret_mobile,
                mobile.substring(0, 3),
                mobile.substring(7, mobile.length)
            )
            // A signed-in header is not clickable, which clears any login listener set on an
            // earlier resume.
            binding.layoutHeader.root.setOnClickListener(null)
        } else {
            binding.layoutHeader.ivHeader.setImageResource(R.mipmap.my_photo1)
            binding.layoutHeader.tvName.text = getString(R.string.config_login_register)
            binding.layoutHeader.root.setOnClickListener { v: View ->
                RouteNavigator.getInstance().build("/user/login")
                    .withBoolean("fromMain" , true)
                    .navigation(activity, object : NavCallback() {
                        // Once the login screen is reached, the hosting activity is finished so it
                        // is not left behind on the back stack.
                        override fun onArrival(postcard: Postcard?) {
                            activity?.finish()
                        }
                    })
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
       // Inflated without a parent; the returned root becomes the fragment's view.
       binding = VkgParentMineFragmentMineFreeBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // Dismisses any progress dialog before the view is torn down.
        hideLoading()
        super.onDestroyView()
    }

    override fun onLoadBannerFailure() {
        binding.bannerViewpager.visibility = View.GONE
        binding.bannerIndicator.visibility = View.GONE
    }

    override fun onLoadBannerSuccess(data: List<BannerData>?) {
        // A null or empty list hides the carousel exactly like a load failure.
        if (data == null || data.isEmpty()) {
            binding.bannerViewpager.visibility = View.GONE
            binding.bannerIndicator.visibility = View.GONE
            return
        }
        binding.bannerViewpager.visibility = View.VISIBLE
        // The indicator is shown only when there is more than one banner to page through.
        if (data.size > 1) {
            binding.bannerIndicator.visibility = View.VISIBLE
        } else {
            binding.bannerIndicator.visibility = View.GONE
        }
        binding.bannerViewpager.setAdapter(BannerViewPagerAdapter(requireContext(), data.toMutableList(),true))
        // Read after setAdapter, since the pager derives its indicator count from the new adapter.
        binding.bannerIndicator.count = binding.bannerViewpager.indicatorCount
    }

    override fun onLoadCustomerInfoFailure() {
        binding.customerCard.visibility = View.GONE
    }

    override fun onLoadCustomerInfoSuccess(info: CustomerInfo) {
        val customerTel = info.customerTel
        // The card appears only with a non-empty phone number; the WeChat tags are also set only
        // in that case.
        if (customerTel == null || customerTel.isEmpty()) {
            binding.customerCard.visibility = View.GONE
        } else {
            binding.customerCard.visibility = View.VISIBLE
            binding.btnActionWechat.setTag(
                R.id.vkg_parent_mine_key_mini_program_app_pid,
                info.customerMiniProgramAppId
            )
            binding.btnActionWechat.setTag(
                R.id.vkg_parent_mine_key_mini_program_path,
                info.customerMiniProgramPath
            )
            binding.btnActionCall.setTag(R.id.vkg_parent_mine_key_tel, info.customerTel)
        }
    }

    /**
     * Runs on every resume, so the header and remote sections refresh after returning from login
     * or settings.
     */
    override fun onResume() {
        super.onResume()
        MineTrace.pageViewFreeMine()
        displayUserInfo()
        mPresenter.getCustomerInfo()
        mPresenter.getBannerData()
    }

    override fun showLoading() {
        super<MineInter>.showLoading()
        // Hosted in the child fragment manager, tying the dialog to this fragment's lifecycle.
        ProgressDialogUtils.showProgress(childFragmentManager, R.string.config_loading)
    }

    override fun createPresenter(): MinePresenter {
        // Reuses an existing presenter instead of replacing it on repeated calls.
        if (mPresenter == null) {
            mPresenter = MinePresenter()
        }
        return mPresenter
    }

    companion object {
        const val TAG = "FreeMineFragment"
    }
}
