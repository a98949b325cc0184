package com.zalnotra.ui.vlive.anwser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.classroomsdk.bean.AnswerBean;
import com.classroomsdk.manage.RoomPubMsgToIdUtil;
import com.velmeren.room.TKRoomManager;
import com.velmeren.room.entity.RoomUser;
import com.zalnotra.R;
import com.zalnotra.tools.TKToast;
import com.zalnotra.utils.TKUserUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The student's page of the live answer card: one button per option (A, B, …) and a submit button.
 * With one right option a new choice replaces the old one; with more, each tap toggles an option.
 * Submitting sends the answer ("A,C") to the room as an "AnswerCommit" message (this build's own
 * name: the tree names none), locks the page and hands the answer to the last-answer listener; if
 * the room does not take the message, the page stays open for another try.
 */
public class TKPublishAnswerVLiveView extends LinearLayout {

    public interface LastMyAnswerListener {
        void onLastMyAnswer(StringBuffer myAnswer);
    }

    private final LinearLayout optionsLayout;
    private final TextView submitView;
    private List<AnswerBean> answerList = new ArrayList<>();
    private String questionId;
    private int rightAnswerSize;
    private boolean submitted;
    private LastMyAnswerListener lastMyAnswerListener;

    public TKPublishAnswerVLiveView(Context context) {
        this(context, null);
    }

    public TKPublishAnswerVLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.tk_layout_vlive_answer_publish, this);
        optionsLayout = findViewById(R.id.ll_answer_options);
        submitView = findViewById(R.id.tv_answer_submit);
        submitView.setOnClickListener(v -> submit());
    }

    public void setLastMyAnswerListener(LastMyAnswerListener listener) {
        lastMyAnswerListener = listener;
    }

    /** The option list is shared with the statistics page; the buttons are built from it. */
    public void setAnswerList(List<AnswerBean> answerList) {
        this.answerList = answerList;
        showOptions();
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    /** Makes optionCount options A, B, …; reset drops the old options and choices first. */
    public void initData(boolean reset, int optionCount) {
        if (reset) {
            answerList.clear();
        }
        while (answerList.size() < optionCount) {
            AnswerBean bean = new AnswerBean();
            bean.setContent(String.valueOf((char) ('A' + answerList.size())));
            answerList.add(bean);
        }
        showOptions();
    }

    /** More than one right option makes the question multiple choice. */
    public void setRightAnswerSize(int rightAnswerSize) {
        this.rightAnswerSize = rightAnswerSize;
    }

    /** Opens the page for a new answer: nothing chosen, options and submit enabled. */
    public void studentStartAnswer() {
        submitted = false;
        for (AnswerBean bean : answerList) {
            bean.setSelect(false);
        }
        submitView.setEnabled(true);
        submitView.setText(R.string.tk_answer_submit);
        showOptions();
    }

    public void clear() {
        answerList.clear();
        questionId = null;
        submitted = false;
        submitView.setEnabled(true);
        submitView.setText(R.string.tk_answer_submit);
        showOptions();
    }

    private void showOptions() {
        optionsLayout.removeAllViews();
        for (int i = 0; i < answerList.size(); i++) {
            AnswerBean bean = answerList.get(i);
            TextView option = new TextView(getContext());
            option.setText(bean.getContent());
            option.setGravity(Gravity.CENTER);
            option.setBackgroundResource(R.drawable.tk_answer_option_bg);
            option.setSelected(bean.isSelect());
            option.setEnabled(!submitted);
            int index = i;
            option.setOnClickListener(v -> choose(index));
            optionsLayout.addView(option, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private void choose(int index) {
        if (submitted) {
            return;
        }
        AnswerBean chosen = answerList.get(index);
        if (rightAnswerSize > 1) {
            chosen.setSelect(!chosen.isSelect());
        } else {
            for (AnswerBean bean : answerList) {
                bean.setSelect(bean == chosen);
            }
        }
        showOptions();
    }

    private void submit() {
        if (submitted) {
            return;
        }
        StringBuffer myAnswer = new StringBuffer();
        for (AnswerBean bean : answerList) {
            if (bean.isSelect()) {
                if (myAnswer.length() > 0) {
                    myAnswer.append(',');
                }
                myAnswer.append(bean.getContent());
            }
        }
        if (myAnswer.length() == 0) {
            TKToast.showToast(getContext(), R.string.tk_answer_choose_first);
            return;
        }
        RoomUser me = TKUserUtil.mySelf();
        JSONObject data = new JSONObject();
        try {
            data.put("quesID", questionId);
            data.put("peerId", me.getPeerId());
            data.put("nickname", me.getNickName());
            data.put("answer", myAnswer.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        int sent = TKRoomManager.getInstance().pubMsg("AnswerCommit", "AnswerCommit_" + questionId + "_" + me.getPeerId(),
                RoomPubMsgToIdUtil.getInstance().getToExauditor(), data, true, null, null);
        if (sent != 0) {
            TKToast.showToast(getContext(), R.string.request_failed);
            return;
        }
        submitted = true;
        submitView.setEnabled(false);
        submitView.setText(R.string.tk_answer_submitted);
        showOptions();
        if (lastMyAnswerListener != null) {
            lastMyAnswerListener.onLastMyAnswer(myAnswer);
        }
    }
}
