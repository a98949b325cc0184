/*
 * Lists the allowed group counts in a popup and writes the picked count back into a TextView owned
 * by the caller. The constructor inflates the layout and fills a RecyclerView with every count
 * from GroupingNumsUtil's minimum to its maximum, marking the one equal to the TextView's text.
 * Tapping an item sets that text and closes the popup. showGroupNumsPopupWindow places the list
 * centred vertically on its anchor.
 */
package com.zalnotra.toolcase.groups;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalnotra.R;
import com.zalnotra.adapter.GroupingNumsAdapter;
import com.zalnotra.entity.GroupingNumsBean;
import com.zalnotra.utils.GroupingNumsUtil;
import com.zalnotra.viewutils.GroupingRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GroupingNumsPopupWindow extends PopupWindow {
    private View view;
    private GroupingNumsAdapter groupNumsAdapter;
    private List<GroupingNumsBean> groupNumsBeanList;
    private Context mContext;
    private GroupingRecyclerView rvGroupNums;
    private int maxHeight;
    private TextView tv_random_grouping_num;

    private static volatile GroupingNumsPopupWindow instance;

    private GroupingNumsPopupWindow() {
        if (instance != null) {
            throw new RuntimeException("instance is exist!");
        }
    }

    public static GroupingNumsPopupWindow getInstance() {
        if (instance == null) {
            synchronized (GroupingNumsPopupWindow.class) {
                if (instance == null) {
                    instance = new GroupingNumsPopupWindow();
                }
            }
        }
        return instance;
    }

    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        if (groupNumsBeanList == null){
            groupNumsBeanList = new ArrayList<>();
        }

        // Inclusive range: a minimum of 2, a maximum of 5 and text "3" give items 2 to 5, with
        // only 3 marked selected.
        for (int i = GroupingNumsUtil.getMinGroupNums(); i <= GroupingNumsUtil.getMaxGroupNums() ; i++) {
            if (tv_random_grouping_num.getText().toString().equals(i+"")) {
                groupNumsBeanList.add(new GroupingNumsBean(i+"",true));
            } else {
                groupNumsBeanList.add(new GroupingNumsBean(i+"",false));
            }
        }

        if (groupNumsAdapter == null) {
            groupNumsAdapter = new GroupingNumsAdapter(mContext, groupNumsBeanList){
                @Override
                public void itemClick(String num) {
                    tv_random_grouping_num.setText(num);
                    closeTipPop();
                }
            };
        }

        // Caps the list's height at the value passed to the constructor.
        rvGroupNums.setMaxHeight(maxHeight);
        rvGroupNums.setLayoutManager(linearLayoutManager);
        rvGroupNums.setAdapter(groupNumsAdapter);
    }

    public void closeTipPop() {
        if (isShowing()) {
            dismiss();
        }
    }

    public void showGroupNumsPopupWindow(View itemView) {
        getContentView().measure(0,0);
        // Shifts the drop-down upward so the list's centre lines up with the anchor's centre. A
        // 300px list and 40px anchor give an offset of -170, which puts the list's top 130px above
        // the anchor's top.
        int yOffset = -(getContentView().getMeasuredHeight() + itemView.getHeight()) / 2;
        if (mContext != null) {
            // Gravity.END aligns the list's end edge with the anchor's end edge.
            PopupWindowCompat.showAsDropDown(this, itemView, 0, yOffset,Gravity.END);
        }
    }


    /**
     * tv_random_grouping_num is read for the initial selection and written on item click, so the
     * caller sees the choice in its own view.
     */
    public GroupingNumsPopupWindow(Context context, TextView tv_random_grouping_num, int maxHeight) {
        this.mContext = context;
        this.maxHeight = maxHeight;
        this.tv_random_grouping_num = tv_random_grouping_num;
        view = LayoutInflater.from(mContext).inflate(R.layout.group_nums_popup_window, null);

        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setContentView(view);
        setOutsideTouchable(true);

        rvGroupNums = view.findViewById(R.id.rv_group_nums);

        initData();
    }
}
