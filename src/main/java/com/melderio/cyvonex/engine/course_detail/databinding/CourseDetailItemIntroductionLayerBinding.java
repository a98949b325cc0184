/*
 * Binds the course_detail_item_introduction_layer layout, a LinearLayout root holding eight
 * TextViews in four title/detail pairs named goal, gra, sen and vac. inflate turns the resource
 * into views and passes the root to bind. bind finds each TextView by id, detail before title
 * within each pair, and builds the binding only when all eight are present. The fields are public
 * and final, so callers set text on them directly after binding.
 */
package com.melderio.cyvonex.engine.course_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.course_detail.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class CourseDetailItemIntroductionLayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goalDetail;

  @NonNull
  public final TextView goalTitle;

  @NonNull
  public final TextView graDetail;

  @NonNull
  public final TextView graTitle;

  @NonNull
  public final TextView senDetail;

  @NonNull
  public final TextView senTitle;

  @NonNull
  public final TextView vacDetail;

  @NonNull
  public final TextView vacTitle;

  private CourseDetailItemIntroductionLayerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView goalDetail, @NonNull TextView goalTitle, @NonNull TextView graDetail,
      @NonNull TextView graTitle, @NonNull TextView senDetail, @NonNull TextView senTitle,
      @NonNull TextView vacDetail, @NonNull TextView vacTitle) {
    this.rootView = rootView;
    this.goalDetail = goalDetail;
    this.goalTitle = goalTitle;
    this.graDetail = graDetail;
    this.graTitle = graTitle;
    this.senDetail = senDetail;
    this.senTitle = senTitle;
    this.vacDetail = vacDetail;
    this.vacTitle = vacTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailItemIntroductionLayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout params, and the
    // returned tree is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailItemIntroductionLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the LinearLayout root itself, which bind
    // needs. For a non-null inflater the instanceof test holds, so XMLParseInstrumentation.inflate
    // is called.
    View root=!(inflater instanceof LayoutInflater)?inflater.inflate(R.layout.course_detail_item_introduction_layer, parent, false):XMLParseInstrumentation.inflate(inflater, R.layout.course_detail_item_introduction_layer, parent, false);
    if (attachToParent) {
      // Adding the root here, instead of inflating with attach true, keeps parent out of the value
      // passed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailItemIntroductionLayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The eight lookups run in sequence, and the first null ends the block, so later ids are never
    // checked.
    missingId: {
      id = R.id.goal_detail;
      TextView goalDetail = ViewBindings.findChildViewById(rootView, id);
      if (goalDetail == null) {
        break missingId;
      }

      id = R.id.goal_title;
      TextView goalTitle = ViewBindings.findChildViewById(rootView, id);
      if (goalTitle == null) {
        break missingId;
      }

      id = R.id.gra_detail;
      TextView graDetail = ViewBindings.findChildViewById(rootView, id);
      if (graDetail == null) {
        break missingId;
      }

      id = R.id.gra_title;
      TextView graTitle = ViewBindings.findChildViewById(rootView, id);
      if (graTitle == null) {
        break missingId;
      }

      id = R.id.sen_detail;
      TextView senDetail = ViewBindings.findChildViewById(rootView, id);
      if (senDetail == null) {
        break missingId;
      }

      id = R.id.sen_title;
      TextView senTitle = ViewBindings.findChildViewById(rootView, id);
      if (senTitle == null) {
        break missingId;
      }

      id = R.id.vac_detail;
      TextView vacDetail = ViewBindings.findChildViewById(rootView, id);
      if (vacDetail == null) {
        break missingId;
      }

      id = R.id.vac_title;
      TextView vacTitle = ViewBindings.findChildViewById(rootView, id);
      if (vacTitle == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout root is another type, even
      // after all eight children are found.
      return new CourseDetailItemIntroductionLayerBinding((LinearLayout) rootView, goalDetail,
          goalTitle, graDetail, graTitle, senDetail, senTitle, vacDetail, vacTitle);
    }
    // id names the first missing TextView, for example R.id.sen_detail when the four goal and gra
    // views exist. getResourceName expands it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
