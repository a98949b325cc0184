/*
 * A single row of a language list, showing a language name and a selection icon at a fixed height
 * of 60dp. All constructors chain into the four-argument one, so init runs exactly once. init
 * inflates the row layout into this FrameLayout and keeps references to the name text and the
 * icon. setSelected then switches the text color and the icon visibility to match the view's
 * selected state.
 */
package com.melderio.cyvonex.engine.mine.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melderio.cyvonex.engine.mine.R;
import com.melderio.cyvonex.engine.utils.DisplayUtil;

public class LanguageSelectItemView extends FrameLayout {

    private TextView languageNameView;
    private View selectIcon;

    public LanguageSelectItemView(@NonNull Context context) {
        this(context, null);
    }

    public LanguageSelectItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LanguageSelectItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public LanguageSelectItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init(){
        // With attachToRoot set to true, the inflated views become children of this view, which
        // the findViewById calls below rely on.
        LayoutInflater.from(getContext()).inflate(R.layout.vkg_parent_mine_layout_language_item, this, true);
        setBackgroundColor(Color.WHITE);
        // Only the left padding is set, converted from 16dp to pixels; the other sides stay at 0.
        setPadding(DisplayUtil.dip2px(getContext(), 16.0F), 0, 0, 0);
        languageNameView = findViewById(R.id.language_name);
        selectIcon = findViewById(R.id.icon_select);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is forced to exactly 60dp whatever the parent asks for, while the width
        // follows the parent's spec.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(DisplayUtil.dip2px(getContext(), 60.0F), MeasureSpec.EXACTLY));
    }

    public void setLanguageName(String languageName){
        languageNameView.setText(languageName);
    }

    /**
     * Overriding setSelected keeps the visuals tied to the view's own selected flag. INVISIBLE,
     * rather than GONE, keeps the icon's space, so the name does not shift when the selection
     * changes.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if(selected){
            languageNameView.setTextColor(Color.parseColor("#F85415"));
            selectIcon.setVisibility(VISIBLE);
        }else{
            languageNameView.setTextColor(Color.parseColor("#2F3338"));
            selectIcon.setVisibility(INVISIBLE);
        }
    }
}
