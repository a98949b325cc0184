/*
 * A dialog fragment that lists network lines and hands the one the user taps to a CallBack when OK
 * is pressed. initView creates the RecyclerView, and initData builds the adapter from the list
 * given to setData. setData can come before the view exists, in which case the list is only
 * stored. The item the user picks is held in serviceInfo, which only a tap sets, so a line that
 * starts highlighted still needs a tap before OK will report it.
 */
package com.zalnotra.ui.view.changenetline;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotra.R;
import com.zalnotra.tools.ScreenScale;
import com.zalnotra.ui.dialog.BaseFragmentDialog;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

@Instrumented
public class OptimalNetworkDialog extends BaseFragmentDialog {
    private RecyclerView recyclerView;
    private List<ServiceBean> mServices;
    /**
     * The name of the line highlighted when the list is built, passed to the adapter.
     */
    private String serviceName;//当前service
    private OptimalNetworkAdapter adapter;
    private CallBack callBack;
    /**
     * The line tapped by the user; OK reports it only when it is not null.
     */
    private ServiceBean serviceInfo;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Can be called before or after the view exists. An existing adapter is rebuilt with the new
     * list and name, and any earlier selection is cleared.
     */
    public void setData(List<ServiceBean> list, String sName) {
        this.mServices = list;
        this.serviceName = sName;
        // Without an adapter the view is not built yet, so the list is only stored and used later
        // by initData.
        if (adapter != null) {
            adapter.serviceName = sName;
            adapter.notifyDataSetChanged();
            // Clearing the selection means OK just closes the dialog until a row from the new list
            // is tapped.
            serviceInfo = null;
            initData();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tk_optimal_network_dialog;
    }

    @Override
    public void initData() {
        // Needs recyclerView from initView; if no list has been given, nothing is set up.
        if (mServices != null) {
            // The list is kept in a local variable, so clicks index the list this adapter was
            // built with even if setData later replaces mServices.
            final List<ServiceBean> services = mServices;
            adapter = new OptimalNetworkAdapter(getContext(), services, serviceName);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            adapter.setOnItemClickListener((adapter, view, position) -> {
                // Positions past the end of the list are ignored.
                if (position < services.size()) {
                    serviceInfo = services.get(position);
                }
            });
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Clicks routed here are only reported for analytics.
        MethodInfo.onClickEventEnter(v, OptimalNetworkDialog.class);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        MethodInfo.onClickEventEnd();
    }

    @Override
    public void initView(View view) {
        // The scaling key joins "CourseDialog" with the view id.
        ScreenScale.scaleView(view, "CourseDialog" + view.getId());
        view.findViewById(R.id.tk_iv_close).setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        view.findViewById(R.id.tk_btn_ok).setOnClickListener(v -> {
            // The choice reaches the callback only when both a callback and a tapped line exist;
            // the dialog closes either way.
            if (callBack != null && serviceInfo != null) {
                callBack.ChangeNetLine(serviceInfo);
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        recyclerView = view.findViewById(R.id.tk_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Dims the content behind the dialog to 0.3.
        params.dimAmount = 0.3f;
        window.setAttributes(params);
    }

    @Override
    public void resolveBundle(Bundle bundle) {

    }

    /**
     * Receives the ServiceBean the user confirmed with OK.
     */
    public interface CallBack {
        void ChangeNetLine(ServiceBean info);
    }
}
