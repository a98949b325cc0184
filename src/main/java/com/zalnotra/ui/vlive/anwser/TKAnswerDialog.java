/*
 * Shows an in-room quiz as a full-width dialog anchored to the bottom of the screen, holding an
 * answering view and a statistics view that share one answer list. The constructor inflates the
 * layout, then looks up the views, then attaches listeners; each step needs the one before it.
 * Start data picks a view by role: students, spectators and auditors answer, and every other role
 * sees statistics with a timer. End data always switches to statistics. Every dismissal resets
 * both views, and closing as teacher during class also deletes the question and published-result
 * room messages.
 */
package com.zalnotra.ui.vlive.anwser;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.classroomsdk.bean.AnswerBean;
import com.classroomsdk.manage.RoomPubMsgToIdUtil;
import com.zalnotra.R;
import com.zalnotra.interfaces.ShowingPopupWindowInterface;
import com.zalnotra.room.RoomSession;
import com.zalnotra.toolcase.answer.AnswerStatisticsView;
import com.zalnotra.utils.TKUserUtil;
import com.zalnotra.viewutils.PlayBackSeekPopupWindow;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.velmeren.room.TKRoomManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 答题器窗口
 */
@Instrumented
public class TKAnswerDialog extends Dialog implements View.OnClickListener, AnswerStatisticsView.StatisticsListener {

    /*答题页面*/
    TKPublishAnswerVLiveView publishAnswerView;
    /*答题统计页面*/
    AnswerStatisticsView answerStatisticsView;
    /**
     * Last "rightOptions" array read from start data; only the statistics path passes it on.
     */
    JSONArray rightOptions;
    /**
     * The same list instance goes to both views, so entries added through one are visible to the
     * other.
     */
    private List<AnswerBean> answerList = new ArrayList<>();
    private int answerCount = 0;
    private View mView, mRootView;
    private ImageView close;
    private Context mContext;
    private boolean isShow = false;
    private ShowingPopupWindowInterface showingPopupWindowInterface;
    private boolean isHaiping;
    /*x 方向偏移量*/
    private int offsetX;
    private int offsetY;
    private double movieY;
    private double moveX;

    /**
     * Id of the current question, overwritten by both start and end data.
     */
    private String quesID;

    public TKAnswerDialog(@NonNull Context context) {
        this(context, R.style.TKLiveFormDialog);
    }

