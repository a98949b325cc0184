/*
 * Wraps the privacy-protocol layout, a LinearLayout root holding a CheckBox and a TextView, in an
 * object that exposes those two views as final fields. The inflate overloads build the view tree
 * and pass its root to bind. bind can also be called on a view that already exists. bind looks up
 * each child by ID and throws a NullPointerException naming the first ID it cannot find.
 */
package com.melderio.cyvonex.engine.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.login.R;
import com.openrum.sdk.agent.engine.external.Instrumented;

/**
 * A view binding class for the layout file {@code vkg_login_layout_privacy_protocol.xml}.
 *
 * <p>Views in the layout with IDs are available as fields.
 */
@Instrumented
public final class VkgLoginLayoutPrivacyProtocolBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final TextView text;

    private VkgLoginLayoutPrivacyProtocolBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox checkbox, @NonNull TextView text) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VkgLoginLayoutPrivacyProtocolBinding bind(@NonNull View view) {
        // id holds the ID of the lookup in progress, so a break out of the labeled block leaves it
        // naming the view that was missing.
        int id;
        missingId: {
            id = R.id.checkbox;
            // findChildViewById searches the root's children and their descendants but not the
            // root itself, so an ID placed on the root would not be found.
            CheckBox checkbox = ViewBindings.findChildViewById(view, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(view, id);
            if (text == null) {
                break missingId;
            }

            // The root is cast only after both children are found; a root that is not a
            // LinearLayout throws ClassCastException here instead of the NullPointerException
            // below.
            return new VkgLoginLayoutPrivacyProtocolBinding((LinearLayout) view, checkbox, text);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static VkgLoginLayoutPrivacyProtocolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VkgLoginLayoutPrivacyProtocolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root;
        int vkg_login_layout_privacy_protocol = R.layout.vkg_login_layout_privacy_protocol;
        // The instanceof test is true for any non-null inflater, so inflation runs through
        // XMLParseInstrumentation.inflate; both calls pass false for attachment, so parent only
        // guides layout parameters at this point.
        if (!(inflater instanceof LayoutInflater)){root = inflater.inflate(vkg_login_layout_privacy_protocol, parent, false);}else {root = com.openrum.sdk.agent.engine.external.XMLParseInstrumentation.inflate(inflater, vkg_login_layout_privacy_protocol, parent, false);}
        // Attachment is done by hand after inflation; passing true with a null parent throws here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
