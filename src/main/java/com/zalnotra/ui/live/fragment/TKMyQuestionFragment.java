package com.zalnotra.ui.live.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotra.R;
import com.zalnotra.ui.live.TKLiveAnswerView;
import com.zalnotra.ui.live.TKLiveQAView;
import com.zalnotra.ui.live.model.TKLiveAnswerModel;
import com.zalnotra.ui.live.model.TKQADataModel;
import com.zalnotra.utils.TKUserUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One tab of the live Q&A: every question (patrol), the published ones, or the published ones the
 * user asked; each with the answers given to it. A tab with a Q&A view tells it its count and
 * marks itself with a dot when something new arrives.
 */
public class TKMyQuestionFragment extends TKBaseQAFragment {
    private final List<TKQADataModel> questions = new ArrayList<>();
    private final Map<String, List<TKLiveAnswerModel>> answers = new LinkedHashMap<>();
    private String type;
    private TKLiveQAView qaView;
    private RecyclerView listView;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new QuestionAdapter();

    public static TKMyQuestionFragment newInstance(String type, TKLiveQAView qaView) {
        TKMyQuestionFragment fragment = new TKMyQuestionFragment();
        Bundle args = new Bundle();
        args.putString(KEY_ARG_PARAM, type);
        fragment.setArguments(args);
        fragment.qaView = qaView;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments() == null ? TYPE_ALL_QUESTION : getArguments().getString(KEY_ARG_PARAM, TYPE_ALL_QUESTION);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tk_fragment_live_question;
    }

    @Override
    public void initView() {
        listView = mView.findViewById(R.id.rv_live_question);
        listView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void initData() {
        listView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
    }

    /** The tabs only list questions; asking is closed elsewhere. */
    @Override
    public void setDisableQuestion(boolean b) {
    }

    @Override
    public void setAllData(TKQADataModel qaDataModel) {
        if (TYPE_ALL_QUESTION.equals(type)) {
            addQuestion(qaDataModel);
        }
    }

    @Override
    public void setPublishData(String from, TKQADataModel qaDataModel) {
        if (TYPE_PUBLISHED_QUESTION.equals(type)
                || (TYPE_MY_QUESTION.equals(type) && TKUserUtil.mySelf().getPeerId().equals(qaDataModel.getUserId()))) {
            addQuestion(qaDataModel);
        }
    }

    @Override
    public void setUnPublishData(String from, TKQADataModel qaDataModel) {
        if ((TYPE_PUBLISHED_QUESTION.equals(type) || TYPE_MY_QUESTION.equals(type)) && indexOf(qaDataModel.getId()) >= 0) {
            questions.remove(indexOf(qaDataModel.getId()));
            answers.remove(qaDataModel.getId());
            changed(false);
        }
    }

    @Override
    public void setAnswerData(String from, TKLiveAnswerModel qaAnswerModel) {
        if (indexOf(from) < 0) {
            return;
        }
        List<TKLiveAnswerModel> list = answers.get(from);
        if (list == null) {
            list = new ArrayList<>();
            answers.put(from, list);
        }
        list.add(qaAnswerModel);
        changed(true);
    }

    private void addQuestion(TKQADataModel question) {
        if (question == null || indexOf(question.getId()) >= 0) {
            return;
        }
        questions.add(question);
        changed(true);
    }

    private int indexOf(String id) {
        for (int i = 0; i < questions.size(); i++) {
            if (TextUtils.equals(questions.get(i).getId(), id)) {
                return i;
            }
        }
        return -1;
    }

    private void changed(boolean news) {
        adapter.notifyDataSetChanged();
        if (qaView != null) {
            qaView.setTabPositionCount(type, questions.size());
            if (news) {
                qaView.setTabPositionDot(type);
            }
        }
    }

    private class QuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            LinearLayout row = (LinearLayout) holder.itemView;
            row.removeAllViews();
            TKQADataModel question = questions.get(position);
            TextView questionView = new TextView(row.getContext());
            questionView.setTextColor(Color.WHITE);
            questionView.setText(question.getUserName() + ": " + question.getContent());
            row.addView(questionView);
            List<TKLiveAnswerModel> list = answers.get(question.getId());
            if (list != null) {
                for (TKLiveAnswerModel answer : list) {
                    TKLiveAnswerView answerView = new TKLiveAnswerView(row.getContext());
                    answerView.setLiveAnswerData(answer);
                    row.addView(answerView);
                }
            }
        }

        @Override
        public int getItemCount() {
            return questions.size();
        }
    }
}
