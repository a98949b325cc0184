/*
 * Binds the change-phone-number screen layout: a ConstraintLayout root with a confirm Button, a
 * back ImageView and a title TextView. The inflate overloads build the tree and pass its root to
 * bind. bind can also wrap a view that already exists, such as one set as an activity's content.
 * bind looks up the three children by ID in order and throws a NullPointerException naming the
 * first ID it cannot find.
 */
package com.melderio.cyvonex.engine.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.login.R;
import com.openrum.sdk.agent.engine.external.Instrumented;

/**
 * A view binding class for the layout file {@code vkg_login_study_change_phone_number_activity.xml}.
 *
 * <p>Views in the layout with IDs are available as fields.
 */
@Instrumented
public final class VkgLoginStudyChangePhoneNumberActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button bConfirm;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvTitle;

    private VkgLoginStudyChangePhoneNumberActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button bConfirm, @NonNull ImageView ivBack, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.bConfirm = bConfirm;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VkgLoginStudyChangePhoneNumberActivityBinding bind(@NonNull View view) {
        // id holds the ID currently being looked up, so a break leaves it naming the missing view
        // for the error after the block.
        int id;
        missingId: {
            id = R.id.b_confirm;
            // The lookup searches below the root only, so b_confirm must be on a descendant, not
            // on the ConstraintLayout itself.
            Button bConfirm = ViewBindings.findChildViewById(view, id);
            if (bConfirm == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(view, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast follows the three lookups, so a root that is not a ConstraintLayout raises
            // ClassCastException here rather than the missing-view error.
            return new VkgLoginStudyChangePhoneNumberActivityBinding((ConstraintLayout) view,
                    bConfirm, ivBack, tvTitle);
        }
        // Only a break leads here; getResourceName turns the numeric ID into its package:type/name
        // form for the exception text.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static VkgLoginStudyChangePhoneNumberActivityBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the root is created without layout parameters
        // from any parent and is not added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VkgLoginStudyChangePhoneNumberActivityBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root;
        int vkg_login_study_change_phone_number_activity = R.layout.vkg_login_study_change_phone_number_activity;
        // For any non-null inflater the instanceof test is true, so inflation goes through
        // XMLParseInstrumentation.inflate; both calls keep attachment off.
        if (!(inflater instanceof LayoutInflater)){root = inflater.inflate(vkg_login_study_change_phone_number_activity, parent, false);}else {root = com.openrum.sdk.agent.engine.external.XMLParseInstrumentation.inflate(inflater, vkg_login_study_change_phone_number_activity, parent, false);}
        // Adding to parent happens here, after inflation, and needs a non-null parent when
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
