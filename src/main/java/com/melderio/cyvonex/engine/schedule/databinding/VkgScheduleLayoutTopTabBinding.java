/*
 * Binds a top tab made of an indicator view and a title text, inflated straight into a parent the
 * caller supplies. Unlike the footer and course card bindings, inflate here has no detached form:
 * it inflates into the parent and then binds the parent itself. The binding's root is therefore
 * the container, not a view created from the layout.
 */
package com.melderio.cyvonex.engine.schedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.schedule.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgScheduleLayoutTopTabBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View tabIndicator;

  @NonNull
  public final TextView tabTitle;

  private VkgScheduleLayoutTopTabBinding(@NonNull View rootView, @NonNull View tabIndicator,
      @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.tabIndicator = tabIndicator;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgScheduleLayoutTopTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Although marked NonNull, the parameter is checked, so a null parent fails with the message
    // parent before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null inflater always takes the XMLParseInstrumentation branch. Both branches pass the
    // parent as root with no attach flag.
    if (!(inflater instanceof LayoutInflater)) {
      inflater.inflate(R.layout.vkg_schedule_layout_top_tab, parent);
    } else {
      XMLParseInstrumentation.inflate(inflater, R.layout.vkg_schedule_layout_top_tab, parent);
    }
    // bind searches the parent's tree, so if the parent already holds an earlier tab with the same
    // ids, the lookup may return that tab's views.
    return bind(parent);
  }

  @NonNull
  public static VkgScheduleLayoutTopTabBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tab_indicator;
      View tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tab_title;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View, so any view type is accepted.
      return new VkgScheduleLayoutTopTabBinding(rootView, tabIndicator, tabTitle);
    }
    // Runs only after a break and names tab_indicator or tab_title, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
