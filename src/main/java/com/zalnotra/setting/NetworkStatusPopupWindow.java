package com.zalnotra.setting;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.zalnotra.R;
import com.zalnotra.adapter.NetworkStatusAdapter;
import com.zalnotra.entity.UpAndDownNetWorkBean;
import com.zalnotra.ui.view.BasePopupWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The network status panel of the classroom: each other user's up- and down-link rate, loss and
 * delay, from the room engine's media statistics, and how its rows show a rate and a loss. The
 * engine of this build sends no media, so it reports no statistics and the list stays empty.
 */
public class NetworkStatusPopupWindow {
    private static final NetworkStatusPopupWindow INSTANCE = new NetworkStatusPopupWindow();
    /** The users' figures, as the room engine reports them. */
    public final List<UpAndDownNetWorkBean> netWorkBeans = new ArrayList<>();
    private View mRootView;
    private Activity mActivity;
    private BasePopupWindow popupWindow;

    public static NetworkStatusPopupWindow getInstance() {
        return INSTANCE;
    }

    public void setViewAndActivity(View rootView, Activity activity) {
        this.mRootView = rootView;
        this.mActivity = activity;
    }

    /** Shows the panel centred over the root view; the close icon hides it. */
    public void showPopupWindow() {
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.tk_layout_network_status_pop, null);
        ((ListView) contentView.findViewById(R.id.lv_network_status)).setAdapter(
                new NetworkStatusAdapter(mActivity, new ArrayList<>(netWorkBeans)));
        popupWindow = new BasePopupWindow(mActivity);
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(mRootView.getMeasuredWidth() / 2);
        popupWindow.setHeight(mRootView.getMeasuredHeight() / 2);
        contentView.findViewById(R.id.iv_network_status_close).setOnClickListener(v -> popupWindow.dismiss());
        if (!mActivity.isFinishing()) {
            popupWindow.showAtLocation(mRootView, Gravity.CENTER, 0, 0);
        }
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }
    /** A rate in bits per second as kilobits per second, e.g. "12.5kbps"; an unreadable rate is "0kbps". */
    public static String bit2kbps(String bitsPerSecond) {
        try {
            double kbps = Double.parseDouble(bitsPerSecond) / 1000d;
            return String.format(Locale.US, "%.1fkbps", kbps);
        } catch (NumberFormatException | NullPointerException e) {
            return "0kbps";
        }
    }

    /** The share of lost packets, e.g. "2.0%"; none sent is "0%". */
    public static String packetsLost(long totalPackets, long lostPackets) {
        if (totalPackets <= 0) {
            return "0%";
        }
        return String.format(Locale.US, "%.1f%%", lostPackets * 100d / totalPackets);
    }
}
