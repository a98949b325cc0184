package com.zalnotra.toolcase;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.classroomsdk.bean.LocationMessageBean;
import com.zalnotra.R;
import com.zalnotra.adapter.LocationMessageAdapter;
import com.zalnotra.ui.view.BasePopupWindow;
import com.zalnotra.utils.SharePreferenceUtil;

import java.util.Locale;

/**
 * The classroom's location choice: the countries and regions by name, the chosen one checked. The
 * choice is kept (prefs "Maya", "locationCode", the region code) and checked again at the next
 * show. No server list is named in this build, so the list is the regions the system knows.
 */
public class LocationMessagePopupWindow implements LocationMessageAdapter.onClickListener {
    private static final LocationMessagePopupWindow INSTANCE = new LocationMessagePopupWindow();
    private View mRootView;
    private Activity mActivity;
    private BasePopupWindow popupWindow;
    private LocationMessageBean locationMessageBean;
    private LocationMessageAdapter adapter;

    public static LocationMessagePopupWindow getInstance() {
        return INSTANCE;
    }

    public void setViewAndActivity(View rootView, Activity activity) {
        this.mRootView = rootView;
        this.mActivity = activity;
    }

    /** Shows the list centred over the root view; the close icon hides it. */
    public void showPopupWindow() {
        String chosen = SharePreferenceUtil.getString(mActivity, "locationCode", "");
        locationMessageBean = new LocationMessageBean();
        for (String code : Locale.getISOCountries()) {
            LocationMessageBean.DataBean bean = new LocationMessageBean.DataBean(
                    new Locale("", code).getDisplayCountry(), code);
            bean.setChecked(code.equals(chosen));
            locationMessageBean.getData().add(bean);
        }
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.translation_language_popupwindow, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.translate_language_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new LocationMessageAdapter(mActivity, locationMessageBean.getData(), R.layout.translation_language_item);
        adapter.setOnClickListener(this);
        recyclerView.setAdapter(adapter);
        popupWindow = new BasePopupWindow(mActivity);
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(mRootView.getMeasuredWidth() / 7 * 3);
        popupWindow.setHeight(mRootView.getMeasuredHeight() / 10 * 9);
        contentView.findViewById(R.id.translate_language_close).setOnClickListener(v -> popupWindow.dismiss());
        if (!mActivity.isFinishing()) {
            popupWindow.showAtLocation(mRootView, Gravity.CENTER, 0, 0);
        }
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /** Checks the tapped row only and keeps its code. */
    @Override
    public void SelectedLocation(String location, int position) {
        for (LocationMessageBean.DataBean bean : locationMessageBean.getData()) {
            bean.setChecked(false);
        }
        locationMessageBean.getData().get(position).setChecked(true);
        adapter.notifyDataSetChanged();
        SharePreferenceUtil.putString(mActivity, "locationCode", location);
    }
}
