package com.melderio.cyvonex.engine.study_home.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melderio.cyvonex.engine.base.view.BaseFragment;
import com.melderio.cyvonex.engine.commonui.utils.ShowUtils;
import com.melderio.cyvonex.engine.network.NetworkConfig;
import com.melderio.cyvonex.engine.network.callback.NetCallBack;
import com.melderio.cyvonex.engine.network.response.CommonListResponse;
import com.melderio.cyvonex.engine.network.utils.RequestUtil;
import com.melderio.cyvonex.engine.router.RouterProxy;
import com.melderio.cyvonex.engine.study_home.HomeTrace;
import com.melderio.cyvonex.engine.study_home.R;
import com.melderio.cyvonex.engine.study_home.adapter.ExtendCardAdapter;
import com.melderio.cyvonex.engine.study_home.model.TabItemData;
import com.melderio.cyvonex.engine.study_home.services.StudyHomeService;
import com.openrum.sdk.agent.engine.external.Retrofit2Instrumentation;

import retrofit2.Call;
import retrofit2.Response;

/**
 * An extra tab of the pad home: the cards of its tabCode, each opening its page.
 */
@Route(path = "/course/extendHome")
public class ExtendHomeFragment extends BaseFragment implements ExtendCardAdapter.OnItemClickListener {

    private String tabCode;

    private ExtendCardAdapter mAdapter;
    private Call<CommonListResponse<TabItemData>> mCall;

    @Override
    public int getLayoutContentId() {
        return R.layout.vkg_study_home_extend_fragment;
    }

    @Override
    public void initView(View view) {
        if (getArguments() != null) {
            tabCode = getArguments().getString("tabCode");
        }
        RecyclerView recyclerView = view.findViewById(R.id.rv_extend_cards);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivitySafely(), 4));
        mAdapter = new ExtendCardAdapter(this);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        HomeTrace.getInstance().traceAdvancedLearningView();
        mCall = RequestUtil.getInstance((String) NetworkConfig.getCurrentHost(NetworkConfig.COMMON_HOST_TYPE))
                .create(StudyHomeService.class).getTabItems(tabCode);
        Retrofit2Instrumentation.enqueue(mCall, new NetCallBack<CommonListResponse<TabItemData>>() {
            @Override
            public void errorMsg(String msg) {
                if (isAdded()) {
                    ShowUtils.showToast(getActivitySafely(), msg);
                }
            }

            @Override
            public void onSuccessful(Call<CommonListResponse<TabItemData>> call, Response<CommonListResponse<TabItemData>> response) {
                if (isAdded() && response != null && response.body() != null) {
                    mAdapter.submitList(response.body().getData());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        if (mCall != null) {
            mCall.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onItemClicked(@NonNull TabItemData item, int position) {
        HomeTrace.getInstance().traceAdvancedLearningClick(item.getName(), item.getUrl());
        RouterProxy.disPatcherRoute(item.getUrl()).navigation(getActivitySafely());
    }
}
