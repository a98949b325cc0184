/*
 * Fills a fixed grid of 42 emoji cells with images decoded from app assets under "face/", named by
 * the strings in the list. The first mFacesValueSize cells show list entries in order, the cells
 * after them up to 40 are hidden, and cell 41 shows the entry at index mFacesValueSize. clear()
 * drops the context once the grid is no longer used.
 */
package com.zalnotra.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zalnotra.R;
import com.openrum.sdk.agent.engine.external.BitmapFactoryInstrumentation;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

@Instrumented
public class FaceGVAdapter extends BaseAdapter {
    private List<String> list;
    private Context mContext;
    /**
     * Number of leading cells filled from the list; the list needs at least this many entries plus
     * one, because cell 41 reads that index.
     */
    private int mFacesValueSize;

    public FaceGVAdapter(List<String> list, Context mContext, int facesValueSize) {
        this.list = list;
        this.mContext = mContext;
        this.mFacesValueSize = facesValueSize;
    }

    /**
     * After this, getView can no longer inflate views or open assets, so it must only be called
     * once the grid stops binding.
     */
    public void clear() {
        mContext = null;
    }

    @Override
    public int getCount() {
        // Always 42 cells, whatever the list length.
        return 42;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler hodler = null;
        if (convertView == null) {
            hodler = new ViewHodler();
            // The inflated layout root is the ImageView itself, so the holder keeps just that
            // view.
            convertView = XMLParseInstrumentation.inflate(LayoutInflater.from(mContext), R.layout.tk_face_image_wb, null);
            hodler.iv = (ImageView) convertView;
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }
        try {
            // Example with mFacesValueSize 20: cells 0 to 19 show entries 0 to 19, cells 20 to 40
            // are hidden, and cell 41 shows entry 20.
            if (position < mFacesValueSize) {
                InputStream open = mContext.getAssets().open("face/" + list.get(position));
                Bitmap decodeStream = BitmapFactoryInstrumentation.decodeStream(open);
                open.close();
                hodler.iv.setImageBitmap(decodeStream);
            }
            if (position == 41) {
                //最后一格显示第 mFacesValueSize 项图片
                InputStream open = mContext.getAssets().open("face/" + list.get(mFacesValueSize));
                Bitmap decodeStream = BitmapFactoryInstrumentation.decodeStream(open);
                open.close();
                hodler.iv.setImageBitmap(decodeStream);
            }
            //其余空位隐藏
            if (position >= mFacesValueSize && position < 41) {
                hodler.iv.setVisibility(View.INVISIBLE);
            }
        } catch (IOException e) {
            // An unreadable asset is only logged; the cell keeps whatever image it had.
            e.printStackTrace();
        }

        return convertView;
    }

    public class ViewHodler {
        ImageView iv;
    }
}
