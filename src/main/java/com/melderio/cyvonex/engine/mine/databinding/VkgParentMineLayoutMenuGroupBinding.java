/*
 * Binds a CardView whose single required child is a RecyclerView. inflate produces the root,
 * optionally attaches it, and calls bind. bind returns an instance only when the list is found.
 */
package com.melderio.cyvonex.engine.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.mine.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgParentMineLayoutMenuGroupBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView rvList;

  private VkgParentMineLayoutMenuGroupBinding(@NonNull CardView rootView,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgParentMineLayoutMenuGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgParentMineLayoutMenuGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int preViewId = R.layout.vkg_parent_mine_layout_menu_group;
    View root;
    if(!(inflater instanceof LayoutInflater)){
      root = inflater.inflate(preViewId, parent, false);
    }else{
      // Always inflated without attaching, so the returned view is the card itself and not the
      // parent.
      root = XMLParseInstrumentation.inflate((LayoutInflater)inflater, preViewId, parent, false);
    }
    // Attaching needs a non-null parent; otherwise this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgParentMineLayoutMenuGroupBinding bind(@NonNull View rootView) {
    // Looks up the required child; a missing id is reported by name.
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound root is not a CardView.
      return new VkgParentMineLayoutMenuGroupBinding((CardView) rootView, rvList);
    }
    // With only one lookup, reaching this line means rv_list was not found, and the message ends
    // in id/rv_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
