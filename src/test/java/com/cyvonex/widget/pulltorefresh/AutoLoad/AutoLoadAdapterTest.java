package com.cyvonex.widget.pulltorefresh.AutoLoad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AutoLoadAdapterTest {

    private static class ThreeRows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 3;
        }

        @Override
        public int getItemViewType(int position) {
            return 7;
        }
    }

    @Test
    public void headerComesFirstAndTheFooterIsTheLastRow() {
        Context context = ApplicationProvider.getApplicationContext();
        AutoLoadAdapter<ThreeRows> adapter = new AutoLoadAdapter<>(context, new ThreeRows());
        adapter.addHeaderView(new View(context));
        assertEquals(4, adapter.getItemCount());
        assertFalse(adapter.isFooterPosition(3));

        int before = AutoLoadAdapter.footerViewType;
        adapter.setFooterView(new View(context));
        assertEquals(5, adapter.getItemCount());
        assertTrue(adapter.isFooterPosition(4));
        assertEquals(before + 1, adapter.getItemViewType(4));
        assertEquals(7, adapter.getItemViewType(1));
    }

    @Test
    public void theFirstFooterIsOneMoreRowForAListThatHoldsTheAdapter() {
        Context context = ApplicationProvider.getApplicationContext();
        AutoLoadAdapter<ThreeRows> adapter = new AutoLoadAdapter<>(context, new ThreeRows());
        ConcatAdapter list = new ConcatAdapter(adapter);
        adapter.setFooterView(new View(context));
        assertEquals(4, list.getItemCount());
    }
}
