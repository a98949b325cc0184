/*
 * Shows a web page inside a tab, or an error view instead when the device is offline or the user
 * is logged out. The page URL comes from a one-shot override, or else from a link fetched once
 * from the server. The override can arrive as the "url" fragment argument or through a local
 * broadcast that is registered in onAttach and removed in onDetach; both end up in pendingUrl.
 * Each onResume runs checkingPageState and, only if it passes, getPageUrl, which prefers
 * pendingUrl, then the cached server link, then a network request. showBookWebPage creates the
 * child web fragment on first use and afterwards only reloads it.
 */
package com.melderio.cyvonex.engine.book.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.melderio.cyvonex.engine.account.AccountManager
import com.melderio.cyvonex.engine.base.view.BaseFragment
import com.melderio.cyvonex.engine.base.view.ITabFragment
import com.melderio.cyvonex.engine.book.R
import com.melderio.cyvonex.engine.book.services.BookService
import com.melderio.cyvonex.engine.business.bean.LinkUrlResp
import com.melderio.cyvonex.engine.commonui.dialog.ProgressDialogUtils
import com.melderio.cyvonex.engine.commonui.view.CommonErrorView
import com.melderio.cyvonex.engine.network.NetworkConfig
import com.melderio.cyvonex.engine.network.callback.NetCallBack
import com.melderio.cyvonex.engine.network.response.CommonResponse
import com.melderio.cyvonex.engine.network.utils.RequestUtil
import com.melderio.cyvonex.engine.utils.VLog
import com.melderio.cyvonex.engine.web.commonweb.CommonWebViewFragment
import com.openrum.sdk.agent.engine.external.Instrumented
import com.cyvonex.libs.hyper.webview.NetworkStatus

import router.RouteNavigator

import retrofit2.Call
import retrofit2.Response

@Route(path = "/app/bookWeb")
@Instrumented
class BookWebTabFragment: BaseFragment(), ITabFragment {

    companion object{
        const val TAG = "BookWebTabFragment"
    }

    private lateinit var rootView : View
    private lateinit var errorView : CommonErrorView
    private lateinit var fragmentContainer: FrameLayout
    /**
     * Server-provided entrance link, cached after the first successful request so later resumes
     * skip the network call.
     */
    private var bookEntranceWebUrl: String? = null;
    /**
     * One-shot URL that takes priority over the cached link; getPageUrl clears it after showing
     * it.
     */
    private var pendingUrl: String? = null
    private var webFragment: CommonWebViewFragment? = null
    /**
     * Kept so onDetach can cancel a request still in flight.
     */
    private var requestCall: Call<CommonResponse<LinkUrlResp>>? = null
    /**
     * Returns true only when a context exists, the network is connected and the user is logged in.
     * Each failing branch swaps the web container for the error view, while a missing context
     * returns false without touching any view.
     */
    private fun checkingPageState(): Boolean {
        if(context == null) return false
        if (!NetworkStatus.isConnected(requireContext())) {
            errorView.showNoNetError()
                .setTipsText(R.string.business_network_error)
                .setConfirmText(R.string.config_refresh)
                .setConfirmBtnListener { view ->
                    if (NetworkStatus.isConnected(requireContext())) {
                        getPageUrl()
                    } else {
                        Toast.makeText(requireContext(), R.string.net_error, Toast.LENGTH_SHORT).show()
                    }
                }
            errorView.visibility = View.VISIBLE
            fragmentContainer.visibility = View.GONE
            return false
        } else if (!AccountManager.getInstance().isLoggedIn) {
            errorView.showNoLoggIn()
                .setTipsText(R.string.commonui_login_book)
                .setConfirmText(R.string.config_login_register)
                .setConfirmBtnListener { view ->
                    RouteNavigator.getInstance().build("/user/login")
                    .withBoolean("showClose", true).withBoolean("fromMain", true).navigation(view.context)
                }
            errorView.visibility = View.VISIBLE
            fragmentContainer.visibility = View.GONE
            return false
        }
        errorView.visibility = View.GONE
        fragmentContainer.visibility = View.VISIBLE
        return true
    }

    override fun getLayoutContentId(): Int {
        return R.layout.book_web_tab_fragment
    }

    override fun initData() {
    }


