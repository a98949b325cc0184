/*
 * Binds shared class documents to rows of a course list and reacts to taps on them. For each row,
 * onBindData fills in the name (highlighted by the search key), a type badge, an "in use" tag, a
 * thumbnail and a conversion-state overlay. A row tap passes the document to the
 * OnUpdateUseUiListener, subject to the user's role, the conversion status and the class state.
 * For media, a tap on the already selected file instead resumes or pauses playback. Selection
 * lives in two places: localfileid tracks the chosen media file, and WhiteBoradConfig's current
 * file doc decides the "in use" tag for everything else.
 */
package com.zalnotra.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.classroomsdk.bean.ShareDoc;
import com.classroomsdk.manage.SharePadMgr;
import com.classroomsdk.manage.WhiteBoradConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.classroomsdk.utils.TKLog;
import com.zalnotra.R;
import com.zalnotra.room.RoomSession;
import com.zalnotra.tools.RoundBitmapTransformation;
import com.zalnotra.tools.Tools;
import com.zalnotra.ui.activity.TKBaseActivity;
import com.zalnotra.ui.dialog.CourseDialog;
import com.zalnotra.utils.TKUserUtil;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.velmeren.room.TKRoomManager;

import java.util.List;
import java.util.Map;

public class CourseAdapter extends BaseRecyclerViewAdapter<ShareDoc> {
    /**
     * Id of the selected media file; "-1" means none, and setLocalfileid skips the document lookup
     * for that value.
     */
    private String localfileid = "-1";
    private CourseDialog.OnUpdateUseUiListener listener;
    private List<ShareDoc> docArrayList;
    /**
     * Attributes of the media currently being shared; a tap on the selected media row reads only
     * its "pause" entry.
     */
    private Map<String, Object> shareMediaAttrs;
    /**
     * Shared Glide options: the default course image stands in while loading and on error, then
     * the bitmap is centre-cropped and rounded with RoundBitmapTransformation(4, 4).
     */
    private final RequestOptions options;
    private Bitmap whiteBrodFileName;
    /**
     * These overlay views are looked up again on every bind, so they always refer to the row bound
     * last.
     */
    private LinearLayout linearLayout;
    private ImageView tk_iv_course_transformation_state;
    private TextView tk_tv_course_transformationing;
    private TextView tk_tv_course_transformation_fail;
    private String searchKey;
    private Context context;

    public CourseAdapter(Context context, List<ShareDoc> list, int resourceID) {
        super(context, list, resourceID);
        this.docArrayList = list;
        this.context = context;
        options = new RequestOptions()
                .placeholder(R.drawable.tk_course_pre_default)
                .error(R.drawable.tk_course_pre_default)
                .transforms(new CenterCrop(), new RoundBitmapTransformation(4, 4));
    }


