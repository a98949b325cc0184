package com.melderio.cyvonex.engine.commonui.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * Entry of a numeric code of itemCount digits (6). The listener gets the whole code after every
 * change, so it can act once all digits are in.
 */
public class CodeInputView extends AppCompatEditText {

    public interface OnCodeChangedListener {
        void onCodeChanged(String code);
    }

    private static final int ITEM_COUNT = 6;
    private OnCodeChangedListener listener;

    public CodeInputView(Context context) {
        this(context, null);
    }

    public CodeInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(ITEM_COUNT)});
        setSingleLine(true);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.onCodeChanged(s.toString());
                }
            }
        });
    }

    public int getItemCount() {
        return ITEM_COUNT;
    }

    public void setListener(OnCodeChangedListener listener) {
        this.listener = listener;
    }
}
