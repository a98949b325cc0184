package com.velmeren.room;

import com.velmeren.media.entity.RtcStats;
import com.velmeren.media.entity.TK_AUDIO_STATE;
import com.velmeren.media.entity.TK_VIDEO_STATE;
import com.velmeren.room.entity.RoomUser;
import com.velmeren.room.entity.ServiceInfo;
import com.velmeren.room.entity.TK_RECORD_STATE;
import com.velmeren.room.entity.TkAudioStatsReport;
import com.velmeren.room.entity.TkVideoStatsReport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Room event callbacks. Methods without a default body must be implemented. Default methods do
 * nothing, so an implementer overrides only the events it handles.
 */
public interface TKRoomManagerObserver {
    /**
     * Delivers the whole service list in a single call.
     */
    interface OnGetServerListener {
        void onResult(List<ServiceInfo> serviceInfos);
    }

    /**
     * Exactly one of these is expected per join attempt: the user list on success, or a code and
     * message on failure.
     */
    interface GroupJoinListener {
        void onGroupJoin(List<RoomUser> listRoomUser);

        /**
         * The code and msg come from the failed join and are passed through unchanged.
         */
        void onGroupJoinFailed(int code, String msg);
    }

    /**
     * Same success/failure pairing as GroupJoinListener, but a successful exit carries no data.
     */
    interface GroupExitListener {
        void onGroupExit();

        void onGroupExitFailed(int code, String msg);
    }


    /**
     * 画笔
     *
     * @param msgId  消息ID
     * @param msgType  业务类型
     * @param ts   消息收到的时间
     * @param payload 消息内容
     * @param isNew  是否是最新消息
     * @param id   用户ID
     * @param associatedMsgID 关联表id
     * @param associatedUserID 关联用户id
     */
    @Deprecated
    default void onRemotePubMsg(final String msgId, final String msgType,
                                final long ts, Object payload, final boolean isNew,
                                final String id, final String associatedMsgID, final String associatedUserID){

    }


    /**
     * 画笔
     * @param msgId 消息ID
     * @param msgType 业务类型
     * @param ts 消息收到的时间
     * @param payload 消息内容
     * @param isNew 是否是最新消息
     * @param id 用户ID
     * @param associatedMsgID 关联表id
     * @param associatedUserID 关联用户id
     * @param extensionObject 扩展字段
     */
    @Deprecated
    default void onRemotePubMsg(final String msgId, final String msgType,
                                 final long ts, final Object payload, final boolean isNew,
                                 final String id, final String associatedMsgID,
                                 final String associatedUserID, final JSONObject extensionObject){

    }

    /**
     * 画笔
     *
     * @param msgID 消息ID
     * @param msgType 消息类型
     * @param ts 消息收到的时间
     * @param data 消息内容
     * @param isNew 是否是最新消息
     * @param id 用户ID
     * @param associatedMsgID 关联表id
     * @param associatedUserID 关联用户id
     */
    @Deprecated
    default void onRemoteDelMsg(final String msgID, final String msgType,
                                final long ts, final Object data, final boolean isNew,
                                final String id, final String associatedMsgID,
                                final String associatedUserID
                                ){

    }


    /**
     * Only a call that passes the extension object reaches this overload. An eight-argument call
     * with String data binds to the abstract String overload, because String is more specific than
     * Object. A null data argument binds there too.
     */
    @Deprecated
    default void onRemoteDelMsg(final String msgID, final String msgType,
                                final long ts, final Object data, final boolean isNew,
                                final String id, final String associatedMsgID,
                                final String associatedUserID, final JSONObject extensionObject
                                ){

    }

    /**
     * 画笔，消息内容为字符串
     */
    void onRemotePubMsg(String msgId, String msgType, long ts, String payload, boolean isNew,
                        String id, String associatedMsgID, String associatedUserID);

    /**
     * 画笔删除，消息内容为字符串
     */
    void onRemoteDelMsg(String msgID, String msgType, long ts, String data, boolean isNew,
                        String id, String associatedMsgID, String associatedUserID);


