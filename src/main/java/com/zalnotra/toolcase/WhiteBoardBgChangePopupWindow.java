/*
 * Shows a popup with six whiteboard background choices in a two-column grid and reports the tapped
 * position to a WhiteBoardTypeListener. The public constructor inflates the layout, finds the
 * RecyclerView and then builds the list and adapter, so initView must run before initData. The
 * first selection comes from WhiteBoardChangeBgUtil.whiteBoardPosition. changeBgChecked later
 * re-marks the selection from the background type stored for the current page in
 * WhiteBoardChangeBgUtil. showWhiteBoardBgChangePopupWindow places the popup just above its anchor
 * with the right edges aligned.
 */
package com.zalnotra.toolcase;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.classroomsdk.bean.WBChangeBean;
import com.classroomsdk.utils.WhiteBoardChangeBgUtil;
import com.zalnotra.R;
import com.zalnotra.adapter.WhiteBoardBgChangeAdapter;
import com.zalnotra.entity.WhiteBoardChangeBean;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

import java.util.ArrayList;

/***
 *    白板背景切换PopupWindow
 * **/
@Instrumented
public class WhiteBoardBgChangePopupWindow  extends PopupWindow {


    /**
     * Set only by the public constructor; an instance from getInstance leaves it null.
     */
    private Context mContext;
    /**
     * Created lazily by getInstance with double-checked locking; volatile so other threads see the
     * fully built object.
     */
    private static volatile WhiteBoardBgChangePopupWindow instance = null;

    private RecyclerView rv_white_board;
    /*PopupWindow 的父布局*/
    private View view;
    private WhiteBoardBgChangeAdapter whiteBoardBgChangeAdapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * Six entries in a fixed order; the positions sent to the listener and the value read from
     * whiteBoardPosition both index into this order.
     */
    private ArrayList<WhiteBoardChangeBean> arrayList;
    /**
     * Called on every item tap; it is the public constructor's argument, so it must be non-null
     * for taps to work.
     */
    private WhiteBoardTypeListener whiteBoardTypeListener;

    /**
     * Refuses a second construction through this path once the singleton exists; the public
     * constructor does no such check.
     */
    private WhiteBoardBgChangePopupWindow() {
        if (instance != null) {
            throw new RuntimeException("instance is exist!");
        }
    }

    public static WhiteBoardBgChangePopupWindow getInstance() {
        if (instance == null) {
            synchronized (WhiteBoardBgChangePopupWindow.class) {
                if (instance == null) {
                    instance = new WhiteBoardBgChangePopupWindow();
                }
            }

        }
        return instance;
    }


    /*初始化白板背景类型列表*/
    private void initData() {
                // The adapter is null on the constructor's single call, so the grid manager is
                // built here before it is used.
                if(whiteBoardBgChangeAdapter==null){
                    gridLayoutManager = new GridLayoutManager(mContext,2);
                }
                gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                rv_white_board.setLayoutManager(gridLayoutManager);

            if(arrayList!=null){
                arrayList = null;
            }

            arrayList =  new ArrayList<>();
                WhiteBoardChangeBean clean = new WhiteBoardChangeBean(R.drawable.whiteboardtype_ffffff_2,mContext.getString(R.string.whiteboard_type_whtie),"white",false);
                WhiteBoardChangeBean pencil = new WhiteBoardChangeBean(R.drawable.whiteboardtype_black,mContext.getString(R.string.whiteboard_type_black),"black",false);
                WhiteBoardChangeBean shape = new WhiteBoardChangeBean(R.drawable.whiteboardtype_ff185443_2,mContext.getString(R.string.whiteboard_type_green),"green",false);
                WhiteBoardChangeBean text = new WhiteBoardChangeBean(R.drawable.whiteboardtype_tian,mContext.getString(R.string.whiteboard_type_tian),"coordinate",false);
                WhiteBoardChangeBean eraser = new WhiteBoardChangeBean(R.drawable.whiteboardtype_en,mContext.getString(R.string.whiteboard_type_en),"english",false);
                WhiteBoardChangeBean laser = new WhiteBoardChangeBean(R.drawable.whiteboardtype_coordinate,mContext.getString(R.string.whiteboard_type_coordinate),"matts",false);

                arrayList.add(clean);
                arrayList.add(pencil);
                arrayList.add(shape);
                arrayList.add(text);
                arrayList.add(eraser);
                arrayList.add(laser);
        /*如果没有画板选择 或者不保存数据 记录 默认传入  白板*/
        int whiteBoardPosition = WhiteBoardChangeBgUtil.whiteBoardPosition;
        // whiteBoardPosition must be -1 or 0 to 5; -1 falls back to index 0, the "white" entry,
        // and any other out-of-range value makes get throw.
        if(whiteBoardPosition!=-1){
            arrayList.get(whiteBoardPosition).setWhiteBoardSelect(true);
        }else {
            arrayList.get(0).setWhiteBoardSelect(true);
        }
                if(whiteBoardBgChangeAdapter==null){
                    whiteBoardBgChangeAdapter = new WhiteBoardBgChangeAdapter(mContext,arrayList) {
                        @Override
                        public void itemClick(int position) {
                            // Every item is cleared and the tapped one re-marked, so after the
                            // loop exactly the tapped item is selected.
                            for (int i = 0; i < arrayList.size(); i++) {
                                arrayList.get(i).setWhiteBoardSelect(false);
                                arrayList.get(position).setWhiteBoardSelect(true);
                            }
                            whiteBoardBgChangeAdapter.notifyDataSetChanged();
                            // The position is reported after the list is redrawn and uses the
                            // indexes of the fixed order above.
                            whiteBoardTypeListener.WhiteBoardTypeSelected(position);
                        }
                    };
                }
                rv_white_board.setAdapter(whiteBoardBgChangeAdapter);
    }


