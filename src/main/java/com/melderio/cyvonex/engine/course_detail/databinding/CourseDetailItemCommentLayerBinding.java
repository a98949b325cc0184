/*
 * Binds the course_detail_item_comment_layer layout, a LinearLayout root with nine child views
 * found by id. These include an ExpandTextView with its expandable_text and expand_collapse views,
 * the two LinearLayouts hasComment and noComment, and a translate Button. inflate builds the view
 * tree from the resource and hands its root to bind. bind resolves each child in declaration order
 * and stops at the first absent one. The binding only holds references, so which views are shown
 * is left to callers.
 */
package com.melderio.cyvonex.engine.course_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.commonui.view.ExpandTextView;
import com.melderio.cyvonex.engine.course_detail.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class CourseDetailItemCommentLayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentTitle;

  @NonNull
  public final ImageButton expandCollapse;

  @NonNull
  public final ExpandTextView expandTextView;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final LinearLayout hasComment;

  @NonNull
  public final LinearLayout noComment;

  @NonNull
  public final TextView noCommentText;

  @NonNull
  public final Button translateButton;

  @NonNull
  public final TextView tvCf;

  private CourseDetailItemCommentLayerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentTitle, @NonNull ImageButton expandCollapse,
      @NonNull ExpandTextView expandTextView, @NonNull TextView expandableText,
      @NonNull LinearLayout hasComment, @NonNull LinearLayout noComment,
      @NonNull TextView noCommentText, @NonNull Button translateButton, @NonNull TextView tvCf) {
    this.rootView = rootView;
    this.commentTitle = commentTitle;
    this.expandCollapse = expandCollapse;
    this.expandTextView = expandTextView;
    this.expandableText = expandableText;
    this.hasComment = hasComment;
    this.noComment = noComment;
    this.noCommentText = noCommentText;
    this.translateButton = translateButton;
    this.tvCf = tvCf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailItemCommentLayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params until the
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailItemCommentLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false for attach keeps the return value as the LinearLayout root that bind casts. For
    // a non-null inflater the instanceof check is true, so XMLParseInstrumentation.inflate
    // performs the inflation.
    View root=!(inflater instanceof LayoutInflater)?inflater.inflate(R.layout.course_detail_item_comment_layer, parent, false):XMLParseInstrumentation.inflate(inflater, R.layout.course_detail_item_comment_layer, parent, false);
    if (attachToParent) {
      // The root is added after inflation, so the binding wraps the layout root while still
      // joining parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailItemCommentLayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The ids are checked from top to bottom, so when several views are absent only the first one,
    // in the order comment_title through tv_cf, is reported.
    missingId: {
      id = R.id.comment_title;
      TextView commentTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentTitle == null) {
        break missingId;
      }

      id = R.id.expand_collapse;
      ImageButton expandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expand_text_view;
      // The result of findChildViewById is assigned to an ExpandTextView, so a view of another
      // class at this id throws ClassCastException instead of taking the missing-view path.
      ExpandTextView expandTextView = ViewBindings.findChildViewById(rootView, id);
      if (expandTextView == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      TextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.has_comment;
      LinearLayout hasComment = ViewBindings.findChildViewById(rootView, id);
      if (hasComment == null) {
        break missingId;
      }

      id = R.id.no_comment;
      LinearLayout noComment = ViewBindings.findChildViewById(rootView, id);
      if (noComment == null) {
        break missingId;
      }

      id = R.id.no_comment_text;
      TextView noCommentText = ViewBindings.findChildViewById(rootView, id);
      if (noCommentText == null) {
        break missingId;
      }

      id = R.id.translate_button;
      Button translateButton = ViewBindings.findChildViewById(rootView, id);
      if (translateButton == null) {
        break missingId;
      }

      id = R.id.tv_cf;
      TextView tvCf = ViewBindings.findChildViewById(rootView, id);
      if (tvCf == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root cast still throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new CourseDetailItemCommentLayerBinding((LinearLayout) rootView, commentTitle,
          expandCollapse, expandTextView, expandableText, hasComment, noComment, noCommentText,
          translateButton, tvCf);
    }
    // id still holds the failing lookup's id, for example R.id.has_comment when the first four
    // lookups succeeded. getResourceName expands it to its package:type/entry form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
