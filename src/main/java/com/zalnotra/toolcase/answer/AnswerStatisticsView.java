package com.zalnotra.toolcase.answer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.classroomsdk.bean.AnswerBean;
import com.zalnotra.R;
import com.zalnotra.utils.TKUserUtil;
import com.zalnotra.viewutils.PlayBackSeekPopupWindow;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The statistics page of the live answer card: time since the question opened, how many have
 * answered, how many chose each option, and at the end the right answer and this user's own.
 * Answers arrive as student commits ({quesID, peerId, answer "A,C"}); a later commit of the same
 * student replaces the earlier one. Counts from the server come as {result: [count per option],
 * answerCount}. Students see the right answer only once the teacher publishes the result.
 */
public class AnswerStatisticsView extends LinearLayout {

    public interface StatisticsListener {
        void endAnswerCallBack();
    }

    private final TextView timeView;
    private final TextView numberView;
    private final LinearLayout countsLayout;
    private final TextView rightView;
    private final TextView mineView;
    private List<AnswerBean> answerList;
    private String questionId;
    private int optionCount;
    private JSONArray rightOptions = new JSONArray();
    private int[] counts = new int[0];
    private int answeredNumber;
    private final Map<String, String> commits = new LinkedHashMap<>();
    private long seconds;
    private boolean published;
    private PlayBackSeekPopupWindow playBackSeekPopupWindow;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            seconds++;
            showTime();
            postDelayed(this, 1000);
        }
    };

    public AnswerStatisticsView(Context context) {
        this(context, null);
    }

    public AnswerStatisticsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.tk_layout_answer_statistics, this);
        timeView = findViewById(R.id.tv_answer_time);
        numberView = findViewById(R.id.tv_answer_number);
        countsLayout = findViewById(R.id.ll_answer_counts);
        rightView = findViewById(R.id.tv_answer_right);
        mineView = findViewById(R.id.tv_answer_mine);
    }

    /** The option list shared with the answer page; its letters label the count rows. */
    public void setAnswerList(List<AnswerBean> answerList) {
        this.answerList = answerList;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    /** The number of options of the question. */
    public void setAnswerCount(int optionCount) {
        this.optionCount = optionCount;
    }

    /** Indexes of the right options (0 is A). */
    public void setRightOptions(JSONArray rightOptions) {
        this.rightOptions = rightOptions;
    }

    /** One count row per option, all at 0. */
    public void answerCount() {
        counts = new int[optionCount];
        showCounts();
    }

    /** Nobody has answered yet. */
    public void initAnswerNumber() {
        commits.clear();
        answeredNumber = 0;
        showCounts();
    }

    /** Starts the clock at the seconds the question has already been open. */
    public void startTime(long elapsedSeconds) {
        removeCallbacks(tick);
        seconds = elapsedSeconds;
        showTime();
        postDelayed(tick, 1000);
    }

    /** Counts the kept commits again into the option rows and the answered number. */
    public void getCount() {
        counts = new int[counts.length];
        for (String answer : commits.values()) {
            for (String option : answer.split(",")) {
                int index = option.trim().isEmpty() ? -1 : option.trim().charAt(0) - 'A';
                if (index >= 0 && index < counts.length) {
                    counts[index]++;
                }
            }
        }
        answeredNumber = commits.size();
        showCounts();
    }

    /** A student's answer to this question. */
    public void setStuCommit(JSONObject cdata) {
        if (questionId != null && !questionId.equals(cdata.optString("quesID"))) {
            return;
        }
        commits.put(cdata.optString("peerId"), cdata.optString("answer"));
        getCount();
    }

    /** Counts from the server; with withNumber the answered number is taken from it too. */
    public void setQuestionCount(JSONObject countData, boolean withNumber) throws JSONException {
        JSONArray result = countData.getJSONArray("result");
        counts = new int[result.length()];
        for (int i = 0; i < result.length(); i++) {
            counts[i] = result.getInt(i);
        }
        if (withNumber) {
            answeredNumber = countData.optInt("answerCount", answeredNumber);
        }
        showCounts();
    }

    /** The question has ended: the clock stops and the final counts and right answer show. */
    public void answerEnd(JSONObject endData) throws JSONException {
        removeCallbacks(tick);
        JSONArray right = endData.optJSONArray("rightOptions");
        if (right != null) {
            rightOptions = right;
        }
        setQuestionCount(endData.getJSONObject("state"), true);
        StringBuffer rightAnswer = new StringBuffer();
        for (int i = 0; i < rightOptions.length(); i++) {
            if (rightAnswer.length() > 0) {
                rightAnswer.append(',');
            }
            rightAnswer.append(label(rightOptions.getInt(i)));
        }
        rightView.setText(getContext().getString(R.string.tk_answer_right, rightAnswer));
        showRightAnswer();
    }

    /** Whether the teacher has published the result to the students. */
    public void publishResultOperation(boolean isPublish) {
        published = isPublish;
        showRightAnswer();
    }

    public void setLastAnswer(StringBuffer myAnswer) {
        mineView.setText(getContext().getString(R.string.tk_answer_mine, myAnswer));
        mineView.setVisibility(VISIBLE);
    }

    /** Kept for the replay screen, which hands in its seek popup. */
    public void setPlayBackSeekPopupWindow(PlayBackSeekPopupWindow playBackSeekPopupWindow) {
        this.playBackSeekPopupWindow = playBackSeekPopupWindow;
    }

    public void clear() {
        removeCallbacks(tick);
        questionId = null;
        optionCount = 0;
        rightOptions = new JSONArray();
        counts = new int[0];
        commits.clear();
        answeredNumber = 0;
        seconds = 0;
        published = false;
        timeView.setText("");
        numberView.setText("");
        countsLayout.removeAllViews();
        rightView.setText("");
        rightView.setVisibility(GONE);
        mineView.setVisibility(GONE);
    }

    private void showRightAnswer() {
        boolean canSee = !TKUserUtil.mySelf_isStudent() || published;
        rightView.setVisibility(canSee && rightView.length() > 0 ? VISIBLE : GONE);
    }

    private String label(int index) {
        if (answerList != null && index < answerList.size()) {
            return answerList.get(index).getContent();
        }
        return String.valueOf((char) ('A' + index));
    }

    private void showTime() {
        timeView.setText(String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60));
    }

    private void showCounts() {
        numberView.setText(getContext().getString(R.string.tk_answer_number, answeredNumber));
        countsLayout.removeAllViews();
        for (int i = 0; i < counts.length; i++) {
            TextView row = new TextView(getContext());
            row.setText(getContext().getString(R.string.tk_answer_option_count, label(i), counts[i]));
            countsLayout.addView(row);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
