/*
 * Wraps the inflated course_detail_ai_card_layout_v2 view tree as typed fields: a CardView root
 * holding two buttons, a cover image, a lock-tips container, a RecyclerView and three text views.
 * The inflate overloads build the tree through XMLParseInstrumentation, add it to a parent only
 * when asked, and then hand it to bind. bind looks up each child by id and is the only caller of
 * the private constructor. A binding is either complete, with every field non-null, or never
 * created, because bind throws on the first child it cannot find.
 */
package com.melderio.cyvonex.engine.course_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.course_detail.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class CourseDetailAiCardLayoutV2Binding implements ViewBinding {
  /**
   * This is the same object as cardViewRoot; both hold the inflated root cast to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final Button btnDetail;

  @NonNull
  public final CardView cardViewRoot;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout lockTipsContainer;

  @NonNull
  public final RecyclerView rvLessonResource;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so every instance comes from bind after all child lookups have
   * succeeded.
   */
  private CourseDetailAiCardLayoutV2Binding(@NonNull CardView rootView, @NonNull Button btnAction,
      @NonNull Button btnDetail, @NonNull CardView cardViewRoot, @NonNull ImageView ivCover,
      @NonNull LinearLayout lockTipsContainer, @NonNull RecyclerView rvLessonResource,
      @NonNull TextView tvLabel, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnDetail = btnDetail;
    this.cardViewRoot = cardViewRoot;
    this.ivCover = ivCover;
    this.lockTipsContainer = lockTipsContainer;
    this.rvLessonResource = rvLessonResource;
    this.tvLabel = tvLabel;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is returned
   * detached.
   */
  @NonNull
  public static CourseDetailAiCardLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static CourseDetailAiCardLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.course_detail_ai_card_layout_v2, parent, false);
    } else {
      // Attachment is always passed as false here, so the parent only supplies layout params and
      // the returned View is the layout root itself, which bind needs for its casts.
      root = XMLParseInstrumentation.inflate(inflater, R.layout.course_detail_ai_card_layout_v2, parent, false);
    }
    // Attaching happens as a separate step after inflation and before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailAiCardLayoutV2Binding bind(@NonNull View rootView) {
    // Any missing child breaks out to the shared error below with its id.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several children are absent only the first one in
      // this sequence is reported; for example, with both btn_action and tv_title absent, the
      // error names btn_action.
      id = R.id.btn_action;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_detail;
      Button btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      // The root doubles as the cardViewRoot field; if the layout root is not a CardView, this
      // cast throws ClassCastException before the remaining lookups run.
      CardView cardViewRoot = (CardView) rootView;

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.lock_tips_container;
      LinearLayout lockTipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (lockTipsContainer == null) {
        break missingId;
      }

      id = R.id.rv_lesson_resource;
      RecyclerView rvLessonResource = ViewBindings.findChildViewById(rootView, id);
      if (rvLessonResource == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CourseDetailAiCardLayoutV2Binding((CardView) rootView, btnAction, btnDetail,
          cardViewRoot, ivCover, lockTipsContainer, rvLessonResource, tvLabel, tvSubTitle, tvTitle);
    }
    // id still holds the last id tried, which is the missing one, and getResourceName turns it
    // into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
