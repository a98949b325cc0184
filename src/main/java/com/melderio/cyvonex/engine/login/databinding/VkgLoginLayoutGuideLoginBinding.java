/*
 * Binds the guide login screen layout: a FrameLayout root holding an app icon, a login button, a
 * register button, a main LinearLayout and a walk-around TextView. inflate builds the tree from
 * R.layout.vkg_login_layout_guide_login, attaches it when asked, and then calls bind. bind finds
 * five children by id and reuses the root as loginModule. All six fields and the root are final
 * and set once by the private constructor. The first child missing in lookup order ends the
 * binding with a NullPointerException that names its id.
 */
package com.melderio.cyvonex.engine.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.commonui.view.CustomRoundAngleImageView;
import com.melderio.cyvonex.engine.login.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgLoginLayoutGuideLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomRoundAngleImageView iconCustomApp;

  @NonNull
  public final Button loginEntrance;

  @NonNull
  public final LinearLayout loginMain;

  /**
   * This is the same object as rootView, not a child that is looked up.
   */
  @NonNull
  public final FrameLayout loginModule;

  @NonNull
  public final Button registerEntrance;

  @NonNull
  public final TextView walkAround;

  private VkgLoginLayoutGuideLoginBinding(@NonNull FrameLayout rootView,
      @NonNull CustomRoundAngleImageView iconCustomApp, @NonNull Button loginEntrance,
      @NonNull LinearLayout loginMain, @NonNull FrameLayout loginModule,
      @NonNull Button registerEntrance, @NonNull TextView walkAround) {
    this.rootView = rootView;
    this.iconCustomApp = iconCustomApp;
    this.loginEntrance = loginEntrance;
    this.loginMain = loginMain;
    this.loginModule = loginModule;
    this.registerEntrance = registerEntrance;
    this.walkAround = walkAround;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgLoginLayoutGuideLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgLoginLayoutGuideLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if(!(inflater instanceof LayoutInflater)) {
    root = inflater.inflate(R.layout.vkg_login_layout_guide_login, parent, false);
    }else {
    		root = XMLParseInstrumentation.inflate(inflater,R.layout.vkg_login_layout_guide_login, parent, false);
    	}
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgLoginLayoutGuideLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookup order is icon_custom_app, login_entrance, login_main, register_entrance,
    // walk_around, and id is set before each lookup, so a break reports the earliest view that is
    // absent.
    missingId: {
      id = R.id.icon_custom_app;
      CustomRoundAngleImageView iconCustomApp = ViewBindings.findChildViewById(rootView, id);
      if (iconCustomApp == null) {
        break missingId;
      }

      id = R.id.login_entrance;
      Button loginEntrance = ViewBindings.findChildViewById(rootView, id);
      if (loginEntrance == null) {
        break missingId;
      }

      id = R.id.login_main;
      LinearLayout loginMain = ViewBindings.findChildViewById(rootView, id);
      if (loginMain == null) {
        break missingId;
      }

      // This value comes from the root rather than from a lookup, so it has no null check and
      // cannot cause a break; it fails only with a ClassCastException when the root is not a
      // FrameLayout.
      FrameLayout loginModule = (FrameLayout) rootView;

      id = R.id.register_entrance;
      Button registerEntrance = ViewBindings.findChildViewById(rootView, id);
      if (registerEntrance == null) {
        break missingId;
      }

      id = R.id.walk_around;
      TextView walkAround = ViewBindings.findChildViewById(rootView, id);
      if (walkAround == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts refer to the same FrameLayout as
      // loginModule.
      return new VkgLoginLayoutGuideLoginBinding((FrameLayout) rootView, iconCustomApp,
          loginEntrance, loginMain, loginModule, registerEntrance, walkAround);
    }
    // Example: if the first three views are found but register_entrance is not, id holds
    // R.id.register_entrance and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