    /**
     * 断开连接
     */
    void onConnectionLost();
    /**
     * 成功进入直播间
     */
    void onRoomJoined();

    /**
     * 离开直播间
     */
    void onRoomLeaved();


    /**
     * 通知
     *
     * @param code  通知码
     */
    void onWarning(int code);

    /**
     * 错误回调
     *
     * @param code 错误码
     * @param msg 错误信息
     */
    void onError(int code, String msg);


    /**
     * 被踢出房间
     * @param kickedoutUserInfo 被踢出用户的信息
     * @param kickedoutID 被踢用户 ID
     * @param kickType 踢出类型
     * @param reason  踢出原因
     * @param isMe 是否为被踢用户自身
     */
    void onKickout(RoomUser kickedoutUserInfo, String kickedoutID, int kickType, String reason, boolean isMe);


    /**
     * 其他用户加入房间通知
     *
     * @param user     用户信息
     * @param inList 是否在房间内
     */
    void onUserJoined(RoomUser user, boolean inList);

    /**
     * 仅IM用户加入通知
     */
    default void onUserJoinedOnlyIM(RoomUser user) {}



    /**
     * 其他用户退出房间通知
     *
     * @param user     用户信息
     * @param reason 原因
     */
    void onUserLeft(RoomUser user, int reason);


    /**
     * 用户属性修改通知
     */
    void onUserPropertyChanged(RoomUser user, Map<String, Object> map, String fromId);

    /**
     * 收到消息通知
     */
    void onMessageReceived(RoomUser fromUser, String message, JSONObject extension, long ts);



    /**
     * 文件数据共享消息
     *
     * @param action 共享动作
     * @param ui     用户id(主持人给自己账号授权等)
     * @param value  动态参数
     */
    default void onShareFileState(String ui, int action, Map<String, Object> value) {}
    /**
     * 文档仓库媒体共享通知
     *
     * @param action 共享动作
     * @param ui     用户id(主持人给自己账号授权等)
     * @param value  动态参数
     */
    default void onShareMediaState(String ui, int action, Map<String, Object> value) {}
    /**
     * 屏幕共享通知
     *
     * @param action 共享动作
     * @param ui     用户id(主持人给自己账号授权等)
     * @param value  动态参数
     */
    default void onShareScreenState(String ui, int action, Map<String, Object> value) {}



    /**
     * Default does nothing. Parameter names such as bullentin and incline are kept as declared.
     */
    default void onWhiteBoardUrl(List<String> wbTypeList, String bullentin, String incline, String sharePlatForm, int launchType) {}

    /**
     * 第一帧视频流渲染通知
     * @param peerId 对端id,当peerId为本地ID时，则表示为本地渲染第一帧
     * @param width 视频宽度
     * @param height 视频高度
     * @param streamType 流类型
     */
    default void onFirstVideoFrame(String peerId, int width, int height, int streamType, String name) {}

    /**
     * This is a separate overload from the five-argument version with a name. Overriding one does
     * not forward to the other, so implement whichever one the caller invokes.
     */
    default void onFirstVideoFrame(String peerId, int width, int height, int streamType) {}


    /**
     * 第一帧音频流渲染通知
     * @param peerId 对端id
     * @param streamType 流类型
     */
    default void onFirstAudioFrame(String peerId, int streamType) {}
    /**
     * 用户音频状态改变通知
     *
     * @param peerId 通知的远端ID，本地ID表示本端
     * @param state 音频播放、录制设备状态
     */
    void onUserAudioStatus(String peerId, int state);

    /**
     * 用户视频状态改变通知
     *
     * @param peerId 通知的远端ID，本地ID表示本端
     * @param state  视频状态
     */
    void onUserVideoStatus(String peerId, int state);

    /**
     * The abstract two-argument onUserVideoStatus must still be implemented. This deviceId variant
     * is an independent default and does not call it.
     */
    default void onUserVideoStatus(String peerId, int state, String deviceId) {}

    /**
     * 加入仅IM的群组通知
     */
    default void onGroupJoined(List<RoomUser> listRoomUser) {}

