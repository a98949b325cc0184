/*
 * Binds an inflated list item whose root is a ConstraintLayout, giving typed, final handles to an
 * ImageButton, a RelativeLayout container, two TextViews, two ImageViews and an AppCompatTextView.
 * The three-argument inflate does the work for both overloads: it inflates without attaching, adds
 * the view to parent when asked, then calls bind. bind resolves seven child ids in field order and
 * either constructs the instance or throws naming the first id that was missing. childLayout is
 * the root itself rather than a lookup.
 */
package com.melderio.cyvonex.engine.children.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.children.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgChildrenLayoutChildlistItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnEdit;

  @NonNull
  public final RelativeLayout cardContainer;

  @NonNull
  public final TextView childBirthday;

  @NonNull
  public final ImageView childGender;

  @NonNull
  public final ImageView childHeader;

  @NonNull
  public final ConstraintLayout childLayout;

  @NonNull
  public final TextView childName;

  /**
   * Typed as AppCompatTextView, so bind needs the view with id lexile_value to be that type or a
   * subclass.
   */
  @NonNull
  public final AppCompatTextView lexileValue;

  private VkgChildrenLayoutChildlistItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnEdit, @NonNull RelativeLayout cardContainer,
      @NonNull TextView childBirthday, @NonNull ImageView childGender,
      @NonNull ImageView childHeader, @NonNull ConstraintLayout childLayout,
      @NonNull TextView childName, @NonNull AppCompatTextView lexileValue) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.cardContainer = cardContainer;
    this.childBirthday = childBirthday;
    this.childGender = childGender;
    this.childHeader = childHeader;
    this.childLayout = childLayout;
    this.childName = childName;
    this.lexileValue = lexileValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgChildrenLayoutChildlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgChildrenLayoutChildlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater))  {
       root = inflater.inflate(R.layout.vkg_children_layout_childlist_item, parent, false);
    } else {
       root = XMLParseInstrumentation.inflate(inflater, R.layout.vkg_children_layout_childlist_item, parent, false);
    }
    // Requires a non-null parent when true; the view is added before bind, so a bind failure
    // leaves it attached.
    if (attachToParent) {
       parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgChildrenLayoutChildlistItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its id.
    int id;
    missingId: {
      id = R.id.btn_edit;
      ImageButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.card_container;
      RelativeLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.child_birthday;
      TextView childBirthday = ViewBindings.findChildViewById(rootView, id);
      if (childBirthday == null) {
        break missingId;
      }

      id = R.id.child_gender;
      ImageView childGender = ViewBindings.findChildViewById(rootView, id);
      if (childGender == null) {
        break missingId;
      }

      id = R.id.child_header;
      ImageView childHeader = ViewBindings.findChildViewById(rootView, id);
      if (childHeader == null) {
        break missingId;
      }

      // Root cast after five lookups succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout childLayout = (ConstraintLayout) rootView;

      id = R.id.child_name;
      TextView childName = ViewBindings.findChildViewById(rootView, id);
      if (childName == null) {
        break missingId;
      }

      id = R.id.lexile_value;
      // findChildViewById is generic and the assignment casts its result, so a view with this id
      // but another type throws ClassCastException rather than taking the missing-view path.
      AppCompatTextView lexileValue = ViewBindings.findChildViewById(rootView, id);
      if (lexileValue == null) {
        break missingId;
      }

      return new VkgChildrenLayoutChildlistItemBinding((ConstraintLayout) rootView, btnEdit,
          cardContainer, childBirthday, childGender, childHeader, childLayout, childName,
          lexileValue);
    }
    // Names the first missing id in field order, for example btn_edit if both btn_edit and
    // child_name are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
