package com.cyvonex.middleware.playbackcontrol;

import android.content.Context;
import android.text.TextUtils;

import com.cyvonex.middleware.playbackcontrol.interfaces.IAltarInfoListener;
import com.cyvonex.middleware.playbackcontrol.interfaces.IInvokerInfoListener;
import com.cyvonex.middleware.playbackcontrol.interfaces.IPlayback;
import com.cyvonex.middleware.playbackcontrol.interfaces.IPlaybackView;
import com.cyvonex.middleware.playbackcontrol.module.ParamsConfig;
import com.cyvonex.middleware.playbackcontrol.net.IReqCallback;
import com.cyvonex.middleware.playbackcontrol.net.PlaybackRequest;
import com.cyvonex.middleware.playbackcontrol.net.bean.GatewayResponseBean;
import com.cyvonex.middleware.playbackcontrol.net.bean.VKMiddleRoomInfoResp;
import com.cyvonex.middleware.playbackcontrol.net.helper.HostUtils;
import com.cyvonex.middleware.playbackcontrol.presenter.AbstractPlaybackPlayer;
import com.cyvonex.middleware.playbackcontrol.presenter.VKPresenter;
import com.cyvonex.middleware.playbacksdk.model.ErrorInfo;
import com.cyvonex.middleware.playbacksdk.outer.PlaybackSdk;

import java.util.HashMap;
import java.util.Map;

/**
 * A class replay: enter asks the class's server (the gateway, or the Altar server) for the room's
 * VPS address, then a fresh player loads and plays that room; the other calls go to that player.
 * Listeners set here reach every player it makes.
 */
public class Playback implements IPlayback {

    private final Context context;
    private VKPresenter presenter;

    private IInvokerInfoListener invokerInfoListener;
    private IAltarInfoListener altarInfoListener;
    private IPlaybackView playbackView;
    private AbstractPlaybackPlayer.OnChatBoxUpdateListener chatBoxUpdateListener;
    private AbstractPlaybackPlayer.OnPlayStatusListener playStatusListener;
    private AbstractPlaybackPlayer.OnErrorListener errorListener;
    private AbstractPlaybackPlayer.OnCompletionListener completionListener;
    private AbstractPlaybackPlayer.OnPreparedListener preparedListener;

    /**
     * Registers the replay servers' hosts and readies the playback SDK; once, at start-up.
     */
    public static void init(Context context) {
        HostUtils.init();
        PlaybackSdk.init(context);
    }

    public Playback(Context context) {
        this.context = context;
    }

    @Override
    public void enter(ParamsConfig roomInfo) {
        release();
        presenter = new VKPresenter(context);
        presenter.setPlaybackViewListener(playbackView);
        presenter.setOnChatBoxUpdateListener(chatBoxUpdateListener);
        presenter.setOnPlayStatusListener(playStatusListener);
        presenter.setOnErrorListener(errorListener);
        presenter.setOnCompletionListener(completionListener);
        presenter.setOnPreparedListener(preparedListener);
        final VKPresenter player = presenter;
        if (roomInfo.server == ParamsConfig.Server.ALTAR) {
            ParamsConfig.Altar altar = roomInfo.altarParams;
            PlaybackRequest.getMiddleRoomInfoData(context, altar.roomId, altar.appid, altar.token, altar.clientId,
                    altar.protocol, altar.classType, altar.role, altar.completeReplay, altar.userId, altar.userName,
                    new IReqCallback<VKMiddleRoomInfoResp>() {
                        @Override
                        public void onResponse(VKMiddleRoomInfoResp resp) {
                            boolean ok = resp.getData() != null && !TextUtils.isEmpty(resp.getData().getUrl());
                            if (altarInfoListener != null) {
                                altarInfoListener.onPlaybackUrl(ok, resp);
                            }
                            play(player, ok ? resp.getData().getUrl() : null, resp.getCode(), resp.getMessage());
                        }

                        @Override
                        public void onError(int code, String message) {
                            if (altarInfoListener != null) {
                                altarInfoListener.onPlaybackUrl(false, null);
                            }
                            play(player, null, code, message);
                        }
                    });
        } else {
            ParamsConfig.Invoker invoker = roomInfo.invokerParams;
            PlaybackRequest.getGatewayData(context, invoker.classId, invoker.studentId, new IReqCallback<GatewayResponseBean>() {
                @Override
                public void onResponse(GatewayResponseBean resp) {
                    boolean ok = resp.getData() != null && !TextUtils.isEmpty(resp.getData().getUrl());
                    if (invokerInfoListener != null) {
                        invokerInfoListener.onGatewayInfo(ok, resp);
                    }
                    play(player, ok ? resp.getData().getUrl() : null, resp.getCode(), resp.getMessage());
                }

                @Override
                public void onError(int code, String message) {
                    if (invokerInfoListener != null) {
                        invokerInfoListener.onGatewayInfo(false, null);
                    }
                    play(player, null, code, message);
                }
            });
        }
    }

