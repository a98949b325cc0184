/*
 * Drives the home feed RecyclerView, using each HomeModel's type field as its view type. The same
 * number picks a layout in getContentLayoutId and a holder class in createViewHolder, so the two
 * methods must agree on these numbers. getItemId reuses the type as the item id. Under a
 * StaggeredGridLayoutManager every attached row is stretched across all spans.
 */
package com.melderio.cyvonex.engine.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.melderio.cyvonex.engine.base.adapter.BaseRecyclerAdapter;
import com.melderio.cyvonex.engine.home.R;
import com.melderio.cyvonex.engine.home.model.HomeModel;
import com.melderio.cyvonex.engine.home.viewholder.AllotVIewHolder;
import com.melderio.cyvonex.engine.home.viewholder.BannerViewHolder;
import com.melderio.cyvonex.engine.home.viewholder.BookGuideHolder;
import com.melderio.cyvonex.engine.home.viewholder.BrandInfoViewHolder;
import com.melderio.cyvonex.engine.home.viewholder.CardViewHolder;
import com.melderio.cyvonex.engine.home.viewholder.ExpandLearningViewHolder;
import com.melderio.cyvonex.engine.home.viewholder.LearningInfoListViewHolder;
import com.melderio.cyvonex.engine.home.viewholder.RecommendViewHolder;

public class HomeAdapter extends BaseRecyclerAdapter<HomeModel, RecyclerView.ViewHolder> {
    public HomeAdapter(Context context) {
        super(context);
    }





    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {

        // Types map as 0 banner, 1 AllotVIewHolder, 2 card, 10 expand learning, 8 learning list, 9
        // book guide, 11 brand, 12 recommend. The values are distinct, so branch order does not
        // matter. Any other type, 7 among them, yields null.
        if (viewType == 0) {
            //首页banner
            return new BannerViewHolder(view);
        } else if (viewType == 1) {
            return new AllotVIewHolder(view);
        } else if (viewType == 2) {
            return new CardViewHolder(view);
        } else if (viewType == 10) {
            return new ExpandLearningViewHolder(view);
        } else if (viewType == 8) {
            return new LearningInfoListViewHolder(view);
        } else if (viewType == 9) {
            return new BookGuideHolder(view);
        } else if (viewType == 11) {
            //品牌机构
            return new BrandInfoViewHolder(view);
        } else if (viewType == 12) {
            //推荐
            return new RecommendViewHolder(view);
        } else {
            return null;
        }
    }





    @Override
    public int getContentLayoutId(int viewType) {

        // Type 1 uses viewholder_ai_lesson_add_child_item, the layout that
        // ViewholderAiLessonAddChildItemBinding inflates. Unknown types return 0, which is not a
        // valid layout resource id.
        if (viewType == 0) {
            //首页banner
            return R.layout.vkg_phone_home_viewholder_banner_item;
        }  else if (viewType == 1) {
            return R.layout.viewholder_ai_lesson_add_child_item;
        }  else if (viewType == 2) {
            return R.layout.viewholder_card_item;
        }   else if (viewType == 10) {
            //拓展学习
            return R.layout.vkg_phone_home_viewholder_expand_learning_item;
        } else if (viewType == 7) {
            return R.layout.vkg_phone_home_viewholder_learning_info_header_item;
        } else if (viewType == 8) {
            return R.layout.vkg_phone_home_viewholder_learning_info_list_item;
        } else if (viewType == 9) {
            return R.layout.vkg_phone_home_viewholder_book_guide_item;
        } else if (viewType == 11) {
            //品牌机构
            return R.layout.vkg_phone_home_viewholder_brand_info_item;
        } else if (viewType == 12) {
            //推荐
            return R.layout.vkg_phone_home_viewholder_recommend_item;
        } else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        // Two items of the same type report the same id, so ids are distinct only while each type
        // appears at most once.
        return getItem(position).type;
    }

    @Override
    public int getItemViewType(int position) {
        // Also the key both createViewHolder and getContentLayoutId switch on.
        return getItem(position).type;
    }


    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // At attach time the itemView carries the layout manager's params. Full span is set only
        // when those are staggered-grid params; under any other manager nothing changes.
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            lp.setFullSpan(true);
        }
    }
}
