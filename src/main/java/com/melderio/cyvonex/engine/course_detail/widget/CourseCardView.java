/*
 * Renders one scheduled lesson as a card and turns its class status, time to start, preview,
 * homework and replay data into a single top action button. The two-argument constructor inflates
 * the layout and caches the views. bindData then resets per-course state, positions the balloon
 * and cancels any earlier countdown. It fills in the teacher, time and lesson details, picks one
 * button branch, wires the click listeners and sends a trace of the actions it showed.
 * classIsStarting switches the card to enter-classroom; it runs during binding or later from the
 * countdown's onFinish. Click listeners read the shared fields tagEnum, isShowEnterRoom and
 * listener only when clicked, so they reflect the state at that moment.
 */
package com.melderio.cyvonex.engine.course_detail.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.melderio.cyvonex.engine.commonui.config.CommonBtnUtils;
import com.melderio.cyvonex.engine.commonui.utils.ShowUtils;
import com.melderio.cyvonex.engine.commonui.utils.TimeTool;
import com.melderio.cyvonex.engine.course_detail.R;
import com.melderio.cyvonex.engine.course_detail.bean.CourseBean;
import com.melderio.cyvonex.engine.course_detail.enmu.ButtonTagEnum;
import com.melderio.cyvonex.engine.course_detail.fractory.CountDownTimerManager;
import com.melderio.cyvonex.engine.course_detail.interfaces.CourseCardClickListener;
import com.melderio.cyvonex.engine.course_detail.interfaces.OnFastClickListener;
import com.melderio.cyvonex.engine.course_detail.trace.CourseDetailTrace;
import com.melderio.cyvonex.engine.course_detail.trace.CourseTraceBean;
import com.melderio.cyvonex.engine.course_detail.utils.ModifyTipsHelper;
import com.melderio.cyvonex.engine.utils.AppHelper;
import com.melderio.cyvonex.engine.utils.DateUtil;
import com.melderio.cyvonex.engine.utils.DisplayUtil;
import com.melderio.cyvonex.engine.utils.SharePreUtil;
import com.melderio.cyvonex.engine.utils.StringUtil;
import com.melderio.cyvonex.engine.utils.font.ChangeFontUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.jvm.functions.Function0;

import eventbus.EventBusManager;

import kotlin.Unit;

import router.RouteNavigator;

import com.bumptech.glide.Glide;

public class CourseCardView extends RelativeLayout {
    private static final String TAG = "CourseCardView";
    private Context mContext;
    private Resources resources;
    private AppCompatTextView tvCourseBalloon;
    private RelativeLayout rlLessonContainer;
    private CircleImageView civTeacherHeader;
    private AppCompatTextView tvTeacherName;
    private AppCompatImageView ivTeacherCountry;
    private AppCompatTextView tvTeacherCountry;
    private RelativeLayout rlLessonTimeContainer;
    private AppCompatTextView tvLessonTime;
    private RelativeLayout rlClassTypeContainer;
    private AppCompatImageView ivClassType;
    private AppCompatTextView tvClassType;
    private LinearLayoutCompat llLessonContainer;
    private AppCompatTextView tvLessonNumber;
    private AppCompatTextView tvLessonName;
    private AppCompatButton btnLessonTop;
    private AppCompatButton btnLessonBottom;
    private ImageView mNailImage;
    /**
     * Countdown started by the most recent bindData; the next bindData cancels it before
     * rebinding, so a reused card stops ticking for the old course.
     */
    private CountDownTimer countDownTimer;
    private LinearLayoutCompat llLessonCountdownContainer;
    private AppCompatTextView tvLessonCountdown;
    private CourseCardClickListener listener;
    private CourseCardType mCourseCardType;
    /**
     * Reset to false on every bindData and set to true only by classIsStarting; the detail screen
     * receives its value as it stands when the card is clicked.
     */
    private boolean isShowEnterRoom = false;
    /**
     * Pixel values converted from dp once in initView; dimen348 is the short card height (no top
     * button) and dimen420 the long one.
     */
    private int dimen3;
    private int dimen348;
    private int dimen420;
    /**
     * Long background chosen per card type in bindData and reused by every branch that shows the
     * top button, including classIsStarting.
     */
    private int cardLongBgRes;
    /**
     * Which action the top button performs; reset to SYSTEM on every bind and read by the
     * finished-class click listener when it is clicked.
     */
    private ButtonTagEnum tagEnum;
    private Dialog dialog;

