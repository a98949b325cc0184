/*
 * Wraps the register layout, a LinearLayout holding a TabLayout and a ViewPager, in a typed
 * binding. inflate builds the tree and hands it to bind. bind finds both children by id before it
 * casts the root, so a missing child is reported by its resource name rather than left null. The
 * returned object only keeps the three references for the caller.
 */
package com.melderio.cyvonex.engine.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melderio.cyvonex.engine.login.R;
import com.google.android.material.tabs.TabLayout;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgLoginActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id under the root, and non-null in every binding that gets built, because bind throws
   * before construction when the lookup fails.
   */
  @NonNull
  public final TabLayout accountTabLayout;

  @NonNull
  public final ViewPager accountViewPager;

  private VkgLoginActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout accountTabLayout, @NonNull ViewPager accountViewPager) {
    this.rootView = rootView;
    this.accountTabLayout = accountTabLayout;
    this.accountViewPager = accountViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgLoginActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgLoginActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final int layoutId = R.layout.vkg_login_activity_register;
    View root;
    // Any non-null inflater passes the instanceof test, so the tree goes through
    // XMLParseInstrumentation. Inflation itself never attaches the root.
    root = !(inflater instanceof LayoutInflater) ? inflater.inflate(layoutId, parent, false) : XMLParseInstrumentation.inflate(inflater, layoutId, parent, false);
    // Attaching is done only by this explicit addView, so a true attachToParent needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgLoginActivityRegisterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Breaking out of this block skips the return and leaves id holding the id whose lookup just
    // failed. The error message below is built from that id.
    missingId: {
      id = R.id.account_tab_layout;
      TabLayout accountTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountTabLayout == null) {
        break missingId;
      }

      id = R.id.account_view_pager;
      ViewPager accountViewPager = ViewBindings.findChildViewById(rootView, id);
      if (accountViewPager == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed. A wrong root type therefore
      // surfaces as a ClassCastException, not as a missing-view error.
      return new VkgLoginActivityRegisterBinding((LinearLayout) rootView, accountTabLayout,
          accountViewPager);
    }
    // For example, if the tab layout is found but the view pager is not, id equals
    // R.id.account_view_pager. getResourceName then returns its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
