/*
 * Renders the "mine" screen: a login-aware header, a menu list, horizontal class-hour and ad
 * lists, a renewal reminder card and an in-app message bar. initView finds and wires every view
 * and adapter, and the MineInter callbacks below then fill those adapters or toggle visibility, so
 * they rely on initView having already run. onResume re-reads the account for the header, asks the
 * presenter for menus, class hours, ads and the reminder card, and starts message polling;
 * onDetach stops that polling. Header taps open the login route only when the network is up and no
 * token is stored. Class-hour results also store the MAJOR inventory count in shared preferences
 * and can trigger an in-app review request.
 */
package com.melderio.cyvonex.engine.mine.fragment

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.melderio.cyvonex.engine.account.AccountManager
import com.melderio.cyvonex.engine.base.mvp.MVPBaseFragment
import com.melderio.cyvonex.engine.business.bean.ReminderCardResp
import com.melderio.cyvonex.engine.business.trace.CommonTrace
import com.melderio.cyvonex.engine.business.utils.ReviewHelper
import com.melderio.cyvonex.engine.commonui.utils.ShowUtils
import com.melderio.cyvonex.engine.mine.R
import com.melderio.cyvonex.engine.mine.adapter.AdAdapter
import com.melderio.cyvonex.engine.mine.adapter.ClassHourAdapter
import com.melderio.cyvonex.engine.mine.adapter.ClassHourListItem
import com.melderio.cyvonex.engine.mine.adapter.MineMenuAdapter
import com.melderio.cyvonex.engine.mine.dto.AdInfo
import com.melderio.cyvonex.engine.mine.dto.BannerData
import com.melderio.cyvonex.engine.mine.dto.ClassHourInfoDataResp
import com.melderio.cyvonex.engine.mine.dto.PageConfigGroupEntry
import com.melderio.cyvonex.engine.mine.dto.PageConfigInfoEntry
import com.melderio.cyvonex.engine.mine.inter.MineInter
import com.melderio.cyvonex.engine.mine.model.CustomerInfo
import com.melderio.cyvonex.engine.mine.presenter.MinePresenter
import com.melderio.cyvonex.engine.mine.trace.MineTrace
import com.melderio.cyvonex.engine.mine.widget.AdItemDecoration
import com.melderio.cyvonex.engine.mine.widget.ClassHourItemDecoration
import com.melderio.cyvonex.engine.network.utils.NetWorkUtil
import com.melderio.cyvonex.engine.push.widget.AppMessageBar
import com.melderio.cyvonex.engine.utils.DisplayUtil
import com.melderio.cyvonex.engine.utils.SharePreUtil
import com.melderio.cyvonex.engine.utils.StringUtil
import com.melderio.cyvonex.engine.utils.VLog
import com.openrum.sdk.agent.engine.external.Instrumented
import router.RouteNavigator

