/*
 * Renders a RecyclerView of manual student groups, where each row is either a numbered group card
 * that lists its students as removable chips or an "add group" button kept in the same list.
 * onBindViewHolder styles the row from its bean in initData and then wires listeners in initClick.
 * Every listener reports back through the OnClickItem callback and never edits the list itself.
 * The beans' checkGroup and showPop flags drive the selected background and the clear/delete
 * popup. Each listener keeps the position it was bound with, so after the list changes, rows must
 * be rebound before clicks reach the right group.
 */
package com.zalnotra.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.zalnotra.R;
import com.zalnotra.entity.ManualGroupingStudentDetailsBean;
import com.zalnotra.tools.KeyBoardUtil;
import com.zalnotra.tools.TKToast;
import com.zalnotra.tools.Tools;
import com.zalnotra.utils.GroupingNumsUtil;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * The add-group entry counts toward list.size(), which is why the group limit check subtracts one
 * and the delete rule uses a threshold of 4.
 */
@Instrumented
public class ManualGroupingStudentDetailsAdapter extends RecyclerView.Adapter<ManualGroupingStudentDetailsAdapter.MyRecyclerHolder>{

    /**
     * Used for inflating rows, reading strings, colors and drawables, showing toasts and hosting
     * the confirmation dialog.
     */
    private Context mContent;
    /**
     * The caller's list object is kept as-is, so changes the caller makes to it show up here after
     * a notify.
     */
    private List<ManualGroupingStudentDetailsBean> list;
    /**
     * Must be set through setOnClickItem before any row is tapped, because every listener calls it
     * without a null check.
     */
    private OnClickItem onClickItem;
    /**
     * Created on first use and then shared by every student chip in every row, with its bounds
     * fixed at 15×15 pixels.
     */
    private Drawable deleteStudentDrawable;

