/*
 * Binds the China region dialog layout: a RelativeLayout root with a confirm TextView, three
 * ImageViews, a LinearLayoutCompat title container and two TextViews. The inflate overloads
 * inflate the layout and pass its root to bind. bind looks up all seven children by ID in a fixed
 * order. It aborts at the first absent one with a NullPointerException whose message carries that
 * ID's resource name. getRoot returns the cast root view.
 */
package com.melderio.cyvonex.engine.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.login.R;
import com.openrum.sdk.agent.engine.external.Instrumented;

/**
 * A view binding class for the layout file {@code vkg_login_study_china_region_dialog.xml}.
 *
 * <p>Views in the layout with IDs are available as fields.
 */
@Instrumented
public final class VkgLoginStudyChinaRegionDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared as a TextView, not a Button; the binding only requires the btn_confirm view to be
     * some TextView.
     */
    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivLeftBalloon;

    @NonNull
    public final ImageView ivRightBalloon;

    @NonNull
    public final LinearLayoutCompat titleContainer;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    private VkgLoginStudyChinaRegionDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView btnConfirm, @NonNull ImageView ivBg,
            @NonNull ImageView ivLeftBalloon, @NonNull ImageView ivRightBalloon,
            @NonNull LinearLayoutCompat titleContainer, @NonNull TextView tvContent,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.ivBg = ivBg;
        this.ivLeftBalloon = ivLeftBalloon;
        this.ivRightBalloon = ivRightBalloon;
        this.titleContainer = titleContainer;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VkgLoginStudyChinaRegionDialogBinding bind(@NonNull View view) {
        // id is rewritten before each of the seven lookups, so after a break it holds the ID that
        // came back null.
        int id;
        missingId: {
            id = R.id.btn_confirm;
            // findChildViewById searches the root's children and their descendants, so none of
            // these IDs can sit on the root itself.
            TextView btnConfirm = ViewBindings.findChildViewById(view, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(view, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_left_balloon;
            ImageView ivLeftBalloon = ViewBindings.findChildViewById(view, id);
            if (ivLeftBalloon == null) {
                break missingId;
            }

            id = R.id.iv_right_balloon;
            ImageView ivRightBalloon = ViewBindings.findChildViewById(view, id);
            if (ivRightBalloon == null) {
                break missingId;
            }

            id = R.id.title_container;
            // The title container must be a LinearLayoutCompat; finding it as a plain LinearLayout
            // under this ID would not type-check at this assignment.
            LinearLayoutCompat titleContainer = ViewBindings.findChildViewById(view, id);
            if (titleContainer == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(view, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle == null) {
                // The checks run in field order, so if both iv_bg and tv_title are missing, the
                // message names iv_bg.
                break missingId;
            }

            // The cast comes after all seven lookups succeed, so a root that is not a
            // RelativeLayout fails here with ClassCastException instead of the missing-view error.
            return new VkgLoginStudyChinaRegionDialogBinding((RelativeLayout) view, btnConfirm, ivBg,
                    ivLeftBalloon, ivRightBalloon, titleContainer, tvContent, tvTitle);
        }
        // Only reached through a break; getResourceName renders the ID as package:type/name for
        // the exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static VkgLoginStudyChinaRegionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, the usual case for content that a dialog sets itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VkgLoginStudyChinaRegionDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root;
        int vkg_login_study_china_region_dialog = R.layout.vkg_login_study_china_region_dialog;
        // The instanceof test holds for any non-null inflater, so XMLParseInstrumentation.inflate
        // performs the inflation; attachment stays off in both calls.
        if (!(inflater instanceof LayoutInflater)){root = inflater.inflate(vkg_login_study_china_region_dialog, parent, false);}else {root = com.openrum.sdk.agent.engine.external.XMLParseInstrumentation.inflate(inflater, vkg_login_study_china_region_dialog, parent, false);}
        // Attaching is a separate step after inflation; true with a null parent throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // The inflated root is checked by bind like any supplied view, so a layout lacking one of
        // the seven IDs fails here.
        return bind(root);
    }
}
