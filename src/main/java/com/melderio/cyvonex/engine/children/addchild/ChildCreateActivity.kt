/*
 * Shows a form for adding a child profile, or editing one when isEdit is set, built from an
 * avatar, an English name, a birthday and a gender. Intent extras injected by ARouter prefill the
 * form in initData, which relies on the views wired in initView. Each input change updates
 * avatarUrl, _birthdayDate or _gender and calls updateSubmitState, which enables the confirm and
 * toolbar save buttons only when doValidationInfo passes. doSubmit sends a ChildInfo to
 * CreateChildrenViewModel, and onCreate collects its avatar and result flows: avatars fill three
 * grids, and a successful save updates AccountManager and closes the screen.
 */
package com.melderio.cyvonex.engine.children.addchild

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.melderio.cyvonex.engine.account.AccountManager
import com.melderio.cyvonex.engine.base.manager.CustomActivityManager
import com.melderio.cyvonex.engine.calendar.DatePickDialog
import com.melderio.cyvonex.engine.children.ChildrenListTrace
import com.melderio.cyvonex.engine.children.ChildrenResConfig
import com.melderio.cyvonex.engine.children.R
import com.melderio.cyvonex.engine.children.adapter.ChildrenAvatarAdapter
import com.melderio.cyvonex.engine.children.dto.ChildAvatarsResp
import com.melderio.cyvonex.engine.children.dto.ChildCreateDataResp
import com.melderio.cyvonex.engine.children.utils.DateUtil
import com.melderio.cyvonex.engine.children.viewholders.ChildrenAvatarHolder
import com.melderio.cyvonex.engine.children.viewmodels.CreateChildrenViewModel
import com.melderio.cyvonex.engine.children.widget.decoration.AvatarItemDecoration
import com.melderio.cyvonex.engine.commonui.utils.ShowUtils
import com.melderio.cyvonex.engine.commonui.view.CommonLoadingView
import com.melderio.cyvonex.engine.commonui.view.VkEditext
import com.melderio.cyvonex.engine.commonui.widget.VKToolbar
import com.melderio.cyvonex.engine.network.exception.VKNetworkException
import com.melderio.cyvonex.engine.network.utils.NetWorkUtil
import com.melderio.cyvonex.engine.utils.DisplayUtil
import com.melderio.cyvonex.engine.utils.StringUtil
import com.melderio.cyvonex.engine.utils.VLog

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import kotlin.jvm.JvmField

import router.RouteNavigator

import java.util.Calendar
import java.util.Date

/**
 * Reached through the /addchild/create route; the Hilt-generated base is what lets viewModels()
 * obtain the CreateChildrenViewModel. The activity handles clicks on its own views and avatar taps
 * from the two gendered adapters.
 */
