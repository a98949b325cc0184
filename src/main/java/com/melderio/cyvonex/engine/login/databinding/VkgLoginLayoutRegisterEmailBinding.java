/*
 * Binds the email registration layout: a LinearLayout root holding a countdown code view, a
 * register Button, three SingleLineInputLayout inputs and a PrivacyBar. The inflate overloads
 * build the tree and hand its root to bind. bind looks up the six children by ID in a fixed order
 * and stops at the first one it cannot find. It then throws a NullPointerException carrying that
 * ID's resource name. The root is exposed twice: as the private rootView returned by getRoot, and
 * as the public activityMain.
 */
package com.melderio.cyvonex.engine.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.commonui.view.CountDownTextView;
import com.melderio.cyvonex.engine.login.R;
import com.melderio.cyvonex.engine.login.widget.PrivacyBar;
import com.melderio.cyvonex.engine.login.widget.SingleLineInputLayout;
import com.openrum.sdk.agent.engine.external.Instrumented;

/**
 * A view binding class for the layout file {@code vkg_login_layout_register_email.xml}.
 *
 * <p>Views in the layout with IDs are available as fields.
 */
@Instrumented
public final class VkgLoginLayoutRegisterEmailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same object as rootView, because bind assigns the one cast root to both
     * fields.
     */
    @NonNull
    public final LinearLayout activityMain;

    @NonNull
    public final CountDownTextView bCode;

    @NonNull
    public final Button bRegister;

    @NonNull
    public final SingleLineInputLayout etValidate;

    @NonNull
    public final SingleLineInputLayout mailSingleLine;

    @NonNull
    public final PrivacyBar privacyBar;

    @NonNull
    public final SingleLineInputLayout referrCode;

    private VkgLoginLayoutRegisterEmailBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout activityMain, @NonNull CountDownTextView bCode,
            @NonNull Button bRegister, @NonNull SingleLineInputLayout etValidate,
            @NonNull SingleLineInputLayout mailSingleLine, @NonNull PrivacyBar privacyBar,
            @NonNull SingleLineInputLayout referrCode) {
        this.rootView = rootView;
        this.activityMain = activityMain;
        this.bCode = bCode;
        this.bRegister = bRegister;
        this.etValidate = etValidate;
        this.mailSingleLine = mailSingleLine;
        this.privacyBar = privacyBar;
        this.referrCode = referrCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VkgLoginLayoutRegisterEmailBinding bind(@NonNull View view) {
        // id is overwritten before each lookup, so after any break it still holds the ID whose
        // view was absent, for the error message below the block.
        int id;
        missingId: {
            // The root is cast before any child is looked up, so a root of the wrong type fails
            // with ClassCastException before any ID check runs.
            LinearLayout activityMain = (LinearLayout) view;

            id = R.id.b_code;
            // findChildViewById searches below the root, not the root itself; a null result here
            // means the layout has no b_code view of this ID.
            CountDownTextView bCode = ViewBindings.findChildViewById(view, id);
            if (bCode == null) {
                break missingId;
            }

            id = R.id.b_register;
            Button bRegister = ViewBindings.findChildViewById(view, id);
            if (bRegister == null) {
                break missingId;
            }

            id = R.id.et_validate;
            SingleLineInputLayout etValidate = ViewBindings.findChildViewById(view, id);
            if (etValidate == null) {
                break missingId;
            }

            id = R.id.mail_single_line;
            SingleLineInputLayout mailSingleLine = ViewBindings.findChildViewById(view, id);
            if (mailSingleLine == null) {
                break missingId;
            }

            id = R.id.privacy_bar;
            PrivacyBar privacyBar = ViewBindings.findChildViewById(view, id);
            if (privacyBar == null) {
                break missingId;
            }

            id = R.id.referr_code;
            SingleLineInputLayout referrCode = ViewBindings.findChildViewById(view, id);
            if (referrCode == null) {
                // The checks run in declaration order, so if both et_validate and referr_code are
                // missing, the error names et_validate.
                break missingId;
            }

            return new VkgLoginLayoutRegisterEmailBinding((LinearLayout) view, activityMain, bCode,
                    bRegister, etValidate, mailSingleLine, privacyBar, referrCode);
        }
        // Reached only through a break; getResourceName turns the integer ID into its
        // package:type/name form for the exception text.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static VkgLoginLayoutRegisterEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VkgLoginLayoutRegisterEmailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root;
        int vkg_login_layout_register_email = R.layout.vkg_login_layout_register_email;
        // For a non-null inflater the instanceof test always holds, so the layout is inflated by
        // XMLParseInstrumentation.inflate with attachment off; parent, if given, is passed along
        // for layout parameters.
        if (!(inflater instanceof LayoutInflater)){root = inflater.inflate(vkg_login_layout_register_email, parent, false);}else {root = com.openrum.sdk.agent.engine.external.XMLParseInstrumentation.inflate(inflater, vkg_login_layout_register_email, parent, false);}
        // The view is added to parent only after inflation, and only when requested; true with a
        // null parent throws here.
        if (attachToParent) {
            parent.addView(root);
        }
        // The freshly inflated root goes through the same lookups as any other view given to bind.
        return bind(root);
    }
}
