/*
 * Binds a paging footer layout, rooted at a LinearLayout, that holds an error message, a loading
 * indicator and a retry button. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up the three children in order and throws, naming the first one missing, so a
 * returned binding has every field set.
 */
package com.melderio.cyvonex.engine.schedule.databinding;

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

import com.melderio.cyvonex.engine.commonui.view.CommonLoadingView;
import com.melderio.cyvonex.engine.schedule.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgScheduleLayoutPagingFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorMsg;

  /**
   * Only the reference is kept; nothing in this binding sets the loading view's state.
   */
  @NonNull
  public final CommonLoadingView progressBar;

  @NonNull
  public final Button retryButton;

  private VkgScheduleLayoutPagingFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorMsg, @NonNull CommonLoadingView progressBar,
      @NonNull Button retryButton) {
    this.rootView = rootView;
    this.errorMsg = errorMsg;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgScheduleLayoutPagingFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached footer with no parent; the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgScheduleLayoutPagingFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For any non-null inflater the instanceof test is true, so XMLParseInstrumentation.inflate
    // runs. Attach is always passed as false here and is done by addView below.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.vkg_schedule_layout_paging_footer, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.vkg_schedule_layout_paging_footer, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgScheduleLayoutPagingFooterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A failed lookup breaks out with id set to that view's id. For example, with error_msg
    // present and progress_bar absent, the message names progress_bar and retry_button is never
    // searched.
    missingId: {
      id = R.id.error_msg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CommonLoadingView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new VkgScheduleLayoutPagingFooterBinding((LinearLayout) rootView, errorMsg,
          progressBar, retryButton);
    }
    // Turns the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