    /**
     * 退出仅IM的群组通知
     */
    default void onGroupExited() {}
    /**
     * 获取服务地址
     */
    default void onGetRoomPullUrlList(String urlList) {}


    /**
     *查询类数据,获取房间内麦上麦下人数的结果返回
     */
    default void onGetRoomUserNumBack(int onLineNum, int offLineNum) {}

    /**
     *获取房间内某个角色的人员列表
     */
    default void onGetRoomUsersBack(int role, ArrayList<RoomUser> userList) {}


    /**
     * 用户视频状态改变通知
     * @param uid 用户ID
     * @param streamId 流id，如tk_uid,tk_uid_screen等
     * @param status 视频状态，请参考TK_VIDEO_STATE
     */
    default void onVideoStateChange(String uid, String streamId, TK_VIDEO_STATE status) {}

    /**
     * 用户音频状态改变通知
     * @param uid 用户ID
     * @param status 音频状态，请参考TK_AUDIO_STATE
     */
    default void onAudioStateChange(String uid, TK_AUDIO_STATE status) {}


    /**
     * 视频设备状态变化通知
     * @param uid 本地设备id
     * @param status 设备状态
     */
    default void onVideoDeviceStateChanged(String uid, int status) {}

    /**
     * 视频设备是否被禁用
     * @param uid 本地设备id
     * @param eabled 是否禁用
     */
    default void onVideoDeviceDisableStateChanged(String uid, boolean eabled) {}




    /**
     * 服务器录制时，服务器主动回调
     * @param action 录制状态
     * @param extendId 录制ID
     * @param parameter 参数
     */
    @Deprecated
    default void onRoomServerRecordStateChange(TK_RECORD_STATE action, String extendId, HashMap<String,Object> parameter) {}

    /**
     * This replaces the deprecated HashMap overload: path and serverAddr are passed as plain
     * strings. The two overloads do not call each other.
     */
    default void onRoomServerRecordStateChange(TK_RECORD_STATE action, String extendId, String path, String serverAddr) {}



    /**
     * 服务器录制状态回调具体中对的参数内容
     * @param hashMap
     */
    default void onGetStreamStatus(int action,JSONObject hashMap) {}


    /**
     * 其他客户端被踢出
     * @param extensionObject 被踢出用户的信息
     */
    default void onKickedout(JSONObject extensionObject) {}


    /**
     * 发送server 修改属性成功后广播消息通知
     * @param streamId 流的ID
     * @param timestamp 时间戳
     * @param inList:   是否未闭麦
     * @param attributes:  流属性
     */
     default void onUpdateAttributeStream(String streamId, long timestamp, boolean inList, HashMap<String, Object> attributes) {}

    /**
     * 音频房间切换通知
     * @param peerId  用户id
     * @param action 切换状态
     */
    default void onAudioRoomSwitch(String peerId, boolean action) {}

    /**
     * 音频质量统计数据回调
     * @param peerId  用户id
     * @param statsReport 质量统计信息
     */
    default void onAudioStatsReport(String peerId, TkAudioStatsReport statsReport) {}

    /**
     * 视频质量统计数据回调
     * @param peerId  用户id
     * @param statsReport 质量统计信息
     */
    default void onVideoStatsReport(String peerId, TkVideoStatsReport statsReport) {}

    /**
     * 声音信号相关回调
     * @param peerId  用户id
     * @param volume 声音大小
     */
    default void onAudioVolume(String peerId, int volume) {}

    /**
     * SDK中各种媒体操作相关的回调
     *
     * @param errorCode  错误码
     * @param ui  用户id
     */
    default void onMediaError(int errorCode, String ui) {}


    /**
     * Default ignores the stats. Override it to consume RtcStats.
     */
    default void onRtcStatsReport(RtcStats data) {}
    /**
     * 网络质量回调
     *
     * @param quality 网络状况值
     * @param delay 延迟
     */
    default void onNetworkQuality(int quality, long delay) {}

    /**
     * 信息通知
     *
     * @param reason  原因
     * @param actionCode   事件ID
     */
    default void onInfo(int actionCode, String reason) {}


}
