/*
 * Binds the operation list item layout. inflate parses it, may add it to a parent, and calls bind,
 * which collects a RecyclerView and a FontTitleTextView by id plus the root itself. The
 * operationRoot field is not looked up; it is the root cast to ConstraintLayout, so it and getRoot
 * return the same object. A missing child or a root of another type makes bind throw.
 */
package com.melderio.cyvonex.engine.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.commonui.view.FontTitleTextView;
import com.melderio.cyvonex.engine.home.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ViewholderOperationListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView operationRecyclerView;

  @NonNull
  public final ConstraintLayout operationRoot;

  @NonNull
  public final FontTitleTextView operationTitle;

  private ViewholderOperationListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView operationRecyclerView, @NonNull ConstraintLayout operationRoot,
      @NonNull FontTitleTextView operationTitle) {
    this.rootView = rootView;
    this.operationRecyclerView = operationRecyclerView;
    this.operationRoot = operationRoot;
    this.operationTitle = operationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderOperationListItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.operation_recyclerView;
      // ViewBindings.findChildViewById skips the root view itself and searches only below it,
      // which is why the root is taken by cast below rather than by id.
      RecyclerView operationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (operationRecyclerView == null) {
        break missingId;
      }

      // The cast runs before the title lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when operation_title is missing.
      ConstraintLayout operationRoot = (ConstraintLayout) rootView;

      id = R.id.operation_title;
      FontTitleTextView operationTitle = ViewBindings.findChildViewById(rootView, id);
      // For example, if the recycler view is found but the title is missing, id still holds
      // R.id.operation_title, and the message names that resource.
      if (operationTitle == null) {
        break missingId;
      }

      return new ViewholderOperationListItemBinding((ConstraintLayout) rootView,
          operationRecyclerView, operationRoot, operationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewholderOperationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderOperationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;

    int id = R.layout.viewholder_operation_list_item;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(id, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, id, parent, false);
    }

    // parent must be non-null here; adding after inflation keeps root as the inflated layout
    // rather than the parent that an attaching inflate call would return.
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }
}
