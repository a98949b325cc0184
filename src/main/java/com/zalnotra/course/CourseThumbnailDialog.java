/*
 * Pops up a list of thumbnails for every page of the current whiteboard document and lets the user
 * jump to a page by tapping one. Placement, dialog height and the document aspect ratio arrive in
 * a Bundle built by setBundle and read back in resolveBundle. initView must create the
 * RecyclerView before initData fills it. A tap on a dynamic PPT jumps through the whiteboard
 * config, and on other documents it is either published to the room or applied locally.
 */
package com.zalnotra.course;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.classroomsdk.bean.ShareDoc;
import com.classroomsdk.bean.ShowPageBean;
import com.classroomsdk.common.Packager;
import com.classroomsdk.manage.RoomPubMsgToIdUtil;
import com.classroomsdk.manage.SharePadMgr;
import com.classroomsdk.manage.WBSession;
import com.classroomsdk.manage.WhiteBoradConfig;
import com.classroomsdk.manage.WhiteBoradManager;
import com.classroomsdk.utils.WhiteBoardChangeBgUtil;
import com.zalnotra.R;
import com.zalnotra.tools.KeyBoardUtil;
import com.zalnotra.tools.ScreenScale;
import com.zalnotra.ui.dialog.BaseFragmentDialog;
import com.velmeren.room.TKRoomManager;

import java.util.ArrayList;

public class CourseThumbnailDialog extends BaseFragmentDialog {
    private RecyclerView recyclerView;
    private final ArrayList<DocThumbnailBean> docThumbnailBeans = new ArrayList<>();
    private ShareDoc shareDoc;
    public static final String KEY_X = "key_x";
    public static final String KEY_Y = "key_Y";
    public static final String KEY_GRAVITY = "key_gravity";
    public static final String KEY_ROOT_HEIGHT = "key_root_height";
    public static final String KEY_DOC_RATIO = "key_doc_ratio";
    private CourseThumbnailAdapter courseAdapter;
    private int rootViewHeight;
    private double docRatio;

    @Override
    public int getLayoutResId() {
        return R.layout.tk_course_thumbnail_dialog;
    }

    @Override
    public void initData() {
        // Width scales against a 1024-wide reference, so a 2048-pixel screen gives a width of
        // 2048/1024×236 = 472.
        getDialog().getWindow().setLayout((int) (ScreenScale.getScreenWidth() / (1024f) * 236), rootViewHeight);
        getView().getLayoutParams().height = rootViewHeight;
        shareDoc = WhiteBoradManager.getInstance().getCurrentFileDoc();
        docThumbnailBeans.clear();
        // Pages are numbered from 1 and end at the page count, so each bean carries a 1-based page
        // number.
        for (int i = 1; i <= shareDoc.getPagenum(); i++) {
            docThumbnailBeans.add(new DocThumbnailBean(shareDoc.getDocThumb(i), i));
        }
        // On a 2048-pixel screen this gives 384. A ratio of 1.5 turns it into 256, while a ratio
        // of 0 gives 384×9/16 = 216.
        int docHeight = (int) (ScreenScale.getScreenWidth() / (1024f) * 192);
        // Without a known document ratio, fall back to 16:9
        if (docRatio != 0) {
            docHeight = (int) (docHeight / docRatio);
        } else {
            docHeight = docHeight * 9 / 16;
        }
        courseAdapter = new CourseThumbnailAdapter(getContext(), docThumbnailBeans, docHeight);
        recyclerView.setAdapter(courseAdapter);
        // The document page is 1-based and adapter positions are 0-based, hence the minus one.
        courseAdapter.setCurrentPosition(shareDoc.getCurrentPage() - 1);
        courseAdapter.notifyDataSetChanged();
        courseAdapter.setOnItemClickListener((adapter, view, position) -> {
            int page = position + 1;
            if (shareDoc.isDynamicPPT()) {
                // A stored step for this page is passed along with the page number, and without
                // one only the page number is sent.
                Integer setp = WhiteBoradManager.getInstance().getDocStepMap().get(page);
                if (setp != null) {
                    WhiteBoradConfig.getsInstance().skipToPageNum(page, setp, true);
                } else {
                    WhiteBoradConfig.getsInstance().skipToPageNum(page, true);
                }
            } else {
                ShowPageBean showPageBean = Packager.getShowPageBean(shareDoc);
                showPageBean.getFiledata().setCurrpage(page);
                // Once class has begun the page change is sent to everyone as a ShowPage message.
                // Before that it is applied only on this device by updating the stored document,
                // showing the page and changing the whiteboard background.
                if (WBSession.isClassBegin) {
                    TKRoomManager.getInstance().pubMsg("ShowPage", "DocumentFilePage_ShowPage", RoomPubMsgToIdUtil.getInstance().getToAll(), showPageBean.toString(), true, null, null);
                } else {
                    ShareDoc currentFileDoc = WhiteBoradManager.getInstance().getCurrentFileDoc();
                    currentFileDoc.setCurrentPage(showPageBean.getFiledata().getCurrpage());
                    WhiteBoradManager.getInstance().setCurrentFileDoc(currentFileDoc);
                    SharePadMgr.getInstance().showCourseSelectPage(showPageBean, true);
                    WhiteBoardChangeBgUtil.studentLocalChangeWB(showPageBean.getFiledata().getCurrpage());
                }
            }
        });

        // If two thumbnails plus 20dp fit in the dialog and a page exists beyond the next one, it
        // scrolls to the position after the current one. For example, page 3 of 10 scrolls to
        // position 3, which is page 4, so the current page is not left at the bottom edge.
        // Otherwise it scrolls to the current page's own position when that position is above 0.
        if (rootViewHeight > 2 * docHeight + KeyBoardUtil.dp2px(mContext, 20) && shareDoc.getCurrentPage() + 1 < shareDoc.getPagenum()) {
            recyclerView.smoothScrollToPosition(shareDoc.getCurrentPage());
        } else if (shareDoc.getCurrentPage() - 1 > 0) {
            recyclerView.smoothScrollToPosition(shareDoc.getCurrentPage() - 1);
        }
    }


    @Override
    public void initView(View view) {
        ScreenScale.scaleView(view, "CourseDialog" + view.getId());
        ((TextView) view.findViewById(R.id.tk_tv_course_name)).setText(WhiteBoradManager.getInstance().getCurrentFileDoc().getFilename());
        view.findViewById(R.id.tk_iv_close).setOnClickListener(v -> {
            dismiss();
        });
        recyclerView = view.findViewById(R.id.tk_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void resolveBundle(Bundle bundle) {
        // Every key falls back to 0. A docRatio of 0 triggers the 16:9 height in initData.
        showX = bundle.getInt(KEY_X, 0);
        showY = bundle.getInt(KEY_Y, 0);
        gravity = bundle.getInt(KEY_GRAVITY, 0);
        rootViewHeight = bundle.getInt(KEY_ROOT_HEIGHT, 0);
        docRatio = bundle.getDouble(KEY_DOC_RATIO, 0);
    }

    /**
     * Writes the same keys that resolveBundle reads.
     */
    public Bundle setBundle(int showX, int showY, int rootViewHeight, double docRatio, int gravity) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_X, showX);
        bundle.putInt(KEY_Y, showY);
        bundle.putInt(KEY_GRAVITY, gravity);
        bundle.putInt(KEY_ROOT_HEIGHT, rootViewHeight);
        bundle.putDouble(KEY_DOC_RATIO, docRatio);
        return bundle;
    }
}
