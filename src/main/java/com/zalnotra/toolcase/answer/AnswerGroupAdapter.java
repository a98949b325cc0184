/*
 * Feeds an expandable list of answer results. groups.get(i) names group i and children.get(i)
 * holds that group's answer details, so both lists must have the same length and order. Each group
 * row shows its name, an arrow that follows the expanded state and the share of its children
 * flagged correct. Each child row shows nickname, answer and time, coloured by comparing the
 * answer with the string set through setRightOptionString. Rows are reused through a view holder
 * stored in the view's tag.
 */
package com.zalnotra.toolcase.answer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.classroomsdk.bean.AnswerDetailsBean;
import com.zalnotra.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

import java.util.List;

@Instrumented
public class AnswerGroupAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private List<String> groups;
    private List<List<AnswerDetailsBean>> answerDetailsBeans;
    /**
     * Compared to each child's answer after commas are removed, so it must be in that comma-free
     * form, for example "AC"; while it is null every child is drawn as wrong.
     */
    private String rightOptionString;

    public AnswerGroupAdapter(Context mContext, List<String> groups, List<List<AnswerDetailsBean>> children) {
        this.mContext = mContext;
        this.groups = groups;
        this.answerDetailsBeans = children;
    }

    public void setRightOptionString(String rightOptionString) {
        this.rightOptionString = rightOptionString;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    /**
     * Indexing assumes a child list exists for every group position.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return answerDetailsBeans.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return answerDetailsBeans.get(groupPosition).get(childPosition);
    }

    /**
     * Ids are the positions themselves, so they stay stable only while the lists keep their order.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * 二级列表不能联动
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // Inflated with no parent and not attached, since the list view adds the row itself; the
        // holder saves repeated findViewById calls when the row is reused.
        if (convertView == null) {
            convertView =  XMLParseInstrumentation.inflate(LayoutInflater.from(mContext), R.layout.tk_item_answer_details_group, null, false);
            holder = new GroupViewHolder();
            holder.amswer_item_group_ic = convertView.findViewById(R.id.amswer_item_group_ic);
            holder.amswer_item_group_name = convertView.findViewById(R.id.amswer_item_group_name);
            holder.amswer_item_group_correct = convertView.findViewById(R.id.amswer_item_group_correct);
            convertView.setTag(holder);
        }else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // Counts children whose isCorrect flag is set; this percentage does not use
        // rightOptionString, which only drives the child colouring.
        int correct = 0; //答对的
        if (answerDetailsBeans.size() > 0) {
            for (AnswerDetailsBean answerDetailsBean : answerDetailsBeans.get(groupPosition)) {
                if (answerDetailsBean.isCorrect()) {
                    correct++;
                }
            }
        }
        double d = (double) 0;
        // An empty group keeps 0 and shows "0.00%" instead of dividing by zero; 2 correct out of 3
        // gives 200 / 3 = 66.67%.
        if (answerDetailsBeans.size() > 0 && answerDetailsBeans.get(groupPosition).size() > 0) {
            d = (double) (correct * 100) / answerDetailsBeans.get(groupPosition).size();
        }
        // String.format uses the default locale, so the decimal separator can be a comma.
        holder.amswer_item_group_correct.setText(String.format("%.2f",d) + "%");
        holder.amswer_item_group_name.setText(groups.get(groupPosition));
        // Down arrow when expanded, right arrow when collapsed.
        holder.amswer_item_group_ic.setImageResource(isExpanded ? R.drawable.tk_amswer_group_down : R.drawable.tk_amswer_group_ic_right);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChileViewHolder holder;
        if (convertView == null) {
            convertView = XMLParseInstrumentation.inflate(LayoutInflater.from(mContext), R.layout.tk_item_answer_details, null, false);
            holder = new ChileViewHolder();
            holder.rlRoot = convertView.findViewById(R.id.rl_root);
            holder.amswer_item_details_name = convertView.findViewById(R.id.amswer_item_details_name);
            holder.amswer_item_details_answers = convertView.findViewById(R.id.amswer_item_details_answers);
            holder.amswer_item_details_time = convertView.findViewById(R.id.amswer_item_details_time);
            convertView.setTag(holder);
        }else {
            holder = (ChileViewHolder) convertView.getTag();
        }
        holder.amswer_item_details_name.setText(answerDetailsBeans.get(groupPosition).get(childPosition).getNickname());
        String amswer = answerDetailsBeans.get(groupPosition).get(childPosition).getAnswer();
        // An answer of "A,C" becomes "AC" before it is shown and compared.
        amswer = amswer.replace(",", "");
        holder.amswer_item_details_answers.setText(amswer);
        // A match gets the normal text colour and background; any other answer, including the same
        // letters in another order such as "CA", gets the error colour and background.
        if (amswer.equals(rightOptionString)) {
            holder.amswer_item_details_answers.setTextColor(mContext.getColor(R.color.color_4a4b4e));
            holder.rlRoot.setBackground(mContext.getDrawable(R.drawable.tk_answer_item_details_bg));
        }else {
            holder.amswer_item_details_answers.setTextColor(mContext.getColor(R.color.color_ffeb4e3d));
            holder.rlRoot.setBackground(mContext.getDrawable(R.drawable.tk_answer_item_details_error_bg));
        }

        holder.amswer_item_details_time.setText(answerDetailsBeans.get(groupPosition).get(childPosition).getTime());
        return convertView;
    }

    /**
     * Holds the child row's views so that reuse skips the lookups.
     */
    public class ChileViewHolder {
        RelativeLayout rlRoot;
        TextView amswer_item_details_name, amswer_item_details_answers, amswer_item_details_time;
    }

    public class GroupViewHolder {
        ImageView amswer_item_group_ic;
        TextView amswer_item_group_name, amswer_item_group_correct;
    }
}
