/*
 * Runs the share-channel picker at route /share/selector and carries out a share to the chosen
 * channel, using the share data held by the ShareManager singleton. initData shares straight away
 * when the data already names a channel or only one channel is offered; otherwise it shows a
 * horizontal list whose clicks record the channel and share. WhatsApp, Snapchat and Kakao get a
 * plain-text send intent pinned to their package, and the activity closes at once. WeChat,
 * Moments, QQ Zone, Sina and DouYin open a routed screen for a result, and the activity waits
 * until that screen returns SHARE_BACK_CODE. Failures are reported to ShareManager as FAILED.
 */
package com.melderio.cyvonex.engine.share.controller;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.melderio.cyvonex.engine.base.view.BaseActivity;
import com.melderio.cyvonex.engine.sensor.SensorHelper;
import com.melderio.cyvonex.engine.share.R;
import com.melderio.cyvonex.engine.share.adapter.ShareChannelAdapter;
import com.melderio.cyvonex.engine.share.manager.ShareManager;
import com.melderio.cyvonex.engine.share.model.ShareChannel;
import com.melderio.cyvonex.engine.share.model.ShareDataBean;
import com.melderio.cyvonex.engine.share.model.ShareResult;

import com.melderio.cyvonex.engine.network.utils.NetWorkUtil;

import com.melderio.cyvonex.engine.utils.DisplayUtil;
import com.melderio.cyvonex.engine.commonui.utils.ShowUtils;

import router.RouteNavigator;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/share/selector")
public class ShareEntryActivity extends BaseActivity {
    /**
     * Filled from the isLandscape extra by the generated injector; onCreate uses it to lock the
     * orientation, and each routed share passes it on.
     */
    @Autowired
    boolean isLandscape = false;
    /**
     * Channels offered in the picker, parsed from a JSON extra; when it is null and the data names
     * no channel, initData fills it with every channel.
     */
    @Autowired(name = "shareChannels")
    ArrayList<ShareChannel> shareChannels;
    /**
     * One request code is shared by all four routed share screens; onActivityResult does not check
     * it.
     */
    public static final int SHARE_REQUEST_CODE = 1000;
    /**
     * Result code that a routed share screen returns to close this activity as well.
     */
    public static final int SHARE_BACK_CODE = 2000;
    /**
     * Visible while a share is in progress; the failure and intent paths hide it before finishing.
     */
    private View mLoadingView;
    private RecyclerView mRecyclerView;
    private View mChooseChannelLayout;

    @Override
    public int getLayoutContentId() {
        return R.layout.lib_share_activity_share;
    }

