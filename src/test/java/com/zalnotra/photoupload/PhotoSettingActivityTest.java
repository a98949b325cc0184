package com.zalnotra.photoupload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.classroomsdk.manage.WBSession;
import com.zalnotra.R;

import java.io.ByteArrayInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

/** A photo is turned a quarter at a time and then sent to the classroom's file server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhotoSettingActivityTest {

    @Test
    public void theTurnedPhotoIsSentAndAFailedUploadIsTold() {
        // not in a room: an earlier test's join leaves its room host, where the upload would be tried
        WBSession.getInstance().onRelease();
        Uri uri = Uri.parse("content://media/external/images/media/7");
        ShadowBitmapFactory.provideWidthAndHeightHints(uri, 40, 20);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(new byte[]{1, 2, 3}));

        PhotoSettingActivity activity = Robolectric.buildActivity(PhotoSettingActivity.class,
                new Intent(app, PhotoSettingActivity.class).setData(uri)).setup().get();
        activity.findViewById(R.id.tk_tv_rotation).performClick();
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.tk_iv_photo)).getDrawable()).getBitmap();
        assertEquals(20, shown.getWidth());
        assertEquals(40, shown.getHeight());

        // not in a room yet, so the file server is unknown and the upload fails
        activity.findViewById(R.id.tk_tv_finish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(app.getString(R.string.tk_photo_upload_failed), ShadowToast.getTextOfLatestToast());
    }
}
