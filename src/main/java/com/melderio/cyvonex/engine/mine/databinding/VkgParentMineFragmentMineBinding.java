/*
 * Wraps the vkg_parent_mine_fragment_mine layout so callers reach fourteen of its views through
 * typed final fields instead of repeated id lookups. Either inflate overload builds the view tree
 * and passes its root to bind. bind looks up each required child by id, stops at the first one
 * that is absent and throws an exception naming it, and otherwise hands every view to the private
 * constructor. The root itself must be a ConstraintLayout, which getRoot returns; after bind the
 * instance only holds these references.
 */
package com.melderio.cyvonex.engine.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.mine.R;
import com.melderio.cyvonex.engine.push.widget.AppMessageBar;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

/**
 * Binding 用于访问绑定复合体的 XML 布局带有 ID 的视图
 * 视图在代码中作为 <code>final</code> 字段生成。 类型和 ID用于识别
 */
@Instrumented
public final class VkgParentMineFragmentMineBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts whatever view it receives to ConstraintLayout only after
   * every child lookup succeeded, so a root of another type fails with ClassCastException rather
   * than the missing-view message.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView adList;

  @NonNull
  public final AppMessageBar appMessageBar;

  @NonNull
  public final Button btnOrderPop;

  @NonNull
  public final RecyclerView classHourList;

  @NonNull
  public final ImageView header;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final ImageView ivOrderPopLine;

  @NonNull
  public final RecyclerView menuRecyclerView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout orderPopContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View spaceOrderPop;

  @NonNull
  public final TextView tvOrderPopSubTitle;

  @NonNull
  public final TextView tvOrderPopTitle;

  /**
   * Private, so instances come only from bind, after every view passed here has been checked
   * non-null.
   */
  private VkgParentMineFragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView adList, @NonNull AppMessageBar appMessageBar,
      @NonNull Button btnOrderPop, @NonNull RecyclerView classHourList, @NonNull ImageView header,
      @NonNull RelativeLayout headerContainer, @NonNull ImageView ivOrderPopLine,
      @NonNull RecyclerView menuRecyclerView, @NonNull TextView name,
      @NonNull ConstraintLayout orderPopContainer, @NonNull NestedScrollView scrollView,
      @NonNull View spaceOrderPop, @NonNull TextView tvOrderPopSubTitle,
      @NonNull TextView tvOrderPopTitle) {
    this.rootView = rootView;
    this.adList = adList;
    this.appMessageBar = appMessageBar;
    this.btnOrderPop = btnOrderPop;
    this.classHourList = classHourList;
    this.header = header;
    this.headerContainer = headerContainer;
    this.ivOrderPopLine = ivOrderPopLine;
    this.menuRecyclerView = menuRecyclerView;
    this.name = name;
    this.orderPopContainer = orderPopContainer;
    this.scrollView = scrollView;
    this.spaceOrderPop = spaceOrderPop;
    this.tvOrderPopSubTitle = tvOrderPopSubTitle;
    this.tvOrderPopTitle = tvOrderPopTitle;
  }

  /**
   * Inflate一个新的包含<code>视图< / code>绑定实例
   * 布局膨胀器。
   */
  @NonNull
  public static VkgParentMineFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  /**
   * @param inflater 要使用的布局膨胀器。
   * @param parent 可选的视图，绑定应该附加到。主任的
   * Xml, 如果`attachToParent`是真的`parent`将作为参数
   * @param attachToParent 是否绑定应该附加到父母。
   * @return 一个新的实例<code>VkgParentMineFragmentMineBinding< / code>膨胀对象。
   */
  @NonNull
  public static VkgParentMineFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater parameter is typed LayoutInflater, so for any non-null inflater the instanceof
    // test holds and the XMLParseInstrumentation.inflate branch runs. Both branches pass false for
    // attaching, which leaves adding to parent to the explicit addView step below.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.vkg_parent_mine_fragment_mine, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.vkg_parent_mine_fragment_mine, parent, false);
    // attachToParent true needs a non-null parent; with a null parent, addView throws
    // NullPointerException and bind is never reached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws while root is already a child of
    // parent.
    return bind(root);
  }

  @NonNull
  public static VkgParentMineFragmentMineBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup so that, after a break, it names exactly the view
    // that was absent.
    int id;
    // Each check breaks out of this labelled block at the first null, so later ids are never
    // looked up; the block ends in a return, so only a break reaches the code after it.
    missingId: {
      id = R.id.ad_list;
      // findChildViewById searches the children of rootView, not rootView itself, and yields null
      // when rootView is not a ViewGroup, so such a root fails here on ad_list first.
      RecyclerView adList = ViewBindings.findChildViewById(rootView, id);
      if (adList == null) {
        break missingId;
      }

      id = R.id.app_message_bar;
      AppMessageBar appMessageBar = ViewBindings.findChildViewById(rootView, id);
      if (appMessageBar == null) {
        break missingId;
      }

      id = R.id.btn_order_pop;
      Button btnOrderPop = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderPop == null) {
        break missingId;
      }

      id = R.id.class_hour_list;
      RecyclerView classHourList = ViewBindings.findChildViewById(rootView, id);
      if (classHourList == null) {
        break missingId;
      }

      id = R.id.header;
      ImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_container;
      RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.iv_order_pop_line;
      ImageView ivOrderPopLine = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderPopLine == null) {
        break missingId;
      }

      id = R.id.menu_recycler_view;
      RecyclerView menuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menuRecyclerView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.order_pop_container;
      ConstraintLayout orderPopContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderPopContainer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.space_order_pop;
      View spaceOrderPop = ViewBindings.findChildViewById(rootView, id);
      if (spaceOrderPop == null) {
        break missingId;
      }

      id = R.id.tv_order_pop_sub_title;
      TextView tvOrderPopSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPopSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_pop_title;
      TextView tvOrderPopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPopTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new VkgParentMineFragmentMineBinding((ConstraintLayout) rootView, adList, appMessageBar,
          btnOrderPop, classHourList, header, headerContainer, ivOrderPopLine, menuRecyclerView,
          name, orderPopContainer, scrollView, spaceOrderPop, tvOrderPopSubTitle, tvOrderPopTitle);
    }
    // Example: if ad_list and app_message_bar resolve but btn_order_pop does not, id still equals
    // R.id.btn_order_pop and getResourceName turns it into the full package:type/entry name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
