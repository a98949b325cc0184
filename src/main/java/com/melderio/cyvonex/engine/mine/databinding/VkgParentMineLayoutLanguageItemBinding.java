/*
 * Binds a selectable row made of an icon and a name inside a FrameLayout root. Callers get an
 * instance from inflate or from bind on an existing view. Both paths end in bind, which checks the
 * two children in order and throws on the first one that is missing.
 */
package com.melderio.cyvonex.engine.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.mine.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgParentMineLayoutLanguageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iconSelect;

  @NonNull
  public final TextView languageName;

  private VkgParentMineLayoutLanguageItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView iconSelect, @NonNull TextView languageName) {
    this.rootView = rootView;
    this.iconSelect = iconSelect;
    this.languageName = languageName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgParentMineLayoutLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgParentMineLayoutLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int preViewId = R.layout.vkg_parent_mine_layout_language_item;
    View root;
    if(!(inflater instanceof LayoutInflater)){
      root = inflater.inflate(preViewId, parent, false);
    }else{
      // The third argument is false so that bind receives the inflated root; the optional attach
      // step follows.
      root = XMLParseInstrumentation.inflate((LayoutInflater)inflater, preViewId, parent, false);
    }
    // parent is @Nullable, but it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgParentMineLayoutLanguageItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported by name.
    int id;
    missingId: {
      id = R.id.icon_select;
      ImageView iconSelect = ViewBindings.findChildViewById(rootView, id);
      if (iconSelect == null) {
        break missingId;
      }

      id = R.id.language_name;
      TextView languageName = ViewBindings.findChildViewById(rootView, id);
      if (languageName == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root is cast to FrameLayout, and a different
      // root type throws ClassCastException.
      return new VkgParentMineLayoutLanguageItemBinding((FrameLayout) rootView, iconSelect,
          languageName);
    }
    // If icon_select is absent, the block exits at the first check, so language_name is never
    // searched. The message then ends in id/icon_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
