/*
 * Builds a left-hand panel that inflates a tablet or phone layout into itself and connects its
 * RecyclerView to a FormDataLeftAdapter. The adapter is backed by this view's own questionDTOList.
 * Every constructor calls initView before initData, because initData needs the RecyclerView that
 * initView finds. New entries arrive through setQuestionDTOList, which copies them into the shared
 * list and refreshes the adapter. The search field and the associate layout are public fields for
 * the owner to configure.
 */
package com.zalnotra.tools.forms;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotra.R;
import com.zalnotra.tools.Tools;
import com.zalnotra.ui.view.SearchFormDataEditText;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class FormDataLeftView extends LinearLayout {
    private Context mContext;
    public View contentView;
    public RecyclerView rlyt_formdata_left;
    public RelativeLayout rlyt_associate;
    public FormDataLeftAdapter formDataLeftAdapter;
    /**
     * This list object is created once and never replaced. The adapter holds this exact reference,
     * so the contents must be changed in place.
     */
    public List<FormDataBean.DataDTO> questionDTOList=new ArrayList<>();
    public SearchFormDataEditText rft_search_formdata;

    public FormDataLeftView(Context context) {
        super(context);
        mContext = context;
        initView();
        initData();
    }

    private void initView(){
        if (Tools.isPad(mContext)) {
            // The layout is inflated with this view as the root, so the views looked up below come
            // from the inflated panel.
            contentView = XMLParseInstrumentation.inflate(mContext, R.layout.dialog_format_left_layout, this);
        } else {
            contentView = XMLParseInstrumentation.inflate(mContext, R.layout.dialog_format_left_layout_phone, this);
        }

        rlyt_formdata_left = (RecyclerView)contentView.findViewById(R.id.rlyt_formdata_left);
        rft_search_formdata = (SearchFormDataEditText) contentView.findViewById(R.id.rft_search_formdata);
        rlyt_associate = (RelativeLayout)contentView.findViewById(R.id.rlyt_associate);

    }

    /**
     * Calling this again creates a new adapter. Any click listener set on the old adapter is lost,
     * because the new one starts with a null listener.
     */
    public void initData(){
        formDataLeftAdapter=new FormDataLeftAdapter(mContext,questionDTOList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rlyt_formdata_left.setLayoutManager(manager);
        rlyt_formdata_left.setAdapter(formDataLeftAdapter);

    }

    /**
     * Copies the caller's elements instead of keeping the caller's list, so later edits to that
     * list appear only after another call. A null argument fails at addAll. Passing
     * questionDTOList itself leaves the list empty, because clear runs first and then there is
     * nothing left to add.
     */
    public void setQuestionDTOList(List<FormDataBean.DataDTO> questionDTOList) {
        this.questionDTOList.clear();
        this.questionDTOList.addAll(questionDTOList);
        formDataLeftAdapter.notifyDataSetChanged();
    }

    public FormDataLeftView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
        initData();
    }

    public FormDataLeftView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
        initData();
    }
}
