/*
 * Lists shared documents and folders in a course picker, marks the ones in use, loads preview
 * images and routes row taps. Folder taps go to the base adapter's item listener; file taps go to
 * OnUpdateUseUiListener.onUseCourse or, for media already loaded here, to TKRoomManager.playMedia.
 * The in-use check compares each doc with WhiteBoradConfig's current file doc, with localfileid
 * for media, with WhiteBoradManager's folder id list, or with an explicit usedFileId, depending on
 * the flags set through setUsedFileId. setLocalfileid and setWhiteBroad rebind all rows
 * themselves; the other setters take effect at the next bind.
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

import com.classroomsdk.bean.ShareDoc;
import com.classroomsdk.manage.SharePadMgr;
import com.classroomsdk.manage.WhiteBoradConfig;
import com.classroomsdk.manage.WhiteBoradManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.classroomsdk.utils.TKLog;
import com.zalnotra.R;
import com.zalnotra.room.RoomSession;
import com.zalnotra.tools.RoundBitmapTransformation;
import com.zalnotra.ui.activity.TKBaseActivity;
import com.zalnotra.ui.dialog.CourseDialog;
import com.zalnotra.utils.TKUserUtil;
import com.velmeren.room.TKRoomManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchCourseAdapter extends BaseRecyclerViewAdapter<ShareDoc> {
    private CourseDialog.OnUpdateUseUiListener listener;
    /**
     * Id of the media doc this adapter treats as loaded; "-1" if WhiteBoradConfig had no current
     * media doc at construction, and replaced when a media row is tapped.
     */
    private String localfileid;
    private boolean isShowCb;
    private boolean osShowCb;
    private String usedFileId;
    /**
     * When true, the in-use check looks only at the current whiteboard file and localfileid,
     * ignoring usedFileId and the folder list.
     */
    private boolean hasUsedFileId;
    /**
     * Together with isSecondaryPage: on a secondary page with selectedType 0 the more button is
     * hidden.
     */
    private int selectedType;
    private String searchKey;
    private boolean isSecondaryPage;
    private final RequestOptions options;
    /**
     * Read when the already-loaded media row is tapped; its "pause" entry is the argument passed
     * to playMedia.
     */
    private Map<String, Object> shareMediaAttrs;
    private Bitmap whiteBrodFileName;



    public SearchCourseAdapter(Context mContext, List<ShareDoc> mData, int layoutId) {
        super(mContext, mData, layoutId);
        isShowCb = false;
        osShowCb = false;
        localfileid = "-1";
        if (WhiteBoradConfig.getsInstance().getCurrentMediaDoc() != null) {
            localfileid = WhiteBoradConfig.getsInstance().getCurrentMediaDoc().getFileid();
        }
        // Used only for fileprop 2 thumbnails: a default image while loading or on error, then
        // centre crop followed by corner rounding.
        options = new RequestOptions().placeholder(R.drawable.tk_course_pre_default).
                error(R.drawable.tk_course_pre_default).transforms(new CenterCrop(), new RoundBitmapTransformation(4, 4));
    }

    /**
     * Returns true when the folder id is in the manager's folder id list; a null or empty list
     * gives false.
     */
    private boolean  isUseFileFolder(String fileId){
        ArrayList<String> idList = WhiteBoradManager.getInstance().getFileFolderIdList();
        if(idList != null && !idList.isEmpty() && idList.contains(fileId)){
            return true;
        }
        return false;
    }

    public String getLocalFileId() {
        return localfileid;
    }

    /**
     * Colours only the first match, from indexOf to indexOf plus the key length. For example "Unit
     * 3 Unit" with key "Unit" colours characters 0 to 4. onBindData calls this only when searchKey
     * is non-empty.
     */
    public SpannableString onSetKeyColor(String info_str) {
        if (!info_str.contains(searchKey)) {
            return new SpannableString(info_str);
        } else {
            SpannableString record_spannableString;
            record_spannableString = new SpannableString(info_str);
            record_spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.tk_course_state)),
                    info_str.indexOf(searchKey),
                    info_str.indexOf(searchKey) + searchKey.length(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            return record_spannableString;
        }
    }

    /**
     * When the new id is "-1", the first doc whose file id equals it becomes WhiteBoradConfig's
     * current media doc; in every case the id is stored and all rows are rebound.
     */
    public void setLocalfileid(String localfileid) {
        if (TextUtils.equals("-1", localfileid)) {
            for (ShareDoc doc : mData) {
                if (doc != null && TextUtils.equals(localfileid, doc.getFileid())) {
                    WhiteBoradConfig.getsInstance().setCurrentMediaDoc(doc);
                    break;
                }
            }
        }
        this.localfileid = localfileid;
        notifyDataSetChanged();
    }

    public void setOnUpdateUseUiListener(CourseDialog.OnUpdateUseUiListener listener) {
        this.listener = listener;
    }

    public void setSearchKey(String searchKey) {

        this.searchKey = searchKey;
    }

    public void setSecondaryPage(boolean isSecondaryPage) {
        this.isSecondaryPage = isSecondaryPage;

    }

    public void setSelectedType(int selectedType) {
        this.selectedType = selectedType;
    }

    public void setShareMediaAttrs(Map<String, Object> shareMediaAttrs) {
        this.shareMediaAttrs = shareMediaAttrs;
    }

    public void setUsedFileId(boolean hasUsedFileId,String usedFileId) {
        this.usedFileId = usedFileId;
        this.hasUsedFileId = hasUsedFileId;
    }

    public void setWhiteBroad(Bitmap whiteBrodFileName) {
        this.whiteBrodFileName = whiteBrodFileName;
        // Clears the download path of the first doc only, then rebinds every row.
        if (mData.size()>0&&mData.get(0)!=null){
            mData.get(0).setDownloadpath("");
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindData(BaseRecyclerViewAdapter<ShareDoc>.RecyclerViewHolder holder, ShareDoc doc, int position) {
        // Rows are recycled, so the default icon, hidden size label and FIT_XY scaling are
        // restored before the per-doc choices below.
        holder.getImageView(R.id.tk_iv_course_pre).setImageResource(R.drawable.tk_cloud_course_file_default);
        holder.getTextView(R.id.tk_tv_file_size).setVisibility(View.GONE);
        holder.getImageView(R.id.tk_iv_course_pre).setScaleType(ImageView.ScaleType.FIT_XY);
        // The type label is hidden for placeholder docs and for docs with no file type.
        holder.getTextView(R.id.tk_tv_course_type).setVisibility(doc.isNotExists() || TextUtils.isEmpty(doc.getFiletype())||TextUtils.isEmpty(doc.getFiletype().toUpperCase()) ? View.GONE : View.VISIBLE);
        // Placeholder files show the fixed share pad name, other files their file name and folders
        // their title; the search key is highlighted whenever it is non-empty.
        if (doc.isFile()) {
            if (doc.isNotExists()) {
                holder.getTextView(R.id.tk_tv_course_name).setText(R.string.share_pad);
            } else {
                holder.getTextView(R.id.tk_tv_course_name).setText(TextUtils.isEmpty(searchKey) ? doc.getFilename() : onSetKeyColor(doc.getFilename()));
            }
        } else {
            holder.getTextView(R.id.tk_tv_course_name).setText(TextUtils.isEmpty(searchKey) ? doc.getTitle() : onSetKeyColor(doc.getTitle()));
        }
        if (doc.getFiletype() != null) {
            holder.getTextView(R.id.tk_tv_course_type).setText(doc.getFiletype().toUpperCase());
        }
        // Three in-use modes. With hasUsedFileId, a file matching the current whiteboard doc or
        // media matching localfileid is marked. Without it and with an empty usedFileId, folders
        // in the manager's folder list are marked as well. Otherwise only a folder whose id equals
        // usedFileId is marked.
        if (hasUsedFileId){
            if ((doc.isFile() && TextUtils.equals(doc.getFileid(), WhiteBoradConfig.getsInstance().getCurrentFileDoc().getFileid())) ||
                    (doc.getIsMedia() && TextUtils.equals(doc.getFileid(), localfileid))) {
                holder.getTextView(R.id.tk_tv_course_state).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.tk_tv_course_state).setText(R.string.tk_tv_course_inuse);
                holder.getTextView(R.id.tk_tv_course_state).setBackgroundColor(Color.TRANSPARENT);
                holder.getTextView(R.id.tk_tv_course_state).setTextColor(mContext.getResources().getColor(R.color.tk_course_state));
            } else {
                holder.getTextView(R.id.tk_tv_course_state).setVisibility(View.GONE);
            }
        }else{
            if (TextUtils.isEmpty(usedFileId)) {
                if ((doc.isFile() && TextUtils.equals(doc.getFileid(), WhiteBoradConfig.getsInstance().getCurrentFileDoc().getFileid())) ||
                        (!doc.isFile() && isUseFileFolder(doc.getFileid())) ||
                        (doc.getIsMedia() && TextUtils.equals(doc.getFileid(), localfileid))) {
                    holder.getTextView(R.id.tk_tv_course_state).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.tk_tv_course_state).setText(R.string.tk_tv_course_inuse);
                    holder.getTextView(R.id.tk_tv_course_state).setBackgroundColor(Color.TRANSPARENT);
                    holder.getTextView(R.id.tk_tv_course_state).setTextColor(mContext.getResources().getColor(R.color.tk_course_state));
                } else {
                    holder.getTextView(R.id.tk_tv_course_state).setVisibility(View.GONE);
                }
            } else {
                if (!doc.isFile() && doc.getFileid().equals(usedFileId)) {
                    holder.getTextView(R.id.tk_tv_course_state).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.tk_tv_course_state).setText(R.string.tk_tv_course_inuse);
                    holder.getTextView(R.id.tk_tv_course_state).setBackgroundColor(Color.TRANSPARENT);
                    holder.getTextView(R.id.tk_tv_course_state).setTextColor(mContext.getResources().getColor(R.color.tk_course_state));
                } else {
                    holder.getTextView(R.id.tk_tv_course_state).setVisibility(View.GONE);
                }
            }
        }

        if (doc.isFile()){
            // The preview image is chosen by file type for files; folders always get the folder
            // icon.
            switch (doc.getFiletype()){
                case "mp3":
                    holder.getImageView(R.id.tk_iv_course_pre).setImageResource(R.drawable.tk_course_mp3);
                    break;
                case "mp4":
                case "wmv":
                case "wav":
                    if (doc.getSwfpath().contains(".")) {
                        if (!((TKBaseActivity)mContext).isDestroyed()) {
                            String[] split = doc.getSwfpath().split("\\.");
                            String videoImgUrl = split[0] + "-1.jpg";
                            String tailor = doc.getTailor();
                            String suffix = !TextUtils.isEmpty(tailor)?"?"+tailor:"?imageMogr2/gravity/center/crop/276x160";

                            String url = "https://" + SharePadMgr.getInstance().getDocServerAddr() + videoImgUrl + suffix;
                            Glide.with(mContext).
                                    load(url).
                                    into(holder.getImageView(R.id.tk_iv_course_pre));
                        }

                    }
                    break;
                case "zip":
                    holder.getImageView(R.id.tk_iv_course_pre).setImageResource(R.drawable.tk_course_zip);
                    break;
                default:
                    // Fileprop 2 shows the zip icon centred inside while the thumbnail from
                    // getDocThumb(1) loads with the rounded options; fileprop 3 keeps the static
                    // zip icon.
                    if (doc.getFileprop() == 2) {
                        holder.getImageView(R.id.tk_iv_course_pre).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        holder.getImageView(R.id.tk_iv_course_pre).setImageResource(R.drawable.tk_course_zip);
                        String courseImageUrl = doc.getDocThumb(1);
                        TKLog.i("courseImageUrl",courseImageUrl);
                        Glide.with(mContext).load(courseImageUrl).apply(options).into(holder.getImageView(R.id.tk_iv_course_pre));
                    }else if(doc.getFileprop() == 3){
                        holder.getImageView(R.id.tk_iv_course_pre).setImageResource(R.drawable.tk_course_zip);
                    }else {
                        if(doc.isNotExists()){
                            holder.getImageView(R.id.tk_iv_course_pre).setImageResource(R.drawable.tk_round_4_fff);
                        } else if (doc.getSwfpath().contains(".")) {
                            if (!((TKBaseActivity)mContext).isDestroyed()) {
                                String[] split = doc.getSwfpath().split("\\.");
                                String tailor = doc.getTailor();
                                String suffix = !TextUtils.isEmpty(tailor)?"?"+tailor:"?imageMogr2/gravity/center/crop/276x160";
                                // Unlike the video branch, this keeps the original extension:
                                // "/d/page.png" becomes "/d/page-1.png". Only the first two
                                // dot-separated parts are used.
                                String url =  "https://" + SharePadMgr.getInstance().getDocServerAddr() +  split[0] + "-1." + split[1] + suffix;
                                Glide.with(mContext).load(url).into(holder.getImageView(R.id.tk_iv_course_pre));
                            }

                        }

                    }
                    break;
            }
        } else {
            holder.getImageView(R.id.tk_iv_course_pre).setImageResource(R.drawable.tk_cloud_disk_folder);
        }
        holder.itemView.findViewById(R.id.tk_ll_course_transformation_state).setVisibility(View.GONE);
        // The more button is hidden for patrol and auditor users, for placeholder docs and on a
        // secondary page with selectedType 0. The row position is stored as its tag so the shared
        // click handler (this adapter) can tell which row was pressed.
        holder.getImageView(R.id.tk_iv_course_more).setVisibility(TKUserUtil.mySelf_isPatrol() || TKUserUtil.mySelf_isAuditors() || doc.isNotExists() || (isSecondaryPage && selectedType == 0) ? View.GONE : View.VISIBLE);
        holder.getImageView(R.id.tk_iv_course_more).setTag(position);
        holder.getImageView(R.id.tk_iv_course_more).setOnClickListener(this);
        // Folder taps always reach mListener. File taps are ignored for patrol users, and are
        // acted on only while the user can draw or the class has not begun.
        holder.RootView.setOnClickListener(v -> {
            if (!doc.isFile()) {
                if (mListener != null){
                    mListener.onItemClick(this, v, position);}
            } else {
                if (TKUserUtil.mySelf_isPatrol()) {
                    return;
                }
                if (TKUserUtil.mySelf().isCanDraw() || !RoomSession.isClassBegin) {
                    if (doc.getIsMedia()) {
                        // Tapping the media already loaded does nothing when no media attrs are
                        // known; while an mp3 is published it passes the current pause flag to
                        // playMedia and returns without calling onUseCourse. In any other case it
                        // falls through and uses the doc again.
                        if (TextUtils.equals(doc.getFileid(), localfileid)) {
                            if (shareMediaAttrs == null) {
                                return;
                            }
                            if (RoomSession.isPublishMp3) {
                                boolean pause = shareMediaAttrs.get("pause") != null && (boolean) shareMediaAttrs.get("pause");
                                TKRoomManager.getInstance().playMedia(pause);
                                return;
                            }
                        }
                        if (listener != null) {
                            listener.onUseCourse(doc);
                        }
                        // The id is set here, not left to the listener, so the in-use label moves
                        // to this row on the rebind that follows.
                        localfileid = doc.getFileid();
                        notifyDataSetChanged();
                    } else {
                        // Tapping the file already on the whiteboard does nothing.
                        if (TextUtils.equals(doc.getFileid(), WhiteBoradConfig.getsInstance().getCurrentFileDoc().getFileid())) {
                            return;
                        }
                        if (listener != null) {
                            listener.onUseCourse(doc);
                        }
                        notifyDataSetChanged();
                    }
                }
            }
        });
        // Patrol users never see the in-use label, whichever branch above showed it.
        if (TKUserUtil.mySelf_isPatrol()){
            holder.getTextView(R.id.tk_tv_course_state).setVisibility(View.GONE);
        }
    }
}