    private void initView() {
        rv_white_board = view.findViewById(R.id.rv_white_board);
    }


    /***
     * 根据当前页的白板背景类型 更新选中项 默认白色
     * **/
    public void changeBgChecked(){


        // Stays "white" unless an entry for the current page is found.
        String type = "white";
        WBChangeBean wbChangeBean = WhiteBoardChangeBgUtil.wbChangeBean;
        if (wbChangeBean != null){
            // mCurrpage is read as 1-based. With 3 pages, mCurrpage 2 reads index 1. mCurrpage 4
            // (the size equals mCurrpage - 1) reads the last page, index 2. Larger values, or -1,
            // keep "white".
            if(wbChangeBean.getPage()!=null
                    &&  wbChangeBean.getPage().size() > 0
                    && WhiteBoardChangeBgUtil.mCurrpage != -1
                    &&  wbChangeBean.getPage().size() >= WhiteBoardChangeBgUtil.mCurrpage - 1) {
                if (wbChangeBean.getPage().size() == WhiteBoardChangeBgUtil.mCurrpage - 1) {
                    type =  wbChangeBean.getPage().get( wbChangeBean.getPage().size() - 1).getType();
                } else {
                    type =  wbChangeBean.getPage().get( WhiteBoardChangeBgUtil.mCurrpage - 1).getType();
                }
            }
        }


        // Items are matched on their type string; if none matches, no item stays selected.
        for (int i = 0; i < arrayList.size(); i++) {
            arrayList.get(i).setWhiteBoardSelect(false);
            if(type.equals(arrayList.get(i).getWhiteBoardType())){
                arrayList.get(i).setWhiteBoardSelect(true);
            }
        }
        // Relies on the adapter built in initData.
        whiteBoardBgChangeAdapter.notifyDataSetChanged();

        }

    /**
     * 主动关闭弹窗
     */
    public void closeThisPop() {
        if (isShowing()) {
            dismiss();
        }
    }
    /***
     *   传入值 来实现 显示 PopupWindow 位置
     * **/
    public void showWhiteBoardBgChangePopupWindow(View parent) {

        // Without a context nothing is measured or shown, which is the case for an instance from
        // getInstance.
        if (mContext == null) {
            return;
        }
        // Zero is MeasureSpec.UNSPECIFIED, so the wrap-content popup reports its natural size
        // before it is shown.
        getContentView().measure(0,0);
        // With Gravity.START the popup's left edge sits at the anchor's left plus this offset, so
        // anchor width minus popup width aligns the right edges; a 300-wide popup on a 100-wide
        // anchor gives -200.
        int xoff=-getContentView().getMeasuredWidth()+parent.getWidth();
        // A drop-down starts below the anchor, so moving up by both heights puts the popup's
        // bottom on the anchor's top; heights 200 and 40 give -240.
        int yoff=-(getContentView().getMeasuredHeight()+parent.getHeight());

        if (mContext!= null ){
            PopupWindowCompat.showAsDropDown(this,parent, xoff, yoff,Gravity.START);
        }
    }
    public WhiteBoardBgChangePopupWindow(Context context,WhiteBoardTypeListener wc) {
        this.mContext = context;
        this.whiteBoardTypeListener = wc;

        // Inflated without a parent, so the popup's size comes from the WRAP_CONTENT values set
        // next.
        view = XMLParseInstrumentation.inflate(LayoutInflater.from(mContext), R.layout.popup_whiteboard, null);

        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setContentView(view);
        // Outside touches are delivered to the popup, which PopupWindow uses to dismiss it.
        this.setOutsideTouchable(true);

        /* 初始化View*/
        initView();
        initData();


    }

    /**
     * 切换白板事件回调
     */
    public interface WhiteBoardTypeListener{
        /**
         * 白板类型切换
         */
        void WhiteBoardTypeSelected(int position);

    }
}