@Route(path = "/app/mine")
@Instrumented
class MineFragment :
    MVPBaseFragment<MineInter, MinePresenter>(),
    MineInter,
    View.OnClickListener,
    ClassHourAdapter.ClassHourClickListener {
    private lateinit var rootView: View
    private lateinit var rlHeader: RelativeLayout
    private lateinit var mHeader: ImageView
    private lateinit var mName: TextView
    private lateinit var mMenuRecyclerView: RecyclerView
    private lateinit var classHourRecyclerView: RecyclerView
    private lateinit var mAdRecyclerView: RecyclerView
    /**
     * Nullable but assigned in initAdView; onLoadAdInfoSuccess dereferences it with !!, so ad
     * results must not arrive before initView.
     */
    private var adAdapter: AdAdapter? = null

    /**
     * Spacer that is shown exactly when the reminder card container is hidden, and hidden when the
     * card is shown.
     */
    private lateinit var reminderSpaceView: View
    private lateinit var reminderCardContainer: ViewGroup
    private lateinit var reminderCardTitleView: TextView
    private lateinit var reminderCardSubTitleView: TextView
    private lateinit var reminderCardBtnView: Button

    private lateinit var mMenuAdapter: MineMenuAdapter
    private lateinit var classHourAdapter: ClassHourAdapter
    private lateinit var appMessageBar: AppMessageBar
    private lateinit var scrollView: ViewGroup

    override fun createPresenter(): MinePresenter {
        return MinePresenter()
    }

    override fun getLayoutContentId(): Int {
        return R.layout.vkg_parent_mine_fragment_mine
    }

    override fun initData() {
        displayUserInfo()
    }

    override fun initView(view: View) {
        rootView = view
        rlHeader = view.findViewById(R.id.header_container)
        rlHeader.setOnClickListener(this)
        scrollView = view.findViewById(R.id.scroll_view)
        // Replaces only the top padding with the system bar height and keeps the other three
        // paddings, so content starts below the status bar. Returning the insets unchanged passes
        // them on to child views.
        ViewCompat.setOnApplyWindowInsetsListener(scrollView) { v, insets ->
            val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            VLog.d(TAG, "systemInsets: $systemInsets view: $v")
            v.setPadding(v.paddingLeft, systemInsets.top, v.paddingRight, v.paddingBottom)
            VLog.d(TAG, "padding top:${v.paddingTop}")
            insets

        }
        mHeader = view.findViewById(R.id.header)
        mHeader.setOnClickListener(this)
        mName = view.findViewById(R.id.name)
        mName.setOnClickListener(this)
        appMessageBar = view.findViewById(R.id.app_message_bar)
        appMessageBar.setOnAppMessageBarClickListener(object :
            AppMessageBar.OnAppMessageBarClickListener {
            override fun onClick(url: String?) {
                CommonTrace.clickInBoxMessageEnter(url, "我的")
            }
        })
        mMenuRecyclerView = view.findViewById(R.id.menu_recycler_view)
        mMenuRecyclerView.layoutManager = LinearLayoutManager(context)
        mMenuAdapter = MineMenuAdapter()
        mMenuRecyclerView.adapter = mMenuAdapter
        initClassView(view)
        initAdView(view)
        initReminderView(view)
    }

    /**
     * A null or empty server list falls back to the two built-in groups, the same result as a
     * failed load.
     */
    override fun onLoadMenusSuccess(list: ArrayList<PageConfigGroupEntry>?) {
        if (list.isNullOrEmpty()) {
            mMenuAdapter.submitList(getDefaultMenus())
        } else {
            mMenuAdapter.submitList(list)
        }
    }

    override fun onLoadMenusFailures() {
        mMenuAdapter.submitList(getDefaultMenus())
    }

    /**
     * Builds two groups: settings with group 0 and about with group 1, each holding one
     * entry.
     */
    private fun getDefaultMenus(): List<PageConfigGroupEntry> {
        val list = mutableListOf<PageConfigGroupEntry>()
        val settingEntries = arrayListOf<PageConfigInfoEntry>()
        val aboutEntries = arrayListOf<PageConfigInfoEntry>()

        // jumpUrl holds a route path of the same form the fragment passes to RouteNavigator
        // elsewhere.
        val setting = PageConfigInfoEntry(
            jumpUrl = "/app/setting",
            key = "setting",
            title = getString(R.string.config_VKSetting_Title),
        )

        val aboutCyvoNex = PageConfigInfoEntry(
            jumpUrl = "/app/about",
            key = "about",
            title = getString(R.string.why_choice_cyvonex),
        )

        settingEntries.add(setting)
        aboutEntries.add(aboutCyvoNex)

        val settingGroup = PageConfigGroupEntry(
            group = 0,
            info = settingEntries,
        )

        val aboutGroup = PageConfigGroupEntry(
            group = 1,
            info = aboutEntries
        )
        list.add(settingGroup)
        list.add(aboutGroup)
        return list
    }

    /**
     * The user counts as logged in when the stored account preference is non-empty; that value
     * becomes the displayed name, otherwise the login/register string is shown with the other
     * avatar. Any exception is printed and swallowed, leaving the views as they were. The view
     * trace fires on every call, including each resume.
     */
    private fun displayUserInfo() {
        try {
            MineTrace.eventMineView()
            val accountManager: AccountManager = AccountManager.getInstance(context)
            val accountPreference: String? = accountManager.getAccountPreference()
            val isLogin: Boolean = StringUtil.isNotEmpty(accountPreference)
            if (isLogin) {
                mHeader.setBackgroundResource(R.mipmap.my_photo2)
                mName.text = accountPreference
            } else {
                mHeader.setBackgroundResource(R.mipmap.my_photo1)
                mName.text = getString(R.string.config_login_register)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The network check runs before the id switch, so a tap on any view registered with this
     * listener shows the toast while offline. Login state here comes from the token preference,
     * not the account preference used by displayUserInfo, and when a token exists the tap does
     * nothing.
     */
    override fun onClick(view: View) {
        if (!NetWorkUtil.isNetworkConnected(activitySafely)) {
            ShowUtils.showToast(activity, getString(R.string.config_net_work_not_avai))
            return
        }
        when (view.id) {
            R.id.name,
            R.id.header,
            R.id.header_container,
            R.id.rl_header -> if (TextUtils.isEmpty(
                    AccountManager.getInstance(
                        context
                    ).getTokenPreference()
                )
            ) {
                RouteNavigator.getInstance().build("/user/login").withBoolean("showClose", true)
                    .withBoolean("fromMain", true)
                    .navigation(activity)
            }
        }
    }

    /**
     * Each resume re-reads the account and re-requests all four data sets, so the header reflects
     * a login finished on another screen.
     */
    override fun onResume() {
        super.onResume()
        displayUserInfo()
        mPresenter.getPageMenus()
        mPresenter.getClassHourInfo()
        mPresenter.getAdInfo()
        mPresenter.checkReminderCard()
        appMessageBar.startPullMessage()
    }

    /**
     * Polling stops on detach rather than on pause, so it keeps running while the fragment is
     * paused but still attached.
     */
    override fun onDetach() {
        super.onDetach()
        appMessageBar.stopPullMessage()
    }

    // <editor-fold defaultstate="collapsed" desc="课时">
    private fun initClassView(view: View) {
        classHourRecyclerView = view.findViewById(R.id.class_hour_list)
        classHourRecyclerView.let {
            // Horizontal list with 16dp converted to pixels as the item spacing.
            val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            it.layoutManager = layoutManager
            val spaceX = DisplayUtil.dip2px(context, 16f)
            it.addItemDecoration(ClassHourItemDecoration(spaceX))
        }
        classHourAdapter = ClassHourAdapter(requireContext(), this)
        classHourRecyclerView.adapter = classHourAdapter
    }

    /**
     * The list is built in order: the minimum-credit item first if present, then student items,
     * then family items. Student and family items are added only when there is no minimum-credit
     * item or its singleClassInventory is false; for example, a response with a minimum-credit
     * item whose singleClassInventory is true produces a one-item list.
     */
    override fun onLoadClassSuccess(info: ClassHourInfoDataResp) {
        classHourRecyclerView.visibility = View.VISIBLE
        val list = mutableListOf<ClassHourListItem>()

        info.minimumCreditConsumption?.let {
            list.add(ClassHourListItem.TypeMinimumCreditConsumption(it))
        }

        if (info.minimumCreditConsumption == null || !info.minimumCreditConsumption.singleClassInventory) {
            val studentList: List<ClassHourListItem> = info.student?.map {
                ClassHourListItem.TypeStudent(it)
            } ?: listOf()
            list.addAll(studentList)
            val familyList: List<ClassHourListItem> = info.family?.map {
                ClassHourListItem.TypeFamily(it)
            } ?: listOf()
            list.addAll(familyList)
        }

        // Only the first family entry holding a MAJOR inventory is evaluated
        for (familyInfo in info.family ?: listOf()) {
            val majorInventory = (familyInfo.inventory ?: listOf()).firstOrNull { inventory ->
                ("MAJOR" == inventory.typeCode)
            }
            if (majorInventory != null) {
                // A review is requested only when the stored value is exactly 0 and the current
                // MAJOR quantity is positive. With stored 0 and quantity 3, 3 is saved and the
                // review is requested; on the next load the stored 3 skips it. The default -1,
                // meaning nothing stored yet, also skips it, so the first load only saves the
                // count.
                if (SharePreUtil.getIntData(
                        context,
                        "evaluate_major",
                        -1
                    ) == 0 && majorInventory.priAvailableQuantity > 0
                ) {
                    // The quantity is stored after toInt conversion, so that value becomes the
                    // baseline for the next comparison.
                    saveEvaluate(majorInventory.priAvailableQuantity.toInt())
                    context?.let { it ->
                        val helper = ReviewHelper(it)
                        helper.requestReview()
                    }
                } else {
                    saveEvaluate(majorInventory.priAvailableQuantity.toInt())
                }
                break
            }
        }

        // An empty list is replaced by a single empty-state item that carries the inventory URL
        // from the response.
        if (list.isEmpty()) {
            list.add(ClassHourListItem.TypeEmpty(inventoryUrl = info.inventoryUrl))
        }

        classHourAdapter.submitList(list)
    }

    /**
     * Writes the "evaluate_major" key that onLoadClassSuccess reads on later loads.
     */
    fun saveEvaluate(value: Int) {
        SharePreUtil.saveIntData(
            context,
            "evaluate_major",
            value
        )
    }

    /**
     * Delegates to the inherited implementation without adding any handling.
     */
    override fun onLoadCustomerInfoSuccess(info: CustomerInfo) {
        super.onLoadCustomerInfoSuccess(info)
    }

    override fun onLoadCustomerInfoFailure() {
        super.onLoadCustomerInfoFailure()
    }

    /**
     * Hides the whole class-hour list instead of showing the empty-state item.
     */
    override fun onLoadClassFailure() {
        classHourRecyclerView.visibility = View.GONE
    }

    /**
     * Records the click, then opens the browser route with the item URL and needBack set to true.
     */
    override fun onClassHourClick(url: String) {
        MineTrace.eventClassHourClick()
        RouteNavigator.getInstance().build("/app/browser").withString("url", url)
            .withBoolean("needBack", true).navigation()
    }

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="广告栏">
    private fun initAdView(view: View) {
        // requireContext throws if the fragment is not attached to a context.
        val context = requireContext()
        mAdRecyclerView = view.findViewById(R.id.ad_list)
        // Horizontal list whose item spacing is 12dp converted to pixels.
        val manager = LinearLayoutManager(context)
        manager.orientation = RecyclerView.HORIZONTAL
        adAdapter = AdAdapter(context)
        mAdRecyclerView.layoutManager = manager
        mAdRecyclerView.addItemDecoration(
            AdItemDecoration(
                DisplayUtil.dip2px(
                    context,
                    12f
                )
            )
        )
        mAdRecyclerView.adapter = adAdapter
    }

    override fun onLoadAdInfoSuccess(info: List<AdInfo>) {
        mAdRecyclerView.visibility = View.VISIBLE
        // The list becomes visible before the data arrives, so an empty list leaves a visible but
        // empty row.
        adAdapter!!.submitList(info)
    }

    override fun onLoadAdInfoFailure() {
        mAdRecyclerView.visibility = View.GONE
    }

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="续费卡片">
    private fun initReminderView(view: View) {
        reminderSpaceView = view.findViewById(R.id.space_order_pop)
        reminderCardContainer = view.findViewById(R.id.order_pop_container)
        reminderCardTitleView = view.findViewById(R.id.tv_order_pop_title)
        reminderCardSubTitleView = view.findViewById(R.id.tv_order_pop_sub_title)
        reminderCardBtnView = view.findViewById(R.id.btn_order_pop)
        // The target URL is read from the button tag that onShowReminderCard sets. A null or empty
        // tag ends the click with no trace and no navigation. The cast expects a String, and only
        // jumpUrl is ever stored in this tag.
        reminderCardBtnView.setOnClickListener {
            if (it.tag == null
            ) {
                return@setOnClickListener
            }
            val url: String = it.tag as String
            if (url.isEmpty()) {
                return@setOnClickListener
            }
            MineTrace.clickReminderCard()
            RouteNavigator.getInstance().build(url).navigation(requireContext())
        }
    }

    /**
     * Shows the card in place of the spacer and copies the response texts onto it. The button is
     * disabled when jumpUrl is null or empty, which matches the early returns in the click
     * listener.
     */
    override fun onShowReminderCard(data: ReminderCardResp) {
        MineTrace.pageViewReminderCard()
        reminderSpaceView.visibility = View.GONE
        reminderCardContainer.visibility = View.VISIBLE
        reminderCardTitleView.text = data.title
        reminderCardSubTitleView.text = data.subTitle
        reminderCardBtnView.text = data.buttonContent
        reminderCardBtnView.tag = data.jumpUrl
        reminderCardBtnView.isEnabled = !data.jumpUrl.isNullOrEmpty()
    }

    /**
     * Reverses onShowReminderCard's visibility changes but leaves the old texts and tag on the
     * hidden views.
     */
    override fun onHideReminderCard() {
        reminderSpaceView.visibility = View.VISIBLE
        reminderCardContainer.visibility = View.GONE
    }
    // </editor-fold>

    override fun onLoadBannerSuccess(list: List<BannerData>?) {
        // Delegates to the inherited implementation without adding any handling.
        super.onLoadBannerSuccess(list)
    }

    override fun onLoadBannerFailure() {
        super.onLoadBannerFailure()
    }

    companion object {
        /**
         * Log tag used by the window-insets debug output in initView.
         */
        const val TAG = "MineFragment"
    }
}
