/*
 * Binds a home-list row for an item waiting to be assigned to a student. It loads the card
 * picture, then shows either an empty state or a horizontal list of students to pick from.
 * updateData reads the WaitAllotBean and the student list from the HomeModel, and calls initRecy
 * only when that list is non-empty. initRecy builds the child adapter once and re-wires its
 * selection callback on every bind. Picking a student writes its id into the shared WaitAllotBean,
 * and the action button's click posts a Message carrying that bean through EventBusManager, with
 * what set to 261 when the list is empty and 260 otherwise.
 */
package com.melderio.cyvonex.engine.home.viewholder;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.melderio.cyvonex.engine.base.viewholder.BaseViewHolder;
import com.melderio.cyvonex.engine.business.bean.AllotStudentBean;
import com.melderio.cyvonex.engine.business.bean.WaitAllotBean;
import com.melderio.cyvonex.engine.home.PhoneHomeResConfig;
import com.melderio.cyvonex.engine.home.PhoneHomeTrace;
import com.melderio.cyvonex.engine.home.R;
import com.melderio.cyvonex.engine.home.adapter.AllotChildAdapter;
import com.melderio.cyvonex.engine.home.model.HomeModel;
import com.melderio.cyvonex.engine.utils.DisplayUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.util.DeviceUtils;

import java.util.List;

import router.RouteNavigator;

import eventbus.EventBusManager;

import com.bumptech.glide.Glide;

public class AllotVIewHolder extends BaseViewHolder<HomeModel> {
    private final ImageView mImageIcon;
    private final TextView mTextHint;
    private final TextView mTextName;
    private final TextView mTextEmpty;
    private final TextView mTextStudy;
    private final RecyclerView mRecy;
    private final LinearLayoutCompat mLinearData;

    /**
     * True when the bound list holds at least one entry of type 0; it decides whether the action
     * button is visible in the non-empty case.
     */
    private boolean isStudyShow = false;
    /**
     * Adapter position of the selected student, with -1 meaning none; initRecy resets it on every
     * bind so a recycled holder does not carry over a selection from another row.
     */
    private int checkIndex = -1;

    private WaitAllotBean mWaitAllotBean;
    private List<AllotStudentBean> mAllotList;
    private AllotChildAdapter mAdapter;
    /**
     * Id of the most recently selected student, which is also copied into mWaitAllotBean.
     */
    private long studentId;

    public AllotVIewHolder(@NonNull View itemView) {
        super(itemView);
        mImageIcon = itemView.findViewById(R.id.ai_lesson_item_image_icon);
        mTextHint = itemView.findViewById(R.id.ai_lesson_item_text_hint);
        mTextName = itemView.findViewById(R.id.ai_lesson_item_text_name);
        mTextEmpty = itemView.findViewById(R.id.ai_lesson_item_text_empty);
        mTextStudy = itemView.findViewById(R.id.ai_lesson_item_text_study);
        mRecy = itemView.findViewById(R.id.ai_lesson_item_recy);
        mLinearData = itemView.findViewById(R.id.ai_lesson_item_linear_data);
    }

