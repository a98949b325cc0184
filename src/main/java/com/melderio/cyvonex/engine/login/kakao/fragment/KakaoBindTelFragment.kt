/*
 * Collects a phone number to bind to the account shown at the top of the screen. RouteNavigator
 * injection fills account and quickLogon. Each text edit re-checks whether Next is enabled.
 * Tapping Next opens a privacy dialog whose callback is doNext, which checks connectivity and
 * navigates to the verify-code destination with the number, dial code and quickLogon.
 */
package com.melderio.cyvonex.engine.login.kakao.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.melderio.cyvonex.engine.base.mvp.MVPBaseFragment
import com.melderio.cyvonex.engine.commonui.utils.ShowUtils
import com.melderio.cyvonex.engine.login.R
import com.melderio.cyvonex.engine.login.choosecountry.CountryCodeContract
import com.melderio.cyvonex.engine.login.choosecountry.CountryCodePresenter
import com.melderio.cyvonex.engine.login.databinding.VkgKakaoFragmentBindTelBinding
import com.melderio.cyvonex.engine.login.kakao.trace.KakaoTrace
import com.melderio.cyvonex.engine.login.utils.DialogUtil
import com.melderio.cyvonex.engine.login.utils.PhoneCountryUtil
import com.melderio.cyvonex.engine.network.utils.NetWorkUtil
import kotlin.jvm.JvmField
import router.RouteNavigator

class KakaoBindTelFragment:
    MVPBaseFragment<CountryCodeContract.ToView, CountryCodePresenter<CountryCodeContract.ToView>>(),
    CountryCodeContract.ToView {

    private lateinit var binding: VkgKakaoFragmentBindTelBinding
    @JvmField
    @Autowired(name = "account")
    var account: String? = ""
    @JvmField
    @Autowired(name = "quickLogon")
    var quickLogon: String? = ""

    /**
     * No layout id is given because onCreateView builds the view from the view binding.
     */
    override fun getLayoutContentId(): Int = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VkgKakaoFragmentBindTelBinding.inflate(inflater)
        // Injection runs here, before onViewCreated, so account and quickLogon are set by the time
        // initView reads them.
        RouteNavigator.getInstance().inject(this)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        KakaoTrace.pageViewKakaoBindTel()
        initView(view)
        initData()
    }

    override fun initData() {
    }

    override fun initView(view: View) {
        binding.tvKakaoAccount.text = getString(R.string.vkg_kakao_bind_tel_account, account)
        binding.etPhoneAccount.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The check runs after every edit, so clearing the field disables Next again.
                checkNextBtnStatus()
            }

        })
        binding.btnNext.setOnClickListener {
            DialogUtil.showPrivacyDialog(requireContext(), null) {
                doNext()
            }
        }
    }

    private fun checkNextBtnStatus() {
        val phoneAccount = binding.etPhoneAccount.text.toString().trim()
        // Whitespace-only input counts as empty: "  " trims to "", which keeps Next disabled.
        val nextEnable = phoneAccount.isNotEmpty()
        binding.btnNext.isEnabled = nextEnable
    }

    private fun displayCountryView() {
        binding.tvRegionCode.text = getString(R.string.vkg_region_code, PhoneCountryUtil.getDialCode())
    }

    internal fun doNext() {
        // Shows a toast and returns before the bundle is built, so there is no navigation without
        // a connection.
        if (!NetWorkUtil.isNetworkConnected(requireContext())) {
            ShowUtils.showToast(requireContext(), getString(R.string.config_net_work_not_avai))
            return
        }
        val phoneAccount = binding.etPhoneAccount.text.toString().trim()
        // The dial code is read again here instead of taken from the label, so it is the value
        // PhoneCountryUtil returns at tap time.
        val countryCode = PhoneCountryUtil.getDialCode()
        val bundle = Bundle()
        // isBindQuickSignUp is always true from this screen, and the trimmed number, not the raw
        // text, is sent as account.
        bundle.putBoolean("isBindQuickSignUp", true)
        bundle.putString("account", phoneAccount)
        bundle.putString("countryCode", countryCode)
        bundle.putString("quickLogon", quickLogon)
        findNavController().navigate(R.id.action_kakaoBindTelFragment_to_verifyCodeFragment, bundle)
    }

    override fun createPresenter(): CountryCodePresenter<CountryCodeContract.ToView> {
        // An existing presenter is reused, so repeated calls return the same instance.
        if (mPresenter == null) {
            mPresenter = CountryCodePresenter()
        }
        return mPresenter as CountryCodePresenter<CountryCodeContract.ToView>
    }

    override fun onResume() {
        super.onResume()
        // The label is refreshed on every resume, not once, so it shows whatever getDialCode
        // returns at that moment.
        displayCountryView()
    }
}
