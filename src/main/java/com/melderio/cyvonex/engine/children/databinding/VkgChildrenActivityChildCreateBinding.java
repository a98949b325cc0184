/*
 * Typed view holder for the child-create layout. inflate loads the layout and hands its root to
 * bind, which looks up each view by ID and returns an instance whose fields point at those views.
 * Five views (birthday, englishName, rlBirthday, tvDesc, tvTitle) must be present or bind throws.
 * The rest are looked up but may stay null, so callers must null-check those fields before using
 * them. rootContainer is not looked up and refers to the same view as the root.
 */
package com.melderio.cyvonex.engine.children.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.children.R;
import com.melderio.cyvonex.engine.commonui.view.CommonLoadingView;
import com.melderio.cyvonex.engine.commonui.view.VkEditext;
import com.melderio.cyvonex.engine.commonui.widget.VKToolbar;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class VkgChildrenActivityChildCreateBinding implements ViewBinding {
  /**
   * Root of the inflated layout as returned by getRoot; it is kept as a plain View, so bind
   * applies no layout-class cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final VkEditext birthday;

  /**
   * Nullable fields like this one come from optional lookups in bind and are null whenever the
   * inflated layout has no view with that ID.
   */
  @Nullable
  public final Button confirm;

  @NonNull
  public final VkEditext englishName;

  @Nullable
  public final RelativeLayout female;

  @Nullable
  public final RelativeLayout femaleAvatarContainer;

  @Nullable
  public final AppCompatImageView femaleImg;

  @Nullable
  public final TextView femaleText;

  @Nullable
  public final LinearLayout gender;

  @Nullable
  public final ImageView ivBirthdayArrow;

  @Nullable
  public final ImageView ivLogo;

  @Nullable
  public final CommonLoadingView loadingView;

  @Nullable
  public final RelativeLayout male;

  @Nullable
  public final RelativeLayout maleAvatarContainer;

  @Nullable
  public final AppCompatImageView maleImg;

  @Nullable
  public final TextView maleText;

  @Nullable
  public final RecyclerView recyFemaleAvatar;

  @Nullable
  public final RecyclerView recyMaleAvatar;

  @NonNull
  public final RelativeLayout rlBirthday;

  /**
   * Assigned from rootView in bind rather than found by ID, so it is the same object getRoot
   * returns and is never null.
   */
  @NonNull
  public final View rootContainer;

  @Nullable
  public final RecyclerView rvAvatar;

  @Nullable
  public final VKToolbar toolbar;

  @Nullable
  public final TextView tvBirthdayHilt;

  @NonNull
  public final TextView tvDesc;

  @Nullable
  public final TextView tvEnglishHilt;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every required view
   * was found.
   */
  private VkgChildrenActivityChildCreateBinding(@NonNull View rootView, @NonNull VkEditext birthday,
      @Nullable Button confirm, @NonNull VkEditext englishName, @Nullable RelativeLayout female,
      @Nullable RelativeLayout femaleAvatarContainer, @Nullable AppCompatImageView femaleImg,
      @Nullable TextView femaleText, @Nullable LinearLayout gender,
      @Nullable ImageView ivBirthdayArrow, @Nullable ImageView ivLogo,
      @Nullable CommonLoadingView loadingView, @Nullable RelativeLayout male,
      @Nullable RelativeLayout maleAvatarContainer, @Nullable AppCompatImageView maleImg,
      @Nullable TextView maleText, @Nullable RecyclerView recyFemaleAvatar,
      @Nullable RecyclerView recyMaleAvatar, @NonNull RelativeLayout rlBirthday,
      @NonNull View rootContainer, @Nullable RecyclerView rvAvatar, @Nullable VKToolbar toolbar,
      @Nullable TextView tvBirthdayHilt, @NonNull TextView tvDesc,
      @Nullable TextView tvEnglishHilt, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.birthday = birthday;
    this.confirm = confirm;
    this.englishName = englishName;
    this.female = female;
    this.femaleAvatarContainer = femaleAvatarContainer;
    this.femaleImg = femaleImg;
    this.femaleText = femaleText;
    this.gender = gender;
    this.ivBirthdayArrow = ivBirthdayArrow;
    this.ivLogo = ivLogo;
    this.loadingView = loadingView;
    this.male = male;
    this.maleAvatarContainer = maleAvatarContainer;
    this.maleImg = maleImg;
    this.maleText = maleText;
    this.recyFemaleAvatar = recyFemaleAvatar;
    this.recyMaleAvatar = recyMaleAvatar;
    this.rlBirthday = rlBirthday;
    this.rootContainer = rootContainer;
    this.rvAvatar = rvAvatar;
    this.toolbar = toolbar;
    this.tvBirthdayHilt = tvBirthdayHilt;
    this.tvDesc = tvDesc;
    this.tvEnglishHilt = tvEnglishHilt;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VkgChildrenActivityChildCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach, so layout params declared on the layout's
    // root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VkgChildrenActivityChildCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Because inflater is declared as LayoutInflater, any non-null argument passes the instanceof
    // test and goes through XMLParseInstrumentation.inflate. Both paths pass false for attach, so
    // the parent only supplies layout params.
    if (!(inflater instanceof LayoutInflater)) root = inflater.inflate(R.layout.vkg_children_activity_child_create, parent, false);
    else root = XMLParseInstrumentation.inflate(inflater, R.layout.vkg_children_activity_child_create, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the freshly inflated tree, so a layout missing a required view fails here rather
    // than at first use.
    return bind(root);
  }

  /**
   * Each required lookup first stores its ID in id and breaks out of the labelled block if the
   * view is missing. Optional lookups leave id untouched, so after a break id always names the
   * first missing required view.
   */
  @NonNull
  public static VkgChildrenActivityChildCreateBinding bind(@NonNull View rootView) {
    // Only some views are required; the optional ones may be absent in some layout variants.
    int id;
    missingId: {
      id = R.id.birthday;
      VkEditext birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      // Optional lookup with no null check and no update of id, so a missing confirm button just
      // leaves the field null.
      Button confirm = ViewBindings.findChildViewById(rootView, R.id.confirm);

      id = R.id.english_name;
      VkEditext englishName = ViewBindings.findChildViewById(rootView, id);
      if (englishName == null) {
        break missingId;
      }

      RelativeLayout female = ViewBindings.findChildViewById(rootView, R.id.female);

      RelativeLayout femaleAvatarContainer = ViewBindings.findChildViewById(rootView,
          R.id.female_avatar_container);

      AppCompatImageView femaleImg = ViewBindings.findChildViewById(rootView, R.id.female_img);

      TextView femaleText = ViewBindings.findChildViewById(rootView, R.id.female_text);

      LinearLayout gender = ViewBindings.findChildViewById(rootView, R.id.gender);

      ImageView ivBirthdayArrow = ViewBindings.findChildViewById(rootView, R.id.iv_birthday_arrow);

      ImageView ivLogo = ViewBindings.findChildViewById(rootView, R.id.iv_logo);

      CommonLoadingView loadingView = ViewBindings.findChildViewById(rootView, R.id.loading_view);

      RelativeLayout male = ViewBindings.findChildViewById(rootView, R.id.male);

      RelativeLayout maleAvatarContainer = ViewBindings.findChildViewById(rootView,
          R.id.male_avatar_container);

      AppCompatImageView maleImg = ViewBindings.findChildViewById(rootView, R.id.male_img);

      TextView maleText = ViewBindings.findChildViewById(rootView, R.id.male_text);

      RecyclerView recyFemaleAvatar = ViewBindings.findChildViewById(rootView,
          R.id.recy_female_avatar);

      RecyclerView recyMaleAvatar = ViewBindings.findChildViewById(rootView, R.id.recy_male_avatar);

      // rl_birthday is required, while the nearby ivBirthdayArrow and tvBirthdayHilt lookups are
      // optional.
      id = R.id.rl_birthday;
      RelativeLayout rlBirthday = ViewBindings.findChildViewById(rootView, id);
      if (rlBirthday == null) {
        break missingId;
      }

      View rootContainer = rootView;

      RecyclerView rvAvatar = ViewBindings.findChildViewById(rootView, R.id.rv_avatar);

      VKToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);

      TextView tvBirthdayHilt = ViewBindings.findChildViewById(rootView, R.id.tv_birthday_hilt);

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      TextView tvEnglishHilt = ViewBindings.findChildViewById(rootView, R.id.tv_english_hilt);

      // tv_title is the last required check; if tvDesc was missing, bind has already left at that
      // earlier check and this lookup never runs.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five required views were found.
      return new VkgChildrenActivityChildCreateBinding((View) rootView, birthday, confirm,
          englishName, female, femaleAvatarContainer, femaleImg, femaleText, gender, ivBirthdayArrow,
          ivLogo, loadingView, male, maleAvatarContainer, maleImg, maleText, recyFemaleAvatar,
          recyMaleAvatar, rlBirthday, rootContainer, rvAvatar, toolbar, tvBirthdayHilt, tvDesc,
          tvEnglishHilt, tvTitle);
    }
    // Example: if birthday exists but english_name does not, id still holds R.id.english_name, so
    // the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
