/*
 * Shows a small dropdown menu for choosing between the mine and published Q&A lists. The
 * constructor inflates and scales the layout, configures the window, then attaches click handlers.
 * A click highlights the chosen row with bold text and an indicator image, notifies
 * OnSelectItemListener and closes the popup, so the next show displays the last choice. Callers
 * set the two row labels through the count setters and open the popup with show, which centers it
 * below an anchor view.
 */
package com.zalnotra.ui.live;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalnotra.R;
import com.zalnotra.tools.ScreenScale;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@Instrumented
public class TKLiveQaPopupView extends PopupWindow {

    private Context mContext;
    private View mView;

    LinearLayout ll_qa_my_title;
    LinearLayout ll_qa_published_title;
    TextView tv_qa_my_title;
    TextView tv_qa_published_title;
    ImageView iv_qa_my_title;
    ImageView iv_qa_published_title;

    /**
     * Only setSelectStyle reads these; they choose which row is drawn as selected.
     */
    private final static int STYLE_MY = 0;
    private final static int STYLE_PUBLISHED = 1;

    /**
     * initView creates mView, which initWindowView sets as content, and initListener needs the
     * rows found by initView, so this order must hold.
     */
    public TKLiveQaPopupView(Context context) {
        super(context);
        mContext = context;
        initView();
        initWindowView();
        initListener();
    }

    private void initListener() {
        ll_qa_my_title.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, TKLiveQaPopupView.class);
                // The style is set before dismiss, so reopening the popup shows this row as
                // chosen; the listener is optional.
                setSelectStyle(STYLE_MY);
                if (listener != null) {
                    listener.selectMyItem();
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                MethodInfo.onClickEventEnd();
            }
        });

        ll_qa_published_title.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, TKLiveQaPopupView.class);
                setSelectStyle(STYLE_PUBLISHED);
                if (listener != null) {
                    listener.selectPublishItem();
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                MethodInfo.onClickEventEnd();
            }
        });
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (!(inflater instanceof LayoutInflater)) {
            mView = inflater.inflate(R.layout.tk_layout_live_qa_popupview, null);
        } else {
            mView = XMLParseInstrumentation.inflate(inflater, R.layout.tk_layout_live_qa_popupview, null);
        }
        ScreenScale.scaleView(mView);
        ll_qa_my_title = mView.findViewById(R.id.ll_qa_my_title);
        ll_qa_published_title = mView.findViewById(R.id.ll_qa_published_title);
        tv_qa_my_title = mView.findViewById(R.id.tv_qa_my_title);
        tv_qa_published_title = mView.findViewById(R.id.tv_qa_published_title);
        iv_qa_my_title = mView.findViewById(R.id.iv_qa_my_title);
        iv_qa_published_title = mView.findViewById(R.id.iv_qa_published_title);
        // The mine row starts as the chosen one.
        setSelectStyle(STYLE_MY);

    }

    private void initWindowView() {
        setContentView(mView);
        // The 106-unit width is repeated in show's centering math; both values must change
        // together.
        setWidth(ScreenScale.getScaleValueByWidth(106));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background lets outside touches dismiss the window on older Android releases;
        // the transparent color keeps the layout's own look.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);//点击外部关闭
        setClippingEnabled(false);//允许弹窗超出屏幕边界
    }

    private void setSelectStyle(int style) {
        switch (style) {
            case STYLE_MY:
                tv_qa_my_title.setTypeface(Typeface.DEFAULT_BOLD);
                tv_qa_published_title.setTypeface(Typeface.DEFAULT);
                iv_qa_my_title.setVisibility(View.VISIBLE);
                iv_qa_published_title.setVisibility(View.GONE);
                break;
            case STYLE_PUBLISHED:
                tv_qa_my_title.setTypeface(Typeface.DEFAULT);
                tv_qa_published_title.setTypeface(Typeface.DEFAULT_BOLD);
                iv_qa_my_title.setVisibility(View.GONE);
                iv_qa_published_title.setVisibility(View.VISIBLE);
                break;
            // Any other value leaves the current style unchanged.
            default:
        }
    }

    public void setMyCountData(String data) {
        tv_qa_my_title.setText(data);
    }

    public void setPublishedCountData(String data) {
        tv_qa_published_title.setText(data);
    }

    public void show(final View parent) {
        // Posting waits until the parent has been laid out, so getWidth returns its real width
        // instead of 0.
        parent.post(new Runnable() {
            @Override
            public void run() {
                // Centers the popup horizontally under the parent. If the parent is 300 px wide
                // and the scaled width is 106 px, the offset is 150 - 53 = 97.
                int xOffset = parent.getWidth() / 2 - ScreenScale.getScaleValueByWidth(106) / 2;
                // Stops a second window from opening if show is called again before the first
                // runnable runs.
                if (!isShowing()) {
                    showAsDropDown(parent, xOffset, ScreenScale.getScaleValueByWidth(6), Gravity.CENTER);
                }
            }
        });

    }

    private OnSelectItemListener listener;

    public void setOnSelectItemListener(OnSelectItemListener listener) {
        this.listener = listener;
    }

    public interface OnSelectItemListener {
        void selectMyItem();

        void selectPublishItem();
    }


}
