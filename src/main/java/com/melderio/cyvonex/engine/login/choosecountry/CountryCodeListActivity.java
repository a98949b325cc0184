/*
 * Shows the dialing regions in a list with a letter index beside it and returns the user's pick.
 * initData checks the network and asks the presenter for data. onLoadCountrySuccess flattens the
 * result into adapter rows and builds a letter list, plus a matching list of row positions, for
 * the SearchView. Touching a letter scrolls the list and shows a floating letter, while scrolling
 * the list moves the index selection. Tapping a row stores its codes and finishes, and onDestroy
 * then saves the chosen site.
 */
package com.melderio.cyvonex.engine.login.choosecountry;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melderio.cyvonex.engine.base.mvp.MVPBaseActivity;
import com.melderio.cyvonex.engine.base.site.BusinessSiteManager;
import com.melderio.cyvonex.engine.commonui.config.CommonUIConfig;
import com.melderio.cyvonex.engine.commonui.dialog.ProgressDialogUtils;
import com.melderio.cyvonex.engine.commonui.view.CommonErrorView;
import com.melderio.cyvonex.engine.login.R;
import com.melderio.cyvonex.engine.login.choosecountry.bean.CountryBean;
import com.melderio.cyvonex.engine.login.choosecountry.bean.CountryCodeItem;
import com.melderio.cyvonex.engine.login.choosecountry.bean.CountryTitle;
import com.melderio.cyvonex.engine.login.utils.PhoneCountryUtil;
import com.melderio.cyvonex.engine.login.widget.SearchView;
import com.melderio.cyvonex.engine.network.utils.NetWorkUtil;
import com.melderio.cyvonex.engine.utils.DeviceUtil;
import com.melderio.cyvonex.engine.utils.DisplayUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 *区号选择界面
 */
