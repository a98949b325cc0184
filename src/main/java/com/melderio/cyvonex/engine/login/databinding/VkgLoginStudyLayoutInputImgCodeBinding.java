/*
 * Binds the vkg_login_study_layout_input_img_code layout, rooted at a LinearLayout, to an
 * ImageView, a BorderLinearLayout, an EditText and a LinearLayout container. inflate builds the
 * tree and passes its root to bind. bind resolves three children by id and throws naming the first
 * one absent. The container field is not looked up; bind fills it with the root view itself, so
 * imageCodeContainer and getRoot return the same object.
 */
package com.melderio.cyvonex.engine.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.login.R;
import com.melderio.cyvonex.engine.login.widget.BorderLinearLayout;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgLoginStudyLayoutInputImgCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView codeImage;

  @NonNull
  public final BorderLinearLayout codeImageContainer;

  @NonNull
  public final EditText etImageCode;

  /**
   * The same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout imageCodeContainer;

  private VkgLoginStudyLayoutInputImgCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView codeImage, @NonNull BorderLinearLayout codeImageContainer,
      @NonNull EditText etImageCode, @NonNull LinearLayout imageCodeContainer) {
    this.rootView = rootView;
    this.codeImage = codeImage;
    this.codeImageContainer = codeImageContainer;
    this.etImageCode = etImageCode;
    this.imageCodeContainer = imageCodeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgLoginStudyLayoutInputImgCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach; the caller adds the returned root where it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgLoginStudyLayoutInputImgCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null inflater always satisfies the instanceof test, so the
    // XMLParseInstrumentation.inflate branch builds the tree; attach is passed as false.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.vkg_login_study_layout_input_img_code, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.vkg_login_study_layout_input_img_code, parent, false);
    // Needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgLoginStudyLayoutInputImgCodeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Three lookups run in the order code_image, code_image_container, et_image_code; the first
    // absent one ends the block with its id still stored.
    missingId: {
      id = R.id.code_image;
      ImageView codeImage = ViewBindings.findChildViewById(rootView, id);
      if (codeImage == null) {
        break missingId;
      }

      id = R.id.code_image_container;
      BorderLinearLayout codeImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (codeImageContainer == null) {
        break missingId;
      }

      id = R.id.et_image_code;
      EditText etImageCode = ViewBindings.findChildViewById(rootView, id);
      if (etImageCode == null) {
        break missingId;
      }

      // The container is the root view itself, so it is taken by casting rootView rather than
      // searched for among the children, and id is left unchanged.
      LinearLayout imageCodeContainer = (LinearLayout) rootView;

      // The root is passed twice, once as rootView and once as imageCodeContainer.
      return new VkgLoginStudyLayoutInputImgCodeBinding((LinearLayout) rootView, codeImage,
          codeImageContainer, etImageCode, imageCodeContainer);
    }
    // The id of the missing view is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