    /**
     * Stores the bitmap and clears the first document's download path. For a media entry, an empty
     * path fails the "contains a dot" test in onBindData, so no preview frame is loaded for it. A
     * full refresh follows.
     */
    public void setWhiteBroad(Bitmap result) {
        this.whiteBrodFileName = result;
        ShareDoc shareDoc = null;
        if (docArrayList.size() > 0) {
            shareDoc = docArrayList.get(0);
            if (shareDoc != null) {
                shareDoc.setDownloadpath("");
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Swaps the entry whose file id matches for the new object at the same index, so its row keeps
     * its place. The scan stops at the first null entry or the first match, and nothing is
     * refreshed here, so the caller must notify the adapter. Example: ids [a, b, c] with a new b
     * replaces index 1 only.
     */
    public void changDocData(ShareDoc shareDoc) {
        if (docArrayList == null || shareDoc == null) {
            return;
        }
        for (int j = 0; j < docArrayList.size(); j++) {
            if (docArrayList.get(j) == null) {
                break;
            }
            if (docArrayList.get(j).getFileid().equals(shareDoc.getFileid())) {
                docArrayList.remove(j);
                docArrayList.add(j, shareDoc);
                break;
            }
        }
    }

    public List<ShareDoc> getDocArrayList() {
        return docArrayList;
    }

    public String getLocalfileid() {
        return localfileid;
    }

    /**
     * Any id other than "-1" makes the first document with that id WhiteBoradConfig's current
     * media doc. The id is stored even when no document matches, and every row is rebound.
     */
    public void setLocalfileid(String localfileid) {
        if (!TextUtils.equals(localfileid, "-1")) {
            for (ShareDoc shareDoc : docArrayList) {
                if (shareDoc != null && TextUtils.equals(shareDoc.getFileid(), localfileid)) {
                    WhiteBoradConfig.getsInstance().setCurrentMediaDoc(shareDoc);
                    break;
                }
            }
        }
        this.localfileid = localfileid;
        notifyDataSetChanged();
    }

    public void setShareMediaAttrs(Map<String, Object> shareMediaAttrs) {
        this.shareMediaAttrs = shareMediaAttrs;
    }


    @Override
    public void onBindData(final RecyclerViewHolder holder, final ShareDoc fileDoc, final int position) {
        if (fileDoc == null) {
            return;
        }

        // Keeps this holder out of RecyclerView's recycle pool, so its views are not handed to
        // another position while they still carry this row's listeners and image loads.
        holder.setIsRecyclable(false);
        holder.getTextView(R.id.tk_tv_course_name).setText(TextUtils.isEmpty(searchKey) ? fileDoc.getFilename() : onSetKeyColor(fileDoc.getFilename()));

        holder.getTextView(R.id.tk_tv_course_type).setVisibility(fileDoc.isNotExists() || TextUtils.isEmpty(fileDoc.getFiletype()) ? View.GONE : View.VISIBLE);
        // A missing document shows the share_pad string, overriding the name set just above.
        if (fileDoc.isNotExists()) {
            holder.getTextView(R.id.tk_tv_course_name).setText(R.string.share_pad);
        }
        if (fileDoc.getFiletype() != null) {
            holder.getTextView(R.id.tk_tv_course_type).setText(fileDoc.getFiletype().toUpperCase());
        }
        // The whiteboard's current document always gets the tag. Otherwise a media file gets it
        // only when it is the locally selected one. Both branches style the tag the same way.
        if (fileDoc.getFileid().equals(WhiteBoradConfig.getsInstance().getCurrentFileDoc().getFileid())) {
            holder.getTextView(R.id.tk_tv_course_state).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tk_tv_course_state).setText(R.string.tk_tv_course_inuse);
            holder.getTextView(R.id.tk_tv_course_state).setBackgroundColor(Color.TRANSPARENT);
            holder.getTextView(R.id.tk_tv_course_state).setTextColor(context.getResources().getColor(R.color.tk_course_state));
        } else if (fileDoc.isMedia() && TextUtils.equals(fileDoc.getFileid(), localfileid)) {
            holder.getTextView(R.id.tk_tv_course_state).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tk_tv_course_state).setText(R.string.tk_tv_course_inuse);
            holder.getTextView(R.id.tk_tv_course_state).setBackgroundColor(Color.TRANSPARENT);
            holder.getTextView(R.id.tk_tv_course_state).setTextColor(context.getResources().getColor(R.color.tk_course_state));
        } else {
            holder.getTextView(R.id.tk_tv_course_state).setVisibility(View.GONE);
        }
        if (fileDoc.isMedia()) {
            // Media that is not mp4 gets the audio icon. An mp4 needs a download path containing a
            // dot, and the activity must not be destroyed, because Glide refuses to start a load
            // for a destroyed activity.
            if (!Tools.isMp4(fileDoc.getFiletype())) {
                holder.getImageView(R.id.tk_iv_course_pre).setImageResource(R.drawable.tk_course_mp3);
            } else if (fileDoc.getDownloadpath() != null && fileDoc.getDownloadpath().contains(".") && !((TKBaseActivity) mContext).isDestroyed()) {
                String preViewUrl = "https://" + SharePadMgr.getInstance().getDocServerAddr() + fileDoc.getDownloadpath().split("\\.")[0] + "-1.jpg";
                preViewUrl += TextUtils.isEmpty(fileDoc.getTailor()) ? "?imageMogr2/gravity/center/crop/276x160" : "?" + fileDoc.getTailor();
                Glide.with(mContext).load(preViewUrl).apply(options).into(holder.getImageView(R.id.tk_iv_course_pre));
            }
        } else {
            // Documents with file property 3 show the zip icon instead of a thumbnail.
            if (fileDoc.getFileprop() == 3) {
                holder.getImageView(R.id.tk_iv_course_pre).setImageResource(R.drawable.tk_course_zip);
            } else if (fileDoc.isNotExists()) {
                holder.getImageView(R.id.tk_iv_course_pre).setImageResource(R.drawable.tk_round_4_fff);
            } else {
                // The default image is set first so the row never briefly shows whatever image it
                // held before, while Glide fetches the page-1 thumbnail.
                holder.getImageView(R.id.tk_iv_course_pre).setImageResource(R.drawable.tk_course_pre_default);
                String courseImageUrl = fileDoc.getDocThumb(1);
                TKLog.i("courseImageUrl", courseImageUrl);
                Glide.with(mContext).load(courseImageUrl).apply(options).into(holder.getImageView(R.id.tk_iv_course_pre));
            }
        }
        // Patrol and auditor users, and missing documents, get no "more" button. Its tag carries
        // the position for the adapter's own click handler.
        holder.getImageView(R.id.tk_iv_course_more).setVisibility(TKUserUtil.mySelf_isPatrol() || TKUserUtil.mySelf_isAuditors() ||
                fileDoc.isNotExists() ? View.GONE : View.VISIBLE);
        holder.getImageView(R.id.tk_iv_course_more).setTag(position);
        holder.getImageView(R.id.tk_iv_course_more).setOnClickListener(this);
        // Every exit path below calls trackViewOnClick and onClickEventEnd, keeping the
        // instrumentation enter/end calls paired.
        holder.RootView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, CourseAdapter.class);
                if (TKUserUtil.mySelf_isPatrol()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    MethodInfo.onClickEventEnd();
                    return;
                }
                // Only documents with conversion status 0 can be used; rows that are still
                // converting or that failed to convert ignore taps.
                if (fileDoc.getConverStatus() != 0) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    MethodInfo.onClickEventEnd();
                    return;
                }