    override fun initView(view: View) {
        // Pads the root view's top by the system bar height so content sits below the status bar,
        // keeps the other padding, and returns the insets unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(view) { view, insets ->
            val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            VLog.d(TAG,"systemInsets: $systemInsets")
            // 设置顶部间距（padding）为系统栏的高度
            view.setPadding(
                view.paddingLeft,
                systemInsets.top.toInt(),
                view.paddingRight,
                view.paddingBottom
            )
            VLog.d(TAG,"padding top:${view.paddingTop}")
            insets
        }
        rootView = view
        errorView = rootView.findViewById(R.id.error_view)
        fragmentContainer = rootView.findViewById(R.id.fragment_container)

    }

    override fun onAttach(context: Context) {
        VLog.d(TAG,"onAttach")
        // After the base attach, registers refreshBroadcastReceiver with the local broadcast
        // manager so REFRESH_URL broadcasts can set pendingUrl while the fragment is attached.
        super.onAttach(context)
        //注册广播接收器
        LocalBroadcastManager.getInstance(context).registerReceiver(
            refreshBroadcastReceiver,
            IntentFilter("com.melderio.cyvonex.engine.web.REFRESH_URL")
        )
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        VLog.d(TAG,"onCreate")
        super.onCreate(savedInstanceState)

    }

    /**
     * Only stores the received URL, so the page is not reloaded until the next onResume calls
     * getPageUrl. A missing or empty extra is ignored, which leaves any earlier pendingUrl intact.
     */
    private val refreshBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val url = intent.getStringExtra("url");
            VLog.d(TAG,"refreshBroadcastReceiver onReceive action: ${intent.action} url: $url")
            if (!url.isNullOrEmpty())
                pendingUrl = url
        }
    }

    private fun getPageUrl(){
        VLog.d(TAG,"getPageUrl current bookEntranceWebUrl: $bookEntranceWebUrl pendingUrl: $pendingUrl")
        // Example: with pendingUrl "A" and cached link "B", this shows A and clears pendingUrl, so
        // the next call shows B.
        if (!pendingUrl.isNullOrEmpty()) {
            showBookWebPage(pendingUrl!!)
            pendingUrl = null;
        }else if (!bookEntranceWebUrl.isNullOrEmpty()) {
            showBookWebPage(bookEntranceWebUrl!!)
        } else {
            // If showing the progress dialog throws, the error is printed and the request still
            // goes ahead.
            try {
              ProgressDialogUtils.showProgress(childFragmentManager, R.string.config_loading)
            }catch (e: Exception){
                e.printStackTrace();
            }

            requestCall = RequestUtil.getInstance(NetworkConfig.getCommonHost())
                .create(BookService::class.java).getBookEntranceUrl()
            requestCall?.enqueue(object : NetCallBack<CommonResponse<LinkUrlResp>>() {
                override fun onSuccessful(
                    call: Call<CommonResponse<LinkUrlResp>>?,
                    response: Response<CommonResponse<LinkUrlResp>>?
                ) {
                    VLog.d(TAG,"successful $call")
                    // The dialog is closed in both the success and the error callback.
                    ProgressDialogUtils.closeDialog()
                    val linkUrlResp: LinkUrlResp? = response?.body()?.data;
                    val url = linkUrlResp?.link
                    // An empty or missing link is not cached, so the next getPageUrl requests it
                    // again; checkingPageState then only decides whether the error view appears.
                    if (!url.isNullOrEmpty()) {
                        this@BookWebTabFragment.bookEntranceWebUrl = url;
                        showBookWebPage(url)
                    } else {
                        checkingPageState()
                    }
                }

                override fun errorMsg(result: String, eMsg: String) {
                    VLog.d(TAG,"errorMsg $result eMsg: $eMsg")
                    ProgressDialogUtils.closeDialog()
                    checkingPageState()
                }
            })
        }
    }

    private fun showBookWebPage(url: String){
        VLog.d(TAG,"showBookWebPage url: $url")
        errorView.visibility = View.GONE
        fragmentContainer.visibility = View.VISIBLE
        // webFragment is null only before the first show. It is built through the router with the
        // toolbar hidden and placed in the container, and later URLs reuse it through reloadURL.
        if (webFragment == null) {
            webFragment = RouteNavigator.getInstance().build("/app/browser/fragment")
                .withString("url", url)
                .withBoolean("showToolbar", false).navigation() as CommonWebViewFragment
            VLog.d(TAG,"showBookWebPage init webFragment:$webFragment")
            // commitAllowingStateLoss lets the commit go through even when it runs from the
            // network callback after the fragment's state has been saved.
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, webFragment!!)
                .commitAllowingStateLoss()
        } else {
            webFragment!!.reloadURL(url)
        }
    }

    override fun onStart() {
        super.onStart()
        VLog.d(TAG,"onStart")

    }
    override fun onResume() {
        super.onResume()
        VLog.d(TAG,"onResume")
        // 获取 Fragment 的参数
        val tempUrl = arguments?.getString("url", pendingUrl)
        arguments?.remove("url")
        pendingUrl = tempUrl;
        VLog.d(TAG,"onResume tempUrl: $tempUrl")
        if (checkingPageState()) {
            getPageUrl();
        }
    }

    override fun onDetach() {
        VLog.d(TAG,"onDetach")
        // Cancels any entrance request still in flight and unregisters the receiver that onAttach
        // registered.
        super.onDetach()
        // 取消网络请求
        requestCall?.cancel()

        // 取消注册广播接收器
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(
            refreshBroadcastReceiver
        )
    }

}
