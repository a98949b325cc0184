package com.melderio.cyvonex.engine.push.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.melderio.cyvonex.engine.push.VKPushMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import router.RouteNavigator;

/**
 * In-app message bar of the home and mine pages. While it pulls, the pushes that reach the running
 * app (a VKPushMessage posted on the default EventBus) show here by title, the newest one on top.
 * A tap hands the message's link to the listener, opens it through the router and hides the bar.
 */
public class AppMessageBar extends AppCompatTextView {

    public interface OnAppMessageBarClickListener {
        void onClick(@Nullable String url);
    }

    private OnAppMessageBarClickListener mListener;
    private VKPushMessage mMessage;

    public AppMessageBar(Context context) {
        this(context, null);
    }

    public AppMessageBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        setOnClickListener(v -> onBarClick());
    }

    public void setOnAppMessageBarClickListener(OnAppMessageBarClickListener listener) {
        mListener = listener;
    }

    public void startPullMessage() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void stopPullMessage() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(VKPushMessage message) {
        if (TextUtils.isEmpty(message.title)) {
            return;
        }
        mMessage = message;
        setText(message.title);
        setVisibility(VISIBLE);
    }

    private void onBarClick() {
        if (mMessage == null) {
            return;
        }
        String url = mMessage.action != null && mMessage.action.url != null ? mMessage.action.url : mMessage.rawAction;
        if (mListener != null) {
            mListener.onClick(url);
        }
        if (!TextUtils.isEmpty(url)) {
            RouteNavigator.getInstance().buildPath(url).navigation(getContext());
        }
        mMessage = null;
        setVisibility(GONE);
    }
}
