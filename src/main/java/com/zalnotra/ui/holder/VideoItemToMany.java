/*
 * Builds and updates one video tile in a one-to-many classroom grid. The constructor inflates the
 * tile layout and looks up its extra views. setParentLayoutParamt resizes the icons and the
 * hand-raise animation whenever the tile's size changes. setPenStatus, setSpeakerStatue and
 * setVolumeStatus read a RoomUser's properties and publish state and then set icon visibility.
 * setPenStatus ends by calling setSpeakerStatue, so after it runs a visible speaker icon leaves
 * the pen icon hidden.
 */
package com.zalnotra.ui.holder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import org.apache.commons.lang3.StringUtils;
import com.classroomsdk.thirdpartysource.lottie.LottieAnimationView;
import com.zalnotra.R;
import com.zalnotra.room.RoomSession;
import com.zalnotra.room.SetRoomInfor;
import com.zalnotra.tools.CustomizedManage;
import com.zalnotra.tools.Tools;
import com.zalnotra.ui.view.ToolsView;
import com.zalnotra.utils.TKUserUtil;
import com.zalnotra.viewutils.CommonUtil;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.velmeren.room.entity.RoomUser;

@Instrumented
@SuppressLint("DefaultLocale")
@SuppressWarnings("ResultOfMethodCallIgnored")
public class VideoItemToMany extends BaseVideoItem{
	public View speaker_bg;
	public int page;
	public int number;
	public boolean isShow = false;
	public boolean isOnlyShowTeachersAndVideos = true;
	public boolean isShowBig = false;
	public LottieAnimationView mLottieAnimationView;
	/**
	 * When non-empty, the pen icon stays hidden even for a user who may draw during class.
	 */
	public String tk_vicecamera;
	public String tk_maincamera;//主摄像头id
	public ImageView tk_img_scale_video;
	public ImageView iv_sperker;

	public VideoItemToMany(Activity activity) {
		initView(activity);
	}

    @Override
    public void initView(Activity activity) {
		// The tile layout is inflated into parent before the base setup runs, and the views below
		// are looked up from it.
		parent = (TkVideoRelativeLayout) XMLParseInstrumentation.inflate(LayoutInflater.from(activity), R.layout.tk_item_video_frame_one_to_many, null);
    	super.initView(activity);

		speaker_bg = parent.findViewById(R.id.speaker_bg);
		mLottieAnimationView = parent.findViewById(R.id.animation_view);
		tk_img_scale_video = parent.findViewById(R.id.tk_img_scale_video);

		iv_sperker = parent.findViewById(R.id.iv_sperker);
	}

	public void setOnlyShowTeachersAndVideos(boolean onlyShowTeachersAndVideos) {
		this.isOnlyShowTeachersAndVideos = onlyShowTeachersAndVideos;
	}

	@SuppressLint("SetTextI18n")
    @Override
	public void setParentLayoutParamt(RelativeLayout.LayoutParams  parentLayoutParams){
		parent.setLayoutParams(parentLayoutParams);
		// The layout params are applied on every call, but icon sizes are recomputed only when the
		// width or height differs from the stored parentWid and parentHid.
		if(parentWid != parentLayoutParams.width || parentHid != parentLayoutParams.height){
			super.setParentLayoutParamt(parentLayoutParams);
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tk_img_scale_video.getLayoutParams();
			// The scale icon and, below, the speaker icon become squares whose side equals the pen
			// icon's width, so the three icons match in size.
			layoutParams.height = layoutParams.width = img_pen_new.getLayoutParams().width;
			tk_img_scale_video.setLayoutParams(layoutParams);
			RelativeLayout.LayoutParams sperkerLayoutParams = (RelativeLayout.LayoutParams) iv_sperker.getLayoutParams();
			sperkerLayoutParams.height = sperkerLayoutParams.width = layoutParams.width;
			iv_sperker.setLayoutParams(sperkerLayoutParams);

			RelativeLayout.LayoutParams animationLayoutParams = (RelativeLayout.LayoutParams) mLottieAnimationView.getLayoutParams();
			// The hand-raise animation takes half the tile in each direction; a 400 by 300 tile
			// gives a 200 by 150 animation.
			animationLayoutParams.height = parentLayoutParams.height / 2;
			animationLayoutParams.width = parentLayoutParams.width / 2;
			mLottieAnimationView.setLayoutParams(animationLayoutParams);
		}
	}
    //设置笔状态

