/*
 * Binds the banner_viewpager_item layout to a FrameLayout root holding one required ImageView.
 * Both inflate overloads end in bind. bind looks the image up and throws, naming its id, if it is
 * absent.
 */
package com.melderio.cyvonex.engine.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.home.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class BannerViewpagerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bannerItem;

  private BannerViewpagerItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bannerItem) {
    this.rootView = rootView;
    this.bannerItem = bannerItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view;
      // For any non-null inflater the instrumented path runs. attachToRoot is false, so the parent
      // only supplies layout params and the adding happens below.
      if(!(inflater instanceof LayoutInflater)){
          view = inflater.inflate(R.layout.banner_viewpager_item, parent, false);
      }else{
          view = XMLParseInstrumentation.inflate(inflater,R.layout.banner_viewpager_item, parent, false);
      }
    // The parent must be non-null when attachToParent is true, or addView fails.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static BannerViewpagerItemBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this labeled block with id still set to the id just looked up,
    // falling through to the throw. Success returns from inside the block.
    missingId: {
      id = R.id.banner_item;
      ImageView bannerItem = ViewBindings.findChildViewById(rootView, id);
      if (bannerItem == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new BannerViewpagerItemBinding((FrameLayout) rootView, bannerItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full package:type/entry resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
