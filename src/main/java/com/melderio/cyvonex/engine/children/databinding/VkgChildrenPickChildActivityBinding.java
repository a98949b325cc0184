/*
 * Binds the vkg_children_pick_child_activity tree: a CommonPadHeader, a LinearLayout container, a
 * plain View, seven ImageViews and the root RelativeLayout, which also serves as
 * pickChildRootView. inflate creates the tree and hands its root to bind. bind fetches each child
 * by id in a fixed order and throws at the first missing one, so a binding only exists when the
 * whole set was found.
 */
package com.melderio.cyvonex.engine.children.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.children.R;
import com.melderio.cyvonex.engine.commonui.view.CommonPadHeader;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgChildrenPickChildActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot. This is the same instance as pickChildRootView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonPadHeader commonHeader;

  @NonNull
  public final LinearLayout container;

  /**
   * Typed as View, so whatever view the layout declares under fly_line_one is accepted without a
   * cast.
   */
  @NonNull
  public final View flyLineOne;

  @NonNull
  public final ImageView flyOne;

  @NonNull
  public final ImageView flyThree;

  @NonNull
  public final ImageView flyTwo;

  @NonNull
  public final RelativeLayout pickChildRootView;

  @NonNull
  public final ImageView shandianOne;

  @NonNull
  public final ImageView shandianThree;

  @NonNull
  public final ImageView shandianTwo;

  @NonNull
  public final ImageView smoke;

  /**
   * Private and reached only from bind, after all ten lookups have succeeded, which is what lets
   * every public field be marked non-null.
   */
  private VkgChildrenPickChildActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonPadHeader commonHeader, @NonNull LinearLayout container,
      @NonNull View flyLineOne, @NonNull ImageView flyOne, @NonNull ImageView flyThree,
      @NonNull ImageView flyTwo, @NonNull RelativeLayout pickChildRootView,
      @NonNull ImageView shandianOne, @NonNull ImageView shandianThree,
      @NonNull ImageView shandianTwo, @NonNull ImageView smoke) {
    this.rootView = rootView;
    this.commonHeader = commonHeader;
    this.container = container;
    this.flyLineOne = flyLineOne;
    this.flyOne = flyOne;
    this.flyThree = flyThree;
    this.flyTwo = flyTwo;
    this.pickChildRootView = pickChildRootView;
    this.shandianOne = shandianOne;
    this.shandianThree = shandianThree;
    this.shandianTwo = shandianTwo;
    this.smoke = smoke;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgChildrenPickChildActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgChildrenPickChildActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.vkg_children_pick_child_activity, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.vkg_children_pick_child_activity, parent, false);
    }
    // Inflation never attaches by itself, so the returned view is the layout root and is added to
    // the parent only when asked. A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgChildrenPickChildActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id set to the lookup that failed, and the code after the
    // block turns it into an exception.
    missingId: {
      // The lookups run in this order, and only the first absent id is reported. If both container
      // and smoke are missing, the message names container.
      id = R.id.common_header;
      CommonPadHeader commonHeader = ViewBindings.findChildViewById(rootView, id);
      if (commonHeader == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fly_line_one;
      // A plain View lookup, so this step fails only if no view with this id exists below the
      // root.
      View flyLineOne = ViewBindings.findChildViewById(rootView, id);
      if (flyLineOne == null) {
        break missingId;
      }

      id = R.id.fly_one;
      ImageView flyOne = ViewBindings.findChildViewById(rootView, id);
      if (flyOne == null) {
        break missingId;
      }

      id = R.id.fly_three;
      ImageView flyThree = ViewBindings.findChildViewById(rootView, id);
      if (flyThree == null) {
        break missingId;
      }

      id = R.id.fly_two;
      ImageView flyTwo = ViewBindings.findChildViewById(rootView, id);
      if (flyTwo == null) {
        break missingId;
      }

      // No lookup here, so id keeps fly_two's value. That is harmless because nothing breaks
      // before the next id is set. A root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout pickChildRootView = (RelativeLayout) rootView;

      id = R.id.shandian_one;
      ImageView shandianOne = ViewBindings.findChildViewById(rootView, id);
      if (shandianOne == null) {
        break missingId;
      }

      id = R.id.shandian_three;
      ImageView shandianThree = ViewBindings.findChildViewById(rootView, id);
      if (shandianThree == null) {
        break missingId;
      }

      id = R.id.shandian_two;
      ImageView shandianTwo = ViewBindings.findChildViewById(rootView, id);
      if (shandianTwo == null) {
        break missingId;
      }

      id = R.id.smoke;
      ImageView smoke = ViewBindings.findChildViewById(rootView, id);
      if (smoke == null) {
        break missingId;
      }

      // The root goes in twice, once as rootView and once through pickChildRootView, both being
      // the same object.
      return new VkgChildrenPickChildActivityBinding((RelativeLayout) rootView, commonHeader,
          container, flyLineOne, flyOne, flyThree, flyTwo, pickChildRootView, shandianOne,
          shandianThree, shandianTwo, smoke);
    }
    // The failed id becomes a readable resource name. For example, a null smoke lookup yields a
    // message ending in id/smoke.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
