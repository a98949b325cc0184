/*
 * Abstract Activity whose setContentView(int) first installs a fixed shell layout through the base
 * class. It then inflates the requested layout and adds it, filling the space, to the shell's
 * base_parent_view container; the View overloads are left as inherited.
 */
package com.cyvonex.app.framework.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;

import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.cyvonex.app.framework.R;

import logger.AppLogger;

@Instrumented
public abstract class SuperActivity extends BaseActivity {
    public static final ViewGroup.LayoutParams MATCH_PARENT_PARAMS = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    public View contentView;

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        AppLogger.d("SuperActivity", "setContentView: ");
        super.setContentView(R.layout.lib_framework_activity_super);
        LinearLayout baseParentView = findViewById(R.id.base_parent_view);
        if (contentView != null) {
            baseParentView.removeView(contentView);
        }
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with a null root, so the layout's own root params are dropped;
        // MATCH_PARENT_PARAMS, one shared instance, sizes it instead.
        contentView = !(layoutInflater instanceof LayoutInflater) ? layoutInflater.inflate(layoutResID, null) : XMLParseInstrumentation.inflate(layoutInflater, layoutResID, null);
        baseParentView.addView(contentView, MATCH_PARENT_PARAMS);
    }

}
