/*
 * Binds one vlog list row layout to typed fields for its cover and play images and three text
 * views, one of them a FontTextView; the RelativeLayout root is also exposed as vlogItemRoot.
 * inflate creates the row and passes its root to bind. bind checks the cover, then the play icon,
 * then takes the root by cast, and then checks the level, subtitle and title views. The first
 * missing child raises a NullPointerException naming its id, so a returned instance has every
 * field set.
 */
package com.melderio.cyvonex.engine.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.commonui.view.FontTextView;
import com.melderio.cyvonex.engine.home.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgPhoneHomeViewholderVideoListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView vlogImageCover;

  @NonNull
  public final ImageView vlogImagePlay;

  @NonNull
  public final RelativeLayout vlogItemRoot;

  @NonNull
  public final TextView vlogTextLevel;

  @NonNull
  public final TextView vlogTextSubTitle;

  @NonNull
  public final FontTextView vlogTextTitle;

  private VkgPhoneHomeViewholderVideoListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView vlogImageCover, @NonNull ImageView vlogImagePlay,
      @NonNull RelativeLayout vlogItemRoot, @NonNull TextView vlogTextLevel,
      @NonNull TextView vlogTextSubTitle, @NonNull FontTextView vlogTextTitle) {
    this.rootView = rootView;
    this.vlogImageCover = vlogImageCover;
    this.vlogImagePlay = vlogImagePlay;
    this.vlogItemRoot = vlogItemRoot;
    this.vlogTextLevel = vlogTextLevel;
    this.vlogTextSubTitle = vlogTextSubTitle;
    this.vlogTextTitle = vlogTextTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgPhoneHomeViewholderVideoListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the row gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgPhoneHomeViewholderVideoListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)){
      root = inflater.inflate(R.layout.vkg_phone_home_viewholder_video_list_item, parent, false);
    }else{
      // Inflation never attaches, so bind always receives the row root rather than the parent.
      root = XMLParseInstrumentation.inflate(inflater, R.layout.vkg_phone_home_viewholder_video_list_item, parent, false);
    }
    // Passing true with a null parent makes addView throw a NullPointerException; otherwise the
    // row is added after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgPhoneHomeViewholderVideoListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.vlog_image_cover;
      ImageView vlogImageCover = ViewBindings.findChildViewById(rootView, id);
      if (vlogImageCover == null) {
        break missingId;
      }

      id = R.id.vlog_image_play;
      ImageView vlogImagePlay = ViewBindings.findChildViewById(rootView, id);
      if (vlogImagePlay == null) {
        break missingId;
      }

      // The row root is exposed as a field by casting, not looking it up, so vlogItemRoot and
      // rootView are the same object. A non-RelativeLayout root throws ClassCastException here,
      // before the text views are checked.
      RelativeLayout vlogItemRoot = (RelativeLayout) rootView;

      id = R.id.vlog_text_level;
      TextView vlogTextLevel = ViewBindings.findChildViewById(rootView, id);
      if (vlogTextLevel == null) {
        break missingId;
      }

      id = R.id.vlog_text_sub_title;
      TextView vlogTextSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (vlogTextSubTitle == null) {
        break missingId;
      }

      id = R.id.vlog_text_title;
      // The generic lookup is typed by this assignment, so a view with this id that is not a
      // FontTextView throws ClassCastException instead of being treated as missing.
      FontTextView vlogTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (vlogTextTitle == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail, because the earlier cast for vlogItemRoot
      // already succeeded.
      return new VkgPhoneHomeViewholderVideoListItemBinding((RelativeLayout) rootView,
          vlogImageCover, vlogImagePlay, vlogItemRoot, vlogTextLevel, vlogTextSubTitle,
          vlogTextTitle);
    }
    // id holds the last id assigned before the break. For example, if only the subtitle is absent,
    // its name is reported even though the title was never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
