package com.melderio.cyvonex.engine.utils;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.cyvonex.app.lib_photo_select.MimeType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Picks photos for a fragment, in the shape of the gallery builder the code calls:
 * from(fragment) starts it, choose(message, types, exclusive) sets the image types,
 * maxSelectable(count) how many may be chosen, forResult(requestCode) opens the picker; the static
 * obtainPathResult(data) reads the chosen files' paths from the result. The system's picker does
 * the choosing, so the in-app gallery's look (countable, capture, grid, span, orientation, engine,
 * original, toolbar) is taken and not used.
 */
public class PhotoPicker {
    private final Fragment mFragment;
    private Set<MimeType> mMimeTypes;
    private int mMaxCount = 1;

    private PhotoPicker(Fragment fragment) {
        mFragment = fragment;
    }

    public static PhotoPicker from(Fragment fragment) {
        return new PhotoPicker(fragment);
    }

    public PhotoPicker choose(String captureMessage, Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        mMimeTypes = mimeTypes;
        return this;
    }

    public PhotoPicker countable(boolean countable) {
        return this;
    }

    public PhotoPicker capture(boolean capture) {
        return this;
    }

    public PhotoPicker captureStrategy(CaptureFileConfig config) {
        return this;
    }

    public PhotoPicker maxSelectable(int maxSelectable) {
        mMaxCount = maxSelectable;
        return this;
    }

    public PhotoPicker gridExpectedSize(int gridSize) {
        return this;
    }

    public PhotoPicker spanCount(int spanCount) {
        return this;
    }

    public PhotoPicker restrictOrientation(int orientation) {
        return this;
    }

    public PhotoPicker imageEngine(ImageEngine engine) {
        return this;
    }

    public PhotoPicker showSingleMediaType(boolean showSingleType) {
        return this;
    }

    public PhotoPicker originalEnable(boolean originalEnable) {
        return this;
    }

    public PhotoPicker autoHideToolbarOnSingleTap(boolean autoHideToolbar) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        if (mMimeTypes != null && !mMimeTypes.isEmpty()) {
            String[] types = new String[mMimeTypes.size()];
            int i = 0;
            for (MimeType type : mMimeTypes) {
                types[i++] = type.toString();
            }
            intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mMaxCount > 1);
        mFragment.startActivityForResult(intent, requestCode);
    }

    /**
     * The chosen images as file paths: a file uri gives its path, other uris are copied into the
     * app's cache. No data gives an empty list.
     */
    public static List<String> obtainPathResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        Context context = AppHelper.getAppContext();
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < uris.size(); i++) {
            Uri uri = uris.get(i);
            if ("file".equals(uri.getScheme())) {
                paths.add(uri.getPath());
                continue;
            }
            File file = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + "_" + i);
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                paths.add(file.getAbsolutePath());
            } catch (Exception e) {
                VLog.e("PhotoPicker", "copy failed uri:" + uri + " " + e);
            }
        }
        return paths;
    }
}
