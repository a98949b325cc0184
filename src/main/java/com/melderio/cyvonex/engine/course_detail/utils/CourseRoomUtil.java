/*
 * Starts a child's class or replay in one of two ways: it routes to the in-app online classroom
 * and playback pages with screen arguments, or it hands room credentials and a download URL to the
 * talk-room launcher. One process-wide instance holds a single launcher callback and a single
 * broadcast receiver. Each talk-room entry points that callback at the caller's listener and enter
 * URL, so only the latest caller hears later join, error and failure events. Once registered, the
 * receiver handles a jump notification that can open an AI homework link. Traces are fired at
 * entries, outcomes and broadcasts.
 */
package com.melderio.cyvonex.engine.course_detail.utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BaseBundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.business.study.time.StudyResourceType;
import com.melderio.cyvonex.engine.business.study.time.TalkRoomParams;
import com.melderio.cyvonex.engine.commonui.dialog.CommonDialogData;
import com.melderio.cyvonex.engine.commonui.dialog.CommonDialogUtils;
import com.melderio.cyvonex.engine.commonui.utils.ShowUtils;
import com.melderio.cyvonex.engine.course_detail.R;
import com.melderio.cyvonex.engine.course_detail.bean.CourseBean;
import com.melderio.cyvonex.engine.course_detail.bean.CourseReplayBean;
import com.melderio.cyvonex.engine.course_detail.bean.CourseRoomBean;
import com.melderio.cyvonex.engine.course_detail.eventbus.LeaveClassRoomEvent;
import com.melderio.cyvonex.engine.course_detail.interfaces.OnTalkRoomCallback;
import com.melderio.cyvonex.engine.course_detail.trace.RoomTrace;
import com.melderio.cyvonex.engine.language.LanguageManager;
import com.melderio.cyvonex.engine.router.RouterProxy;
import com.melderio.cyvonex.engine.utils.StringUtil;
import com.melderio.cyvonex.engine.utils.VLog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import com.alibaba.android.arouter.launcher.ARouter;

import talkroom.TalkRoomLauncher;

public class CourseRoomUtil {

    private static final String TAG = "CourseRoomUtil";

    /**
     * Shared by every talk-room entry. It is created on first use and retargeted by each
     * enterTalkClassRoom call, so events from an earlier room reach whichever listener was set
     * last.
     */
    private TalkCallbackImpl mClassCallback;

    /**
     * Non-null once registered. It serves as the flag that keeps the receiver from being
     * registered a second time.
     */
    private ClassOverBroadcast mClassOverBroadcast;

    private CourseRoomUtil() {
    }

    /**
     * Holder idiom: INSTANCE is created once, when getInstance first loads this nested class,
     * under the JVM's class-initialization rules.
     */
    public static class CourseRoomHelper {
        public static final CourseRoomUtil INSTANCE = new CourseRoomUtil();

        private CourseRoomHelper() {
        }
    }

    public static CourseRoomUtil getInstance() {
        return CourseRoomHelper.INSTANCE;
    }

    /**
     * A schedule id of zero or less shows the unsupported-room toast and does not navigate. For
     * example, id 0 gives the toast, while id 42 routes with scheduleId "42". Numeric values are
     * passed to the page as strings.
     */
    public void enterSelfClassRoom(Context context, CourseBean courseBean, String unitLevel) {
        if (courseBean.getScheduleId() <= 0) {
            ShowUtils.showToast(context, context.getString(R.string.config_unsupported_room_type));
            return;
        }
        ARouter.getInstance()
                .build("/classroom/online")
                .withString("scheduleId", String.valueOf(courseBean.getScheduleId()))
                .withString("classTime", String.valueOf(courseBean.getScheduleTime()))
                .withString("unitLevel", unitLevel)
                .withString("courseTitle", courseBean.getLessonTopic())
                .withString("tAvatar", courseBean.getTeacherAvatar())
                .withString("tName", courseBean.getTeacherShowName())
                .navigation();
    }

    /**
     * Unlike enterSelfClassRoom, this does not check the schedule id, and it sends the lesson
     * number as unitLevel. The underscore-prefixed extras mark the visit for time tracking as a
     * replay for the account's default child, keyed by the schedule id.
     */
    public void enterSelfReplayRoom(CourseBean courseBean) {
        RoomTrace.getInstance().triggerEnterReplay();
        ARouter.getInstance()
                .build("/classroom/playback")
                .withString("scheduleId", String.valueOf(courseBean.getScheduleId()))
                .withString("unitLevel", courseBean.getLessonNumber())
                .withString("courseTitle", courseBean.getLessonTopic())
                .withString("tAvatar", courseBean.getTeacherAvatar())
                .withString("tName", courseBean.getTeacherShowName())
                // 学习时长回报
                .withBoolean("_isTrackTime", true)
                .withString("_trackTimeType", StudyResourceType.REPLAY.getType())
                .withString("_trackTimeSid", AccountManager.getInstance().getDefaultChild())
                .withLong("_trackTimeOCID", courseBean.getScheduleId())
                .navigation();
    }