    @Override
    public void initView() {
        mLoadingView = findViewById(R.id.share_loading);
        mRecyclerView = findViewById(R.id.channel_recycleview);
        mChooseChannelLayout = findViewById(R.id.rl_choose_channel);
        // Tapping the background view closes the activity, the same as back or cancel.
        findViewById(R.id.share_background).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // Without share data in ShareManager there is nothing to share, so the activity closes at
        // once.
        if (getShareData() == null) {
            finish();
            return;
        }

        // When the data names no channel and no list was injected, the full channel list is used
        // as the fallback.
        if (getShareData().getShareChanel() == null && shareChannels == null) {
            shareChannels = (ArrayList<ShareChannel>) ShareChannel.Companion.getShareAllChannels();
        }

        // A channel already set on the data skips the picker entirely.
        if (getShareData().hasShareChannel()) {
            showLoading();
            shareMessage2Channel(getShareData().getShareChanel());
        } else {
            //如果sourcelinks 为空
            if (getShareData().getSourcelinks() == null || getShareData().getSourcelinks().size() == 0 || TextUtils.isEmpty(getShareData().getSourcelinks().get(0))) {
                // When there is no usable first source link (the list is null or empty, or its
                // first entry is blank), DouYin is dropped from the offered channels.
                if(shareChannels!=null){
                    shareChannels.remove(ShareChannel.DouYin);
                }
            }

            setChannelsData();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through the overridden finish, so no exit animation plays.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setChannelsData() {
        // A null or empty list returns with the picker still hidden and the activity left open.
        if (shareChannels == null || shareChannels.isEmpty()) {
            return;
        }
        // With a single channel, for example [WhatsApp], the picker is skipped, and the channel is
        // stored on the share data and shared directly.
        if (shareChannels.size() == 1) {
            showLoading();
            getShareData().setShareChanel(shareChannels.get(0));
            shareMessage2Channel(shareChannels.get(0));
            return;
        }

        // The cancel button is only wired up here, in the multi-channel case where the picker is
        // shown.
        findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mChooseChannelLayout.setVisibility(View.VISIBLE);
        initRecycleView();
        trackChannels();
    }

    private void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(new ShareChannelAdapter(this, shareChannels, new ShareChannelAdapter.ChannelClickListener() {
            @Override
            public void click(ShareChannel channel) {
                // The channel is stored on the share data before sharing; the picker is hidden
                // afterwards.
                getShareData().setShareChanel(channel);
                shareMessage2Channel(channel);
                mChooseChannelLayout.setVisibility(View.GONE);
            }
        }));
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // 16dp on each side of every item, converted to pixels, gives 32dp between
                // neighbouring channel items.
                outRect.left = DisplayUtil.dip2px(ShareEntryActivity.this, 16.0F);
                outRect.right = DisplayUtil.dip2px(ShareEntryActivity.this, 16.0F);
            }
        });
    }

    private void shareMessage2Channel(ShareChannel channel) {
        // checkNetToast returns true when offline; the share is reported as FAILED with the
        // requested channel, and the activity closes.
        if (checkNetToast(this)) {
            ShareManager.getInstance().notifyShareResult(channel, ShareResult.FAILED);
            hideLoading();
            finish();
            return;
        }
        switch (channel) {
            case WeChat:
                shareToWeChat(ShareChannel.WeChat);
                break;
            case Moments:
                shareToWeChat(ShareChannel.Moments);
                break;
            case QQZone:
                shareToQzone();
                break;
            case WhatsApp:
                shareToWhatsApp();
                break;
            case Sina:
                shareToSinaWeibo();
                break;
            case Snapchat:
                shareToSnapchat();
                break;
            case Kakao:
                shareToKakaoTalk();
                break;
            case DouYin:
                shareToDouYin();
                break;
            default:
                // Channels without a branch here are reported as FAILED with a null channel, not
                // the one requested.
                ShowUtils.showToast(this, getString(R.string.lib_share_channel_no_support));
                ShareManager.getInstance().notifyShareResult(null, ShareResult.FAILED);
                finish();
                break;
        }
    }

    private ShareDataBean getShareData() {
        // Read from ShareManager on every call rather than cached in a field.
        return ShareManager.getInstance().getShareDataBean();
    }

    @Override
    public void finish() {
        // Every exit path passes through here; the zero transition removes the closing animation.
        super.finish();
        overridePendingTransition(0, 0);
    }

    private boolean checkNetToast(Context context) {
        // Returns true, after showing a toast, when there is no network connection, and false
        // otherwise.
        if (!NetWorkUtil.isNetworkConnected(context)) {
            String error_message = getString(R.string.lib_framework_net_error_toast);
            ShowUtils.showToast(context, error_message);
            return true;
        }
        return false;
    }

    private void shareToKakaoTalk() {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, getShareData().getDescription());
        sendIntent.setPackage("com.kakao.talk");
        try {
            // A null from resolveActivity means nothing in the Kakao package handles the send,
            // which is treated as the app being missing. SUCCESS is reported as soon as the intent
            // starts, not when the user finishes sharing.
            if (sendIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(sendIntent);
                ShareManager.getInstance().notifyShareResult(ShareChannel.Kakao, ShareResult.SUCCESS);
            } else {
                ShowUtils.showToast(this, getString(R.string.lib_share_errcode_no_kakao_talk_app));
                ShareManager.getInstance().notifyShareResult(ShareChannel.Kakao, ShareResult.FAILED);
            }
        } catch (ActivityNotFoundException e) {
            ShowUtils.showToast(this, getString(R.string.lib_share_errcode_no_kakao_talk_app));
            ShareManager.getInstance().notifyShareResult(ShareChannel.Kakao, ShareResult.FAILED);
        } finally {
            // Runs on success, on a missing app and on the exception alike, so this share path
            // always closes the activity.
            hideLoading();
            finish();
        }
    }

    /**
     * Follows the same flow as the Kakao share: plain-text description pinned to the package,
     * outcome reported at once, activity closed in finally.
     */
    private void shareToSnapchat() {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, getShareData().getDescription());
        sendIntent.setPackage("com.snapchat.android");
        try {
            if (sendIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(sendIntent);
                ShareManager.getInstance().notifyShareResult(ShareChannel.Snapchat, ShareResult.SUCCESS);
            } else {
                ShowUtils.showToast(this, getString(R.string.lib_share_errcode_no_snapchat_app));
                ShareManager.getInstance().notifyShareResult(ShareChannel.Snapchat, ShareResult.FAILED);
            }
        } catch (ActivityNotFoundException e) {
            ShowUtils.showToast(this, getString(R.string.lib_share_errcode_no_snapchat_app));
            ShareManager.getInstance().notifyShareResult(ShareChannel.Snapchat, ShareResult.FAILED);
        } finally {
            hideLoading();
            finish();
        }
    }

    private void shareToSinaWeibo() {
        try {
            // getPackageInfo throws NameNotFoundException when the app is not installed, which
            // ends the share as FAILED.
            getPackageManager().getPackageInfo("com.sina.weibo", 0);
        } catch (PackageManager.NameNotFoundException e) {
            ShowUtils.showToast(this, getString(R.string.lib_share_str_errorcode_no_sina));
            ShareManager.getInstance().notifyShareResult(ShareChannel.Sina, ShareResult.FAILED);
            hideLoading();
            finish();
            return;
        }
        // The Sina screen is opened for a result, and this activity stays open with the loading
        // view still shown until onActivityResult.
        RouteNavigator.getInstance().build("/share/sina").withBoolean("isLandscape", isLandscape).navigation(this, SHARE_REQUEST_CODE);
    }

    /**
     * Follows the same intent-based flow as Kakao and Snapchat, targeting the WhatsApp package.
     */
    private void shareToWhatsApp() {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, getShareData().getDescription());
        sendIntent.setPackage("com.whatsapp");
        try {
            if (sendIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(sendIntent);
                ShareManager.getInstance().notifyShareResult(ShareChannel.WhatsApp, ShareResult.SUCCESS);
            } else {
                ShowUtils.showToast(this, getString(R.string.lib_share_errcode_no_whatsapp_app));
                ShareManager.getInstance().notifyShareResult(ShareChannel.WhatsApp, ShareResult.FAILED);
            }
        } catch (ActivityNotFoundException e) {
            ShowUtils.showToast(this, getString(R.string.lib_share_errcode_no_whatsapp_app));
            ShareManager.getInstance().notifyShareResult(ShareChannel.WhatsApp, ShareResult.FAILED);
        } finally {
            hideLoading();
            finish();
        }
    }

    /**
     * Checks that the QQ package is installed, then routes to the QQ Zone screen for a result; a
     * missing app ends the share as FAILED.
     */
    private void shareToQzone() {
        try {
            getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
        } catch (PackageManager.NameNotFoundException e) {
            ShowUtils.showToast(this, getString(R.string.lib_share_str_errorcode_qq));
            ShareManager.getInstance().notifyShareResult(ShareChannel.QQZone, ShareResult.FAILED);
            hideLoading();
            finish();
            return;
        }
        RouteNavigator.getInstance().build("/share/qzone").withBoolean("isLandscape", isLandscape).navigation(this, SHARE_REQUEST_CODE);
    }

    /**
     * Checks that the DouYin package is installed, then routes to the DouYin screen for a result;
     * a missing app ends the share as FAILED.
     */
    private void shareToDouYin() {
        try {
            getPackageManager().getPackageInfo("com.ss.android.ugc.aweme", 0);
        } catch (PackageManager.NameNotFoundException e) {
            ShowUtils.showToast(this, getString(R.string.lib_share_errcode_no_douyin_app));
            ShareManager.getInstance().notifyShareResult(ShareChannel.DouYin, ShareResult.FAILED);
            hideLoading();
            finish();
            return;
        }
        RouteNavigator.getInstance().build("/share/douyin").withBoolean("isLandscape", isLandscape).navigation(this, SHARE_REQUEST_CODE);
    }

    private void showLoading() {
        mLoadingView.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        mLoadingView.setVisibility(View.GONE);
    }

    /**
     * WeChat and Moments share one install check and one screen. The failure report keeps the
     * requested channel, and on success the enum name is passed as shareChannel so the screen can
     * tell the two targets apart.
     */
    private void shareToWeChat(ShareChannel channel) {
        try {
            getPackageManager().getPackageInfo("com.tencent.mm", 0);
        } catch (PackageManager.NameNotFoundException e) {
            ShowUtils.showToast(this, getString(R.string.lib_share_errcode_no_weixin_app));
            ShareManager.getInstance().notifyShareResult(channel, ShareResult.FAILED);
            hideLoading();
            finish();
            return;
        }
        RouteNavigator.getInstance().build("/share/wechat").withBoolean("isLandscape", isLandscape).withString("shareChannel", channel.name()).navigation(this, SHARE_REQUEST_CODE);
    }

    private void trackChannels(){
        try {
            JSONObject properties = new JSONObject();
            // The JSONException catch only guards this put into the local object; the event itself
            // is sent with the list's string form.
            properties.put("content", shareChannels.toString());
            SensorHelper.sensorTrigger("app_sharechannel_trigger", shareChannels.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The transition is overridden before super.onCreate, so the opening animation is
        // suppressed.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        // Orientation follows isLandscape as it stands at this point: sensor landscape is
        // requested only when not already set, and portrait is forced otherwise.
        if (isLandscape) {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, including a cancel, leaves this activity open; the request code
        // is not compared.
        if (resultCode == SHARE_BACK_CODE) {
            finish();
        }
    }
}
