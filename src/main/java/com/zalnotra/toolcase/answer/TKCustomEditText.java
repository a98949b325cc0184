/*
 * A FrameLayout that inflates a text field with a counter and registers itself as the field's
 * TextWatcher. The watcher caps the text at 50 characters, showing a toast when the limit is
 * crossed, and updates the counter to "length/50" after each change. Every constructor keeps the
 * context and then calls setContentView.
 */
package com.zalnotra.toolcase.answer;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnotra.R;
import com.zalnotra.tools.TKToast;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public class TKCustomEditText extends FrameLayout implements TextWatcher {
    private View view;
    private EditText tk_edt_input_desc;
    private TextView tk_tv_number;
    /**
     * Used for inflation and for the toast.
     */
    private Context context;

    public TKCustomEditText(@NonNull Context context) {
        super(context);
        this.context = context;
        setContentView();
    }

    public TKCustomEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setContentView();
    }

    public TKCustomEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setContentView();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (null != s) {
            // The check uses the total length, so any edit that takes the text past 50 characters
            // is trimmed back to the first 50.
            if (s.length() > 50) {
                TKToast.showToast(context, "字符长度定为50，超出后则不支持输");
                // setText runs the watcher again with exactly 50 characters. That pass does not
                // trim again, and afterTextChanged then shows "50/50".
                tk_edt_input_desc.setText(s.subSequence(0, 50));

            }
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
        // For example, 12 typed characters show "12/50".
        tk_tv_number.setText(s.length() + "/50");
    }

    /**
     * Each call inflates the layout into this view and replaces the field and counter references.
     */
    public void setContentView() {
        view = XMLParseInstrumentation.inflate(LayoutInflater.from(context), R.layout.tk_custom_edittext_layout, this);
        tk_edt_input_desc = view.findViewById(R.id.tk_edt_input_desc);
        tk_tv_number = view.findViewById(R.id.tk_tv_number);
        // The listener is attached to the field found in the latest inflation only.
        tk_edt_input_desc.addTextChangedListener(this);
    }
}