    /**
     * The order matters: initView needs mView from initWindowView, and initListener needs close
     * and publishAnswerView from initView.
     */
    public TKAnswerDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        initWindowView();
        initView();
        initListener();
    }

    private void initListener() {
        close.setOnClickListener(this);
        // Runs on every dismissal, including from closeAnswerPopup, so the next question starts
        // from a reset state.
        setOnDismissListener(dialog -> {
            clear();
        });
        //最后的答案回调ui
        publishAnswerView.setLastMyAnswerListener((stringBuffer) -> {
            // Sends the student's final answer to the statistics view so it can show it with the
            // results.
            setLastMyAnswer(stringBuffer);
        });
    }

    private void initView() {
        publishAnswerView = mView.findViewById(R.id.publish_answer_view);
        answerStatisticsView = mView.findViewById(R.id.answer_statistics_view);
        publishAnswerView.setAnswerList(answerList);
        answerStatisticsView.setAnswerList(answerList);
        close = (ImageView) mView.findViewById(R.id.tools_img_close);
        // The close button starts hidden.
        close.setVisibility(View.GONE);
    }

    private void initWindowView() {
        mView = View.inflate(mContext, R.layout.tk_layout_tools_v_live_answer, null);
        setContentView(mView);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        // 获取对话框当前的参数值
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // MATCH_PARENT width together with BOTTOM gravity makes the dialog a full-width sheet at
        // the bottom edge.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(layoutParams);

        // 设置动画效果
        dialogWindow.setWindowAnimations(R.style.AnimBottom);
        // Touching outside does not close it; it closes only through dismiss.
        this.setCanceledOnTouchOutside(false);
    }

    public void clear() {
        publishAnswerView.clear();
        answerStatisticsView.clear();
        // Restores the default layout: answering view shown, statistics hidden.
        publishAnswerView.setVisibility(View.VISIBLE);
        answerStatisticsView.setVisibility(View.GONE);
    }

    public void closeAnswerPopup() {
        // The local dialog closes for everyone; the room messages below are deleted only by a
        // teacher once class has begun.
        dismiss();

        if (!RoomSession.isClassBegin) {
            return;
        }
        if (TKUserUtil.mySelf_isTeacher()) {
            /*下发清空问题*/
            String serial = TKRoomManager.getInstance().getRoomProperties().optString("serial");
            // The message id is the room serial with a prefix, e.g. serial "1001" gives
            // "Question_1001".
            TKRoomManager.getInstance().delMsg("Question", "Question_" + serial,
                    RoomPubMsgToIdUtil.getInstance().getToExauditor(), new HashMap<>());
            /*清空发布结果*/
            TKRoomManager.getInstance().delMsg("PublishResult", "PublishResult",
                    RoomPubMsgToIdUtil.getInstance().getToExauditor(), "");
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored during playback.
        if (TKUserUtil.mySelf_isPlayback()) return;
        if (view.getId() == R.id.tools_img_close) {
            closeAnswerPopup();
        }

    }

    public void setQuestionCount(JSONObject countData) {
        // Null count data is ignored, and JSON errors from the statistics view are logged rather
        // than thrown.
        if (null == countData) {
            return;
        }
        try {
            answerStatisticsView.setQuestionCount(countData,true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setLastMyAnswer(StringBuffer myAnswerBuffer){
       answerStatisticsView.setLastAnswer(myAnswerBuffer);
    }

    public void setStartData(JSONObject questionData, long serverTimeDouble, boolean isPublishAnswer) {
        if (questionData == null) {
            return;
        }
        try {
            // getString throws if "quesID" is missing, which skips the rest of this try block, but
            // the count request below still runs.
            String quesID = questionData.getString("quesID");
            /*获取问题ID，给页面赋值*/
            this.quesID = quesID;
            answerStatisticsView.setQuestionId(quesID);
            publishAnswerView.setQuestionId(quesID);

            JSONArray options = questionData.getJSONArray("options");
            rightOptions = questionData.getJSONArray("rightOptions");
            // Roles that answer get the answering view; every other role gets the statistics view.
            if (TKUserUtil.mySelf_isStudent() || TKUserUtil.mySelf_isSpectator() || TKUserUtil.mySelf_isAuditors()) {
                // The option count sets up the answer choices, e.g. four options gives
                // initData(true, 4); with no options the setup is skipped.
                if (options.length() > 0 && null != publishAnswerView) {
                    publishAnswerView.initData(true, options.length());
                }
                answerStatisticsView.setVisibility(View.GONE);
                answerStatisticsView.clear();
                // Passes how many options are correct, e.g. 2 for a question with two right
                // answers.
                publishAnswerView.setRightAnswerSize(rightOptions.length());
                publishAnswerView.setVisibility(View.VISIBLE);
                publishAnswerView.setAnswerList(answerList);
                publishAnswerView.studentStartAnswer();
            } else {
                publishAnswerView.setVisibility(View.GONE);
                answerStatisticsView.setVisibility(View.VISIBLE);
                answerStatisticsView.setAnswerCount(options.length());
                answerStatisticsView.setRightOptions(rightOptions);
                answerStatisticsView.answerCount();
                answerStatisticsView.initAnswerNumber();
                // This branch already excludes students and spectators, so every role that reaches
                // it starts the timer from serverTimeDouble.
                if (!TKUserUtil.mySelf_isStudent() && !TKUserUtil.mySelf_isSpectator()) {
                    answerStatisticsView.startTime(serverTimeDouble);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs for any role and even after a JSON failure above.
        if (isPublishAnswer) {
            answerStatisticsView.getCount();
        }
    }


    /*设置结束答题是ui*/
    public void setEndAnswerUi(JSONObject endData) throws JSONException {
        // A JSONException reaches the caller here; setEndData catches and logs it.
        answerStatisticsView.answerEnd(endData);
        publishAnswerView.setVisibility(View.GONE);
        answerStatisticsView.setVisibility(View.VISIBLE);


    }

    public void setEndData(JSONObject endAnswerData, boolean needInitExcelData) {
        if (endAnswerData != null) {
            JSONObject state;
            JSONArray result;
            try {
                // A missing "state" or "result" leaves result null, which skips initData but still
                // shows the end view; a missing "quesID" throws and skips the end view.
                state = endAnswerData.optJSONObject("state");
                result = state == null ? null : state.optJSONArray("result");
                String quesID = endAnswerData.getString("quesID");
                this.quesID = quesID;
                answerStatisticsView.setQuestionId(quesID);
                publishAnswerView.setQuestionId(quesID);
                // When requested, sizes the answering view from the result count, e.g. five result
                // entries gives initData(true, 5).
                if (needInitExcelData && null != publishAnswerView) {
                    if (result != null) {
                        publishAnswerView.initData(true, result.length());
                    }
                }
                setEndAnswerUi(endAnswerData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 各端答题结束回调
     */
    @Override
    public void endAnswerCallBack() {

    }

    /*设置是否公布答题结果*/
    public void publishResultOperation(boolean isPublish){
        answerStatisticsView.publishResultOperation(isPublish);
    }

    public void setPlayBackSeekPopupWindow(PlayBackSeekPopupWindow playBackSeekPopupWindow) {
        answerStatisticsView.setPlayBackSeekPopupWindow(playBackSeekPopupWindow);
    }

    public void setShowingPopupWindowInterface(ShowingPopupWindowInterface showingPopupWindowInterface) {
        this.showingPopupWindowInterface = showingPopupWindowInterface;
    }

    public void setStuCommit(JSONObject cdata) {
        // Forwards one student's submission to the statistics view.
        answerStatisticsView.setStuCommit(cdata);
    }
}