	public void setPenStatus(Context context, RoomUser roomUser, ToolsView toolsView){
		// The pen icon shows only when the candraw property is true, class has begun and
		// tk_vicecamera is empty; in every other case it is hidden.
		if(Tools.isTure(roomUser.getProperties().get("candraw")) && RoomSession.isClassBegin){
			img_pen_new.setVisibility(View.VISIBLE);
			if(StringUtils.isEmpty(tk_vicecamera)){
				img_pen_new.setVisibility(View.VISIBLE);
			}else{
				img_pen_new.setVisibility(View.GONE);
			}

			// The tools panel is toggled only on the local user's own tile. Showing it also
			// requires that no screen share is running, while hiding it does not.
			if (roomUser.getPeerId().equals(TKUserUtil.mySelf().getPeerId()) && toolsView != null && !RoomSession.isShareScreen) {
				toolsView.showTools(true);
			}
		}else{
			img_pen_new.setVisibility(View.GONE);
			if (roomUser.getPeerId().equals(TKUserUtil.mySelf().getPeerId()) && toolsView != null) {
				toolsView.showTools(false);
			}
		}
		// A non-empty primaryColor tints the pen icon and refreshes the tools pen color, but only
		// when a toolsView is given. If the key is missing, SetRoomInfor assigns a color to the
		// user instead.
		if(roomUser.getProperties().containsKey("primaryColor")){
			String colorStr= (String) roomUser.getProperties().get("primaryColor");
			if (!TextUtils.isEmpty(colorStr)) {
					if(toolsView != null){
						CommonUtil.changeBtimapColor(img_pen_new, colorStr);
				    	toolsView.setToolPenColor();
				    }
			}
		} else {
			SetRoomInfor.getInstance().setUserPenColor(context, roomUser);
		}
		// Runs last so that the speaker icon's visibility overrides the pen visibility chosen
		// above.
		setSpeakerStatue(roomUser);
	}

	/***
	 * 更新扬声器状态
	 * @param roomUser
	 */
	public void setSpeakerStatue(RoomUser roomUser) {
		// The speaker and pen icons share one slot. While the speaker icon is visible the pen
		// stays hidden; otherwise the same rule as in setPenStatus applies.
		if(iv_sperker.getVisibility() ==View.VISIBLE){
			img_pen_new.setVisibility(View.GONE);
		}else{
			if(Tools.isTure(roomUser.getProperties().get("candraw")) && RoomSession.isClassBegin){
				img_pen_new.setVisibility(View.VISIBLE);
				if(StringUtils.isEmpty(tk_vicecamera)){
					img_pen_new.setVisibility(View.VISIBLE);
				}else{
					img_pen_new.setVisibility(View.GONE);
				}
			}else{
				img_pen_new.setVisibility(View.GONE);
			}
		}
	}

    //设置音量状态
	public void setVolumeStatus(RoomUser user, VideoItemToMany videoItem) {
		int publishState = user.getPublishState();
		boolean isopenAudioEnabled = !user.isDisableAudio();
		// Values 1 and 3 show the open audio icon, and 2 and 4 show the off icon. Any other
		// non-zero value leaves the icon as it was. A user whose audio is disabled gets the unused
		// icon whatever the publish state.
		if(publishState == 0) {//没有音视频
			img_volume.setVisibility(View.GONE);
		}else{
			if(isopenAudioEnabled){
				if (publishState == 1 || publishState == 3) {
					img_volume.setVisibility(View.VISIBLE);
					img_volume.setImageResource(CustomizedManage.getInstance().getAudioIconOpen());
				} else if (publishState == 2 || publishState == 4) {
					img_volume.setVisibility(View.VISIBLE);
					img_volume.setImageResource(CustomizedManage.getInstance().getAudioIconOff());
				}
			}else{
				img_volume.setVisibility(View.VISIBLE);
				img_volume.setImageResource(R.drawable.tk_volume_unused);
			}
		}
		// Posted to the view's message queue, so the change runs on the UI thread. A raised hand
		// shows the animation; otherwise it becomes INVISIBLE and keeps its space in the layout.
		mLottieAnimationView.post(() -> {
			if (mLottieAnimationView != null) {
				mLottieAnimationView.setVisibility(user.isRaiseHand() ? View.VISIBLE : View.INVISIBLE);
			}
		});
	}

	@NonNull
	@Override
	public String toString() {
		// Only the peer id is included.
		return "VideoItemToMany{" +
				"peerid='" + peerid + '\'' +
				'}';
	}
}
