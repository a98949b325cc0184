/*
 * Final step of a password reset: it reads a reset token and two mode flags from the fragment
 * arguments, lets the user type a new password twice, and sends it through the presenter. Input
 * flows from the two EditText fields into doModify, started either by the confirm view or by the
 * keyboard Done action. The presenter answers through modifyPWSuccess or modifyPWFail, and both
 * close the progress dialog that doModify opened. isTempPassword decides whether success restarts
 * the app at the home route or navigates inside the login navigation graph, where isEmailType
 * picks the mail or phone destination.
 */
package com.melderio.cyvonex.engine.login.forget

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.melderio.cyvonex.engine.base.mvp.MVPBaseFragment
import com.melderio.cyvonex.engine.commonui.dialog.ProgressDialogUtils
import com.melderio.cyvonex.engine.commonui.utils.ShowUtils
import com.melderio.cyvonex.engine.login.R
import com.melderio.cyvonex.engine.login.StudyAccountPage
import com.melderio.cyvonex.engine.login.utils.PhoneCountryUtil
import com.melderio.cyvonex.engine.network.utils.NetWorkUtil
import com.melderio.cyvonex.engine.utils.PatternUtil
import com.melderio.cyvonex.engine.utils.StringUtil
import com.melderio.cyvonex.engine.utils.VLog
import com.openrum.sdk.agent.engine.external.Instrumented
import com.openrum.sdk.agent.engine.external.MethodInfo
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import router.RouteNavigator

/**
 * Serves as its own presenter view, click listener, editor-action listener and text watcher, so
 * one instance handles the callbacks from both password fields and the confirm view.
 */
@Instrumented
class SetPasswordFragment : MVPBaseFragment<FindPassWordContract.ToFindView, FindPassWordPresenter>(), FindPassWordContract.ToFindView, TextView.OnEditorActionListener, View.OnClickListener, TextWatcher{


    /**
     * Holds the new password, and vkSecond its repeat; initView binds them from et_pass_old and
     * et_pass_new.
     */
    private var vkFirst: EditText? = null
    private var vkSecond: EditText? = null
    private var confirm: TextView? = null
    private var statusTipsTextView: TextView? = null
    /**
     * Read from the TOKEN argument; initData rejects a null or empty value, and doModify passes it
     * to the presenter unchanged.
     */
    private var modifyToken: String? = null
    /**
     * Chooses the mail or the phone destination after a successful change that is not a
     * temporary-password reset.
     */
    private var isEmailType: Boolean = false
    /**
     * When true, the tips view is shown, and success routes to the home screen instead of back
     * through the navigation graph.
     */
    private var isTempPassword: Boolean = false

    /**
     * Creates the presenter only when none exists, so repeated calls return the same instance.
     */
    override fun createPresenter(): FindPassWordPresenter {
        if (null == mPresenter) {
            mPresenter = FindPassWordPresenter()
        }
        return mPresenter
    }

    override fun getLayoutContentId(): Int {
        return R.layout.vkg_login_study_setpwd_fragment
    }

