/*
 * Binds the phone registration layout: a LinearLayout root holding a countdown code view, a
 * register Button, a PhoneNumberInputLayout, two SingleLineInputLayout inputs and a PrivacyBar.
 * The inflate overloads create the view tree and pass it to bind. bind looks up the six children
 * by ID in a fixed order and aborts at the first absent one with a NullPointerException naming
 * that ID. The root is kept both as the private rootView that getRoot returns and as the public
 * activityMain field, so the two fields are the same object.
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
import com.melderio.cyvonex.engine.login.widget.PhoneNumberInputLayout;
import com.melderio.cyvonex.engine.login.widget.PrivacyBar;
import com.melderio.cyvonex.engine.login.widget.SingleLineInputLayout;
import com.openrum.sdk.agent.engine.external.Instrumented;

/**
 * A view binding class for the layout file {@code vkg_login_layout_register_phone.xml}.
 *
 * <p>Views in the layout with IDs are available as fields.
 */
@Instrumented
public final class VkgLoginLayoutRegisterPhoneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Set from the same cast root as rootView, so both fields point at one LinearLayout.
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
    public final PhoneNumberInputLayout phoneNumLayout;

    @NonNull
    public final PrivacyBar privacyBar;

    @NonNull
    public final SingleLineInputLayout referrCode;

    private VkgLoginLayoutRegisterPhoneBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout activityMain, @NonNull CountDownTextView bCode,
            @NonNull Button bRegister, @NonNull SingleLineInputLayout etValidate,
            @NonNull PhoneNumberInputLayout phoneNumLayout, @NonNull PrivacyBar privacyBar,
            @NonNull SingleLineInputLayout referrCode) {
        this.rootView = rootView;
        this.activityMain = activityMain;
        this.bCode = bCode;
        this.bRegister = bRegister;
        this.etValidate = etValidate;
        this.phoneNumLayout = phoneNumLayout;
        this.privacyBar = privacyBar;
        this.referrCode = referrCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VkgLoginLayoutRegisterPhoneBinding bind(@NonNull View view) {
        // id always holds the ID of the latest lookup; a failed check breaks out with it still
        // naming the missing view.
        int id;
        missingId: {
            // Casting happens first, so a root that is not a LinearLayout throws
            // ClassCastException before any child is looked up.
            LinearLayout activityMain = (LinearLayout) view;

            id = R.id.b_code;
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

            id = R.id.phone_num_layout;
            // Unlike the email variant, the number is taken by a PhoneNumberInputLayout under
            // phone_num_layout instead of a SingleLineInputLayout; the lookup only returns a view
            // whose ID matches.
            PhoneNumberInputLayout phoneNumLayout = ViewBindings.findChildViewById(view, id);
            if (phoneNumLayout == null) {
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
                // Lookups run top to bottom, so when several views are missing the message names
                // the earliest; for example, a layout lacking both privacy_bar and referr_code
                // reports privacy_bar.
                break missingId;
            }

            return new VkgLoginLayoutRegisterPhoneBinding((LinearLayout) view, activityMain, bCode,
                    bRegister, etValidate, phoneNumLayout, privacyBar, referrCode);
        }
        // Only a break reaches this line; getResourceName converts the numeric ID into a readable
        // package:type/name string for the exception.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static VkgLoginLayoutRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VkgLoginLayoutRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root;
        int vkg_login_layout_register_phone = R.layout.vkg_login_layout_register_phone;
        // The instanceof test is true for every non-null inflater, so inflation normally goes
        // through XMLParseInstrumentation.inflate, with attachment off in both calls and parent
        // used only for layout parameters.
        if (!(inflater instanceof LayoutInflater)){root = inflater.inflate(vkg_login_layout_register_phone, parent, false);}else {root = com.openrum.sdk.agent.engine.external.XMLParseInstrumentation.inflate(inflater, vkg_login_layout_register_phone, parent, false);}
        // Adding to parent is a separate step after inflation; with attachToParent true, parent
        // must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // The new root is checked by bind exactly as an existing view would be, so a layout
        // missing an ID fails here.
        return bind(root);
    }
}
