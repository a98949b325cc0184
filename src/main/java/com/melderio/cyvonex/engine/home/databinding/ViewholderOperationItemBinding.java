/*
 * Wraps a layout whose root is itself the only bound view, an AppCompatImageView, so bind does no
 * child lookup and has no missing-id path. inflate parses the layout, may attach it to a parent,
 * and passes the root to bind.
 */
package com.melderio.cyvonex.engine.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.melderio.cyvonex.engine.home.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ViewholderOperationItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView operationImage;

  private ViewholderOperationItemBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView operationImage) {
    this.rootView = rootView;
    this.operationImage = operationImage;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderOperationItemBinding bind(@NonNull View rootView) {
    // A null root would pass the cast below unchanged, so this check is what rejects it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // operationImage and rootView end up as the same object; a root of any other view type throws
    // ClassCastException here.
    AppCompatImageView operationImage = (AppCompatImageView) rootView;

    return new ViewholderOperationItemBinding((AppCompatImageView) rootView, operationImage);
  }

  @NonNull
  public static ViewholderOperationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderOperationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;

    int id = R.layout.viewholder_operation_item;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(id, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, id, parent, false);
    }

    // Attaching requires a non-null parent, and the view has already received parent's layout
    // params during inflation.
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }
}
