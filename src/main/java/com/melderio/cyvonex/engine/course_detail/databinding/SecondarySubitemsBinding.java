/*
 * Binds the views of the secondary_subitems layout to typed fields, so callers can reach each
 * child without calling findViewById themselves. A binding comes from one of the two inflate
 * methods, which both end in bind, or from calling bind directly on a view that is already
 * inflated. bind looks up every required child by id and throws a NullPointerException naming the
 * first id it cannot find, so any binding it returns has all of its fields set. The root
 * LinearLayout is kept private and handed out through getRoot.
 */
package com.melderio.cyvonex.engine.course_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.course_detail.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

/**
 * The constructor is private, so instances come only from bind, after all twenty-four child views
 * have been found.
 */
@Instrumented
public final class SecondarySubitemsBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the view it is given to LinearLayout, so a view of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final RelativeLayout commentLayer;

  @NonNull
  public final TextView commentStatus;

  @NonNull
  public final ImageView courseDetailIcon;

  @NonNull
  public final RelativeLayout courseDetailLayer;

  @NonNull
  public final ImageView coursePre;

  @NonNull
  public final ImageView evaIcon;

  @NonNull
  public final RelativeLayout evaLayer;

  /**
   * evaLine and handoutLine are typed only as View, so callers get just the base View API for
   * them.
   */
  @NonNull
  public final View evaLine;

  @NonNull
  public final ImageView handoutIcon;

  @NonNull
  public final RelativeLayout handoutLayer;

  @NonNull
  public final View handoutLine;

  @NonNull
  public final ImageView homeworkIcon;

  @NonNull
  public final RelativeLayout homeworkLayer;

  @NonNull
  public final TextView homeworkStatus;

  @NonNull
  public final RelativeLayout preLayer;

  @NonNull
  public final TextView preStatus;

  @NonNull
  public final ImageView replayIcon;

  @NonNull
  public final RelativeLayout replayLayer;

  @NonNull
  public final ImageView reviewManualIcon;

  /**
   * Unlike the other layer fields, this one is a LinearLayout, and bind looks it up under
   * reviewManual_layer, the id spelled with a capital M.
   */
  @NonNull
  public final LinearLayout reviewManualLayer;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final ImageView rightArrow2;

  @NonNull
  public final ImageView rightArrow3;

  /**
   * Stores the arguments in the order bind passes them and does no checks of its own; it relies on
   * bind having already rejected any missing view.
   */
  private SecondarySubitemsBinding(@NonNull LinearLayout rootView, @NonNull ImageView commentIcon,
      @NonNull RelativeLayout commentLayer, @NonNull TextView commentStatus,
      @NonNull ImageView courseDetailIcon, @NonNull RelativeLayout courseDetailLayer,
      @NonNull ImageView coursePre, @NonNull ImageView evaIcon, @NonNull RelativeLayout evaLayer,
      @NonNull View evaLine, @NonNull ImageView handoutIcon, @NonNull RelativeLayout handoutLayer,
      @NonNull View handoutLine, @NonNull ImageView homeworkIcon,
      @NonNull RelativeLayout homeworkLayer, @NonNull TextView homeworkStatus,
      @NonNull RelativeLayout preLayer, @NonNull TextView preStatus, @NonNull ImageView replayIcon,
      @NonNull RelativeLayout replayLayer, @NonNull ImageView reviewManualIcon,
      @NonNull LinearLayout reviewManualLayer, @NonNull ImageView rightArrow,
      @NonNull ImageView rightArrow2, @NonNull ImageView rightArrow3) {
    this.rootView = rootView;
    this.commentIcon = commentIcon;
    this.commentLayer = commentLayer;
    this.commentStatus = commentStatus;
    this.courseDetailIcon = courseDetailIcon;
    this.courseDetailLayer = courseDetailLayer;
    this.coursePre = coursePre;
    this.evaIcon = evaIcon;
    this.evaLayer = evaLayer;
    this.evaLine = evaLine;
    this.handoutIcon = handoutIcon;
    this.handoutLayer = handoutLayer;
    this.handoutLine = handoutLine;
    this.homeworkIcon = homeworkIcon;
    this.homeworkLayer = homeworkLayer;
    this.homeworkStatus = homeworkStatus;
    this.preLayer = preLayer;
    this.preStatus = preStatus;
    this.replayIcon = replayIcon;
    this.replayLayer = replayLayer;
    this.reviewManualIcon = reviewManualIcon;
    this.reviewManualLayer = reviewManualLayer;
    this.rightArrow = rightArrow;
    this.rightArrow2 = rightArrow2;
    this.rightArrow3 = rightArrow3;
  }

  /**
   * Returns the same view that was passed to bind, which lets generic ViewBinding code add or show
   * the bound layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the new view is attached nowhere and the caller must add getRoot()
   * to a container.
   */
  @NonNull
  public static SecondarySubitemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly for addView.
   */
  @NonNull
  public static SecondarySubitemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation goes through XMLParseInstrumentation.inflate. The attach flag given to the
    // inflater is false in both branches, and attaching is done below instead.
    View root;
	if(!(inflater instanceof LayoutInflater)){
		root = inflater.inflate(R.layout.secondary_subitems, parent, false);
	}else{
		root = XMLParseInstrumentation.inflate(inflater, R.layout.secondary_subitems, parent, false);
	}
    // Attaching here rather than inside inflate keeps the inflated view as root. Had the inflater
    // attached it, inflate would return the parent, and bind would search the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child id throws even though the view has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static SecondarySubitemsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A break from this labeled block skips the return and lands on the throw below, with id still
    // holding the id whose lookup just failed. For example, if comment_icon and comment_layer are
    // found but comment_status is not, id equals R.id.comment_status when the message is built.
    missingId: {
      id = R.id.comment_icon;
      // A null result is the only failure signal checked. The order of these lookups decides which
      // id is reported when several views are missing.
      ImageView commentIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentIcon == null) {
        break missingId;
      }

      id = R.id.comment_layer;
      RelativeLayout commentLayer = ViewBindings.findChildViewById(rootView, id);
      if (commentLayer == null) {
        break missingId;
      }

      id = R.id.comment_status;
      TextView commentStatus = ViewBindings.findChildViewById(rootView, id);
      if (commentStatus == null) {
        break missingId;
      }

      id = R.id.course_detail_icon;
      ImageView courseDetailIcon = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailIcon == null) {
        break missingId;
      }

      id = R.id.course_detail_layer;
      RelativeLayout courseDetailLayer = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailLayer == null) {
        break missingId;
      }

      id = R.id.course_pre;
      ImageView coursePre = ViewBindings.findChildViewById(rootView, id);
      if (coursePre == null) {
        break missingId;
      }

      id = R.id.eva_icon;
      ImageView evaIcon = ViewBindings.findChildViewById(rootView, id);
      if (evaIcon == null) {
        break missingId;
      }

      id = R.id.eva_layer;
      RelativeLayout evaLayer = ViewBindings.findChildViewById(rootView, id);
      if (evaLayer == null) {
        break missingId;
      }

      id = R.id.eva_line;
      View evaLine = ViewBindings.findChildViewById(rootView, id);
      if (evaLine == null) {
        break missingId;
      }

      id = R.id.handout_icon;
      ImageView handoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (handoutIcon == null) {
        break missingId;
      }

      id = R.id.handout_layer;
      RelativeLayout handoutLayer = ViewBindings.findChildViewById(rootView, id);
      if (handoutLayer == null) {
        break missingId;
      }

      id = R.id.handout_line;
      View handoutLine = ViewBindings.findChildViewById(rootView, id);
      if (handoutLine == null) {
        break missingId;
      }

      id = R.id.homework_icon;
      ImageView homeworkIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeworkIcon == null) {
        break missingId;
      }

      id = R.id.homework_layer;
      RelativeLayout homeworkLayer = ViewBindings.findChildViewById(rootView, id);
      if (homeworkLayer == null) {
        break missingId;
      }

      id = R.id.homework_status;
      TextView homeworkStatus = ViewBindings.findChildViewById(rootView, id);
      if (homeworkStatus == null) {
        break missingId;
      }

      id = R.id.pre_layer;
      RelativeLayout preLayer = ViewBindings.findChildViewById(rootView, id);
      if (preLayer == null) {
        break missingId;
      }

      id = R.id.pre_status;
      TextView preStatus = ViewBindings.findChildViewById(rootView, id);
      if (preStatus == null) {
        break missingId;
      }

      id = R.id.replay_icon;
      ImageView replayIcon = ViewBindings.findChildViewById(rootView, id);
      if (replayIcon == null) {
        break missingId;
      }

      id = R.id.replay_layer;
      RelativeLayout replayLayer = ViewBindings.findChildViewById(rootView, id);
      if (replayLayer == null) {
        break missingId;
      }

      id = R.id.review_manual_icon;
      ImageView reviewManualIcon = ViewBindings.findChildViewById(rootView, id);
      if (reviewManualIcon == null) {
        break missingId;
      }

      id = R.id.reviewManual_layer;
      LinearLayout reviewManualLayer = ViewBindings.findChildViewById(rootView, id);
      if (reviewManualLayer == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.right_arrow2;
      ImageView rightArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow2 == null) {
        break missingId;
      }

      id = R.id.right_arrow3;
      ImageView rightArrow3 = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow3 == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded.
      return new SecondarySubitemsBinding((LinearLayout) rootView, commentIcon, commentLayer,
          commentStatus, courseDetailIcon, courseDetailLayer, coursePre, evaIcon, evaLayer, evaLine,
          handoutIcon, handoutLayer, handoutLine, homeworkIcon, homeworkLayer, homeworkStatus,
          preLayer, preStatus, replayIcon, replayLayer, reviewManualIcon, reviewManualLayer,
          rightArrow, rightArrow2, rightArrow3);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. If these resources do not know the id, it throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
