/*
 * Wraps the vkg_parent_mine_layout_item_class_hour_card layout, a CardView root holding a
 * ConstraintLayout, a plain View, three ClassHourPieceView slots, a LinearLayout, an arrow
 * ImageView and title and subtitle labels. Inflation hands the root to bind, which resolves the
 * nine children in a fixed order, throws naming the first absent id, and otherwise builds the
 * binding through the private constructor; getRoot then returns the card.
 */
package com.melderio.cyvonex.engine.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.mine.R;
import com.melderio.cyvonex.engine.mine.widget.ClassHourPieceView;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

/**
 * A 视图绑定用于访问绑定复合体的XML布局文件
 * ID 的视图在代码中生成为''final'`字段,类型和ID 是
 * 用于识别。
 */
@Instrumented
public final class VkgParentMineLayoutItemClassHourCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its input to CardView only after all nine children resolved,
   * so a wrong root type surfaces as ClassCastException rather than the missing-view message.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View classHourLine;

  @NonNull
  public final ClassHourPieceView classHourOne;

  @NonNull
  public final ClassHourPieceView classHourThree;

  @NonNull
  public final ClassHourPieceView classHourTwo;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout containerSuspendTag;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvClassHourSubtitle;

  @NonNull
  public final TextView tvClassHourTitle;

  /**
   * Private, so instances come only from bind once every argument has been checked non-null.
   */
  private VkgParentMineLayoutItemClassHourCardBinding(@NonNull CardView rootView,
      @NonNull View classHourLine, @NonNull ClassHourPieceView classHourOne,
      @NonNull ClassHourPieceView classHourThree, @NonNull ClassHourPieceView classHourTwo,
      @NonNull ConstraintLayout container, @NonNull LinearLayout containerSuspendTag,
      @NonNull ImageView ivArrow, @NonNull TextView tvClassHourSubtitle,
      @NonNull TextView tvClassHourTitle) {
    this.rootView = rootView;
    this.classHourLine = classHourLine;
    this.classHourOne = classHourOne;
    this.classHourThree = classHourThree;
    this.classHourTwo = classHourTwo;
    this.container = container;
    this.containerSuspendTag = containerSuspendTag;
    this.ivArrow = ivArrow;
    this.tvClassHourSubtitle = tvClassHourSubtitle;
    this.tvClassHourTitle = tvClassHourTitle;
  }

  /**
   * Inflate一个新的包含<code>视图< / code>绑定实例
   * 布局膨胀器。
   */
  @NonNull
  public static VkgParentMineLayoutItemClassHourCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  /**
   * @param inflater 要使用的布局膨胀器。
   * @param parent 可选的视图，绑定应该附加到。主任的
   * Xml, 如果`attachToParent`是真的`parent`将作为参数
   * @param attachToParent 是否绑定应该附加到父母。
   * @return 一个新的实例<code>VkgParentMineLayoutItemClassHourCardBinding< / code>膨胀对象。
   */
  @NonNull
  public static VkgParentMineLayoutItemClassHourCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the parameter is typed LayoutInflater, any non-null inflater passes the instanceof
    // test and the XMLParseInstrumentation.inflate branch runs; both branches pass false for
    // attaching, leaving that to addView below.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.vkg_parent_mine_layout_item_class_hour_card, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.vkg_parent_mine_layout_item_class_hour_card, parent, false);
    // attachToParent true needs a non-null parent; a null one makes addView throw
    // NullPointerException before bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgParentMineLayoutItemClassHourCardBinding bind(@NonNull View rootView) {
    // Holds the latest looked-up id so that, after a break, the message names the view that was
    // absent.
    int id;
    // The first null breaks out of this labelled block and skips every later lookup; the block
    // ends in a return, so only a break reaches the throw.
    missingId: {
      id = R.id.class_hour_line;
      // Typed as plain View, so any widget under class_hour_line is accepted; the typed lookups
      // below throw ClassCastException if the view found has a different class.
      View classHourLine = ViewBindings.findChildViewById(rootView, id);
      if (classHourLine == null) {
        break missingId;
      }

      id = R.id.class_hour_one;
      ClassHourPieceView classHourOne = ViewBindings.findChildViewById(rootView, id);
      if (classHourOne == null) {
        break missingId;
      }

      // Lookups run one, three, two, so when both class_hour_two and class_hour_three are absent
      // the exception names class_hour_three.
      id = R.id.class_hour_three;
      ClassHourPieceView classHourThree = ViewBindings.findChildViewById(rootView, id);
      if (classHourThree == null) {
        break missingId;
      }

      id = R.id.class_hour_two;
      ClassHourPieceView classHourTwo = ViewBindings.findChildViewById(rootView, id);
      if (classHourTwo == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container_suspend_tag;
      LinearLayout containerSuspendTag = ViewBindings.findChildViewById(rootView, id);
      if (containerSuspendTag == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_class_hour_subtitle;
      TextView tvClassHourSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClassHourSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_class_hour_title;
      TextView tvClassHourTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClassHourTitle == null) {
        break missingId;
      }

      // Reached only when all nine children resolved; the constructor takes them in the same order
      // as the lookups.
      return new VkgParentMineLayoutItemClassHourCardBinding((CardView) rootView, classHourLine,
          classHourOne, classHourThree, classHourTwo, container, containerSuspendTag, ivArrow,
          tvClassHourSubtitle, tvClassHourTitle);
    }
    // Example: if only tv_class_hour_title is absent, eight lookups succeed, id holds
    // R.id.tv_class_hour_title and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