    /**
     * A missing or empty token throws IllegalStateException, so callers must put TOKEN into the
     * arguments. The visibility and back-view changes only take effect if statusTipsTextView is
     * already bound; while it is null, the let block is skipped.
     */
    override fun initData() {
        modifyToken = arguments?.getString(TOKEN, "")
        isEmailType = arguments?.getBoolean(ISEMAIL, false) ?: false
        isTempPassword = arguments?.getBoolean(ISRESETTEMPPASSWORD, false) ?: false
        VLog.d(TAG,"initData isTempPassword:$isTempPassword")
        if (modifyToken.isNullOrEmpty()) {
            throw IllegalStateException("Token invalidate")
        }

        statusTipsTextView?.let {
            // A StudyAccountPage host also gets switchBackView(false); any other host activity
            // only gets the tips text shown.
            if (isTempPassword) {
                activity?.let { act ->
                    if (act is StudyAccountPage) {
                        act.switchBackView(false)
                    }
                }
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
    }

    /**
     * Registers this fragment as the text watcher and editor-action listener on both fields, so an
     * edit in either one reruns afterTextChanged.
     */
    override fun initView(root: View) {
        statusTipsTextView = root.findViewById(R.id.tv_status_tips)
        vkFirst = root.findViewById(R.id.et_pass_old)
        vkSecond = root.findViewById(R.id.et_pass_new)
        confirm = root.findViewById(R.id.finish)
        confirm?.setOnClickListener(this)
        vkFirst?.addTextChangedListener(this)
        vkSecond?.addTextChangedListener(this)
        vkFirst?.setOnEditorActionListener(this)
        vkSecond?.setOnEditorActionListener(this)
    }

    /**
     * Each check shows a toast and stops on failure, in this order: filled first field with empty
     * second, any mismatch, PatternUtil.checkSecret, then network. For example, "abc123" against
     * "abc12" stops at the equality check before the format is tested. The text is not trimmed
     * here.
     */
    private fun doModify() {
        val firstPassWord = vkFirst!!.text.toString()
        val secondPassWord = vkSecond!!.text.toString()

        if (StringUtil.isNotEmpty(firstPassWord) && StringUtil.isEmpty(secondPassWord)) {
            ShowUtils.showToast(context, R.string.login_password_error_empty)
            return
        }

        if (firstPassWord != secondPassWord) {
            ShowUtils.showToast(context, getString(R.string.config_VKLogin_input_pwd_not_equal))
            return
        }

        if (PatternUtil.checkSecret(firstPassWord)) {
            if (NetWorkUtil.isNetworkConnected(context)) {
                // This dialog stays open until modifyPWSuccess or modifyPWFail closes it.
                ProgressDialogUtils.showProgress(parentFragmentManager, R.string.config_loading)
                mPresenter!!.modifyPassword(firstPassWord, modifyToken, PhoneCountryUtil.getDialCode())
            } else {
                ShowUtils.showToast(context, getString(R.string.config_net_work_not_avai))
            }
        } else {
            ShowUtils.showToast(context, getString(R.string.config_password_format_not_correct))
        }
    }

    /**
     * The enter and end calls bracket the handler for the two tracking SDKs. Only the finish view
     * submits, and it hides the keyboard first.
     */
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        MethodInfo.onClickEventEnter(v, SetPasswordFragment::class.java)
        if (v.id == R.id.finish) {
            hideKeyboard(v)
            doModify()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
        MethodInfo.onClickEventEnd()
    }

    /**
     * Done from either field submits without hiding the keyboard and consumes the event. Other
     * actions return false, so default handling goes on.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            doModify()
            return true
        }
        return false
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    /**
     * Runs after every edit in either field. Confirm is enabled only when both trimmed values are
     * non-empty, so a field holding just "  " keeps it disabled.
     */
    override fun afterTextChanged(s: Editable) {
        val first = vkFirst!!.text.toString().trim()
        val second = vkSecond!!.text.toString().trim()
        confirm?.isEnabled = first.isNotEmpty() && second.isNotEmpty()
    }

    /**
     * In the temporary-password case, it routes to /app/home with NEW_TASK and CLEAR_TASK, which
     * clears the task, and finishes this activity once the route arrives.
     */
    override fun modifyPWSuccess() {
        ProgressDialogUtils.closeDialog()
        ShowUtils.showToast(context, R.string.forget_pwd_complete)
        if (isTempPassword) {
            val callback = object : NavCallback() {
                override fun onArrival(postcard: Postcard) {
                    requireActivity().finish()
                }
            }
            RouteNavigator.getInstance().build("/app/home")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation(activitySafely, callback)
        } else {
            if (isEmailType) {
                findNavController().navigate(R.id.action_set_password_fragment_to_mail_fragment)
            } else {
                findNavController().navigate(R.id.action_set_password_fragment_to_phone_fragment)
            }
        }
    }

    override fun modifyPWFail(msg: String, errorKey: String) {
        ProgressDialogUtils.closeDialog()
        ShowUtils.showToast(context, msg)
    }

    /**
     * These argument keys must match the ones the caller puts into the fragment's Bundle.
     */
    companion object {
        private const val TOKEN = "token"
        private const val ISEMAIL = "isEmail"
        private const val ISRESETTEMPPASSWORD = "isResetTempPassword"
        private const val TAG = "SetPasswordFragment"
    }
}
