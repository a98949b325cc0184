/*
 * Wraps the vkg_parent_mine_layout_header layout, whose root RelativeLayout also serves as the
 * rlHeader field, and exposes a LinearLayout container, an image and a name label as typed fields.
 * bind is reached from this class's inflate and also from
 * VkgParentMineFragmentMineFreeBinding.bind on the view included under R.id.layout_header. Either
 * way it resolves the children in order and throws naming the first absent id.
 */
package com.melderio.cyvonex.engine.mine.databinding;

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

import com.melderio.cyvonex.engine.mine.R;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

/**
 * A 视图绑定用于访问绑定复合体的XML布局文件
 * ID 的视图在代码中生成为''final'`字段,类型和ID 是
 * 用于识别。
 */
@Instrumented
public final class VkgParentMineLayoutHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout headerForegroundContainer;

  @NonNull
  public final ImageView ivHeader;

  /**
   * Same object as rootView; bind fills it with a cast of the root instead of a lookup, since
   * findChildViewById searches only beneath the root.
   */
  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvName;

  private VkgParentMineLayoutHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout headerForegroundContainer, @NonNull ImageView ivHeader,
      @NonNull RelativeLayout rlHeader, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.headerForegroundContainer = headerForegroundContainer;
    this.ivHeader = ivHeader;
    this.rlHeader = rlHeader;
    this.tvName = tvName;
  }

  /**
   * Inflate一个新的包含<code>视图< / code>绑定实例
   * 布局膨胀器。
   */
  @NonNull
  public static VkgParentMineLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  /**
   * @param inflater 要使用的布局膨胀器。
   * @param parent 可选的视图，绑定应该附加到。主任的
   * Xml, 如果`attachToParent`是真的`parent`将作为参数
   * @param attachToParent 是否绑定应该附加到父母。
   * @return 一个新的实例<code>VkgParentMineLayoutHeaderBinding< / code>膨胀对象。
   */
  @NonNull
  public static VkgParentMineLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For any non-null inflater the instanceof test holds, because the parameter is typed
    // LayoutInflater, so the XMLParseInstrumentation.inflate branch runs; both branches pass false
    // for attaching.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.vkg_parent_mine_layout_header, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.vkg_parent_mine_layout_header, parent, false);
    // attachToParent true needs a non-null parent; a null one makes addView throw
    // NullPointerException before bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgParentMineLayoutHeaderBinding bind(@NonNull View rootView) {
    // Tracks the latest looked-up id so the exception after a break names the absent view.
    int id;
    missingId: {
      id = R.id.header_foreground_container;
      LinearLayout headerForegroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerForegroundContainer == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      // The root view itself is the rl_header view
      RelativeLayout rlHeader = (RelativeLayout) rootView;

      // A root that has header_foreground_container and iv_header but is not a RelativeLayout
      // fails with ClassCastException in the cast above, before this lookup.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new VkgParentMineLayoutHeaderBinding((RelativeLayout) rootView,
          headerForegroundContainer, ivHeader, rlHeader, tvName);
    }
    // Example: with tv_name absent, id holds R.id.tv_name and the message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
