/*
 * Exposes the views of the vkg_phone_home_fragment_phone_home layout: a RelativeLayout root
 * holding a message bar, an inner content RelativeLayout, an AttachView, a RecyclerView, an error
 * view and a refresh layout. A caller inflates the layout through either inflate overload or
 * passes an existing root to bind. bind looks up all six children in a fixed order. It returns a
 * fully populated binding only when all six are found, and otherwise throws NullPointerException
 * naming the first missing id.
 */
package com.melderio.cyvonex.engine.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.commonui.view.AttachView;
import com.melderio.cyvonex.engine.commonui.view.CommonErrorView;
import com.melderio.cyvonex.engine.commonui.view.VKSmartRefreshLayout;
import com.melderio.cyvonex.engine.home.R;
import com.melderio.cyvonex.engine.push.widget.AppMessageBar;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgPhoneHomeFragmentPhoneHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppMessageBar appMessageBar;

  /**
   * Found by id lookup, unlike rootView, which is the view passed to bind; the two fields have the
   * same type but come from different sources.
   */
  @NonNull
  public final RelativeLayout fragmentHomeContent;

  @NonNull
  public final AttachView fragmentHomeCustomerService;

  @NonNull
  public final RecyclerView fragmentHomeRecyclerview;

  @NonNull
  public final CommonErrorView noNetworkView;

  @NonNull
  public final VKSmartRefreshLayout refreshLayout;

  private VkgPhoneHomeFragmentPhoneHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppMessageBar appMessageBar, @NonNull RelativeLayout fragmentHomeContent,
      @NonNull AttachView fragmentHomeCustomerService,
      @NonNull RecyclerView fragmentHomeRecyclerview, @NonNull CommonErrorView noNetworkView,
      @NonNull VKSmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.appMessageBar = appMessageBar;
    this.fragmentHomeContent = fragmentHomeContent;
    this.fragmentHomeCustomerService = fragmentHomeCustomerService;
    this.fragmentHomeRecyclerview = fragmentHomeRecyclerview;
    this.noNetworkView = noNetworkView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgPhoneHomeFragmentPhoneHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToParent false, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgPhoneHomeFragmentPhoneHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.vkg_phone_home_fragment_phone_home, parent, false);
    } else {
      // Attaching is always false here. An attaching inflate returns the parent, not the layout
      // root, and bind must receive the root.
      root = XMLParseInstrumentation.inflate(inflater, R.layout.vkg_phone_home_fragment_phone_home, parent, false);
    }
    // Callers asking to attach must supply a parent, since addView is called on it without a null
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgPhoneHomeFragmentPhoneHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every lookup that returns null breaks out of this block with id left at the failing id,
    // which the error path below turns into a resource name.
    missingId: {
      id = R.id.app_message_bar;
      AppMessageBar appMessageBar = ViewBindings.findChildViewById(rootView, id);
      if (appMessageBar == null) {
        break missingId;
      }

      id = R.id.fragment_home_content;
      RelativeLayout fragmentHomeContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeContent == null) {
        break missingId;
      }

      id = R.id.fragment_home_customer_service;
      AttachView fragmentHomeCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeCustomerService == null) {
        break missingId;
      }

      id = R.id.fragment_home_recyclerview;
      RecyclerView fragmentHomeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeRecyclerview == null) {
        break missingId;
      }

      id = R.id.no_network_view;
      CommonErrorView noNetworkView = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      VKSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout; if it is not, this cast throws
      // ClassCastException even though every child was found.
      return new VkgPhoneHomeFragmentPhoneHomeBinding((RelativeLayout) rootView, appMessageBar,
          fragmentHomeContent, fragmentHomeCustomerService, fragmentHomeRecyclerview,
          noNetworkView, refreshLayout);
    }
    // Example: if fragment_home_customer_service is absent, the earlier lookups pass, id stays at
    // R.id.fragment_home_customer_service, and that resource name appears in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
