/*
 * Shows a fixed list of language names in a drop-down popup under an anchor view and reports the
 * tapped entry to a PopupWindowListener. The constructor builds the popup once, and showPop can
 * then be called many times; each call refreshes which row is highlighted. The highlight comes
 * from currentString, which the outer class and the inner adapter share. A tap on a row sets
 * currentString, calls onSelectLanguage and then dismisses the popup, and that dismissal calls
 * onDisMiss, so a listener always sees the selection before the dismissal.
 */
package com.zalnotra.ui.synchronousediting;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalnotra.R;
import com.zalnotra.tools.KeyBoardUtil;
import com.zalnotra.tools.ScreenScale;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@Instrumented
public class LanguageOptionPopupWindow implements PopupWindow.OnDismissListener {

    private ListView listView;
    private PopupWindow popupWindow;
    private Context mContext;
    private int currentNum = 1;
    private int nums = 1;
    private PageAdapter adapter;
    /**
     * Public, and also set through setListener; while it is null, both selection and dismissal go
     * unreported.
     */
    public PopupWindowListener listener;
    /**
     * Compared by string equality in getView to colour one row, so the highlight follows the name
     * rather than an index.
     */
    private String currentString;

    public LanguageOptionPopupWindow(Context context) {
        mContext = context;
        // languages is an instance field initializer, so it is already filled when the constructor
        // body runs, and the default highlight is the first entry, Textile.
        currentString = languages[0];
        initView();
    }

   String[] languages = new String[]{"Textile", "C", "C++", "CSS", "Go", "HTML", "Java", "Javascript", "Markdown"
            , "Pascal", "Perl", "PHP", "Python", "R", "Ruby", "Rust", "SQL", "Swift"};

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view;
        if (!(inflater instanceof LayoutInflater)) {
            view = inflater.inflate(R.layout.tk_layout_language_option, null, false);
        } else {
            view = XMLParseInstrumentation.inflate(inflater, R.layout.tk_layout_language_option, null, false);
        }
        listView = (ListView) view.findViewById(R.id.page_listview);
        adapter = new PageAdapter();
        listView.setAdapter(adapter);
        listView.setDividerHeight(0);

        if (popupWindow == null) {
            popupWindow = new PopupWindow(mContext);
        }
        popupWindow.setContentView(view);
        // Fixed at 148 by 225 dp and converted to pixels for the screen density; showPop reads
        // this width back to centre the popup.
        popupWindow.setWidth(KeyBoardUtil.dp2px(mContext, 148));
        popupWindow.setHeight(KeyBoardUtil.dp2px(mContext, 225));
        // A transparent background is set together with outside touch, so a touch outside the
        // popup can dismiss it; being focusable lets it take key events such as back.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Every dismissal passes through onDismiss: a tap on a row, a touch outside, or
        // dismissPop.
        popupWindow.setOnDismissListener(this);
    }

    public void dismissPop() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        if (listener != null) {
            listener.onDisMiss();
        }
    }

    public void setListener(PopupWindowListener listener) {
        this.listener = listener;
    }

    public void showPop(View attachedView, String language) {
        if (popupWindow != null) {
            // A null or empty language keeps the previous highlight instead of clearing it.
            if (!TextUtils.isEmpty(language)) {
                currentString = language;
            }
            // Rebinds the rows so the current language gets the highlight colour before the popup
            // appears.
            adapter.notifyDataSetChanged();
            int width = attachedView.getWidth();
            int popWidth = popupWindow.getWidth();
            // Centres the popup under the anchor and lifts it by 10 px: an anchor 300 px wide and
            // a popup 296 px wide give an x offset of 150 - 148 = 2.
            popupWindow.showAsDropDown(attachedView, width / 2 - popWidth / 2, -10);
            listView.setSelection(currentNum - 2);
        }
    }

    @Instrumented
    public class PageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return languages.length;
        }

        @Override
        public Object getItem(int position) {
            return languages[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Rows are inflated and scaled only once, then reused through the ViewHolder kept in
            // the view tag.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(mContext);
                if (!(inflater instanceof LayoutInflater)) {
                    convertView = inflater.inflate(R.layout.tk_item_page_list_tv, null, false);
                } else {
                    convertView = XMLParseInstrumentation.inflate(inflater, R.layout.tk_item_page_list_tv, null, false);
                }
                holder = new ViewHolder();
                holder.tv_num = (TextView) convertView.findViewById(R.id.page_list_tv);
                ScreenScale.scaleView(convertView, "PageNumAdapter");
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv_num.setText(languages[position]);

            // Both branches set a colour, because a reused row can still carry the highlight from
            // the position it showed before.
            if (currentString.equals(languages[position])) {
                holder.tv_num.setTextColor(mContext.getResources().getColor(R.color.color_ff3997F8));
            } else {
                holder.tv_num.setTextColor(mContext.getResources().getColor(R.color.white));
            }
            // A new listener is set on each bind so that it captures this bind's position; a
            // recycled row therefore reports the entry it currently shows.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, LanguageOptionPopupWindow.class);
                    // Stored before the listener is told, so the next showPop or rebind highlights
                    // this entry even when the caller passes no language.
                    currentString = languages[position];

                    if (listener != null) {
                        listener.onSelectLanguage(currentString, position);
                    }
                    // Dismissing here fires onDismiss, so onDisMiss always follows
                    // onSelectLanguage.
                    dismissPop();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    MethodInfo.onClickEventEnd();
                }
            });
            return convertView;
        }

        public class ViewHolder {
            TextView tv_num;
        }
    }

    public interface PopupWindowListener {
        void onSelectLanguage(String language, int position);

        void onDisMiss();
    }

}
