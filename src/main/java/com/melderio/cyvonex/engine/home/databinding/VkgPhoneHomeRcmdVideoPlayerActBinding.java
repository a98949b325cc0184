/*
 * Binds the vkg_phone_home_rcmd_video_player_act layout, a ConstraintLayout root holding an
 * AppCompatImageView, a FrameLayout bar and a RecommendVideoPlayer, to typed fields. Inflation
 * through either inflate overload ends in bind. bind resolves the three children by id in order,
 * builds the binding when all are present, and otherwise throws NullPointerException naming the
 * first missing id.
 */
package com.melderio.cyvonex.engine.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.home.R;
import com.melderio.cyvonex.media.player.RecommendVideoPlayer;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgPhoneHomeRcmdVideoPlayerActBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final FrameLayout topBar;

  @NonNull
  public final RecommendVideoPlayer videoPlayer;

  private VkgPhoneHomeRcmdVideoPlayerActBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull FrameLayout topBar,
      @NonNull RecommendVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.back = back;
    this.topBar = topBar;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgPhoneHomeRcmdVideoPlayerActBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, leaving the root for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgPhoneHomeRcmdVideoPlayerActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.vkg_phone_home_rcmd_video_player_act, parent, false);
    } else {
      // Attaching is always false here, since an attaching inflate would return the parent instead
      // of the root that bind needs.
      root = XMLParseInstrumentation.inflate(inflater, R.layout.vkg_phone_home_rcmd_video_player_act, parent, false);
    }
    // A true attachToParent needs a non-null parent, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgPhoneHomeRcmdVideoPlayerActBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order back, top_bar, video_player. The first one returning null breaks to
    // the error path with its id still in id.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.top_bar;
      FrameLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.video_player;
      RecommendVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new VkgPhoneHomeRcmdVideoPlayerActBinding((ConstraintLayout) rootView, back, topBar,
          videoPlayer);
    }
    // Example: with back and top_bar present but video_player absent, id holds R.id.video_player,
    // and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
