/*
 * Shows which Kakao account is being bound and collects a phone number, enabling the next button
 * only while the trimmed input is non-empty. initData asks the presenter for the country-code
 * list. onLoadCountrySuccess and every onResume redraw the dial-code label from PhoneCountryUtil,
 * and tapping that label opens the country chooser route. Tapping next opens the privacy dialog,
 * whose callback runs doNext; doNext checks connectivity and then navigates to code verification
 * with a bundle. binding is lateinit, so any method here that runs before onCreateView assigns it
 * would throw.
 */
package com.melderio.cyvonex.engine.kakao.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.melderio.cyvonex.engine.base.mvp.MVPBaseFragment
import com.melderio.cyvonex.engine.commonui.utils.ShowUtils
import com.melderio.cyvonex.engine.kakao.R
import com.melderio.cyvonex.engine.kakao.databinding.VkgKakaoFragmentBindTelBinding
import com.melderio.cyvonex.engine.login.kakao.trace.KakaoTrace
import com.melderio.cyvonex.engine.login.choosecountry.CountryCodeContract
import com.melderio.cyvonex.engine.login.choosecountry.CountryCodePresenter
import com.melderio.cyvonex.engine.login.choosecountry.bean.CountryBean
import com.melderio.cyvonex.engine.login.utils.DialogUtil
import com.melderio.cyvonex.engine.login.utils.PhoneCountryUtil
import com.melderio.cyvonex.engine.network.utils.NetWorkUtil

import kotlin.jvm.JvmField

/**
 * kakao登陆，绑定手机号页面
 */
class KakaoBindTelFragment : MVPBaseFragment<CountryCodeContract.ToView, CountryCodePresenter<CountryCodeContract.ToView>>(),
    CountryCodeContract.ToView {

    /**
     * Filled from the fragment arguments when ARouter injects in onCreateView, then shown in the
     * account label by initView.
     */
    @Autowired(name = "account")
    @JvmField
    var account: String? = ""

    /**
     * Not read on this screen; doNext passes it on unchanged to the verification screen.
     */
    @Autowired(name = "quickLogon")
    @JvmField
    var quickLogon: String? = ""

    private lateinit var binding: VkgKakaoFragmentBindTelBinding

    private var privacyDialog: Dialog? = null

    override fun getLayoutContentId(): Int = -1

    override fun initData() {
        // 拉取国家码数据
        mPresenter.getCountryCodeList()
    }

    /**
     * Runs after every edit; whitespace-only input trims to an empty string, so "  " keeps the
     * button disabled.
     */
    private fun checkNextBtnStatus() {
        val phoneNum = binding.etPhoneAccount.text.toString().trim()
        val enable = phoneNum.isNotEmpty()
        binding.btnNext.isEnabled = enable

    }

    /**
     * 展示地区码
     */
    private fun displayCountryView() {
        // Reads the dial code on each call, so calls from onResume show whatever PhoneCountryUtil
        // holds at that moment.
        binding.tvRegionCode.text = getString(
            R.string.vkg_region_code,
            PhoneCountryUtil.getDialCode()
        )
        binding.tvRegionCode.setOnClickListener {
            ARouter.getInstance().build("/user/choose_country").navigation()
        }
    }

    internal fun doNext() {
        // Offline taps stop here with a toast and no navigation.
        if (!NetWorkUtil.isNetworkConnected(requireContext())) {
            ShowUtils.showToast(
                requireContext(),
                getString(com.melderio.cyvonex.engine.login.R.string.config_net_work_not_avai)
            )
            return
        }
        val phoneNum = binding.etPhoneAccount.text.toString().trim()
        // The dial code comes from PhoneCountryUtil, not from the list passed to
        // onLoadCountrySuccess.
        val cCode = PhoneCountryUtil.getDialCode()
        val bundle = Bundle()
        // isBindQuickSignUp is always true from this screen, and the account key carries the typed
        // phone number, not the Kakao account field.
        bundle.putBoolean("isBindQuickSignUp", true)
        bundle.putString("account", phoneNum)
        bundle.putString("countryCode", cCode)
        bundle.putString("quickLogon", quickLogon)
        findNavController()
            .navigate(
                R.id.action_kakaoBindTelFragment_to_verifyCodeFragment,
                bundle
            )
    }

    override fun initView(view: View) {
        // The account field fills the format argument of the string resource.
        binding.tvKakaoAccount.text = getString(R.string.vkg_kakao_bind_tel_account, account)
        binding.etPhoneAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkNextBtnStatus()
            }

        })

        // A dialog is shown on every tap, so the network check in doNext runs only when the
        // dialog's callback fires, not at tap time.
        binding.btnNext.setOnClickListener {
            // 先弹隐私协议确认框，确认后进入下一步
            DialogUtil.showPrivacyDialog(
                requireContext(),
                null
            ) {
                this.doNext()
            }

        }
    }

    override fun createPresenter(): CountryCodePresenter<CountryCodeContract.ToView> {
        // Reuses an existing presenter, so repeated calls return the same instance.
        if (mPresenter == null) {
            mPresenter = CountryCodePresenter()
        }
        return mPresenter!!
    }

    override fun onLoadCountrySuccess(data: List<CountryBean>) {
        // The country list is ignored; loading only triggers a label refresh.
        displayCountryView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = VkgKakaoFragmentBindTelBinding.inflate(inflater)
        // Copies the arguments into account and quickLogon, so it must run before anything reads
        // those fields.
        ARouter.getInstance().inject(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Records a page-view trace event each time the view is created.
        KakaoTrace.pageViewKakaoBindTel()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the label on every resume, in addition to the refresh after the country list
        // loads.
        displayCountryView()
    }

}
