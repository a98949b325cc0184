package com.melderio.cyvonex.engine.commonui.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * "Send code" button with a resend countdown: start() disables it and shows the seconds left each
 * second; at the end, or on reset(), it shows its own text again and is enabled. lastMillis is the
 * time left, 0 while no countdown runs.
 */
public class CountDownTextView extends AppCompatTextView {

    private long countDownMillis = 60_000L;
    private long lastMillis;
    private CharSequence normalText;
    private CountDownTimer timer;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public long getCountDownMillis() {
        return countDownMillis;
    }

    public void setCountDownMillis(long countDownMillis) {
        this.countDownMillis = countDownMillis;
    }

    public long getLastMillis() {
        return lastMillis;
    }

    /**
     * Starts again from countDownMillis, also while a countdown runs.
     */
    public void start() {
        if (timer != null) {
            timer.cancel();
        } else {
            normalText = getText();
        }
        setEnabled(false);
        lastMillis = countDownMillis;
        showSeconds();
        timer = new CountDownTimer(countDownMillis, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                lastMillis = millisUntilFinished;
                showSeconds();
            }

            @Override
            public void onFinish() {
                reset();
            }
        }.start();
    }

    public void reset() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            setText(normalText);
        }
        lastMillis = 0L;
        setEnabled(true);
    }

    private void showSeconds() {
        setText(String.format(Locale.ROOT, "%ds", (lastMillis + 999L) / 1000L));
    }

    @Override
    protected void onDetachedFromWindow() {
        reset();
        super.onDetachedFromWindow();
    }
}