    public CourseCardView(Context context) {
        super(context);
    }

    /**
     * Only this constructor sets mContext and resources and inflates the views, which every other
     * method reads.
     */
    public CourseCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        this.resources = context.getResources();
        initView();
    }

    /**
     * HOME cards show the course balloon and use the balloon background; MY cards hide it and use
     * the gap background. The type also chooses the trace source in getTraceFrom.
     */
    public enum CourseCardType {
        COURSE_CARD_HOME, COURSE_CARD_MY
    }

    /**
     * Inflates with this view as root so the children attach directly to the card, then caches
     * every child reference and converts the fixed dp sizes to pixels.
     */
    private void initView() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.course_detail_card_layout_with_balloon, this);
        tvCourseBalloon = contentView.findViewById(R.id.tv_course_balloon);
        rlLessonContainer = contentView.findViewById(R.id.rl_lesson_container);
        civTeacherHeader = contentView.findViewById(R.id.civ_teacher_header);
        tvTeacherName = contentView.findViewById(R.id.tv_teacher_name);
        ivTeacherCountry = contentView.findViewById(R.id.iv_teacher_country);
        tvTeacherCountry = contentView.findViewById(R.id.tv_teacher_country);
        rlLessonTimeContainer = contentView.findViewById(R.id.rl_lesson_time_container);
        tvLessonTime = contentView.findViewById(R.id.tv_lesson_time);
        rlClassTypeContainer = contentView.findViewById(R.id.rl_class_type_container);
        ivClassType = contentView.findViewById(R.id.iv_class_type);
        tvClassType = contentView.findViewById(R.id.tv_class_type);
        llLessonContainer = contentView.findViewById(R.id.ll_lesson_container);
        tvLessonNumber = contentView.findViewById(R.id.tv_lesson_number);
        tvLessonName = contentView.findViewById(R.id.tv_lesson_name);
        btnLessonTop = contentView.findViewById(R.id.btn_lesson_top);
        btnLessonBottom = contentView.findViewById(R.id.btn_lesson_bottom);
        mNailImage = contentView.findViewById(R.id.iv_ai_nail);
        llLessonCountdownContainer = contentView.findViewById(R.id.ll_lesson_countdown_container);
        tvLessonCountdown = contentView.findViewById(R.id.tv_start_countdown);
        dimen3 = DisplayUtil.dip2px(mContext, 3);
        dimen348 = DisplayUtil.dip2px(mContext, 348);
        dimen420 = DisplayUtil.dip2px(mContext, 420);

        // Only the bottom button is styled here; bindData never restyles it, while the top button
        // is restyled on every bind.
        CommonBtnUtils.setSecondaryStrokeBtn(mContext, btnLessonBottom);
    }

    /**
     * Returns early for hidden balloons (MY cards). A BOOKED course gets a larger 86x111dp balloon
     * with a -69dp start margin; any other status gets 56x83dp with -54dp. When called from
     * bindData, isShowEnterRoom has just been reset, so BOOKED picks yellow here and
     * classIsStarting later swaps in orange.
     */
    private void setBalloonLayout(String status) {
        if (tvCourseBalloon.getVisibility() != View.VISIBLE) {
            return;
        }
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) tvCourseBalloon.getLayoutParams();
        if (TextUtils.equals(status, "BOOKED")) {
            layoutParams.width = DisplayUtil.dip2px(mContext, 86);
            layoutParams.height = DisplayUtil.dip2px(mContext, 111);
            int marginStart = -DisplayUtil.dip2px(mContext, 69);
            layoutParams.topMargin = DisplayUtil.dip2px(mContext, 15);
            layoutParams.setMarginStart(marginStart);
            tvCourseBalloon.setBackgroundResource(isShowEnterRoom ? R.mipmap.course_detail_card_balloon_orange_icon : R.mipmap.course_detail_card_balloon_yellow_icon);
            tvCourseBalloon.setPadding(dimen3, DisplayUtil.dip2px(mContext, 30), dimen3, 0);
        } else {
            layoutParams.width = DisplayUtil.dip2px(mContext, 56);
            layoutParams.height = DisplayUtil.dip2px(mContext, 83);
            int marginStart = -DisplayUtil.dip2px(mContext, 54);
            layoutParams.topMargin = DisplayUtil.dip2px(mContext, 37);
            layoutParams.setMarginStart(marginStart);
            tvCourseBalloon.setBackgroundResource(R.mipmap.course_detail_card_balloon_grey_icon);
            tvCourseBalloon.setPadding(dimen3, DisplayUtil.dip2px(mContext, 14), dimen3, 0);
        }
    }

    /**
     * Rebinds every part of the card for one course. position matters only for MY cards, where the
     * first card gets a 20dp start margin. hasDinoRights gates the AI homework button and is
     * forwarded to the detail screen.
     */
    public void bindData(final CourseBean courseBean, CourseCardType courseCardType, int position, final boolean hasDinoRights) {
        this.mCourseCardType = courseCardType;
        this.tagEnum = ButtonTagEnum.SYSTEM;
        this.isShowEnterRoom = false;
        final String classStatus = courseBean.getClassStatus();
        // These params are changed in place; the heights set below on this same object take effect
        // when the container is next laid out.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rlLessonContainer.getLayoutParams();
        if (this.mCourseCardType == CourseCardType.COURSE_CARD_MY) {
            this.cardLongBgRes = R.mipmap.course_detail_card_bg_with_gap;
            layoutParams.topMargin = 0;
            if (position == 0) {
                layoutParams.setMarginStart(DisplayUtil.dip2px(mContext, 20));
            } else {
                layoutParams.setMarginStart(0);
            }
            tvCourseBalloon.setVisibility(GONE);
        } else {
            this.cardLongBgRes = R.mipmap.course_detail_card_bg_with_balloon;
            // HOME cards shift the lesson container 95dp down, while MY cards use no top margin.
            layoutParams.topMargin = DisplayUtil.dip2px(mContext, 95);
            tvCourseBalloon.setVisibility(VISIBLE);
            setBalloonLayout(classStatus);
        }

        // Stops the countdown left over from the previous course before any new one is created, so
        // only one timer updates tvLessonCountdown.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Removes the manager entry keyed by the new course's schedule id, matching the key used
        // by putCountDownTimer and by onFinish.
        CountDownTimerManager.getInstance().removeCountDownTimer(String.valueOf(courseBean.getScheduleId()));

        tvCourseBalloon.setText(courseBean.getCourseName());
        Glide.with(mContext).load(courseBean.getTeacherAvatar())
                .placeholder(R.drawable.common_teacher_default_icon)
                .into(civTeacherHeader);
        tvTeacherName.setText(courseBean.getTeacherShowName());
        Glide.with(mContext).load(courseBean.getTeacherCountryFlag())
                .into(ivTeacherCountry);
        tvTeacherCountry.setText(courseBean.getTeacherCountry());
        long scheduleTime = courseBean.getScheduleTime();
        String dateToString = TimeTool.getDateToString(mContext, scheduleTime);
        tvLessonTime.setText(StringUtil.lessonTimeFormat(mContext, dateToString, 36));

        String classTypeImageUrl = courseBean.getClassTypeImageUrl();
        String classTypeLabel = courseBean.getClassTypeLabel();
        // The class type row is hidden unless both the image URL and the label are non-empty.
        if (StringUtil.isEmpty(classTypeImageUrl) || StringUtil.isEmpty(classTypeLabel)) {
            rlClassTypeContainer.setVisibility(GONE);
        } else {
            rlClassTypeContainer.setVisibility(VISIBLE);
            Glide.with(mContext).load(classTypeImageUrl).into(ivClassType);
            tvClassType.setText(classTypeLabel);
            ChangeFontUtil.getInstance().setViewFont(tvClassType,
                    ChangeFontUtil.getInstance().getDefaultFont(),
                    ChangeFontUtil.getInstance().getBoldType());
        }
        boolean isChinese = TextUtils.equals(courseBean.getSubjectType(), "CHINESE");
        String lessonNumber = courseBean.getLessonNumber();
        if (StringUtil.isNotEmpty(lessonNumber)) {
            // Colors only the last character: for a lesson number of "L12" the span covers index
            // 2..3, so just "2" turns orange. The emptiness check above keeps the start index from
            // becoming -1.
            SpannableString spannableString = new SpannableString(lessonNumber);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FA7542"));
            spannableString.setSpan(colorSpan, lessonNumber.length() - 1, lessonNumber.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tvLessonNumber.setText(spannableString);
        } else {
            tvLessonNumber.setText("");
        }
        tvLessonName.setText(courseBean.getLessonTopic());
        // The nail image is hidden by default and shown only in the AI homework branch.
        mNailImage.setVisibility(GONE);

        // Collects a comma-separated list of the actions shown, always ending with courseContent,
        // for example "enterClassroom,courseContent", and sends it with traceCardTrigger at the
        // end.
        StringBuilder categoryBuilder = new StringBuilder();
        final CourseTraceBean traceBean = new CourseTraceBean();
        traceBean.setOnlineClassId(courseBean.getScheduleId());
        traceBean.setClassStatus(classStatus);
        traceBean.setCourseId(courseBean.getCourseId());
        traceBean.setLessonId(courseBean.getLessonId());
        traceBean.setLessonSerialNumber(courseBean.getLessonNumber());
        traceBean.setScheduleTime(scheduleTime);

        // Stays 0 for non-BOOKED courses, and that 0 is the value traced.
        long diffTime = 0;
        if (TextUtils.equals(classStatus, "BOOKED")) {
            tvLessonTime.setTextColor(resources.getColor(R.color.config_color_662));
            rlLessonTimeContainer.setBackgroundResource(isChinese ? R.mipmap.course_detail_card_lesson_time_bg_with_chinese :
                    R.mipmap.course_detail_card_lesson_time_bg_with_english);
            llLessonContainer.setBackgroundResource(isChinese ? R.mipmap.course_detail_card_lesson_info_bg_with_chinese :
                    R.mipmap.course_detail_card_lesson_info_bg_with_english);

            int classPreviewStatus = courseBean.getClassPreviewStatus();
            String classPreviewUrl = courseBean.getClassPreviewUrl();
            // Adds the stored server clock offset to local time. For a class at 10:00 with local
            // time 9:00 and offset 0, diffTime is 3,600,000 ms. subtractExact throws
            // ArithmeticException on long overflow instead of wrapping.
            long serverTimeDiff = SharePreUtil.getLongData(mContext, "server_time_diff", 0L);
            diffTime = Math.subtractExact(scheduleTime, System.currentTimeMillis() + serverTimeDiff);
            // Debug builds can force -1 through a stored switch, which sends the card straight to
            // enter-classroom whatever the real time.
            if (AppHelper.isDebug()) {
                boolean isSwitchOn = SharePreUtil.getBooleanData(mContext, "class_time_switch", false);
                if (isSwitchOn) diffTime = -1;
            }
            // A negative difference means the start time has already passed.
            if (diffTime < 0) {
                classIsStarting(courseBean, traceBean);
                categoryBuilder.append("enterClassroom").append(",");
            } else {
                // minutes until the class starts
                int floorDiv = Math.round(Math.floorDiv(Math.floorDiv(Math.abs(diffTime), 1000), 60));
                // More than 1440 minutes (over a day) away: show a preview button only when a
                // preview URL exists and classPreviewStatus is 0; otherwise show the short card
                // with no button.
                if (floorDiv > 1440) {
                    if (!TextUtils.isEmpty(classPreviewUrl) && classPreviewStatus == 0) {
                        rlLessonContainer.setBackgroundResource(cardLongBgRes);
                        layoutParams.height = dimen420;
                        btnLessonTop.setVisibility(VISIBLE);
                        CommonBtnUtils.setSecondarySolidBtn(mContext, btnLessonTop);
                        tagEnum = ButtonTagEnum.PREVIEW;
                        btnLessonTop.setText(R.string.config_preview_course);
                        categoryBuilder.append("preClassVideo").append(",");
                        // Traces the preview click and then hands the course to the listener.
                        btnLessonTop.setOnClickListener(new OnFastClickListener() {
                            @Override
                            public void onNoFastClick(View v) {
                                CourseDetailTrace.getInstance().traceCardButtonClick("preClassVideo", getTraceFrom(), traceBean);
                                clickPreviewVideo(courseBean);
                            }
                        });
                    } else {
                        rlLessonContainer.setBackgroundResource(R.mipmap.course_detail_card_bg_with_short);
                        llLessonCountdownContainer.setVisibility(GONE);
                        layoutParams.height = dimen348;
                        btnLessonTop.setVisibility(GONE);
                    }
                } else if (floorDiv <= 30) {
                    classIsStarting(courseBean, traceBean);
                    categoryBuilder.append("enterClassroom").append(",");
                } else {
                    // Between 31 and 1440 minutes the card is long and shows either a live
                    // countdown (no usable preview) or a preview button, never both.
                    rlLessonContainer.setBackgroundResource(cardLongBgRes);
                    layoutParams.height = dimen420;
                    if (TextUtils.isEmpty(classPreviewUrl) || classPreviewStatus != 0) {
                        btnLessonTop.setVisibility(GONE);
                        llLessonCountdownContainer.setVisibility(VISIBLE);
                        // Counts down the full diffTime with one tick per second. onFinish
                        // unregisters the timer and switches the card to enter-classroom.
                        countDownTimer = new CountDownTimer(diffTime, 1000) {
                            @Override
                            public void onFinish() {
                                CountDownTimerManager.getInstance().removeCountDownTimer(String.valueOf(courseBean.getScheduleId()));
                                classIsStarting(courseBean, traceBean);
                            }

                            @Override
                            public void onTick(long millisUntilFinished) {
                                String time = DateUtil.convertMillisSecondsToTime(millisUntilFinished);
                                if (tvLessonCountdown != null) {
                                    tvLessonCountdown.setText(time);
                                }
                            }
                        };
                        countDownTimer.start();
                        // Registered under the schedule id; a later bindData for that id, or
                        // onFinish, removes the entry again.
                        CountDownTimerManager.getInstance().putCountDownTimer(String.valueOf(courseBean.getScheduleId()), countDownTimer);
                    } else {
                        btnLessonTop.setVisibility(VISIBLE);
                        CommonBtnUtils.setSecondarySolidBtn(mContext, btnLessonTop, 20);
                        tagEnum = ButtonTagEnum.PREVIEW;
                        llLessonCountdownContainer.setVisibility(GONE);
                        btnLessonTop.setText(R.string.config_preview_course);
                        categoryBuilder.append("preClassVideo").append(",");
                        btnLessonTop.setOnClickListener(new OnFastClickListener() {
                            @Override
                            public void onNoFastClick(View v) {
                                CourseDetailTrace.getInstance().traceCardButtonClick("preClassVideo", getTraceFrom(), traceBean);
                                clickPreviewVideo(courseBean);
                            }
                        });
                    }
                }
            }
        } else {
            // Any status other than BOOKED is handled as a finished class: the countdown is hidden
            // and diffTime stays 0.
            rlLessonTimeContainer.setBackgroundResource(R.mipmap.course_detail_card_lesson_time_bg_with_finished);
            tvLessonTime.setTextColor(resources.getColor(R.color.config_color_D4D));
            llLessonCountdownContainer.setVisibility(GONE);

            int homeworkStatus = courseBean.getHomeworkStatus();
            String homeworkUrl = courseBean.getHomeworkUrl();
            int homeworkAiStatus = courseBean.getHomeworkAiStatus();
            final String aiHomeWorkUrl = courseBean.getHomeworkAiUrl();
            final int replayStatus = courseBean.getReplayStatus();
            boolean isClickHomeWork = false;
            // Priority is AI homework (status 0, URL present, rights granted), then normal
            // homework (status 0, URL present), then replay. A replayStatus of 0 gives a short
            // card with no button; any other value shows a replay button.
            if (homeworkAiStatus == 0 && !TextUtils.isEmpty(aiHomeWorkUrl) && hasDinoRights) {
                rlLessonContainer.setBackgroundResource(cardLongBgRes);
                layoutParams.height = dimen420;
                tagEnum = ButtonTagEnum.AI_HOMEWORK;
                btnLessonTop.setVisibility(VISIBLE);
                isClickHomeWork = true;
                btnLessonTop.setText(R.string.config_ai_homework);
                mNailImage.setVisibility(VISIBLE);
                categoryBuilder.append("AICoursePractice").append(",");
            } else if (homeworkStatus == 0 && !TextUtils.isEmpty(homeworkUrl)) {
                rlLessonContainer.setBackgroundResource(cardLongBgRes);
                layoutParams.height = dimen420;
                tagEnum = ButtonTagEnum.HOMEWORK;
                btnLessonTop.setVisibility(VISIBLE);
                isClickHomeWork = true;
                btnLessonTop.setText(R.string.config_homework);
                categoryBuilder.append("homework").append(",");
            } else {
                if (replayStatus == 0) {
                    rlLessonContainer.setBackgroundResource(R.mipmap.course_detail_card_bg_with_short);
                    layoutParams.height = dimen348;
                    btnLessonTop.setVisibility(GONE);
                    llLessonCountdownContainer.setVisibility(GONE);
                } else {
                    rlLessonContainer.setBackgroundResource(cardLongBgRes);
                    layoutParams.height = dimen420;
                    btnLessonTop.setVisibility(VISIBLE);
                    btnLessonTop.setText(R.string.config_replay);
                    categoryBuilder.append("classReplay").append(",");
                    tagEnum = ButtonTagEnum.REPLAY;
                }
            }

            // Only AI homework uses the major style; homework and replay use the secondary solid
            // style.
            if (tagEnum == ButtonTagEnum.AI_HOMEWORK) {
                CommonBtnUtils.setMajorBtn(mContext, btnLessonTop, 20);
            } else {
                CommonBtnUtils.setSecondarySolidBtn(mContext, btnLessonTop, 20);
            }

            // Copied into a final local for the anonymous listener. tagEnum, by contrast, is read
            // from the field at click time; bindData replaces this listener on every rebind, so
            // the two stay in step.
            final boolean finalIsClickHomeWork = isClickHomeWork;
            btnLessonTop.setOnClickListener(new OnFastClickListener() {
                @Override
                public void onNoFastClick(View v) {
                    if (finalIsClickHomeWork) {
                        // HOMEWORK opens homeworkUrl with needBack true; AI_HOMEWORK opens
                        // aiHomeWorkUrl with needBack false.
                        String workUrl = (tagEnum == ButtonTagEnum.HOMEWORK ? homeworkUrl : aiHomeWorkUrl);
                        clickDoHomeWork(workUrl, tagEnum == ButtonTagEnum.HOMEWORK);
                        CourseDetailTrace.getInstance().traceCardButtonClick(
                                tagEnum == ButtonTagEnum.HOMEWORK ? "homework" : "AICoursePractice",
                                getTraceFrom(), traceBean);
                    } else {
                        clickReplayBack(replayStatus, courseBean);
                        CourseDetailTrace.getInstance().traceCardButtonClick("classReplay", getTraceFrom(), traceBean);
                    }
                }
            });
        }
        // Applied after every branch, including those that hide the top button, so its text
        // placement is the same in each state.
        btnLessonTop.setGravity(Gravity.CENTER_HORIZONTAL);
        btnLessonTop.setPadding(0, DisplayUtil.dip2px(mContext, 10), 0, 0);

        // Tapping the card body traces courseContent, posts a refresh event and opens the detail
        // screen. isShowEnterRoom is read when tapped, so a countdown that has since finished
        // passes true.
        rlLessonContainer.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onNoFastClick(View v) {
                CourseDetailTrace.getInstance().traceCardButtonClick("courseContent", getTraceFrom(), traceBean);
                EventBusManager.getInstance().post("needBackHomeRefresh");
                RouteNavigator.getInstance()
                        .build("/course/detail")
                        .withParcelable("courseBean", courseBean)
                        .withBoolean("isShowEnterRoom", isShowEnterRoom)
                        .withBoolean("hasDinoRights", hasDinoRights)
                        .navigation();
            }
        });

        // Appended last for every card, so the traced category is never empty.
        categoryBuilder.append("courseContent");
        CourseDetailTrace.getInstance().traceCardTrigger(
                categoryBuilder.toString(), classStatus, scheduleTime, diffTime, courseBean.getLessonId());
    }

    /**
     * 点击回放，回放已过期时给出提示
     *
     * @param replayStatus 回放Satus
     * @param courseBean   数据实体类
     */
    private void clickReplayBack(int replayStatus, CourseBean courseBean) {
        // Status 2 only shows the expired toast; any other status goes to the listener, and
        // nothing happens when no listener is set.
        if (replayStatus == 2) { //已过期
            ShowUtils.showToast(mContext, R.string.config_replay_expired);
        } else {
            if (listener != null) {
                listener.onClickReplayBack(courseBean);
            }
        }
    }

    /**
     * 点击预览
     *
     * @param courseBean 数据实体类
     */
    private void clickPreviewVideo(CourseBean courseBean) {
        // Does nothing until setOnCardClickListener has supplied a listener.
        if (listener != null) {
            listener.onClickPreview(courseBean);
        }
    }

    /**
     * 进入教室上课
     *
     * @param courseBean 数据实体类
     */
    private void clickEnterClassRoom(CourseBean courseBean) {
        // Like the other click helpers, this is a no-op without a listener.
        if (listener != null) {
            listener.onClickEnterClassRoom(courseBean);
        }
    }

    /**
     * Reached when the start time has passed, when it is 30 minutes or less away, or from the
     * countdown's onFinish. Turns the balloon orange if it is shown, sets isShowEnterRoom, shows
     * the long card with a major-style enter button and sets tagEnum to ENTER_CLASS_ROOM. A click
     * traces enterClassroom, then passes entering the classroom as a callback to
     * ModifyTipsHelper.showModifyStatus.
     */
    private void classIsStarting(final CourseBean courseBean, final CourseTraceBean traceBean) {
        if (tvCourseBalloon.getVisibility() == View.VISIBLE) {
            tvCourseBalloon.setBackgroundResource(R.mipmap.course_detail_card_balloon_orange_icon);
        }
        isShowEnterRoom = true;
        rlLessonContainer.setBackgroundResource(cardLongBgRes);
        // Uses the same layout params object that bindData changed, so the height also applies
        // when onFinish calls this after binding.
        rlLessonContainer.getLayoutParams().height = dimen420;
        llLessonCountdownContainer.setVisibility(GONE);
        btnLessonTop.setVisibility(VISIBLE);
        CommonBtnUtils.setMajorBtn(mContext, btnLessonTop, 20);
        tagEnum = ButtonTagEnum.ENTER_CLASS_ROOM;
        btnLessonTop.setText(R.string.config_enter_classroom);
        btnLessonTop.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onNoFastClick(View v) {
                CourseDetailTrace.getInstance().traceCardButtonClick("enterClassroom", getTraceFrom(), traceBean);
                ModifyTipsHelper.INSTANCE.showModifyStatus(mContext, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        clickEnterClassRoom(courseBean);
                        return null;
                    }
                });
            }
        });
    }

    /**
     * 点击--做作业
     *
     * @param url         作业url
     * @param isNormalWork 是否是普通作业
     */
    private void clickDoHomeWork(String url, boolean isNormalWork) {
        // A null or empty URL does nothing. Otherwise a resume-status event is posted before the
        // in-app browser route opens the URL.
        if (!TextUtils.isEmpty(url)) {
            EventBusManager.getInstance().post("needChangeHomeResumeStatus");
            RouteNavigator.getInstance()
                    .build("/app/browser")
                    .withString("url", url)
                    .withBoolean("needBack", isNormalWork)
                    .navigation();
        }
    }

    /**
     * HOME returns "home"; MY, and a card not yet bound (null type), return "mycourse".
     */
    private String getTraceFrom() {
        if (this.mCourseCardType == CourseCardType.COURSE_CARD_HOME) {
            return "home";
        }
        return "mycourse";
    }

    /**
     * The listener is read only at click time, so it may be set before or after bindData.
     */
    public void setOnCardClickListener(CourseCardClickListener listener) {
        this.listener = listener;
    }
}