@AndroidEntryPoint
@Route(path = "/addchild/create")
class ChildCreateActivity : Hilt_ChildCreateActivity(), View.OnClickListener,
    ChildrenAvatarHolder.OnAvatarClickListener {

    @Autowired(name = "dest")
    @JvmField
    var finishDest: String? = null

    @Autowired(name = "isFinish")
    @JvmField
    var isFinish = false

    /**
     * Chooses editChildInfo over addChildren in doSubmit, and only then is studentId sent as the
     * record's id.
     */
    @Autowired(name = "isEdit")
    @JvmField
    var isEdit = false

    @Autowired(name = "studentId")
    @JvmField
    var studentId = 0L

    /**
     * Prefills the name field in initData when not null.
     */
    @Autowired(name = "englishName")
    @JvmField
    var englishName: String? = null

    /**
     * Epoch milliseconds; only values above 0 prefill the birthday, so 0 leaves the field empty
     * and validation failing.
     */
    @Autowired(name = "birthday")
    @JvmField
    var birthday = 0L

    /**
     * Currently chosen avatar URL, written by the intent, by taps in any of the three grids, and
     * read by validation, submit and processAddOrEditSuccess. When it matches a loaded avatar,
     * processAvatarsResult preselects that avatar and its gender.
     */
    @Autowired(name = "avatarUrl")
    @JvmField
    var avatarUrl: String? = null

    private var _loadingView: CommonLoadingView? = null
    private var _avatarList: RecyclerView? = null
    private var _avatarMaleList: RecyclerView? = null
    private var _avatarFemaleList: RecyclerView? = null
    private var _englishName: VkEditext? = null
    private var _birthdayView: VkEditext? = null
    private var _confirmButton: Button? = null
    /**
     * Rebuilt on each successful avatar load, so it is null until then.
     */
    private var _allAdapter: HeaderAdapter? = null
    private var _maleAdapter: ChildrenAvatarAdapter? = null
    private var _femaleAdapter: ChildrenAvatarAdapter? = null
    /**
     * Stays NONE until a gender button, an avatar tap, or a preset avatar match sets it; NONE
     * fails validation.
     */
    private var _gender = Gender.NONE
    /**
     * Holds the birthday that is actually submitted; validation needs both this and non-empty
     * birthday text.
     */
    private var _birthdayDate: Date? = null
    /**
     * Created once by generateSaveMenuView and always enabled together with _confirmButton.
     */
    private var _saveMenuView: TextView? = null
    private var _maleView: ViewGroup? = null
    private var _femaleView: ViewGroup? = null
    private var _maleImgView: ImageView? = null
    private var _femaleImgView: ImageView? = null

    //ViewModel
    private val viewModel: CreateChildrenViewModel by viewModels()

    /**
     * The loading overlay is toggled by the Loading, Success and Error states from the ViewModel
     * flows.
     */
    fun hideLoading() {
        _loadingView?.visibility = View.GONE
    }

    fun showLoading() {
        _loadingView?.visibility = View.VISIBLE
    }

    /**
     * Fixes orientation before the base onCreate runs: portrait when the inherited isPhone is
     * true, sensor landscape otherwise.
     */
    override fun initBeforeOnCreateSuper() {
        super.initBeforeOnCreateSuper()
        requestedOrientation =
            if (isPhone) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }

    override fun getLayoutContentId(): Int {
        return R.layout.vkg_children_activity_child_create
    }

    /**
     * Prefills the form from injected extras. The ?. calls do nothing if initView has not yet
     * found the views.
     */
    override fun initData() {
        englishName?.apply {
            // With the name watcher already attached, this setText logs the trace event and
            // rechecks the submit state.
            _englishName?.setText(this)
        }
        if (birthday > 0) {
            _birthdayDate = Date(birthday)
            // Setting the text fires the birthday watcher, so updateSubmitState runs as well; the
            // !! holds because the date was just assigned.
            _birthdayView?.setText(DateUtil.formatChildBirthday(_birthdayDate!!))
        }
    }

    /**
     * Finds and configures the screen's views and listeners; both submit controls start disabled,
     * and only updateSubmitState enables them.
     */
    override fun initView() {
        findViewById<View>(R.id.iv_back)?.setOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.iv_logo)?.setImageResource(ChildrenResConfig.getBackgroundLogo())
        // The themed background is applied only on non-phone layouts.
        findViewById<ViewGroup>(R.id.root_container)?.apply {
            if (!isPhone) {
                setBackgroundResource(ChildrenResConfig.getBackground())
            }
        }
        findViewById<VKToolbar>(R.id.toolbar)?.apply {
            addMenuView(generateSaveMenuView(), generateSaveMenuLayoutParams())
        }
        _loadingView = findViewById(R.id.loading_view)
        // One column spacing is shared by the full grid and both gendered grids.
        val dimensionPixelSize: Int =
            resources.getDimensionPixelSize(R.dimen.vkg_children_avatar_column_spacing)
        _avatarList = findViewById(R.id.rv_avatar)
        _avatarList?.apply {
            // Read from resources, so the column count can differ per configuration qualifier.
            val spanCount = this@ChildCreateActivity.resources.getInteger(R.integer.vkg_children_avatar_span_count)
            val layoutManager = GridLayoutManager(this@ChildCreateActivity, spanCount)
            layoutManager.orientation = RecyclerView.VERTICAL
            addItemDecoration(
                AvatarItemDecoration(
                    spanCount,
                    DisplayUtil.dip2px(this@ChildCreateActivity, 30f),
                    dimensionPixelSize
                )
            )
            // No adapter is set here; a HeaderAdapter is attached in processAvatarsResult once
            // avatars load.
            setLayoutManager(layoutManager)
        }
        _avatarMaleList = findViewById(R.id.recy_male_avatar)
        _avatarMaleList?.apply {
            // The male and female adapters differ only in this boolean flag, and both report taps
            // to onAvatarClick on this activity.
            _maleAdapter = ChildrenAvatarAdapter(true, this@ChildCreateActivity)
            addItemDecoration(AvatarItemDecoration(3, 0, dimensionPixelSize))
            // With no item animator, checked-state updates redraw items in place without change
            // animations.
            itemAnimator = null
            adapter = _maleAdapter
        }
        _avatarFemaleList = findViewById(R.id.recy_female_avatar)
        _avatarFemaleList?.apply {
            _femaleAdapter = ChildrenAvatarAdapter(false, this@ChildCreateActivity)
            addItemDecoration(AvatarItemDecoration(3, 0, dimensionPixelSize))
            itemAnimator = null
            adapter = _femaleAdapter
        }
        _englishName = findViewById(R.id.english_name)
        _englishName?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Any edit logs the name trace event and rechecks the submit state; the other two
                // callbacks are empty but required by TextWatcher.
                override fun afterTextChanged(s: Editable) {
                    ChildrenListTrace.getInstance().eventAddChildInfoENameApp()
                    updateSubmitState()
                }
            })
        }
        val rlBirthday: ViewGroup = findViewById(R.id.rl_birthday)
        _birthdayView = findViewById(R.id.birthday)
        _birthdayView?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Fires for picker and initData updates alike, logging the birthday event and
                // revalidating.
                override fun afterTextChanged(s: Editable) {
                    ChildrenListTrace.getInstance().eventAddChildInfoBirthdayApp()
                    updateSubmitState()
                }
            })
        }
        // Both the field and its surrounding row open the date picker through onClick.
        _birthdayView?.setOnClickListener(this)
        rlBirthday.setOnClickListener(this)

        _maleView = findViewById(R.id.male)
        _maleView?.setOnClickListener(this)
        _maleImgView = findViewById(R.id.male_img)
        _femaleView = findViewById(R.id.female)
        _femaleView?.setOnClickListener(this)
        _femaleImgView = findViewById(R.id.female_img)

        _confirmButton = findViewById(R.id.confirm)
        _confirmButton?.setOnClickListener(this)
        // Remains disabled until updateSubmitState finds the whole form valid.
        _confirmButton?.isEnabled = false
    }

    /**
     * Checks the same conditions as doValidationInfo, but stops at the first failure with a toast,
     * after first dropping rapid double taps and refusing when offline. On success it hands a
     * ChildInfo to the ViewModel, and the result returns through addResultFlow or editResultFlow,
     * which are collected in onCreate.
     */
    private fun doSubmit() {
        if (ShowUtils.isFastDoubleClick()) return
        if (!NetWorkUtil.isNetworkConnected(applicationContext)) {
            ShowUtils.showToast(
                applicationContext,
                this@ChildCreateActivity.getString(R.string.config_net_work_not_avai)
            )
            return
        }
        if (StringUtil.isEmpty(avatarUrl)) {
            ShowUtils.showToast(
                applicationContext,
                this@ChildCreateActivity.getString(R.string.least_one_header_icon)
            )
            return
        }
        if (StringUtil.isEmpty(_englishName!!.text.toString())) {
            ShowUtils.showToast(this, this.getString(R.string.english_name_cannot_null))
            return
        }
        if (StringUtil.isEmpty(_birthdayView!!.text.toString()) || _birthdayDate == null) {
            ShowUtils.showToast(this, this.getString(R.string.birthday_cannot_null))
            return
        }
        if (_gender == Gender.NONE) {
            ShowUtils.showToast(this, this.getString(R.string.please_select_sex))
            return
        }
        val childCreateInfo = ChildAvatarsResp.ChildInfo()
        childCreateInfo.avatar = avatarUrl
        // A predicate trim of chars <= ' ' strips surrounding spaces and control characters, e.g.
        // "  Amy\n" becomes "Amy".
        childCreateInfo.englishName = _englishName!!.text.toString().trim { it <= ' ' }
        childCreateInfo.birthday = _birthdayDate!!.time
        // Gender is sent as its numeric code in string form: MALE gives "0" and FEMALE "1"; NONE
        // was rejected above.
        childCreateInfo.gender = _gender.value.toString()
        // Only edit mode sets the id, taken from the injected studentId.
        if (isEdit) {
            childCreateInfo.id = studentId
            viewModel.editChildInfo(childCreateInfo)
        } else {
            viewModel.addChildren(childCreateInfo)
        }
    }

    /**
     * True only if the avatar URL, the name text, the birthday text and _birthdayDate are all
     * present and a gender is chosen; for example, a name and a date with no avatar give false.
     */
    private fun doValidationInfo(): Boolean {
        return if (StringUtil.isEmpty(avatarUrl)) false else if (StringUtil.isEmpty(_englishName!!.text.toString())) false else if (StringUtil.isEmpty(
                _birthdayView!!.text.toString()
            ) || _birthdayDate == null
        ) false else if (_gender == Gender.NONE) false else true
    }

    /**
     * Called by either gendered adapter. The avatar's sequence decides gender, with "0" giving
     * MALE and any other value FEMALE, so tapping an avatar overrides an earlier gender button
     * choice. Both adapters receive the chosen URL, whichever list it came from.
     */
    override fun onAvatarClick(avatars: ChildAvatarsResp.Avatars) {
        avatarUrl = avatars.imgUrl
        _gender = if ("0" == avatars.sequence) Gender.MALE else Gender.FEMALE
        _maleAdapter!!.setCheckedUrl(avatars.imgUrl)
        _femaleAdapter!!.setCheckedUrl(avatars.imgUrl)
        updateSubmitState()
    }

    /**
     * Wrap-content size, centred vertically where the toolbar places the menu view.
     */
    private fun generateSaveMenuLayoutParams(): FrameLayout.LayoutParams {
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.CENTER_VERTICAL
        return params
    }

    /**
     * Builds the toolbar save text once and then reuses it. Its id routes clicks into onClick
     * along the same path as the confirm button, and it starts disabled.
     */
    private fun generateSaveMenuView(): TextView {
        if (_saveMenuView == null) {
            _saveMenuView = TextView(this)
            _saveMenuView?.apply {
                id = R.id.vkg_children_menu_save
                setText(R.string.config_save)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                setIncludeFontPadding(true)
                gravity = Gravity.CENTER
                // Uses a color state list, so the text colour follows the enabled state set by
                // updateSubmitState.
                setTextColor(getColorStateList(R.color.vkg_children_menu_save_color))
                setOnClickListener(this@ChildCreateActivity)
                setEnabled(false)
            }
        }
        return _saveMenuView!!
    }

    /**
     * Keeps the toolbar save and the confirm button in step with doValidationInfo; it runs after
     * each input change and after a preset avatar is matched.
     */
    private fun updateSubmitState() {
        if (doValidationInfo()) {
            _saveMenuView?.isEnabled = true
            _confirmButton?.isEnabled = true
        } else {
            _saveMenuView?.isEnabled = false
            _confirmButton?.isEnabled = false
        }
    }

    /**
     * A single dispatcher for the birthday row and field, the two gender buttons, confirm and
     * toolbar save.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.rl_birthday, R.id.birthday -> showDatePickDialog(1, 2, 4)
            R.id.male -> {
                // The activated state marks the chosen button; its icon turns white while the
                // other icon takes its gender colour.
                _maleView!!.isActivated = true
                _femaleView!!.isActivated = false
                ChildrenListTrace.getInstance().eventAddChildInfoSexApp()
                _maleImgView?.setImageTintList(ColorStateList.valueOf(getColor(R.color.config_color_white)))
                _femaleImgView?.setImageTintList(ColorStateList.valueOf(getColor(R.color.vkg_children_gender_girl)))
                _gender = Gender.MALE
                updateSubmitState()
            }
            R.id.female -> {
                _maleView!!.isActivated = false
                _femaleView!!.isActivated = true
                ChildrenListTrace.getInstance().eventAddChildInfoSexApp()
                _maleImgView?.setImageTintList(ColorStateList.valueOf(getColor(R.color.vkg_children_gender_boy)))
                _femaleImgView?.setImageTintList(ColorStateList.valueOf(getColor(R.color.config_color_white)))
                _gender = Gender.FEMALE
                updateSubmitState()
            }
            R.id.confirm, R.id.vkg_children_menu_save -> {
                doSubmit()
            }
        }
    }

    /**
     * Selectable dates run from the same calendar day 50 years ago up to now, and the dialog opens
     * on the stored birthday or on today. Confirming stores the date and writes its formatted
     * text, which fires the birthday watcher.
     */
    private fun showDatePickDialog(vararg types: Int) {
        val toDate = Calendar.getInstance()
        val currentDate = Calendar.getInstance()
        val sinceDate = Calendar.getInstance()
        sinceDate.add(Calendar.YEAR, -50)
        DatePickDialog.Builder()
            .setTypes(*types)
            .setCurrentDate(_birthdayDate ?: Date(System.currentTimeMillis()))
            .setStartDate(sinceDate.time)
            .setEndDate(toDate.time)
            .setOnSureListener {
                _birthdayDate = it
                _birthdayView!!.setText(DateUtil.formatChildBirthday(_birthdayDate!!))
            }
            .show(this)
    }

    /**
     * On Success, the full list goes into a new HeaderAdapter, and the avatars are split by
     * sequence into male "0" and female "1" lists; any other sequence appears only in the full
     * grid. If the injected avatarUrl matches, that list marks it checked and sets the gender,
     * which is how an edited child's choice is restored. Loading shows the overlay, and any other
     * state hides it.
     */
    private fun processAvatarsResult(state: CreateChildrenViewModel.AvatarUiState) {
        when (state) {
            is CreateChildrenViewModel.AvatarUiState.Success -> {
                hideLoading()
                _avatarList?.apply {
                    // A fresh adapter is built on each Success, so dimming from earlier header
                    // taps is dropped.
                    _allAdapter = HeaderAdapter(this@ChildCreateActivity, state.avatars)
                    adapter = _allAdapter
                }

                val maleImg = state.avatars.filter { it.sequence == "0" }
                // If the URL appeared in both lists, FEMALE would win, because the female match
                // runs second.
                maleImg.firstOrNull { it.imgUrl == avatarUrl }?.let {
                    _maleAdapter?.setCheckedUrl(avatarUrl!!)
                    _gender = Gender.MALE
                    updateSubmitState()
                }
                _maleAdapter?.submitList(maleImg)

                val femaleImg = state.avatars.filter { it.sequence == "1" }
                femaleImg.firstOrNull { it.imgUrl == avatarUrl }?.let {
                    _femaleAdapter?.setCheckedUrl(avatarUrl!!)
                    _gender = Gender.FEMALE
                    updateSubmitState()
                }
                _femaleAdapter?.submitList(femaleImg)
            }
            is CreateChildrenViewModel.AvatarUiState.Loading -> {
                showLoading()
            }
            else -> {
                hideLoading()
            }
        }
    }

    /**
     * Records the saved child as the account's default and latest child. The server's englishName
     * takes priority, with the trimmed field text as the fallback when it is empty. The avatar
     * stored is the local avatarUrl.
     */
    private fun processAddOrEditSuccess(data: ChildCreateDataResp) {
        //是否创建过孩子状态
        AccountManager.getInstance().saveChildStatus(true)
        AccountManager.getInstance().saveDefaultChild(data.studentId)
        AccountManager.getInstance().setLatestStudentId(data.studentId)
        if (data.englishName.isNullOrEmpty()) {
            AccountManager.getInstance().saveSName(_englishName!!.text.toString().trim { it <= ' ' })
        } else {
            AccountManager.getInstance().saveSName(data.englishName)
        }
        AccountManager.getInstance().saveHeaderUrl(avatarUrl)
    }

    /**
     * If another tracked activity remains, the screen just finishes. With a count of 1, it routes
     * to /app/home and finishes only on arrival, so this activity stays open if the route never
     * arrives.
     */
    private fun finishOrPop() {
        val activeActSize = CustomActivityManager.getInstance().activities.size
        VLog.d(TAG, "activeActSize = $activeActSize")
        if (activeActSize > 1) {
            finish()
        } else {
            RouteNavigator.getInstance()
                .build("/app/home")
                .navigation(this, object : NavCallback() {
                    override fun onArrival(postcard: Postcard?) {
                        finish()
                    }
                })
        }
    }

    /**
     * Starts three collectors on lifecycleScope. Avatar state is collected only while at least
     * STARTED and restarts on each return. The add and edit result flows are collected until the
     * activity is destroyed and are not paused while it is stopped.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged on each onCreate, including recreation after a configuration change.
        ChildrenListTrace.getInstance().eventAddChildIconApp()
        //头像列表
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.avatarListUiState.collectLatest {
                    processAvatarsResult(it)
                }
            }
        }

        //更新孩子
        lifecycleScope.launch {
            viewModel.editResultFlow.collectLatest { result ->
                when (result) {
                    is CreateChildrenViewModel.OptResultUiState.Success -> {
                        // Account data is saved before the overlay is hidden and the screen
                        // closes.
                        processAddOrEditSuccess(result.data)
                        hideLoading()
                        finishOrPop()
                    }
                    is CreateChildrenViewModel.OptResultUiState.Error -> {
                        val error = result.error
                        if (error is VKNetworkException) {
                            val vkNetworkException = error
                            // Message priority is localMsg, then msg, then getLocalizedMessage;
                            // e.g. null localMsg with msg "timeout" shows "timeout".
                            var showError = vkNetworkException.localMsg
                            if (showError == null) {
                                showError = vkNetworkException.msg
                                if (showError == null) {
                                    showError = error.getLocalizedMessage()
                                }
                            }
                            ShowUtils.showToast(
                                this@ChildCreateActivity,
                                showError
                            )
                        } else {
                            ShowUtils.showToast(
                                this@ChildCreateActivity,
                                error.getLocalizedMessage()
                            )
                        }
                        hideLoading()
                    }
                    is CreateChildrenViewModel.OptResultUiState.Loading -> {
                        showLoading()
                    }
                }
            }
        }

        //新建孩子
        lifecycleScope.launch {
            // Handled the same way as the edit flow; only the source flow differs.
            viewModel.addResultFlow.collectLatest { result ->
                when (result) {
                    is CreateChildrenViewModel.OptResultUiState.Success -> {
                        processAddOrEditSuccess(result.data)
                        hideLoading()
                        finishOrPop()
                    }
                    is CreateChildrenViewModel.OptResultUiState.Error -> {
                        val error = result.error
                        if (error is VKNetworkException) {
                            val vkNetworkException = error
                            var showError = vkNetworkException.localMsg
                            if (showError == null) {
                                showError = vkNetworkException.msg
                                if (showError == null) {
                                    showError = error.getLocalizedMessage()
                                }
                            }
                            ShowUtils.showToast(
                                this@ChildCreateActivity,
                                showError
                            )
                        } else {
                            ShowUtils.showToast(
                                this@ChildCreateActivity,
                                error.getLocalizedMessage()
                            )
                        }
                        hideLoading()
                    }
                    is CreateChildrenViewModel.OptResultUiState.Loading -> {
                        showLoading()
                    }
                }
            }
        }
    }

    /**
     * value is what doSubmit sends as a string; NONE (-1) only marks that no choice has been made
     * and fails validation.
     */
    enum class Gender(val value: Int) {
        NONE(-1),
        MALE(0),
        FEMALE(1)
    }

    /**
     * Used by HeaderAdapter; each bind loads the avatar image into iv_header with Glide.
     */
    class HeaderViewholder(
        itemView: View,
        private val context: Context
    ) : RecyclerView.ViewHolder(itemView) {
        val mHeader: ImageView = itemView.findViewById(R.id.iv_header)

        /**
         * Indexes avaters by position, so position must lie within its size.
         */
        fun bindData(position: Int, avaters: List<ChildAvatarsResp.Avatars>) {
            com.bumptech.glide.Glide.with(context)
                .load(avaters[position].imgUrl)
                .into(mHeader)
        }
    }

    /**
     * An inner class, so its click handler can write the activity's avatarUrl and call
     * updateSubmitState. Selection is shown by alpha: the tapped header at 1 and the other mapped
     * holders at 0.3.
     */
    inner class HeaderAdapter(
        private val context: Context,
        private val avaters: List<ChildAvatarsResp.Avatars>
    ) : RecyclerView.Adapter<HeaderViewholder>() {
        private var lastPosition = 0
        /**
         * Maps adapter position to the holder currently bound there; changeHeadStatus reaches only
         * the holders in this map.
         */
        private val mHolderMap: MutableMap<Int, HeaderViewholder> = HashMap()
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewholder {
            return HeaderViewholder(
                LayoutInflater.from(context)
                    .inflate(R.layout.vkg_children_header_item, parent, false),
                context
            )
        }

        override fun onBindViewHolder(holder: HeaderViewholder, position: Int) {
            // The click lambda captures this position, not the holder.
            val pos = holder.bindingAdapterPosition
            holder.bindData(pos, avaters)
            // Binding resets the alpha to 1, so a recycled holder loses its dimming until the next
            // tap.
            holder.mHeader.alpha = 1.0f
            // Dropping the holder's old entry first keeps it under one key; otherwise a recycled
            // holder would also stay mapped to its previous position.
            mHolderMap.values.remove(holder)
            mHolderMap[pos] = holder
            holder.mHeader.setOnClickListener {
                // A tap here selects the avatar without changing _gender.
                avatarUrl = avaters[pos].imgUrl
                changeHeadStatus(pos)
                updateSubmitState()
            }
        }

        override fun getItemCount(): Int {
            return avaters.size
        }

        /**
         * E.g. tapping position 2 with holders mapped at 0 to 5 leaves 2 at full opacity and the
         * other five at 0.3.
         */
        fun changeHeadStatus(position: Int) {
            for ((i, tracked) in mHolderMap) {
                tracked.mHeader.alpha = if (i == position) 1f else 0.3f
            }
        }
    }

    companion object {
        const val TAG = "ChildCreateActivity"
    }
}