    /**
     * Plays the room at vpsUrl, unless this player was released or replaced meanwhile; with no
     * address the error listener hears the server's code and message.
     */
    private void play(VKPresenter player, String vpsUrl, int code, String message) {
        if (player != presenter) {
            return;
        }
        if (TextUtils.isEmpty(vpsUrl)) {
            if (errorListener != null) {
                errorListener.onErrorRequest(code == 0 ? ErrorInfo.ERROR_INVALID_URL : code, message);
            }
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put(VKPresenter.VPS_URL, vpsUrl);
        player.run(param);
        player.initAndStartPlay();
    }

    @Override
    public void start() {
        if (presenter != null) {
            presenter.start();
        }
    }

    @Override
    public void pause() {
        if (presenter != null) {
            presenter.pause();
        }
    }

    @Override
    public boolean canPause() {
        return presenter != null && presenter.canPause();
    }

    @Override
    public void release() {
        if (presenter != null) {
            presenter.release();
            presenter = null;
        }
    }

    @Override
    public void seekTo(int pos) {
        if (presenter != null) {
            presenter.seekTo(pos);
        }
    }

    @Override
    public int getBufferPercentage() {
        return presenter == null ? 0 : presenter.getBufferPercentage();
    }

    @Override
    public int getDuration() {
        return presenter == null ? 0 : presenter.getDuration();
    }

    @Override
    public int getCurrentPosition() {
        return presenter == null ? 0 : presenter.getCurrentPosition();
    }

    @Override
    public boolean isPlaying() {
        return presenter != null && presenter.isPlaying();
    }

    @Override
    public void retryCourse() {
        if (presenter != null) {
            presenter.onCourseWareRefreshClick();
        }
    }

    @Override
    public void retryMedia() {
        if (presenter != null) {
            presenter.retryMedia();
        }
    }

    @Override
    public void setInvokerInfoListener(IInvokerInfoListener listener) {
        invokerInfoListener = listener;
    }

    @Override
    public void setAltarInfoListener(IAltarInfoListener listener) {
        altarInfoListener = listener;
    }

    @Override
    public void setPlaybackViewListener(IPlaybackView listener) {
        playbackView = listener;
    }

    @Override
    public void setOnChatBoxUpdateListener(AbstractPlaybackPlayer.OnChatBoxUpdateListener listener) {
        chatBoxUpdateListener = listener;
    }

    @Override
    public void setOnPlayStatusListener(AbstractPlaybackPlayer.OnPlayStatusListener listener) {
        playStatusListener = listener;
    }

    @Override
    public void setOnErrorListener(AbstractPlaybackPlayer.OnErrorListener listener) {
        errorListener = listener;
    }

    @Override
    public void setOnCompletionListener(AbstractPlaybackPlayer.OnCompletionListener completionListener) {
        this.completionListener = completionListener;
    }

    @Override
    public void setOnPreparedListener(AbstractPlaybackPlayer.OnPreparedListener preparedListener) {
        this.preparedListener = preparedListener;
    }
}
