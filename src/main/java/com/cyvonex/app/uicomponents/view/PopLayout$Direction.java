package com.cyvonex.app.uicomponents.view;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Side of a PopLayout that its arrow points from: 1 left, 2 top, 3 right, 4 bottom (the values of
 * the lib_ui_components_direction attribute).
 */
@IntDef({1, 2, 3, 4})
@Retention(RetentionPolicy.SOURCE)
public @interface PopLayout$Direction {
}
