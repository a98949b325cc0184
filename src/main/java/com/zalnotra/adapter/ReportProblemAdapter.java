/*
 * Shows report problems as a list that can nest: an item with a non-empty child list becomes a
 * group whose nested RecyclerView is driven by another instance of this adapter, and every other
 * item is a selectable leaf. Parent and nested adapters share one selectList of question ids, one
 * commit view and one clear listener, so a pick in any group changes the same selection and the
 * same commit button. setData must run before the adapter is attached, because getItemCount reads
 * the list directly. setCommitBt must run before any leaf can be tapped, because the click handler
 * uses the commit view without a null check.
 */
package com.zalnotra.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotra.R;
import com.zalnotra.entity.ReportProblemBean;
import com.zalnotra.tools.ScreenScale;

import java.util.List;

public class ReportProblemAdapter extends RecyclerView.Adapter<ReportProblemAdapter.MyViewHolder> {

    private List<ReportProblemBean> list;

    private Context context;
    private View commit;

    /**
     * Holds the question ids of checked leaves, shared by reference with every nested adapter; the
     * click handler checks contains before adding or removing, so an id appears at most once.
     */
    private List<String> selectList;
    private OnClearSelectedListener onClearSelectedListener;
    /**
     * True only for the adapters built inside onBindViewHolder for groups; it selects the smaller
     * text, lighter colour and tighter padding below.
     */
    private boolean isChildAdapter;


    public ReportProblemAdapter(Context context) {
        this.context = context;

    }

    private void setIsChildItem(boolean isChildAdapter) {
        this.isChildAdapter = isChildAdapter;
    }

    private ItemClickCallBack itemClickCallBack;

    private void setItemClickCallBack(ItemClickCallBack itemClickCallBack) {
        this.itemClickCallBack = itemClickCallBack;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setCommitBt(View commit) {
        this.commit = commit;
    }


    /**
     * Both lists are stored as given, so toggles change the caller's beans and selectList in place
     * and the caller sees the selection without copying it back.
     */
    public void setData(List<ReportProblemBean> list,List<String> selectList) {
        this.list = list;
        this.selectList = selectList;
    }

    public void setOnClearSelectedListener(OnClearSelectedListener onClearSelectedListener) {
        this.onClearSelectedListener = onClearSelectedListener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.tvContent.setText(list.get(position).getTitle());
        holder.ivSelect.setSelected(list.get(position).isCheck());
        // A group row hides its check icon and shows the nested list instead, so it cannot itself
        // be checked.
        boolean hasChild = list.get(position).getChild()!=null&&list.get(position).getChild().size()>0;
        holder.ivSelect.setVisibility(hasChild ? View.GONE : View.VISIBLE);
        holder.rv_group_item.setVisibility(hasChild ? View.VISIBLE : View.GONE);

        // A nested row gets 14sp text and 4dp top and bottom padding; a top-level row gets 15sp
        // and 10dp.
        holder.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, isChildAdapter ? 14 : 15);
        holder.tvContent.setTextColor(isChildAdapter ? context.getColor(R.color.color_cc4a4b4e) : context.getColor(R.color.color_23232a));
        int dp = ScreenScale.getdptopx(isChildAdapter ? 4 : 10);
        holder.rl_problem.setPadding(0, dp, 0, dp);

        if (hasChild) {
            // Rows are recycled, so a click listener left by an earlier leaf binding must be
            // removed or tapping a group header would toggle it.
            holder.itemView.setOnClickListener(null);
            //显示子列表
            holder.rv_group_item.setLayoutManager(new LinearLayoutManager(context));
            // A fresh child adapter is built on every bind. It receives selectList, the commit
            // view and onClearSelectedListener.
            ReportProblemAdapter adapter = new ReportProblemAdapter(context);
            adapter.setIsChildItem(true);//子视图
            adapter.setData(list.get(position).getChild(),selectList);
            adapter.setCommitBt(commit);
            adapter.setOnClearSelectedListener(onClearSelectedListener);
            // The nested adapter gets an empty callback, so its leaf taps reach onItemClick but
            // nothing follows from it.
            adapter.setItemClickCallBack(new ItemClickCallBack() {
                @Override
                public void onItemClick() {
                }
            });
            holder.rv_group_item.setAdapter(adapter);
            adapter.notifyDataSetChanged();

        } else {
            holder.itemView.setOnClickListener(v -> {
                // The position was captured when the row was bound; if the list has shrunk since
                // then, the view is refreshed instead of reading past the end.
                if (position >= list.size()) {
                    notifyDataSetChanged();
                    return;
                }
                // The new state is the inverse of what the icon currently shows, and it is then
                // written back to both the icon and the bean.
                boolean newSelectState = !holder.ivSelect.isSelected();//当前选中状态
                holder.ivSelect.setSelected(newSelectState);
                list.get(position).setCheck(newSelectState);
                if (newSelectState) {
                    if (!selectList.contains(list.get(position).getQuestionId())) {
                        selectList.add(list.get(position).getQuestionId());
                    }
                } else {
                    if (selectList.contains(list.get(position).getQuestionId())) {
                        selectList.remove(list.get(position).getQuestionId());
                    }
                }
                if (itemClickCallBack != null) {
                    itemClickCallBack.onItemClick();
                }
                // Only this adapter's rows are rebound; a parent adapter showing this group is not
                // notified.
                notifyDataSetChanged();
                // The size test covers ids picked in any group, since the list is shared. For
                // example, with two ids picked, unchecking one keeps commit at full opacity;
                // unchecking the second dims it to 0.5, makes it unclickable and fires
                // onClearSelectedClick.
                if (selectList.size() > 0) {
                    commit.setAlpha(1.0f);
                    commit.setClickable(true);
                } else {
                    commit.setAlpha(0.5f);
                    commit.setClickable(false);
                    if (onClearSelectedListener != null) {
                        onClearSelectedListener.onClearSelectedClick();
                    }
                }

            });
        }
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null root means the item layout's own layout_ attributes are not
        // resolved against the RecyclerView.
        View v = View.inflate(context, R.layout.tk_item_problem, null);
        return new MyViewHolder(v);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvContent;
        public RelativeLayout rl_problem;
        public ImageView ivSelect;

        /**
         * Present in every row; onBindViewHolder shows it only for group items.
         */
        public RecyclerView rv_group_item;


        public MyViewHolder(View itemView) {
            super(itemView);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            rl_problem = (RelativeLayout) itemView.findViewById(R.id.rl_problem);
            ivSelect = (ImageView) itemView.findViewById(R.id.iv_select);

            rv_group_item = itemView.findViewById(R.id.rv_group_item);
        }

    }

    /**
     * Fired when a leaf toggle leaves the shared selection empty.
     */
    public interface OnClearSelectedListener {
        void onClearSelectedClick();
    }

    /**
     * Called after every leaf toggle, before the rows are rebound.
     */
    public interface ItemClickCallBack {
        void onItemClick();
    }
}
