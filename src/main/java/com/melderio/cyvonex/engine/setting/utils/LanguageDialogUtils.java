/*
 * Shows a reusable dialog that lists the app's supported languages and applies the one the user
 * picks. showCommonDialog builds the dialog, its RecyclerView and the shared mList once. On every
 * call it then records the current language, shows the dialog and rebuilds mList so that language
 * starts preselected. LanguageAdapter renders that same list and moves the selection when a row is
 * tapped. Confirm switches the app language and finishes the stored activity only when the chosen
 * type differs from the current one; cancel just dismisses.
 */
package com.melderio.cyvonex.engine.setting.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melderio.cyvonex.engine.commonui.config.CommonBtnUtils;
import com.melderio.cyvonex.engine.language.Language;
import com.melderio.cyvonex.engine.language.LanguageManager;
import com.melderio.cyvonex.engine.setting.R;
import com.melderio.cyvonex.engine.utils.DialogFullScreenUtil;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class LanguageDialogUtils {
    /**
     * Created on the first showCommonDialog call and reused afterward, so its views and listeners
     * stay bound to the first context.
     */
    private Dialog mCommonDialog;
    /**
     * Latest activity passed to showCommonDialog; checked before dismissing and finished after a
     * language change.
     */
    private Activity mActivity;
    private LanguageAdapter mAdapter;
    /**
     * Same list instance the adapter holds, so changes here appear only after
     * notifyDataSetChanged.
     */
    private List<LanguageBean> mList;
    /**
     * Language in effect when the dialog was last opened; LanguageBean reads it to preselect a
     * row, and the confirm button compares against it.
     */
    private Language appCurrentLanguage;

    /**
     * Replaces the contents rather than the list object, so the adapter's reference stays valid.
     * Needs mList to exist, which holds only after showCommonDialog built the dialog, and
     * appCurrentLanguage set first so the right row starts selected.
     */
    private void resetData() {
        mList.clear();
        List<Language> languages = LanguageManager.INSTANCE.getSupportLanguages();

        for (int i =0;i<languages.size();i++) {
            mList.add(new LanguageBean(languages.get(i)));
        }
    }


    /**
     * 隐藏 dialog dialog，若存在的话
     */
    public void dismissLoadingDialog() {
        // Returns quietly when nothing is showing or the owning activity is destroyed or
        // finishing, so dismiss is called only on a live window.
        if (mCommonDialog == null || !mCommonDialog.isShowing()) {
            return;
        }
        if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()) {
            return;
        }
        mCommonDialog.dismiss();
    }

    /**
     * 显示语言选择弹窗
     */
    @SuppressLint("WrongConstant")
    public void showCommonDialog(Context context) {
        // A non-activity context, or an activity that is destroyed or finishing, leaves the dialog
        // unshown and the stored state unchanged.
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        mActivity = activity;

        // Read on each show and before resetData, so preselection follows the current setting.
        appCurrentLanguage = LanguageManager.INSTANCE.getAppLanguage();

        // Only the first call builds the view tree; later calls go straight to showing and
        // refreshing.
        if (mCommonDialog == null) {
            mCommonDialog = new Dialog(context, R.style.CommonDialogTheme);
            mCommonDialog.setCancelable(true);
            mCommonDialog.setCanceledOnTouchOutside(true);

            View v = XMLParseInstrumentation.inflate(context, R.layout.module_setting_language_dialog, null);
            TextView sureButton = v.findViewById(R.id.sure_button);
            TextView cancelButton = v.findViewById(R.id.cancel_button);
            CommonBtnUtils.setDialogMajorBtn(context, sureButton, 16);
            CommonBtnUtils.setDialogSecondaryBtn(context, cancelButton, 16);

            RecyclerView list = v.findViewById(R.id.setting_language_list);
            mList = new ArrayList<>();
            mAdapter = new LanguageAdapter(context, mList);
            list.setAdapter(mAdapter);
            list.setLayoutManager(new LinearLayoutManager(context));

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v1) {
                    dismissLoadingDialog();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                }
            });

            sureButton.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v1) {
                    dismissLoadingDialog();
                    LanguageBean newLanguage = null;
                    // Takes the first selected bean; with none selected, nothing changes.
                    for (LanguageBean bean : mList) {
                        if (bean.isSelect) {
                            newLanguage = bean;
                            break;
                        }
                    }
                    // Comparing by type means confirming the language already in use only
                    // dismisses the dialog.
                    if (newLanguage != null && newLanguage.type != appCurrentLanguage.type) {
                        LanguageManager.INSTANCE.setAppLanguage(newLanguage.language);
                        mActivity.finish();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                }
            });


            mCommonDialog.setContentView(v);
        }
        // Without a window the dialog is neither shown nor refreshed.
        if (mCommonDialog.getWindow() == null) {
            return;
        }

        DialogFullScreenUtil.setWindow(mCommonDialog);
        mCommonDialog.show();
        // Rebuilding after each show discards a selection left over from an earlier cancelled
        // visit.
        resetData();
        mAdapter.notifyDataSetChanged();

    }


    @Instrumented
    public static class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {
        private final LayoutInflater layoutInflater;
        private final List<LanguageBean> mList;

        public LanguageAdapter(Context context, List<LanguageBean> list) {
            mList = list;
            layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            LanguageBean bean = mList.get(position);

            holder.name.setSelected(bean.isSelect);

            holder.name.setText(bean.name);
            holder.arrow.setVisibility(bean.isSelect ? View.VISIBLE : View.GONE);
            // The last row hides its divider; INVISIBLE rather than GONE keeps its space in the
            // layout.
            if (position == mList.size() - 1) {
                holder.line.setVisibility(View.INVISIBLE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // Clears every flag before setting the tapped one, so a tap leaves a single
                    // selection, and the full refresh redraws both the old and new rows.
                    for (LanguageBean item : mList) {
                        item.isSelect = false;
                    }
                    bean.isSelect = true;
                    notifyDataSetChanged();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = XMLParseInstrumentation.inflate(layoutInflater, R.layout.module_setting_language_item, parent, false);
            return new ViewHolder(v);
        }


        public static class ViewHolder extends RecyclerView.ViewHolder {
            private final ImageView arrow;
            private final TextView name;
            private final View line;

            public ViewHolder(View v) {
                super(v);
                arrow = v.findViewById(R.id.item_language_arrow);
                name = v.findViewById(R.id.item_language_name);
                line = v.findViewById(R.id.setting_item_bottom_line);
            }
        }
    }

    /**
     * Inner rather than static, so its constructor can read the enclosing appCurrentLanguage. A
     * row starts selected when its type equals the current language's type, and unselected when no
     * current language is known.
     */
    public class LanguageBean {
        private final int type;
        public String name;
        public boolean isSelect;

        public Language language;

        public LanguageBean(@NonNull Language language) {
            this.language = language;
            name = language.name;
            type = language.type;

            isSelect = appCurrentLanguage != null && appCurrentLanguage.type == language.type;
        }
    }
}
