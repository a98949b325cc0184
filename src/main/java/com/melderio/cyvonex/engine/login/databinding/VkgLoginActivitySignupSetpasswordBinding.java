/*
 * Gives typed access to the signup set-password layout: a LinearLayout root, a confirm button, two
 * SingleLineInputLayout inputs and a title TextView. inflate builds the tree and delegates to
 * bind. bind casts the root, then resolves the four children in order and throws naming the first
 * that is missing. A returned binding therefore has every public field non-null.
 */
package com.melderio.cyvonex.engine.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.login.R;
import com.melderio.cyvonex.engine.login.widget.SingleLineInputLayout;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgLoginActivitySignupSetpasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, assigned from the cast in bind. It is the same object as rootView, not a
   * separately found child.
   */
  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final Button confirm;

  @NonNull
  public final SingleLineInputLayout pwAgain;

  @NonNull
  public final SingleLineInputLayout pwFirst;

  @NonNull
  public final TextView title;

  private VkgLoginActivitySignupSetpasswordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMain, @NonNull Button confirm,
      @NonNull SingleLineInputLayout pwAgain, @NonNull SingleLineInputLayout pwFirst,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.confirm = confirm;
    this.pwAgain = pwAgain;
    this.pwFirst = pwFirst;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgLoginActivitySignupSetpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgLoginActivitySignupSetpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final int layoutId = R.layout.vkg_login_activity_signup_setpassword;
    View root;
    // Any non-null inflater passes the instanceof test, so inflation goes through
    // XMLParseInstrumentation, never attaching.
    root = !(inflater instanceof LayoutInflater) ? inflater.inflate(layoutId, parent, false) : XMLParseInstrumentation.inflate(inflater, layoutId, parent, false);
    // The only attach step. A true attachToParent with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgLoginActivitySignupSetpasswordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Casting before the lookups means a non-LinearLayout root fails with a ClassCastException
      // before any child id is checked.
      LinearLayout activityMain = (LinearLayout) rootView;

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.pw_again;
      SingleLineInputLayout pwAgain = ViewBindings.findChildViewById(rootView, id);
      if (pwAgain == null) {
        break missingId;
      }

      // Resolved after pw_again. If both inputs are absent, the error names pw_again.
      id = R.id.pw_first;
      SingleLineInputLayout pwFirst = ViewBindings.findChildViewById(rootView, id);
      if (pwFirst == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new VkgLoginActivitySignupSetpasswordBinding((LinearLayout) rootView, activityMain,
          confirm, pwAgain, pwFirst, title);
    }
    // For example, if only title is absent, id equals R.id.title. The message then carries that
    // entry's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