    /**
     * 完成进入听课
     *
     * @param isDinoRight 是否有AI恐龙权益
     * @param aiHomeworkUrl 进入课订单AI作业批改链接
     * @param onTalkRoomCallback 状态回调
     */
    public void enterTalkClassRoom(Activity activity, CourseRoomBean bean, boolean isDinoRight, String aiHomeworkUrl, @NonNull OnTalkRoomCallback onTalkRoomCallback){
        VLog.d(TAG,"enterTalkClassRoom isHiddenLeaveDialog:"+bean.isHiddenLeaveDialog());
        VLog.d(TAG,"enterTalkClassRoom hasDinoRights:"+isDinoRight+" aiHomeworkUrl:"+aiHomeworkUrl);
        VLog.d(TAG,"enterTalkClassRoom callback: "+ onTalkRoomCallback);
        VLog.d(TAG,"enterTalkClassRoom class callback: "+mClassCallback);

        // 房间类型为2时固定使用英文
        boolean isNativePlatform = bean.getTuokeRoomType() == 2;
        // The trace runs before any setup, so the attempt is recorded even if registration or
        // launch fails afterwards.
        RoomTrace.getInstance().triggerEnterTalkRoom(bean.enterUrl, isDinoRight, aiHomeworkUrl);

        // Comes from the app's own language setting. It feeds both the language code and the
        // Locale handed to the launcher.
        Locale locale = LanguageManager.INSTANCE.getAppLanguage().toLocale();
        // The receiver is registered only on the first call, against the application context;
        // later entries reuse that registration. RECEIVER_NOT_EXPORTED limits delivery to
        // broadcasts sent from inside this app.
        if (null == mClassOverBroadcast) {
            mClassOverBroadcast = new ClassOverBroadcast();
            IntentFilter filter = new IntentFilter("TKKidStudentNeedJumpNotification");
            ContextCompat.registerReceiver(activity.getApplicationContext(), mClassOverBroadcast, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }

        if (null == mClassCallback) {
            mClassCallback = new TalkCallbackImpl();
        }
        // Replaced on every entry, so a listener from a previous screen stops receiving events
        // once a new room is entered.
        mClassCallback.setTalkRoomCallback(onTalkRoomCallback);
        mClassCallback.setEnterUrl(bean.enterUrl);

        // When isNativePlatform is set, the launcher gets English twice, as the code "en" and as
        // Locale.ENGLISH. Otherwise a Chinese app locale, for instance, gives the code "zh" along
        // with that full locale. All outcomes come back through mClassCallback.
        TalkRoomLauncher.enterRoom(activity, bean.serial, bean.password, bean.nickName, bean.pid,
                isNativePlatform ? "en" : locale.getLanguage(),
                isNativePlatform ? Locale.ENGLISH : locale,
                bean.isHiddenLeaveDialog(),
                isDinoRight,
                aiHomeworkUrl,
                mClassCallback);
    }

    /**
     * 进入回放
     */
    public void enterTalkReplayRoom(Activity activity, String downloadUrl, CourseBean courseBean) {
        // An empty download URL only shows the replay-generating toast, and the shared
        // TalkRoomParams are left untouched.
        if (!StringUtil.isEmpty(downloadUrl)) {
            RoomTrace.getInstance().triggerEnterTalkReplay(downloadUrl);
            // The process-wide TalkRoomParams are filled first, with replay mode plus the lesson,
            // student and schedule ids, so they are already in place when enterReplay runs.
            TalkRoomParams.INSTANCE.setReplay(true);
            TalkRoomParams.INSTANCE.setLessonSN(courseBean.getLessonSn());
            TalkRoomParams.INSTANCE.setStudentId(String.valueOf(courseBean.getStudentId()));
            TalkRoomParams.INSTANCE.setOcId(courseBean.getScheduleId());
            TalkRoomLauncher.enterReplay(activity, downloadUrl);
        } else {
            ShowUtils.showToast(activity, R.string.config_replay_generating);
        }
    }

    /**
     * Returns true only when roomType is exactly "1". A null bean or a null roomType gives false.
     */
    public boolean isTalkClass(CourseRoomBean bean) {
        return bean != null && TextUtils.equals(bean.roomType, "1");
    }

    public boolean isTalkClass(CourseReplayBean bean) {
        return bean != null && TextUtils.equals(bean.roomType, "1");
    }

    /**
     * The private constructor means only the enclosing class creates this receiver, which it does
     * in enterTalkClassRoom.
     */
    public static class ClassOverBroadcast extends BroadcastReceiver {
        private ClassOverBroadcast() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Lets the analytics auto-track helper record the broadcast before it is handled.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);

            String action = intent.getAction();
            VLog.d(TAG, "onReceive action: " + intent.getAction());
            // The action is matched ignoring case. A null action also fails this check, so the
            // method returns.
            if (!"TKKidStudentNeedJumpNotification".equalsIgnoreCase(action)) {
                VLog.w(TAG, "action mismatch");
                return;
            }
            BaseBundle bundle = intent.getExtras();
            if (bundle != null) {
                String extra = bundle.getString("extradata", null);
                // The raw extra is traced before validation, so empty payloads are recorded too.
                RoomTrace.getInstance().triggerTalkAIPractice(extra);
                if (TextUtils.isEmpty(extra)) {
                    VLog.w(TAG, "extra data is null");
                    return;
                }
                try {
                    // The payload is read as JSON with booleans clickJump and aiPracticeEquity and
                    // a string aiHomeworkUrl, each falling back to false or "" when absent.
                    // Navigation needs all three: {clickJump:true, aiPracticeEquity:true,
                    // aiHomeworkUrl:"x"} routes to x, but clickJump true with aiPracticeEquity
                    // false is only traced.
                    JSONObject jsonObject = new JSONObject(extra);
                    boolean isJump = jsonObject.optBoolean("clickJump", false);
                    boolean hasDinoRights = jsonObject.optBoolean("aiPracticeEquity", false);
                    String aiHomeworkUrl = jsonObject.optString("aiHomeworkUrl", "");
                    RoomTrace.getInstance().clickTalkAIPractice(isJump, aiHomeworkUrl);
                    if (isJump) {
                        if (hasDinoRights && !TextUtils.isEmpty(aiHomeworkUrl)) {
                            // The URL chooses the route and is also passed along as the "url"
                            // extra.
                            RouterProxy
                                    .disPatcherRoute(aiHomeworkUrl)
                                    .withString("url", aiHomeworkUrl)
                                    .navigation(context);
                        }
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only printed, and nothing navigates.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Adapts launcher events for the screen's listener. Errors and entry failures are traced with
     * the stored enterUrl before being forwarded, and joins are traced as successes. When the
     * listener is null, events are still traced but not forwarded.
     */
    public static class TalkCallbackImpl implements TalkRoomLauncher.Callback {
        private String enterUrl;
        private OnTalkRoomCallback talkRoomCallback;

        private TalkCallbackImpl() {
        }

        @Override
        public void errorCallBack(int code, String errorMsg) {
            RoomTrace.getInstance().triggerEnterTalkRoomError(enterUrl, errorMsg, code);
            if(talkRoomCallback!=null){
                talkRoomCallback.errorCallBack(code,errorMsg);
            }
        }

        @Override
        public void joinRoomComplete() {
            VLog.i(TAG, "joinRoomComplete callback: "+talkRoomCallback);
            RoomTrace.getInstance().triggerEnterTalkRoomSuccess();
            if(talkRoomCallback!=null){
                talkRoomCallback.joinRoomComplete();
            }
        }

        @Override
        public void onEnterRoomFailed(int code, String errorMsg) {
            RoomTrace.getInstance().triggerEnterTalkRoomError(enterUrl, errorMsg, code);
            if(talkRoomCallback!=null){
                talkRoomCallback.onEnterRoomFailed(code,errorMsg);
            }
        }

        @Override
        public void onLeftRoomComplete() {
            VLog.i(TAG, "onLeftRoomComplete");
            // Leaving is sent to every EventBus subscriber of LeaveClassRoomEvent, and
            // talkRoomCallback is not told.
            org.greenrobot.eventbus.EventBus.getDefault().post(new LeaveClassRoomEvent());
        }

        public void setTalkRoomCallback(OnTalkRoomCallback talkRoomCallback) {
            this.talkRoomCallback = talkRoomCallback;
        }

        public void setEnterUrl(String enterUrl) {
            this.enterUrl = enterUrl;
        }
    }

    /**
     * 被挤下线UI展示
     */
    public void onReceiveClassOut(Activity activity){
        // The right button calls dismissLoadingDialog on the same helper instance that shows the
        // dialog, then reports the click to analytics.
        CommonDialogUtils commonDialogUtils = new CommonDialogUtils();
        CommonDialogData commonDialogData = new CommonDialogData();
        commonDialogData.right = activity.getString(R.string.config_language_sure);
        commonDialogData.content = activity.getString(R.string.config_class_force_exit);
        commonDialogData.canCancel = true;
        commonDialogData.title = activity.getString(R.string.config_VKFeedackAddImage_Tip_Title);
        commonDialogData.rightClick = v -> {
            if (commonDialogUtils != null) {
                commonDialogUtils.dismissLoadingDialog();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };
        commonDialogUtils.showCommonDialog(activity, commonDialogData);
    }
}
