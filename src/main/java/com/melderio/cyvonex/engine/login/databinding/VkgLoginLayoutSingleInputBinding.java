/*
 * Binds the single-line input layout: a RelativeLayout root holding a bottom divider view, an
 * EditText, a CheckBox and a FrameLayout container. The inflate overloads create the tree and hand
 * its root to bind. bind finds the four children by ID, in order, and throws a
 * NullPointerException naming the first ID that is absent. Only after all four are found is the
 * root cast and the binding built.
 */
package com.melderio.cyvonex.engine.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.login.R;
import com.openrum.sdk.agent.engine.external.Instrumented;

/**
 * A view binding class for the layout file {@code vkg_login_layout_single_input.xml}.
 *
 * <p>Views in the layout with IDs are available as fields.
 */
@Instrumented
public final class VkgLoginLayoutSingleInputBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared as a plain View, so any view type carrying the bottom_line ID satisfies the lookup.
     */
    @NonNull
    public final View bottomLine;

    @NonNull
    public final EditText editInput;

    @NonNull
    public final CheckBox imgShowHide;

    @NonNull
    public final FrameLayout leftContainer;

    private VkgLoginLayoutSingleInputBinding(@NonNull RelativeLayout rootView,
            @NonNull View bottomLine, @NonNull EditText editInput, @NonNull CheckBox imgShowHide,
            @NonNull FrameLayout leftContainer) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.editInput = editInput;
        this.imgShowHide = imgShowHide;
        this.leftContainer = leftContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VkgLoginLayoutSingleInputBinding bind(@NonNull View view) {
        // id tracks the lookup in progress, so when a check breaks out it still names the view
        // that was not found.
        int id;
        missingId: {
            id = R.id.bottom_line;
            // findChildViewById searches the root's children and their descendants, never the root
            // itself.
            View bottomLine = ViewBindings.findChildViewById(view, id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.edit_input;
            EditText editInput = ViewBindings.findChildViewById(view, id);
            if (editInput == null) {
                break missingId;
            }

            id = R.id.img_show_hide;
            // The img_show_hide view must be a CheckBox; a view of another type under this ID
            // would fail on assignment rather than return null.
            CheckBox imgShowHide = ViewBindings.findChildViewById(view, id);
            if (imgShowHide == null) {
                break missingId;
            }

            id = R.id.left_container;
            FrameLayout leftContainer = ViewBindings.findChildViewById(view, id);
            if (leftContainer == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so a root that is not a
            // RelativeLayout throws ClassCastException here instead of the NullPointerException
            // below.
            return new VkgLoginLayoutSingleInputBinding((RelativeLayout) view, bottomLine, editInput,
                    imgShowHide, leftContainer);
        }
        // Reached only by a break; getResourceName gives the package:type/name form of the missing
        // ID for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static VkgLoginLayoutSingleInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VkgLoginLayoutSingleInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root;
        int vkg_login_layout_single_input = R.layout.vkg_login_layout_single_input;
        // The instanceof test holds for any non-null inflater, so XMLParseInstrumentation.inflate
        // does the inflation; attachment is off in both calls, and parent only guides layout
        // parameters.
        if (!(inflater instanceof LayoutInflater)){root = inflater.inflate(vkg_login_layout_single_input, parent, false);}else {root = com.openrum.sdk.agent.engine.external.XMLParseInstrumentation.inflate(inflater, vkg_login_layout_single_input, parent, false);}
        // Attachment is done by hand after inflation; true with a null parent throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