    /**
     * Precondition: mAllotList is non-null and non-empty, because updateData only calls this from
     * its non-empty branch.
     */
    private void initRecy(){

        // The loop runs at least once and stops at the first type-0 entry, so isStudyShow is
        // always recomputed; for types [1, 0, 1] it ends at index 1 with true, and for [1, 1] it
        // ends false.
        for (int i = 0; i < mAllotList.size(); i++) {
            if(mAllotList.get(i).getType()==0){
                isStudyShow = true;
                break;
            }else{
                isStudyShow = false;
            }
        }
        if(isStudyShow){
            mTextStudy.setVisibility(View.VISIBLE);
        }else{
            mTextStudy.setVisibility(View.GONE);
        }

        // The layout manager and adapter are created only on the first bind of this holder; later
        // binds reuse them and only swap the list and selection.
        if( mAdapter == null){
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecy.setLayoutManager(layoutManager);
            mAdapter = new AllotChildAdapter(mContext);
            mRecy.setAdapter(mAdapter);
            int[] deviceSizes = DeviceUtils.getDeviceSize(mContext);
            // Splits the screen width minus 56dp into three equal item widths; on a 1080px-wide
            // screen where dip2px(56) gives 168, each item is (1080 - 168) / 3 = 304px.
            int itemWidth = (deviceSizes[0]- DisplayUtil.dip2px(mContext,56)) / 3;
            mAdapter.setItemWidth(itemWidth);
        }
        checkIndex = -1;
        mAdapter.setCheckIndex(checkIndex);
        mAdapter.setList(mAllotList);
        // The listener is set again on every bind, so its callbacks act on the holder's current
        // bean and fields.
        mAdapter.setOnItemListener(new AllotChildAdapter.OnItemListener() {
            @Override
            public void getData(long studentId, int index) {
                // Tapping the already-selected index only toggles the button's enabled state; a
                // different index becomes the selection, stores its student id in the bean and
                // enables the button.
                if(checkIndex == index){
                    mTextStudy.setEnabled(!mTextStudy.isEnabled());
                }else{
                    checkIndex = index;
                    AllotVIewHolder.this.studentId = studentId;
                    mWaitAllotBean.setStudentId(AllotVIewHolder.this.studentId );
                    mTextStudy.setEnabled(true);
                }
                mAdapter.setCheckIndex(checkIndex);

            }

            @Override
            public void addChild() {
                // Opens the add-child creation screen with isFinish set to true.
                RouteNavigator.getInstance().build("/addchild/create")
                        .withBoolean("isFinish",true)
                        .navigation(mContext);
            }
        });

    }

    @Override
    public void updateData(HomeModel homeModel, int position) {
        super.updateData(homeModel, position);
        // Both fields are refreshed on every bind, and the click listener below reads them at
        // click time.
        mWaitAllotBean = homeModel.getWaitAllotBean();
        mAllotList = homeModel.getAllotList();
        // The show event is sent on every bind, so rebinding the same row reports it again.
        PhoneHomeTrace.getInstance().eventPhoneHomeAiDistributeShow();

        Glide
                .with(mContext)
                .load(mWaitAllotBean.getCardPic())
                .placeholder(R.mipmap.add_child_image_empty_bg)
                .transform(new CenterCrop(),new RoundedCorners(DisplayUtil.dip2px(mContext,8)))
                .into(mImageIcon);

        mTextStudy.setBackgroundResource(PhoneHomeResConfig.addLessonStudyTextBackground);
        // Empty list: the data area and list are hidden, and the button is shown enabled with the
        // add-child text.
        if(mAllotList.size() == 0 ){
            mLinearData.setVisibility(View.GONE);
            mTextStudy.setVisibility(View.VISIBLE);
            mRecy.setVisibility(View.GONE);
            mTextEmpty.setVisibility(View.VISIBLE);
            mTextStudy.setEnabled(true);
            mTextStudy.setText(R.string.ai_lesson_add_child_konw);
        }else{
            // Non-empty list: the button starts disabled and hidden; initRecy then shows it only
            // if a type-0 entry exists, and a selection enables it.
            mTextStudy.setEnabled(false);
            mTextStudy.setText(R.string.ai_lesson_study_go);
            mTextStudy.setVisibility(View.GONE);
            mTextEmpty.setVisibility(View.GONE);
            mLinearData.setVisibility(View.VISIBLE);
            mRecy.setVisibility(View.VISIBLE);
            mTextName.setText(mWaitAllotBean.getProductName());
            initRecy();
        }

        mTextStudy.setOnClickListener(view -> {
            Message message = new Message();
            // Checks the list size at click time, so the message code follows the data from the
            // latest bind.
            if(mAllotList.size() == 0){
                message.what = 261;
            }else{
                PhoneHomeTrace.getInstance().clickHomeRouterAiDistribute();
                message.what = 260;
            }

            // This is the same bean that receives the selected student id, so the subscriber gets
            // the current choice.
            message.obj = mWaitAllotBean;
            EventBusManager.getInstance().post(message);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

    }
}