    public ManualGroupingStudentDetailsAdapter(Context context , List<ManualGroupingStudentDetailsBean> list) {
        mContent = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnClickItem(OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    @Override
    public void onBindViewHolder(@NonNull MyRecyclerHolder holder, @SuppressLint("RecyclerView") int position) {
        // Styling comes first, then the listeners, which read the same list entry at the moment
        // they fire.
        initData(holder,position);
        initClick(holder,position);
    }

    /**
     * Each listener captures position as final, so it acts on whatever entry sits at that index
     * when tapped, not on the entry that was shown at bind time.
     */
    private void initClick(final MyRecyclerHolder myRecyclerHolder,final int position){
        //分组点击事件
        myRecyclerHolder.v_manual_details_group.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ManualGroupingStudentDetailsAdapter.class);
                // For the add button, the count excludes the button entry. With a maximum of 5 and
                // 6 entries, 6-1=5 is not below 5, so a toast appears and nothing is added. With 5
                // entries, 4<5, so addGroup runs.
                if (list.get(position).isAddButton()){
                    if (list.size()-1 >= GroupingNumsUtil.getMaxGroupNums()){
                        //提示达到分组最大数提示
                        TKToast.showToast(mContent.getApplicationContext(),mContent.getString(R.string.achieve_max_group_tip));
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        MethodInfo.onClickEventEnd();
                        return;
                    }
                    onClickItem.addGroup();
                }else {
                    onClickItem.detailsItemClick(position);
                }
                // After adding or selecting, this row's popup is asked to close.
                onClickItem.showPop(position,false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                MethodInfo.onClickEventEnd();
            }
        });
        // A tap anywhere else on the row only closes its popup.
        myRecyclerHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ManualGroupingStudentDetailsAdapter.class);
                onClickItem.showPop(position,false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                MethodInfo.onClickEventEnd();
            }
        });
        //更多事件
        myRecyclerHolder.manual_details_group_more.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ManualGroupingStudentDetailsAdapter.class);
                // The more icon toggles the popup only for the selected group; on an unselected
                // group it does nothing.
                if (list.get(position).isCheckGroup()){
                    onClickItem.showPop(position,!list.get(position).isShowPop());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                MethodInfo.onClickEventEnd();
            }
        });
        //清除分组学生
        myRecyclerHolder.tv_manual_details_group_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ManualGroupingStudentDetailsAdapter.class);
                // The group is cleared first, then its popup is closed.
                onClickItem.clearGroup(position);
                onClickItem.showPop(position,false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                MethodInfo.onClickEventEnd();
            }
        });

        //删除分组
        myRecyclerHolder.tv_manual_details_group_del.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ManualGroupingStudentDetailsAdapter.class);
                // The popup closes before the choice is made. A group that still has students
                // needs confirmation through dialog type 1, while an empty or null-list group is
                // deleted at once.
                onClickItem.showPop(position,false);
                if (list.get(position).getList() != null  && list.get(position).getList().size() != 0){
                    showExceptionRemind(R.string.del_group,mContent.getString(R.string.del_group_tip),mContent.getString(R.string.cancel),mContent.getString(R.string.del),position,1);
                }else {
                    onClickItem.delGroup(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                MethodInfo.onClickEventEnd();
            }
        });
    }

    @NonNull
    @Override
    public MyRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, because RecyclerView
        // attaches the view itself.
        View view = XMLParseInstrumentation.inflate(LayoutInflater.from(mContent),R.layout.manual_grouping_student_details_adapter,parent,false);
        return new MyRecyclerHolder(view);
    }

    private void initData(MyRecyclerHolder myRecyclerHolder, int position){
        // Makes the holder non-recyclable, so the per-row changes made below (the add button's
        // size and margins, the rebuilt chips) are not handed to a holder for another position.
        myRecyclerHolder.setIsRecyclable(false);
        // The add button becomes a 120×38 dp card with its own background, and its label is moved
        // to a 16/8 dp margin. The tip, the more icon and the student area are hidden.
        if (list.get(position).isAddButton()){
            myRecyclerHolder.manual_details_group_name.setText(mContent.getString(R.string.add_group));
            myRecyclerHolder.manual_details_group_tip.setVisibility(View.GONE);
            myRecyclerHolder.manual_details_group_more.setVisibility(View.GONE);
            myRecyclerHolder.manual_details_group_student.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = myRecyclerHolder.cl_manual_details_group.getLayoutParams();
            layoutParams.width = KeyBoardUtil.dp2px(mContent,120);
            layoutParams.height = KeyBoardUtil.dp2px(mContent,38);
            myRecyclerHolder.cl_manual_details_group.setLayoutParams(layoutParams);
            myRecyclerHolder.cl_manual_details_group.setBackgroundResource(R.drawable.bg_0f8690ae_23);

            ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) myRecyclerHolder.manual_details_group_name.getLayoutParams();
            layoutParams1.setMargins(KeyBoardUtil.dp2px(mContent,16),KeyBoardUtil.dp2px(mContent,8),0,0);
            myRecyclerHolder.manual_details_group_name.setLayoutParams(layoutParams1);
        }else {
            // Label is the 1-based index, the group string and the student count. At position 2
            // with 3 students it reads "3" + group + "(3)". This line needs a non-null student
            // list.
            myRecyclerHolder.manual_details_group_name.setText((position+1) + mContent.getString(R.string.group)+"("+list.get(position).getList().size()+")");
            myRecyclerHolder.manual_details_group_more.setVisibility(View.VISIBLE);
            myRecyclerHolder.manual_details_group_student.setVisibility(View.VISIBLE);
        }

        //设置选中背景
        if (list.get(position).isCheckGroup()){
            myRecyclerHolder.v_manual_details_group.setVisibility(View.GONE);
            myRecyclerHolder.cl_manual_details_group.setBackground(mContent.getDrawable(R.drawable.bg_92c8ff_8));
            if (list.get(position).getList() != null && list.get(position).getList().size() != 0){
                myRecyclerHolder.manual_details_group_tip.setVisibility(View.GONE);
            }else {
                myRecyclerHolder.manual_details_group_tip.setVisibility(View.VISIBLE);
            }
        }else {
            myRecyclerHolder.v_manual_details_group.setVisibility(View.VISIBLE);
            myRecyclerHolder.manual_details_group_tip.setVisibility(View.GONE);
            // An unselected add button keeps its own background, and an unselected group gets the
            // plain card background.
            if (list.get(position).isAddButton()){
                myRecyclerHolder.cl_manual_details_group.setBackgroundResource(R.drawable.bg_0f8690ae_23);
            }else {
                myRecyclerHolder.cl_manual_details_group.setBackground(mContent.getDrawable(R.drawable.bg_8690ae_8));
            }

        }
        //显示清除和移除布局
        if (list.get(position).isShowPop()){
            //列表少于4项时禁用删除
            if (list.size() < 4){
                myRecyclerHolder.tv_manual_details_group_del.setTextColor(mContent.getColor(R.color.tk_4DFFFFFF));
                myRecyclerHolder.tv_manual_details_group_del.setEnabled(false);
                Drawable drawable = mContent.getDrawable(R.drawable.tk_group_del_unselect);
                // setCompoundDrawables draws nothing without bounds, so each icon is given its
                // intrinsic minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                myRecyclerHolder.tv_manual_details_group_del.setCompoundDrawables(drawable, null, null, null);
            }else {
                myRecyclerHolder.tv_manual_details_group_del.setTextColor(mContent.getColor(R.color.white));
                myRecyclerHolder.tv_manual_details_group_del.setEnabled(true);
                Drawable drawable = mContent.getDrawable(R.drawable.tk_group_del);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                myRecyclerHolder.tv_manual_details_group_del.setCompoundDrawables(drawable, null, null, null);
            }
            // Clear is disabled only for an empty non-null student list. A null list falls through
            // to the enabled branch.
            if (list.get(position).getList() != null && list.get(position).getList().size() < 1){
                myRecyclerHolder.tv_manual_details_group_clear.setTextColor(mContent.getColor(R.color.tk_4DFFFFFF));
                myRecyclerHolder.tv_manual_details_group_clear.setEnabled(false);
                Drawable drawable = mContent.getDrawable(R.drawable.tk_group_clear_unselect);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                myRecyclerHolder.tv_manual_details_group_clear.setCompoundDrawables(drawable, null, null, null);
            }else {
                myRecyclerHolder.tv_manual_details_group_clear.setTextColor(mContent.getColor(R.color.white));
                myRecyclerHolder.tv_manual_details_group_clear.setEnabled(true);
                Drawable drawable = mContent.getDrawable(R.drawable.tk_group_clear);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                myRecyclerHolder.tv_manual_details_group_clear.setCompoundDrawables(drawable, null, null, null);
            }
            myRecyclerHolder.ll_manual_details_group_more_view.setVisibility(View.VISIBLE);
        }else {
            myRecyclerHolder.ll_manual_details_group_more_view.setVisibility(View.GONE);
        }
        //显示分组学生
        if (list != null  && list.get(position) != null && list.get(position).getList() != null && list.get(position).getList().size() > 0){
            myRecyclerHolder.manual_details_group_student.setVisibility(View.VISIBLE);
            myRecyclerHolder.manual_details_group_student.removeAllViews();
            for (int i = 0 ; i < list.get(position).getList().size() ; i ++){
                TextView view = new TextView(mContent);
                // Padding is in raw pixels, while the right icon gap and left margin below use dp.
                view.setPadding(14,13,14,13);
                view.setText(list.get(position).getList().get(i).getNickNameDetails());
                view.setBackgroundResource(R.drawable.bg_8690ae_8);
                view.setTextColor(mContent.getColor(R.color.color_232325));
                if (deleteStudentDrawable == null){
                    deleteStudentDrawable = mContent.getDrawable(R.drawable.tk_manual_del_student);
                    deleteStudentDrawable.setBounds(0, 0, 15, 15);
                }
                view.setCompoundDrawables(null,null,deleteStudentDrawable,null);
                view.setCompoundDrawablePadding(KeyBoardUtil.dp2px(mContent,13));
                view.setTextSize(13);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                // The left margin is 13 dp, but the top and bottom margins are 10 raw pixels.
                params.setMargins(KeyBoardUtil.dp2px(mContent,13),10,0,10);
                view.setLayoutParams(params);

                // Each chip is wrapped in its own LinearLayout so the click handler can find it by
                // identity among the FlexboxLayout's children.
                LinearLayout linearLayout = new LinearLayout(mContent);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                linearLayout.addView(view);
                myRecyclerHolder.manual_details_group_student.addView(linearLayout);
                //删除学生
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        MethodInfo.onClickEventEnter(v, ManualGroupingStudentDetailsAdapter.class);
                        // The child index found here matches the student index because chips are
                        // added in list order. Only that index is passed, not the row position.
                        for (int j = 0 ; j < myRecyclerHolder.manual_details_group_student.getChildCount() ; j++){
                            if (v == (LinearLayout) myRecyclerHolder.manual_details_group_student.getChildAt(j)){
                                onClickItem.delGroupStudent(j);
                            }
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        MethodInfo.onClickEventEnd();
                    }
                });
            }
        }else {
            myRecyclerHolder.manual_details_group_student.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a two-button dialog where cancel only dismisses. On ok, only type 1 has an action
     * (deleting the group at position), and the dialog is dismissed either way.
     */
    private void showExceptionRemind(int title ,String remindString,String cannelString,String okString,int position , int type) {
        Tools.showDialog(mContent, title, remindString, cannelString, okString, null, new Tools.OnDialogClickListener() {
            @Override
            public void dialog_cancle(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void dialog_ok(Dialog dialog) {
                if (1 == type){
                    onClickItem.delGroup(position);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Looks up every subview once per inflated row, so binding does no further findViewById calls.
     */
    public class MyRecyclerHolder extends RecyclerView.ViewHolder{

        private final TextView manual_details_group_name, manual_details_group_tip, tv_manual_details_group_clear, tv_manual_details_group_del;
        private final FlexboxLayout manual_details_group_student;
        private final ImageView manual_details_group_more;
        private final ConstraintLayout cl_manual_details_group,cl_manual_details_group_child;
        private final LinearLayout ll_manual_details_group_more_view;
        private final View v_manual_details_group;

        public MyRecyclerHolder(@NonNull View itemView) {
            super(itemView);
            manual_details_group_name = itemView.findViewById(R.id.manual_details_group_name);
            manual_details_group_tip = itemView.findViewById(R.id.manual_details_group_tip);
            manual_details_group_student = itemView.findViewById(R.id.manual_details_group_student);
            manual_details_group_more = itemView.findViewById(R.id.manual_details_group_more);
            cl_manual_details_group = itemView.findViewById(R.id.cl_manual_details_group);
            ll_manual_details_group_more_view = itemView.findViewById(R.id.ll_manual_details_group_more_view);
            tv_manual_details_group_clear = itemView.findViewById(R.id.tv_manual_details_group_clear);
            tv_manual_details_group_del = itemView.findViewById(R.id.tv_manual_details_group_del);
            v_manual_details_group = itemView.findViewById(R.id.v_manual_details_group);
            cl_manual_details_group_child = itemView.findViewById(R.id.cl_manual_details_group_child);
        }
    }

    /**
     * Implemented by the owner of the list. Every change to groups, students and popup state is
     * made there, followed by whatever refresh it chooses.
     */
    public interface OnClickItem{
       void showPop(int position , boolean isShow);
       void detailsItemClick(int position);
       void addGroup();
       void clearGroup(int position);
       void delGroup(int position);
       void delGroupStudent(int position);
    }

}
