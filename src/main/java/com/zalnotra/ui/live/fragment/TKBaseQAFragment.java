/*
 * Base fragment for the question-and-answer panels of a live room. While attached it listens on
 * the notification center, moves each notification onto the UI thread, and routes "questionAnswer"
 * signalling and "disableQuestion" property changes to abstract setters that subclasses implement.
 * Subclasses supply the layout id and the initView, initData and initListener steps, which run in
 * that order once the view exists. The root view is inflated once and reused on later onCreateView
 * calls. Lifecycle callbacks are bracketed by timing and analytics hooks.
 */
package com.zalnotra.ui.live.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.classroomsdk.http.HttpHelp;
import com.classroomsdk.utils.NotificationCenter;
import com.zalnotra.tools.Tools;
import com.zalnotra.ui.live.model.TKLiveAnswerModel;
import com.zalnotra.ui.live.model.TKQADataModel;
import com.zalnotra.utils.TKJsonUtil;
import com.zalnotra.utils.TKUserUtil;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.JSONObjectInstrumentation;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.velmeren.room.entity.RoomUser;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public abstract class TKBaseQAFragment extends Fragment implements NotificationCenter.NotificationCenterDelegate {

    public static final String TYPE_ALL_QUESTION = "type_all_question";
    public static final String TYPE_MY_QUESTION = "type_my_question";
    public static final String TYPE_PUBLISHED_QUESTION = "type_published_question";
    protected static final String KEY_ARG_PARAM = "key_arg_param";
    /**
     * Set from getActivity() in onCreate, so it is null before onCreate runs.
     */
    protected Context mContext;
    /**
     * Cached root view that outlives view recreation, so each later onCreateView returns the same
     * instance.
     */
    protected View mView;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // 11: remote pub message, 7: user property changed
        NotificationCenter.getInstance().addObserver(this, 11);
        NotificationCenter.getInstance().addObserver(this, 7);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        com.openrum.sdk.agent.engine.external.ActivityInfo.startCreateFragment(getActivity(), this);
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        com.openrum.sdk.agent.engine.external.ActivityInfo.endCreateFragment(getActivity(), this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Paired with the two addObserver calls in onAttach.
        NotificationCenter.getInstance().removeObserver(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        com.openrum.sdk.agent.engine.external.ActivityInfo.startTraceFragment(getClass().getName());
        super.onCreateView(inflater, container, savedInstanceState);
        // The first call inflates the layout. Later calls reuse mView, which must first be removed
        // from its old parent, because adding a view that already has a parent throws
        // IllegalStateException.
        if (mView == null) {
            int mViewLayoutId = getLayoutId();
            // For any non-null inflater the instanceof test holds, so inflation goes through
            // XMLParseInstrumentation; attachToRoot is false because the framework attaches the
            // returned view itself.
            mView = !(inflater instanceof LayoutInflater) ? inflater.inflate(mViewLayoutId, container, false) : XMLParseInstrumentation.inflate(inflater, mViewLayoutId, container, false);
        } else {
            ViewParent parent = mView.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(mView);
            }
        }

        View insideView = mView;
        com.openrum.sdk.agent.engine.external.ActivityInfo.endTraceFragment(getClass().getName());
        return insideView;
    }

    @Override
    public void onStart() {
        com.openrum.sdk.agent.engine.external.ActivityInfo.startOnStartFragment(getActivity(), this);
        super.onStart();
        com.openrum.sdk.agent.engine.external.ActivityInfo.endOnStartFragment(getActivity(), this);
    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before data is loaded and before listeners are attached, so subclasses
        // can rely on their views in the later two steps.
        initView();
        initData();
        initListener();
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests on the shared HttpHelp instance when the fragment is destroyed.
        HttpHelp.getInstance().cancel();
    }

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    public abstract int getLayoutId();

    /**
     * Called from onUserPropertyChanged on the UI thread with the parsed disableQuestion flag.
     */
    public abstract void setDisableQuestion(boolean b);

    public abstract void setAllData(TKQADataModel qaDataModel);

    /**
     * The from argument of this and the next two setters is the message's questionId, or "" when
     * the message has none.
     */
    public abstract void setPublishData(String from, TKQADataModel qaDataModel);

    public abstract void setUnPublishData(String from, TKQADataModel qaDataModel);

    public abstract void setAnswerData(String from, TKLiveAnswerModel qaAnswerModel);


    private void onRemotePubMsg(String msgID, String msgName, long ts, Object msgData, boolean inList, String fromID) {

        // A Map payload is turned into JSON text, so both payload forms reach acceptSignalingQA as
        // a string.
        String msg = null;
        if (msgData != null) {
            if (msgData instanceof String) {
                msg = (String) msgData;
            } else if (msgData instanceof Map) {
                msg = JSONObjectInstrumentation.toString(new JSONObject((Map) msgData));
            }

        }
        // Only "questionAnswer" messages are handled; other names fall through and are ignored.
        switch (msgName) {
            case "questionAnswer":
                acceptSignalingQA(msg);
                break;
        }

    }

    private void onUserPropertyChanged(RoomUser roomUser, Map<String, Object> map, String fromID) {

        if (map.containsKey("disableQuestion")) {
            boolean disableQuestion = Tools.isTure(map.get("disableQuestion"));
            // Applied only when the changed user has a role other than 0 or 1 and is the local
            // user, matched by peer id.
            if (roomUser.getRole() != 0 && roomUser.getRole() != 1) {
                if (TKUserUtil.mySelf().getPeerId().equals(roomUser.getPeerId())) {
                    setDisableQuestion(disableQuestion);
                }
            }
        }
    }

    private void acceptSignalingQA(String msg) {
        try {
            JSONObject jsonObject = new JSONObject(msg);
            // Missing keys default to "", which matches no case below.
            String type = "";
            String questionId = "";
            if (jsonObject.has("type")) {
                type = jsonObject.getString("type");
            }

            if (jsonObject.has("questionId")) {
                questionId = jsonObject.getString("questionId");
            }

            JSONObject data = null;

            if (jsonObject.has("data")) {
                data = jsonObject.getJSONObject("data");
            }

            // Messages without a "data" object are dropped before any setter runs.
            if (data == null) return;

            // The type string maps to a code, and unknown types leave -1, which no case handles.
            // For example, {"type":"publish","questionId":"q1","data":{...}} gives 2 and calls
            // setPublishData("q1", model).
            int var = -1;
            switch (type) {
                case "question":// 有新问题：巡课时把问题加入到所有问题列表里
                    var = 0;
                    break;
                case "answer":// 开始答题或者回答问题
                    var = 1;
                    break;
                case "publish":// 发起了问题
                    var = 2;
                    break;
                case "unPublish":// 停止答题
                    var = 3;
                    break;
            }
            switch (var) {
                case 0:
                    // A new question is forwarded only when mySelf_isPatrol() is true for the
                    // local user.
                    if (TKUserUtil.mySelf_isPatrol()){
                        setAllData(TKJsonUtil.jsonToBean(JSONObjectInstrumentation.toString(data), TKQADataModel.class));

                    }
                    break;
                case 1:
                    setAnswerData(questionId, TKJsonUtil.jsonToBean(JSONObjectInstrumentation.toString(data), TKLiveAnswerModel.class));
                    break;
                case 2:
                    setPublishData(questionId, TKJsonUtil.jsonToBean(JSONObjectInstrumentation.toString(data), TKQADataModel.class));
                    break;
                case 3:
                    setUnPublishData(questionId, TKJsonUtil.jsonToBean(JSONObjectInstrumentation.toString(data), TKQADataModel.class));
                    break;
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void didReceivedNotification(int id, Object... args) {
        // Arguments are read by position and cast according to the id: 7 carries (RoomUser, Map,
        // String) and 11 carries (msgID, msgName, ts, data, inList, fromID). A payload of another
        // shape throws ClassCastException on the UI thread.
        if (args == null) return;
        // Handlers update views, so the work is posted to the UI thread; this needs getActivity()
        // to be non-null, which holds between onAttach and onDetach.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (id) {
                    case 7:
                        onUserPropertyChanged((RoomUser) args[0], (Map<String, Object>) args[1], (String) args[2]);
                        break;
                    case 11:
                        onRemotePubMsg((String) args[0], (String) args[1], (Long) args[2], args[3], (Boolean) args[4], (String) args[5]);
                        break;

                    default:
                        break;
                }
            }
        });
    }


    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Like the other overridden callbacks, the super call is bracketed by start and end hooks,
        // with the analytics call placed before the end hook.
        com.openrum.sdk.agent.engine.external.ActivityInfo.startOnHiddenChanged(getActivity(), this, hidden);
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
        com.openrum.sdk.agent.engine.external.ActivityInfo.endOnHiddenChanged(getActivity(), this, hidden);
    }

    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Forwards the visibility hint to super, then reports it to analytics between the timing
        // hooks.
        com.openrum.sdk.agent.engine.external.ActivityInfo.startUserVisibleHint(getActivity(), this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        com.openrum.sdk.agent.engine.external.ActivityInfo.endUserVisibleHint(getActivity(), this, isVisibleToUser);
    }

    @SensorsDataInstrumented
    @Override
    public void onPause() {
        // The pause is tracked after super.onPause() completes and before the end hook.
        com.openrum.sdk.agent.engine.external.ActivityInfo.startOnPauseFragment(getActivity(), this);
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
        com.openrum.sdk.agent.engine.external.ActivityInfo.endOnPauseFragment(getActivity(), this);
    }

    @SensorsDataInstrumented
    @Override
    public void onResume() {
        // Resume tracking likewise runs after super.onResume() and before the end hook.
        com.openrum.sdk.agent.engine.external.ActivityInfo.startOnResumeFragment(getActivity(), this);
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
        com.openrum.sdk.agent.engine.external.ActivityInfo.endOnResumeFragment(getActivity(), this);
    }
}
