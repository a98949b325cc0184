package com.melderio.cyvonex.engine.base.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.melderio.cyvonex.engine.base.viewholder.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseRecyclerAdapterTest {

    private static class Rows<T> extends BaseRecyclerAdapter<T, BaseViewHolder<T>> {
        Rows(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
            return createViewHolder(new View(parent.getContext()), viewType);
        }

        @Override
        public BaseViewHolder<T> createViewHolder(View itemView, int viewType) {
            return new BaseViewHolder<T>(itemView) {
            };
        }

        @Override
        public int getContentLayoutId(int viewType) {
            return 0;
        }
    }

    @Test
    public void appendedRowsReachAListThatHoldsTheAdapter() {
        Rows<String> adapter = new Rows<>(ApplicationProvider.getApplicationContext());
        adapter.updateData(new ArrayList<>(Arrays.asList("a", "b")));
        ConcatAdapter list = new ConcatAdapter(adapter);
        adapter.addData(new ArrayList<>(Arrays.asList("c", "d", "e")));
        assertEquals(5, list.getItemCount());
    }

    @Test
    public void aStringArrayFirstCountsNoMoreRowsThanTheListHolds() {
        Context context = ApplicationProvider.getApplicationContext();
        Rows<String[]> adapter = new Rows<>(context);
        adapter.addData(new String[]{"a", "b", "c"});
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 500, 500);
        assertEquals(1, list.getChildCount());
    }

    @Test
    public void replacingTheLaterOfTwoEqualRowsLeavesTheOthersInPlace() {
        Rows<String> adapter = new Rows<>(ApplicationProvider.getApplicationContext());
        adapter.updateData(new ArrayList<>(Arrays.asList("a", "b", "a")));
        adapter.replacePositionData("c", 2);
        assertEquals(Arrays.asList("a", "b", "c"), adapter.getData());
    }
}
