/*
 * A pop-up menu for one course item that offers delete, rename or bind, and can switch to an
 * inline rename editor. Callers first configure it with setFile or setShareDoc, which store the
 * category, uploader id and name that the click handlers check later. They then place the menu
 * with setDialogLayout or setDialogLayoutbind. Clicks and outside taps switch between the menu
 * panel (rlyt_dialog) and the rename panel (layout2), and each switch reports through onRenameUi.
 * Rename text is kept within a weighted length of 64, where chars above 255 count twice.
 */
package com.zalnotra.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.classroomsdk.Constant;
import com.classroomsdk.bean.ShareDoc;
import com.classroomsdk.tools.ScreenScale;
import com.zalnotra.R;
import com.zalnotra.net.CourseRequestUtil;
import com.zalnotra.tools.TKToast;
import com.zalnotra.tools.Tools;
import com.zalnotra.utils.TKUserUtil;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class CourseMoreRenameLayoutView extends ConstraintLayout implements View.OnClickListener {
    private View contentView;
    private Context mContext;
    private TextView tvDelect;//删除
    private TextView tvRename;//重命名
    private TextView tvBind;//绑定
    private ImageView ivClear;//清空
    private View vLine;//分割线
    private EditText etRename;
    private TextView tvCancle;
    private TextView tvCommit;
    /**
     * Set by setFile or setShareDoc. Value 1 makes rename refused for every role and delete
     * refused for students and auditors.
     */
    private int filecategory;
    /**
     * Uploader peer id compared with the current user's peer id. It starts empty so the equals
     * checks in onClick have a non-null receiver before any configuration call.
     */
    private String uploadthirduserid = "";
    private ConstraintLayout layout1;
    private ConstraintLayout layout2;
    private LinearLayout llyt_dilog;
    private RelativeLayout rlyt_dialog;
    /**
     * Stored name that setRename writes into the editor.
     */
    private String filename;
    /**
     * Host callbacks. onRenameUi gets false when the editor opens and true when the menu comes
     * back, and onRenameCommit receives the editor text as typed.
     */
    public interface onCourseDelectRenameLisitener{
        //删除
        void onDelectCourse();
        void onRenameUi(boolean isShow);
        //重命名
        void onRenameCommit(String name);
    }
    /**
     * Used without a null check by onClick and dispatchTouchEvent, so it must be set before the
     * menu is shown.
     */
    private onCourseDelectRenameLisitener delectRenameLisitener;

    public CourseMoreRenameLayoutView(Context context, boolean isPortrait) {
        this(context,null, isPortrait);
    }

    public CourseMoreRenameLayoutView(Context context, AttributeSet attrs, boolean isPortrait) {
        this(context, attrs,0, isPortrait);
    }

    public CourseMoreRenameLayoutView(Context context, AttributeSet attrs, int defStyleAttr, boolean isPortrait) {
        super(context, attrs, defStyleAttr);
        // isPortrait is used only inside initView, so orientation is fixed when the view is built.
        initView(context, isPortrait);

    }

    private void initView(Context context, boolean isPortrait){
        mContext = context;
        contentView = XMLParseInstrumentation.inflate(LayoutInflater.from(context), R.layout.tk_layout_course_more_rename, this);
        ScreenScale.scaleView(contentView, CourseMoreRenameLayoutView.class.getSimpleName());
        layout1 = findViewById(R.id.tk_cl_layout1);
        rlyt_dialog = findViewById(R.id.rlyt_dialog);
        layout2 = findViewById(R.id.tk_cl_layout2);
        llyt_dilog = findViewById(R.id.llyt_dilog);
        // In landscape both panels take 442/1024 of the screen width and sit below the toolbar.
        // For example, a 2048 px wide screen gives 2048*442/1024 = 884 px; multiplying before
        // dividing keeps the integer result exact.
        if (!isPortrait){
            LayoutParams layoutParams = (LayoutParams) layout1.getLayoutParams();
            layoutParams.width = (ScreenScale.getScreenWidth()*442)/1024;
            layoutParams.topMargin = Constant.toolBarHeight;
            layout1.setLayoutParams(layoutParams);
            LayoutParams layoutParams2 = (LayoutParams) layout2.getLayoutParams();
            layoutParams2.width = (ScreenScale.getScreenWidth()*442)/1024;
            layoutParams2.topMargin = Constant.toolBarHeight;
            layout2.setLayoutParams(layoutParams2);
        }
        tvDelect = findViewById(R.id.tk_tv_course_delect);
        tvRename = findViewById(R.id.tk_tv_course_rename);
        tvBind = findViewById(R.id.tk_tv_course_bind);
        ivClear = findViewById(R.id.tk_ic_clear);
        vLine = findViewById(R.id.tk_view_line);
        etRename = findViewById(R.id.tv_et_rename);
        tvCancle = findViewById(R.id.tk_tv_course_rename_cancle);
        tvCommit = findViewById(R.id.tk_tv_course_rename_commit);
        // Returns true for an Enter key event so it counts as handled. Actions that arrive without
        // a KeyEvent return false and keep their default handling.
        etRename.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            /*修改回车键功能
             * @see android.widget.TextView.OnEditorActionListener#onEditorAction(android.widget.TextView, int, android.view.KeyEvent)
             */
            @Override
            public boolean onEditorAction(TextView v, int arg1, KeyEvent event) {
                if (event == null) {
                    return false;
                }
                // 修改回车键功能
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });

        // tvBind is not registered here; setShareDoc gives it its own listener when intent_flag is
        // 2.
        tvDelect.setOnClickListener(this);
        ivClear.setOnClickListener(this);
        tvRename.setOnClickListener(this);
        tvCancle.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The checks run on ACTION_UP before the children see the event. While the menu shows, a
        // tap outside delete and rename hides this whole view. While the editor shows, rlyt_dialog
        // is GONE, so only the second check applies, and a tap outside the editor returns to the
        // menu.
        if (ev.getAction() == MotionEvent.ACTION_UP){
            if (rlyt_dialog.getVisibility() == View.VISIBLE && !Tools.isInView(ev, tvDelect) && !Tools.isInView(ev, tvRename)) {
                setVisibility(View.GONE);
            }
            if (layout2.getVisibility() == View.VISIBLE && !Tools.isInView(ev, layout2)){
                rlyt_dialog.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.GONE);
                layout2.setBackgroundColor(Color.TRANSPARENT);
                delectRenameLisitener.onRenameUi(true);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every exit, including the early returns after a refused action, calls trackViewOnClick
        // and onClickEventEnd, so each onClickEventEnter is paired.
        MethodInfo.onClickEventEnter(v, CourseMoreRenameLayoutView.class);
        if(v.getId()== R.id.tk_tv_course_delect) {  //删除
            //文件夹的权限
            if ((TKUserUtil.mySelf_isStudent() || TKUserUtil.mySelf_isAuditors())&& filecategory == 1){
                TKToast.showToast(getContext().getApplicationContext(), getResources().getString(R.string.tk_course_rename_err2));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                MethodInfo.onClickEventEnd();
                return;
            }
            if ((TKUserUtil.mySelf_isStudent() || TKUserUtil.mySelf_isAuditors() ) && !uploadthirduserid.equals(TKUserUtil.mySelf().getPeerId())){
                TKToast.showToast(getContext().getApplicationContext(), getResources().getString(R.string.tk_rename_course_err3));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                MethodInfo.onClickEventEnd();
                return;
            }
            delectRenameLisitener.onDelectCourse();
        }else if(v.getId()== R.id.tk_tv_course_rename){  //重命名
            // This runs before the permission checks, so the editor is refilled and a watcher is
            // attached even when the rename is then refused.
            setRename();
            //文件夹的权限
            if (filecategory == 1){
                TKToast.showToast(getContext().getApplicationContext(), getResources().getString(R.string.tk_course_rename_err1));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                MethodInfo.onClickEventEnd();
                return;
            }
            if ((TKUserUtil.mySelf_isStudent() || TKUserUtil.mySelf_isAuditors()) && !uploadthirduserid.equals(TKUserUtil.mySelf().getPeerId())){
                TKToast.showToast(getContext().getApplicationContext(), getResources().getString(R.string.tk_rename_course_err1));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                MethodInfo.onClickEventEnd();
                return;
            }
            // Swaps panels and gives the editor its backdrop colour. onRenameUi(false) tells the
            // host the menu is gone.
            rlyt_dialog.setVisibility(View.GONE);
            layout2.setVisibility(View.VISIBLE);
            layout2.setBackgroundResource(R.color.tk_tv_course_bg);
            delectRenameLisitener.onRenameUi(false);
        }else if (v.getId() == R.id.tk_tv_course_rename_cancle){ //取消重命名
            rlyt_dialog.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.GONE);
            contentView.setBackgroundColor(Color.TRANSPARENT);
            delectRenameLisitener.onRenameUi(true);
        }else if (v.getId() == R.id.tk_tv_course_rename_commit){ //确认重命名
            // The text goes out as typed, and this view leaves both panels as they are on commit.
            delectRenameLisitener.onRenameCommit(etRename.getText().toString());
        }else if (v.getId() == R.id.tk_ic_clear){ //清空
            etRename.setText("");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        MethodInfo.onClickEventEnd();
    }

    public void setDelectRenameLisitener(onCourseDelectRenameLisitener lisitener){
        this.delectRenameLisitener = lisitener;
    }

    //删除重命名弹出框位置改变
    public void setDialogLayout(int x,int y){
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llyt_dilog.getLayoutParams();
        layoutParams.rightMargin = x;
        layoutParams.topMargin = y;
        llyt_dilog.setLayoutParams(layoutParams);
    }
    //绑定弹出框位置改变
    public void setDialogLayoutbind(int x,int y){
            // Same as setDialogLayout, but shifted down by half the menu's measured height. Before
            // the menu is first measured that height is 0 and y is used as is. With y = 300 and a
            // height of 200, the top margin becomes 400.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llyt_dilog.getLayoutParams();
            layoutParams.rightMargin = x;
            layoutParams.topMargin = y+ llyt_dilog.getMeasuredHeight()/2;
            llyt_dilog.setLayoutParams(layoutParams);
    }
    //文件夹移动
    public void setFile(String uploaduserid,int filecategory, String filename) {
        // Shows delete with its plain label and rename, and hides bind; the stored fields feed the
        // permission checks in onClick.
        this.filecategory = filecategory;
        this.uploadthirduserid = uploaduserid;
        this.filename = filename;
        tvRename.setVisibility(View.VISIBLE);
        tvDelect.setVisibility(View.VISIBLE);
        tvDelect.setText(mContext.getText(R.string.tk_delect_course));
        tvBind.setVisibility(View.GONE);
    }

    //重命名
    public void setRename(){
        //回显课程名称
        if (!TextUtils.isEmpty(filename)){
            // Prefills the editor and puts the cursor after the last char.
            etRename.setText(filename);
            int sum = getTextSum(filename);
            if (sum > 64) {
                //让光标在最后
                etRename.setSelection(filename.length());
            }
            else {
                etRename.setSelection(filename.length());
            }
        }
        etRename.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher detaches itself while checkName may call setText, so that the
                // rewrite does not fire afterTextChanged again, and then reattaches.
                etRename.removeTextChangedListener(this);
                checkName(s, etRename);
                etRename.addTextChangedListener(this);
            }
        });


    }
    /**
     * Measures the trimmed text. Only above 64 units does it cut, trim, toast and move the cursor
     * to the end. For example, a 33rd CJK char gives 66 > 64, and the text is cut back to 32
     * chars.
     */
    private void checkName(Editable editable, EditText editText) {
        String name = editable.toString();
        int sum = getTextSum(name.trim());
        if (sum > 64) {
            String cutName = getStringLength(name.trim(), 64);
            TKToast.showToast(getContext().getApplicationContext(), getResources().getString(R.string.tk_rename_course_err2));
            editText.setText(cutName);
            editText.setSelection(editText.getText().toString().length());
        }
    }

    /**
     * Returns the shortest prefix whose weighted count reaches length, with chars above 255
     * counting 2. If the count stays below length, text is returned unchanged. For example, 40 CJK
     * characters with length 64 give the first 32.
     */
    private String getStringLength(String text, int length) {
        if(TextUtils.isEmpty(text)){
            return "";
        }
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (ch > 255) {
                if ((count + 2) <= 64) {
                    count++;
                    count++;
                }
            } else {
                if ((count + 1) <= 64) {
                    count++;
                }
            }
            // The char that brings the count to the limit is kept in the prefix. For example, 62
            // Latin chars followed by one CJK char reach 64 at index 62 and return 63 chars.
            if (count >= length) {
                return text.substring(0, i + 1);
            }
        }
        return text;
    }

    /**
     * Weighted length: each char above 255 adds 2 and any other adds 1. "ab" plus two CJK chars
     * gives 6, and an empty string gives 0. Chars are UTF-16 units, so a surrogate pair adds 4.
     */
    public static int getTextSum(String text) {
        int totalLength = 0;
        for (int i = 0; i < text.length(); i++) {
            char charAt = text.charAt(i);
            if (charAt > 255) {
                totalLength += 2;
            } else {
                totalLength++;
            }
        }
        return totalLength;

    }

    //设置
    public void setShareDoc(ShareDoc sharedoc,  int intent_flag) {
        // The stored fields are updated for every intent_flag, even when no visibility changes.
        this.filecategory = sharedoc.getFilecategory();
        this.uploadthirduserid = sharedoc.getUploadthirduserid();
        this.filename = sharedoc.getFilename();
        // Flag 0 shows the menu. A file gets rename plus a delete labelled as unbind for category
        // 1 and as delete otherwise, while a non-file gets only unbind. Flag 2 shows only bind.
        // Any other flag leaves the visibilities from earlier calls.
        if (intent_flag == 0) {
            if (sharedoc.isFile()){
                if (sharedoc.getFilecategory() == 1 && sharedoc.isFile()) {
                    tvDelect.setText(mContext.getText(R.string.tk_disbind_course));
                } else {
                    tvDelect.setText(mContext.getText(R.string.tk_delect_course));
                }
                tvRename.setVisibility(View.VISIBLE);
                tvDelect.setVisibility(View.VISIBLE);
            }else {
                tvRename.setVisibility(View.GONE);
                tvDelect.setVisibility(View.VISIBLE);
                tvDelect.setText(mContext.getText(R.string.tk_disbind_course));
            }
            tvBind.setVisibility(View.GONE);
        } else if (intent_flag == 2){
            tvDelect.setVisibility(View.GONE);
            tvRename.setVisibility(View.GONE);
            tvBind.setVisibility(View.VISIBLE);
            // Each flag-2 call replaces tvBind's listener with one that captures this sharedoc.
            tvBind.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, CourseMoreRenameLayoutView.class);
                    try {
                        List<JSONObject> sharelist = new ArrayList<>();
                        List<JSONObject> sharelistpeop = new ArrayList<>();
                        // data_type "1" puts one fileid entry in the first list, and "2" puts one
                        // catalogid entry, taken from getFileid, in the second. Any other type
                        // sends both lists empty.
                        if (sharedoc.getData_type().equals("1")){
                            JSONObject sharejson = new JSONObject();
                            sharejson.put("fileid", sharedoc.getFileid());
                            sharejson.put("companyid", sharedoc.getCompanyid());
                            sharelist.add(sharejson);
                        }else if (sharedoc.getData_type().equals("2")) {
                            JSONObject sharejsonpeop = new JSONObject();
                            sharejsonpeop.put("catalogid", sharedoc.getFileid());
                            sharejsonpeop.put("companyid", sharedoc.getCompanyid());
                            sharelistpeop.add(sharejsonpeop);
                        }

                        CourseRequestUtil.getmInstance().onBindCourse(sharelist, sharelistpeop, intent_flag);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    MethodInfo.onClickEventEnd();
                }
            });
        }
    }
}