@Route(path = "/user/choose_country")
public class CountryCodeListActivity extends MVPBaseActivity<CountryCodeContract.ToView, CountryCodePresenter<CountryCodeContract.ToView>>
        implements SearchView.OnSelectListener, CountryCodeContract.ToView {

    private RegionCodeAdapter countryAdapter;
    /**
     * Flat rows shown by the adapter, with titles and countries in server order; rebuilt on each
     * successful load and read by the scroll listener by adapter position.
     */
    private List<CountryCodeItem> countryCodeItemInfoList;
    private SearchView searchView;
    /**
     * Adapter row of the first indexed country for each letter, index-aligned with the letters
     * given to searchView, so letter i scrolls to latterPositionList.get(i).
     */
    private List<Integer> latterPositionList;
    private TextView bigLatterView;
    private LinearLayoutManager layoutManager;
    private ViewGroup mListContainer;
    private CommonErrorView mNetworkErrorView;

    /**
     * crCode of the tapped row, kept until onDestroy, where a non-empty value is saved as the
     * business site; it stays null if the user backs out.
     */
    private String mSelectedCrCode = null;

    /**
     * Main-looper handler plus task that hide the floating letter; the task is removed before
     * every new post and again in onDestroy.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable hideBigLatterTask = new Runnable() {
        @Override
        public void run() {
            if (bigLatterView != null) {
                bigLatterView.setVisibility(View.INVISIBLE);
            }
        }
    };

    /**
     * Tapping a country saves its short name and dial code, remembers its crCode for onDestroy and
     * closes the screen.
     */
    private final RegionCodeAdapter.OnItemClickListener itemClickListener = (view, item) -> {
        PhoneCountryUtil.saveCountryCodeToSp(item.getShortName(), item.getCode());
        mSelectedCrCode = item.getCrCode();
        finish();
    };

    /**
     * Places the floating letter beside the index bar, centred on the touch: topMargin is
     * searchView's top plus offsetY minus half the label height, e.g. top 200, offsetY 90 and
     * height 40 give 270. Pending hides are cancelled first so a finger still on the bar keeps the
     * letter visible; only when needDelayHide is true is a 1000 ms hide scheduled.
     */
    private void showBigFirstLatter(int position, String latter, boolean needDelayHide, int offsetY) {
        bigLatterView.setVisibility(View.VISIBLE);
        bigLatterView.setText(latter);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) bigLatterView.getLayoutParams();
        layoutParams.setMarginEnd(DisplayUtil.dip2px(this, 33));
        layoutParams.topMargin = searchView.getTop() + offsetY - (bigLatterView.getHeight() / 2);
        bigLatterView.setLayoutParams(layoutParams);
        mHandler.removeCallbacks(hideBigLatterTask);
        if (needDelayHide) {
            mHandler.postDelayed(hideBigLatterTask, 1000L);
        }
    }

    /**
     * 切换网络异常错误布局的显示状态
     *
     * @param showErrorLayout true 显示网络异常布局 false 显示数据内容布局
     */
    private void switchViewStatus(boolean showErrorLayout) {
        if (showErrorLayout) {
            mNetworkErrorView.setVisibility(View.VISIBLE);
            mListContainer.setVisibility(View.GONE);
        } else {
            mListContainer.setVisibility(View.VISIBLE);
            mNetworkErrorView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.vkg_login_activity_country_code_list;
    }

    @Override
    public void hideLoading() {
        ProgressDialogUtils.closeDialog();
    }

    @Override
    public void initData() {
        // The list is requested only with a network present; otherwise the error view shows, and
        // its refresh button is the way to retry.
        if (NetWorkUtil.isNetworkConnected(this)) {
            switchViewStatus(false);
            mPresenter.getCountryCodeList();
        } else {
            switchViewStatus(true);
        }
    }

    @Override
    public void initView() {
        ImageButton back = findViewById(R.id.iv_back);
        // On tablets the back icon is replaced by the shared header-back drawable.
        if (DeviceUtil.isPad()) {
            back.setImageDrawable(CommonUIConfig.getHeaderBack(this));
        }
        back.setOnClickListener(v -> {
            // Backing out finishes with RESULT_CANCELED and leaves mSelectedCrCode null, so
            // onDestroy saves no site.
            setResult(RESULT_CANCELED);
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        TextView tvTitle = findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(R.string.login_app_choose_region_code_title);
        }

        bigLatterView = findViewById(R.id.big_latter);
        searchView = findViewById(R.id.searchView);
        searchView.setOnSelectListener(this);

        RecyclerView regionList = findViewById(R.id.region_list);
        layoutManager = new LinearLayoutManager(this);
        regionList.setLayoutManager(layoutManager);

        countryAdapter = new RegionCodeAdapter();
        countryAdapter.setOnItemClickListener(itemClickListener);
        regionList.setAdapter(countryAdapter);
        // Keeps the index bar in step with scrolling by selecting the first visible row's letter,
        // but only for non-highlighted country rows, so popular entries and title rows leave the
        // current selection unchanged.
        regionList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int postion = layoutManager.findFirstVisibleItemPosition();
                CountryCodeItem countryCodeItem = countryCodeItemInfoList.get(postion);
                if (countryCodeItem instanceof CountryCodeItem.CountryInfoItem) {
                    String letter = ((CountryCodeItem.CountryInfoItem) countryCodeItem).getLetter();
                    if (!((CountryCodeItem.CountryInfoItem) countryCodeItem).isHighLight()) {
                        searchView.setSelectedItem(letter);
                    }
                }
            }
        });
        mListContainer = findViewById(R.id.list_container);
        mNetworkErrorView = findViewById(R.id.error_view);
        // Refresh calls the presenter directly, without the network check in initData; the list
        // layout comes back only when a load succeeds with a non-empty result.
        mNetworkErrorView.showLoadError()
                .setTipsText(R.string.config_net_work_not_avai)
                .setConfirmText(R.string.config_refresh)
                .setConfirmBtnListener(v -> {
                    mPresenter.getCountryCodeList();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
    }

    @Override
    public void onDestroy() {
        // The pending hide task is removed so it cannot run after the activity is destroyed.
        mHandler.removeCallbacks(hideBigLatterTask);
        super.onDestroy();
        // A site is saved only when a row was tapped, since the item listener is the only place
        // that sets mSelectedCrCode.
        if (!TextUtils.isEmpty(mSelectedCrCode)) {
            BusinessSiteManager.INSTANCE.saveSite(this, mSelectedCrCode);
        }
    }

    @Override
    public void onLoadCountryFailure(String errorMsg) {
        switchViewStatus(true);
    }

    @Override
    public void onLoadCountrySuccess(List<CountryBean> countryBeanList) {
        // A null or empty list is treated like a failure and shows the error view.
        if (countryBeanList != null && !countryBeanList.isEmpty()) {
            switchViewStatus(false);
            List<String> selectedItemList = new ArrayList<>();
            // Both index lists and the row list are rebuilt from scratch, so a reload replaces
            // rather than appends.
            latterPositionList = new ArrayList<>();
            countryCodeItemInfoList = new ArrayList<>();
            for (CountryBean countryBean : countryBeanList) {
                if (countryBean instanceof CountryTitle) {
                    // Title entries carry a string resource id that is resolved here into a header
                    // row.
                    String title = getString(((CountryTitle) countryBean).getTitleRes());
                    CountryCodeItem.CountryTitleItem initialItem = new CountryCodeItem.CountryTitleItem(title);
                    countryCodeItemInfoList.add(initialItem);
                } else {
                    // A letter enters the index only for a non-highlighted row with a letter that
                    // differs from the last indexed one, and its position is the row's future
                    // index. Only consecutive repeats are skipped. Example: rows [Popular title,
                    // A(highlighted), All title, A, A, B] give letters [A, B] and positions [3,
                    // 5].
                    if (!countryBean.isHighlight() && !TextUtils.isEmpty(countryBean.getLetter()) && (selectedItemList.isEmpty() || !selectedItemList.get(selectedItemList.size() - 1).equals(countryBean.getLetter()))) {
                        selectedItemList.add(countryBean.getLetter());
                        latterPositionList.add(countryCodeItemInfoList.size());
                    }
                    CountryCodeItem.CountryInfoItem countryCodeItem = new CountryCodeItem.CountryInfoItem();
                    countryCodeItem.setLetter(countryBean.getLetter());
                    countryCodeItem.setCode(String.valueOf(countryBean.getDialCode()));
                    countryCodeItem.setName(countryBean.getName());
                    countryCodeItem.setShortName(countryBean.getShortName());
                    countryCodeItem.setCrCode(countryBean.getCrCode());
                    countryCodeItem.setHighLight(countryBean.isHighlight());
                    countryCodeItemInfoList.add(countryCodeItem);
                }
            }
            // Letters and rows are handed over together, so each index position matches an adapter
            // position.
            searchView.setDataList(selectedItemList);
            countryAdapter.setData(countryCodeItemInfoList);
        } else {
            switchViewStatus(true);
        }
    }

    @Override
    public void onSelectPostionChange(int position, String selectedItem, int action, int offsetY) {
        // position indexes the letter list set on searchView; it maps to an adapter row, which is
        // scrolled to the top with zero offset.
        int scrollPosition = latterPositionList.get(position);
        layoutManager.scrollToPositionWithOffset(scrollPosition, 0);
        // Lifting or cancelling the touch schedules the floating letter to hide, while other
        // actions keep it shown.
        boolean needDelay = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
        showBigFirstLatter(position, selectedItem, needDelay, offsetY);
    }

    @Override
    public void showLoading() {
        // The presenter calls this before its request and hideLoading when the request ends.
        ProgressDialogUtils.showProgress(getSupportFragmentManager(), R.string.config_loading);
    }

    @Override
    public CountryCodePresenter<CountryCodeContract.ToView> createPresenter() {
        // Creates the presenter only once and reuses mPresenter if it is already set.
        if (mPresenter == null) {
            mPresenter = new CountryCodePresenter<>();
        }
        return mPresenter;
    }
}