                // The listener is told to use the document only if the user may draw or the class
                // has not begun; otherwise the tap does nothing.
                if (TKUserUtil.mySelf().isCanDraw() || !RoomSession.isClassBegin) {
                    if (listener != null) {
                        listener.onUseCourse(fileDoc);
                    }
                } else {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    MethodInfo.onClickEventEnd();
                    return;
                }
                // The listener has already received the document at this point. For the media file
                // already selected, with attributes known and RoomSession.isPublishMp3 set,
                // playback is toggled instead of reselecting. Without attributes the tap ends
                // without reselecting.
                if (fileDoc.isMedia()) {
                    if (fileDoc.getFileid().equals(localfileid)) {
                        if (shareMediaAttrs == null) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            MethodInfo.onClickEventEnd();
                            return;
                        }
                        if (RoomSession.isPublishMp3) {
                            // A missing "pause" entry counts as not paused.
                            boolean isPaused = shareMediaAttrs.get("pause") == null ? false : (Boolean) shareMediaAttrs.get("pause");
                            TKRoomManager.getInstance().playMedia(isPaused);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            MethodInfo.onClickEventEnd();
                            return;
                        }
                    }
                    localfileid = fileDoc.getFileid();
                    // Goes through setLocalfileid so the whiteboard's current media doc is updated
                    // and every row is rebound.
                    setLocalfileid(localfileid);
                } else {
                    if (fileDoc.getFileid().equals(WhiteBoradConfig.getsInstance().getCurrentFileDoc().getFileid())) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        MethodInfo.onClickEventEnd();
                        return;
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                MethodInfo.onClickEventEnd();
            }
        });
        // Patrol users never see the state tag, whatever the branches above set.
        if (TKUserUtil.mySelf_isPatrol()) {
            holder.getTextView(R.id.tk_tv_course_state).setVisibility(View.GONE);
        }

        linearLayout = (LinearLayout) holder.itemView.findViewById(R.id.tk_ll_course_transformation_state);
        tk_iv_course_transformation_state = (ImageView) holder.itemView.findViewById(R.id.tk_iv_course_transformation_state);//转码中
        tk_tv_course_transformationing = (TextView) holder.itemView.findViewById(R.id.tk_tv_course_transformationing);
        tk_tv_course_transformation_fail = (TextView) holder.itemView.findViewById(R.id.tk_tv_course_transformation_fail);
        // Status 0 hides the overlay, 1 shows the converting icon and text, and any other value
        // shows the failure text.
        if (fileDoc.getConverStatus() == 0) {
            linearLayout.setVisibility(View.GONE);
        } else if (fileDoc.getConverStatus() == 1) {
            linearLayout.setVisibility(View.VISIBLE);
            tk_iv_course_transformation_state.setVisibility(View.VISIBLE);
            tk_tv_course_transformationing.setVisibility(View.VISIBLE);
            tk_tv_course_transformation_fail.setVisibility(View.GONE);

        } else {
            linearLayout.setVisibility(View.VISIBLE);
            tk_tv_course_transformation_fail.setVisibility(View.VISIBLE);
            tk_tv_course_transformationing.setVisibility(View.GONE);
            tk_iv_course_transformation_state.setVisibility(View.GONE);
        }
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    /**
     * Colours only the first occurrence of the search key. Example: name "Math Lesson" with key
     * "Less" spans indices 5 to 9. The key must not be null; onBindData calls this only for a
     * non-empty key.
     */
    public SpannableString onSetKeyColor(String name) {
        if (!name.contains(searchKey)) {
            return new SpannableString(name);
        }

        SpannableString nameSpan = new SpannableString(name);
        ForegroundColorSpan mSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.tk_course_state));
        nameSpan.setSpan(mSpan, name.indexOf(searchKey), name.indexOf(searchKey) + searchKey.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return nameSpan;
    }

    public void setOnUpdateUseUiLisitener(CourseDialog.OnUpdateUseUiListener listener) {
        this.listener = listener;
    }

    /**
     * 重新获取文档列表并刷新界面，纯音频教室时移除mp4文件
     */
    public void notifyDataChangeOnlyAudioRoom() {
        // The list returned by WhiteBoradConfig is used without copying, so the removals below
        // apply to that list. The walk runs from the end so each removal leaves the unvisited
        // indices unchanged, and only the exact lowercase type "mp4" matches.
        docArrayList = WhiteBoradConfig.getsInstance().getDocList();

        if (RoomSession.isOnliyAudioRoom && docArrayList != null && docArrayList.size() != 0 ){
            for (int i = docArrayList.size() - 1; i >= 0; i--) {
                if ("mp4".equals(docArrayList.get(i).getFiletype())) {
                    docArrayList.remove(i);
                }
            }
        }
        notifyDataSetChanged();
    }
}
