/*
 * Wraps the vkg_parent_mine_fragment_mine_free layout, whose root must be a ScrollView, and
 * exposes its banner pager and indicator, two action buttons with their labels, two cards, four
 * MenuItemView entries and a Space as typed final fields. One field, layoutHeader, is not a view
 * but a nested VkgParentMineLayoutHeaderBinding built during bind from the included header view,
 * so that header's children are reached one level down. Inflation hands the root to bind, which
 * checks the ids in a fixed order and throws on the first one absent; only a fully resolved tree
 * reaches the private constructor.
 */
package com.melderio.cyvonex.engine.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melderio.cyvonex.engine.commonui.LoopingViewPager.LoopingViewPager;
import com.melderio.cyvonex.engine.commonui.LoopingViewPager.indicator.PageIndicatorView;
import com.melderio.cyvonex.engine.mine.R;
import com.melderio.cyvonex.engine.mine.widget.MenuItemView;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

/**
 * A view binding用于访问绑定复合体的 XML 布局文件
 * ID 的视图在代码中生成为''final'`字段,类型和
 * ID 用于识别。
 */
@Instrumented
public final class VkgParentMineFragmentMineFreeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its input to ScrollView only after every child and the nested
   * header resolved, so a wrong root type shows up as ClassCastException rather than the
   * missing-view message.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PageIndicatorView bannerIndicator;

  @NonNull
  public final LoopingViewPager bannerViewpager;

  @NonNull
  public final LinearLayout btnActionCall;

  @NonNull
  public final AppCompatTextView btnActionCallTxt;

  @NonNull
  public final LinearLayout btnActionWechat;

  @NonNull
  public final AppCompatTextView btnActionWechatTxt;

  @NonNull
  public final CardView customerCard;

  /**
   * Holds the header's own binding, whose getRoot is the view found under R.id.layout_header,
   * rather than that raw view.
   */
  @NonNull
  public final VkgParentMineLayoutHeaderBinding layoutHeader;

  @NonNull
  public final MenuItemView menuAbout;

  @NonNull
  public final CardView menuCard;

  @NonNull
  public final MenuItemView menuReport;

  @NonNull
  public final MenuItemView menuSettings;

  @NonNull
  public final MenuItemView menuTaskCenter;

  @NonNull
  public final Space menuTopSpace;

  /**
   * Private, so instances come only from bind after every argument has been checked non-null.
   */
  private VkgParentMineFragmentMineFreeBinding(@NonNull ScrollView rootView,
      @NonNull PageIndicatorView bannerIndicator, @NonNull LoopingViewPager bannerViewpager,
      @NonNull LinearLayout btnActionCall, @NonNull AppCompatTextView btnActionCallTxt,
      @NonNull LinearLayout btnActionWechat, @NonNull AppCompatTextView btnActionWechatTxt,
      @NonNull CardView customerCard, @NonNull VkgParentMineLayoutHeaderBinding layoutHeader,
      @NonNull MenuItemView menuAbout, @NonNull CardView menuCard, @NonNull MenuItemView menuReport,
      @NonNull MenuItemView menuSettings, @NonNull MenuItemView menuTaskCenter,
      @NonNull Space menuTopSpace) {
    this.rootView = rootView;
    this.bannerIndicator = bannerIndicator;
    this.bannerViewpager = bannerViewpager;
    this.btnActionCall = btnActionCall;
    this.btnActionCallTxt = btnActionCallTxt;
    this.btnActionWechat = btnActionWechat;
    this.btnActionWechatTxt = btnActionWechatTxt;
    this.customerCard = customerCard;
    this.layoutHeader = layoutHeader;
    this.menuAbout = menuAbout;
    this.menuCard = menuCard;
    this.menuReport = menuReport;
    this.menuSettings = menuSettings;
    this.menuTaskCenter = menuTaskCenter;
    this.menuTopSpace = menuTopSpace;
  }

  /**
   * Inflate一个新的包含<code>视图< / code>绑定实例
   * 布局膨胀器。
   */
  @NonNull
  public static VkgParentMineFragmentMineFreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  /**
   * @param inflater 要使用的布局膨胀器。
   * @param parent 可选的视图，绑定应该附加到。主任的
   * Xml, 如果`attachToParent`是真的`parent`将作为参数
   * @param attachToParent 是否绑定应该附加到父母。
   * @return 一个新的实例<code>VkgParentMineFragmentMineFreeBinding< / code>膨胀对象。
   */
  @NonNull
  public static VkgParentMineFragmentMineFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater parameter is typed LayoutInflater, so for any non-null inflater the instanceof
    // test holds and the XMLParseInstrumentation.inflate branch runs. Both branches pass false for
    // attaching, which leaves adding to parent to the addView step below.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.vkg_parent_mine_fragment_mine_free, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.vkg_parent_mine_fragment_mine_free, parent, false);
    // attachToParent true needs a non-null parent; with a null parent, addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VkgParentMineFragmentMineFreeBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup so that, after a break, the message names the view that
    // was absent.
    int id;
    // The first null breaks out of this labelled block and skips all later lookups; the block ends
    // in a return, so the throw after it runs only after a break.
    missingId: {
      id = R.id.banner_indicator;
      PageIndicatorView bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.banner_viewpager;
      LoopingViewPager bannerViewpager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewpager == null) {
        break missingId;
      }

      id = R.id.btn_action_call;
      LinearLayout btnActionCall = ViewBindings.findChildViewById(rootView, id);
      if (btnActionCall == null) {
        break missingId;
      }

      id = R.id.btn_action_call_txt;
      AppCompatTextView btnActionCallTxt = ViewBindings.findChildViewById(rootView, id);
      if (btnActionCallTxt == null) {
        break missingId;
      }

      id = R.id.btn_action_wechat;
      LinearLayout btnActionWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnActionWechat == null) {
        break missingId;
      }

      id = R.id.btn_action_wechat_txt;
      AppCompatTextView btnActionWechatTxt = ViewBindings.findChildViewById(rootView, id);
      if (btnActionWechatTxt == null) {
        break missingId;
      }

      id = R.id.customer_card;
      CardView customerCard = ViewBindings.findChildViewById(rootView, id);
      if (customerCard == null) {
        break missingId;
      }

      id = R.id.layout_header;
      // Looked up as a plain View because only its presence is checked here; its type and children
      // are checked by the nested bind on the next line.
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // The nested bind casts layoutHeader to RelativeLayout and throws its own missing-view
      // exception for an absent header child such as iv_header, so in that case this method's id
      // is never reported and menu_about onward are not looked up.
      VkgParentMineLayoutHeaderBinding viewBindingLayoutHeader = VkgParentMineLayoutHeaderBinding.bind(layoutHeader);

      id = R.id.menu_about;
      MenuItemView menuAbout = ViewBindings.findChildViewById(rootView, id);
      if (menuAbout == null) {
        break missingId;
      }

      id = R.id.menu_card;
      CardView menuCard = ViewBindings.findChildViewById(rootView, id);
      if (menuCard == null) {
        break missingId;
      }

      id = R.id.menu_report;
      MenuItemView menuReport = ViewBindings.findChildViewById(rootView, id);
      if (menuReport == null) {
        break missingId;
      }

      id = R.id.menu_settings;
      MenuItemView menuSettings = ViewBindings.findChildViewById(rootView, id);
      if (menuSettings == null) {
        break missingId;
      }

      id = R.id.menu_task_center;
      MenuItemView menuTaskCenter = ViewBindings.findChildViewById(rootView, id);
      if (menuTaskCenter == null) {
        break missingId;
      }

      id = R.id.menu_top_space;
      Space menuTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (menuTopSpace == null) {
        break missingId;
      }

      // Passes viewBindingLayoutHeader, not the raw layoutHeader view, which is why the field has
      // a binding type.
      return new VkgParentMineFragmentMineFreeBinding((ScrollView) rootView, bannerIndicator,
          bannerViewpager, btnActionCall, btnActionCallTxt, btnActionWechat, btnActionWechatTxt,
          customerCard, viewBindingLayoutHeader, menuAbout, menuCard, menuReport, menuSettings,
          menuTaskCenter, menuTopSpace);
    }
    // Example: if menu_card is the first absent view, the nine earlier lookups and the header bind
    // succeeded, id holds R.id.menu_card and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
