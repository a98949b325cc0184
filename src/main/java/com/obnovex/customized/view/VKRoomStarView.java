/*
 * Shows a row of five reward stars and animates each new award. incrementStarCount plays a sound
 * and a Lottie burst: the one-star version for counts 1 to 4 and the five-star version at 5. When
 * either burst ends or is cancelled, hideLottieViews starts a flying star that follows a Bezier
 * curve from the center of moveLayout to the newly earned slot. When the flight reaches its end,
 * the stars are redrawn from starCount and a finishing animation plays on the row. Star size is
 * measured in a pre-draw listener and used both for the flying star and for updateStarPadding.
 */
package com.obnovex.customized.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.classroomsdk.thirdpartysource.lottie.LottieAnimationView;
import com.classroomsdk.thirdpartysource.lottie.LottieComposition;
import com.classroomsdk.tools.ScreenScale;
import com.zalnotra.tools.KeyBoardUtil;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.obnovex.customized.R;

import sound.SoundManager;

import java.util.ArrayList;

/**
 * @Description : 课间奖励 数量显示自定义View
 */
@Instrumented
public class VKRoomStarView extends RelativeLayout {

    public final Context mContext;

    /**
     * incrementStarCount and decrementStarCount keep this in 0 to 5. refreshStars lights starViews
     * 0 to starCount-1, so any value set directly must not exceed the five slots.
     */
    public int starCount = 0; // 课间奖励数量

    public LinearLayout starLayout; // 课间奖励布局

    public LottieAnimationView lottieStar; // 加一 个奖励动画
    public LottieAnimationView lottieStarFive; // 加五 个奖励动画

    public RelativeLayout moveLayout;

    public ArrayList<View> starViews; // 5个奖励

    public AnimatorSet starAnimatorSet; // 奖励动画

    /**
     * Measured size of the first star slot, which stays 0 until measureStars has run after a
     * layout pass; all five slots are taken to share this size.
     */
    public int starHeight; // 课间奖励高度
    public int starWidth; // 课间奖励宽度

    public ValueAnimator moveAnimator; // 动画移动

    public int oneStarSoundId; // 加一 个奖励

    public int fiveStarSoundId; //加五 个奖励

    /**
     * Held in a field so the same instance can be removed later; a fresh method reference would
     * not match on removal.
     */
    private final ViewTreeObserver.OnPreDrawListener measureListener = this::measureStars;

    public VKRoomStarView(Context context) {
        super(context);
        mContext = context;

        loadSoundIds();
        initViews();
    }

    public VKRoomStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        loadSoundIds();
        initViews();
    }

    public VKRoomStarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        loadSoundIds();
        initViews();
    }

    // 加载音频
    public void loadSoundIds() {
        // Both sound ids are loaded once per view instance and replayed by playLottieStar.
        SoundManager.getInstance().init(mContext);
        oneStarSoundId = SoundManager.getInstance().loadSound(R.raw.lightning_one_star);
        fiveStarSoundId = SoundManager.getInstance().loadSound(R.raw.lightning_five_star);
    }

    public final void initViews() {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        XMLParseInstrumentation.inflate(layoutInflater, R.layout.vk_star_layout, this, true); // 获取自定义View布局

        moveLayout = findViewById(R.id.rl_move_anim);

        starLayout = findViewById(R.id.ll_star);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) starLayout.getLayoutParams();
        // Centers the 40dp row within a band of ScreenScale.getScaleValueByWidth(48) pixels. For
        // example, if that returns 120 and 40dp is 80 px, the top margin is (120 - 80) / 2 = 20.
        layoutParams.topMargin = (ScreenScale.getScaleValueByWidth(48) - KeyBoardUtil.dp2px(mContext, 40)) / 2;
        starLayout.setLayoutParams(layoutParams);

        lottieStar = findViewById(R.id.lottieview_star); // 加一个奖励的动画
        lottieStarFive = findViewById(R.id.lottieview_star_five); // 加五个奖励的动画

        // Order matters: index i is star number i+1, and refreshStars, animateStarMove and
        // playStarAnimation all rely on that.
        starViews = new ArrayList<>();
        starViews.add(findViewById(R.id.title_star1));
        starViews.add(findViewById(R.id.title_star2));
        starViews.add(findViewById(R.id.title_star3));
        starViews.add(findViewById(R.id.title_star4));
        starViews.add(findViewById(R.id.title_star5));

        initLottieListeners();

        registerMeasureListener();
    }

    public final void registerMeasureListener() {
        // Removing the listener first means repeated calls, from the constructor and again from
        // onAttachedToWindow, do not add it twice.
        starViews.get(0).getViewTreeObserver().removeOnPreDrawListener(measureListener);
        starViews.get(0).getViewTreeObserver().addOnPreDrawListener(measureListener);
    }

    // 获取View的宽高
    private boolean measureStars() {
        starHeight = starViews.get(0).getMeasuredHeight();
        starWidth = starViews.get(0).getMeasuredWidth();

        // Returning true lets the frame draw. The listener stays registered and re-reads the size
        // before each draw.
        return true;
    }

    /**
     * 直接设置星级数目
     *
     * @param starCount
     */
    public void setStarCount(int starCount) {
        this.starCount = starCount;
        refreshStars();
    }

    /**
     * 星级数目加 1
     */
    public void incrementStarCount() {
        if (starCount == 5) return; // 最多5个
        starCount++; // 星级数目加 1

        // The star row is not refreshed here. The new star lights only after the Lottie burst and
        // the flying-star animation finish, in finishStarMove.
        playLottieStar(starCount); // 奖励音频播放
    }

    // 奖励音频播放
    public final void playLottieStar(int starCount) {
        // 加五个奖励
        if (starCount == 5) {
            SoundManager.getInstance().playSound(fiveStarSoundId);

            lottieStarFive.setVisibility(View.VISIBLE);
            lottieStarFive.playAnimation();
        } else { // 加一个奖励（0,4）
            SoundManager.getInstance().playSound(oneStarSoundId);

            lottieStar.setVisibility(View.VISIBLE);
            lottieStar.playAnimation();
        }
    }

    /**
     * 星级数目减 1
     */
    public void decrementStarCount() {
        if (starCount == 0) return;
        starCount--;

        // Unlike an increment, a decrease updates the row at once, with no animation.
        refreshStars();
    }

    /**
     * 刷新星级状态
     */
    public final void refreshStars() {
        // 刷新课间奖励星星
        for (int i = 0; i < starViews.size(); i++) {
            // Clears every star before lighting the first starCount; for example, a count of 3
            // leaves slots 0 to 2 selected and slots 3 to 4 cleared.
            starViews.get(i).findViewById(R.id.iv_room_star).setSelected(false);
        }

        if (starCount <= 0)
            return;

        for (int i = 0; i < starCount; i++) {
            starViews.get(i).findViewById(R.id.iv_room_star).setSelected(true);
        }
    }

    /**
     * 更新星级背景边距，保持在屏幕比例内居中
     *
     * @param width  屏幕宽度
     * @param height 屏幕高度
     */
    public void updateStarPadding(int width, int height) {
        // With right gravity, the right padding sets where the row ends. For width 1000 and
        // starWidth 40 the padding is (1000 - 200) / 2 = 400, so the 200 px row spans 400 to 600
        // and is centered. The top padding places the row half a star below the vertical middle.
        starLayout.setGravity(Gravity.RIGHT);

        if (starHeight == 0) { // 尚未测量
            // Before measurement, the update is posted, so the padding is computed from starHeight
            // and starWidth as they stand when the Runnable runs.
            starViews.get(0).post(new Runnable() {
                @Override
                public void run() {
                    starLayout.setPadding(0, height / 2 + starHeight / 2, (width - starWidth * 5) / 2, 0);
                }
            });
        } else {
            starLayout.setPadding(0, height / 2 + starHeight / 2, (width - starWidth * 5) / 2, 0);
        }
    }

    // 滚动课间奖励动画
    public final void animateStarMove(int index) {
        // The index is the star's 1-based position; anything outside 1 to 5, including a count of
        // 0, starts no flight.
        if (index <= 0 || index > 5) return; // 保证1--5个星级的次序

        ImageView imageView = new ImageView(mContext);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The flying star takes the measured slot size, so it is zero-sized if measureStars has
        // not yet run.
        layoutParams.width = starWidth;
        layoutParams.height = starHeight;

        imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.vk_star_move_icon, null));

        // The start point centers the star in moveLayout, where >> 1 halves the difference. The
        // end point is the target slot's top-left corner in window coordinates.
        PointF beginPoint = new PointF((moveLayout.getWidth() - starWidth) >> 1, (moveLayout.getHeight() - starHeight) >> 1);
        int[] startLoc = new int[2];
        starViews.get(index - 1).getLocationInWindow(startLoc);
        PointF endPoint = new PointF(startLoc[0], startLoc[1]);
        // Bezier曲线
        PointF point = new PointF(beginPoint.x + 3 * (endPoint.x - beginPoint.x) / 2,
                beginPoint.y + 2 * (endPoint.y - beginPoint.y) / 3);

        moveAnimator = new ValueAnimator();
        moveAnimator.setObjectValues(beginPoint, endPoint);
        // The control point lies 1.5 times the horizontal distance and two thirds of the vertical
        // distance from the start. For example, start (100, 100) and end (300, 40) give a control
        // point of (400, 60), so the path overshoots past the end horizontally before curving
        // back.
        moveAnimator.setEvaluator(new BezierEvaluator(point));
        moveAnimator.setInterpolator(new AccelerateInterpolator());
        moveAnimator.setDuration(500);
        moveAnimator.addUpdateListener(animation -> updateStarMoveFrame(imageView, index, animation));

        moveLayout.addView(imageView, layoutParams);
        moveAnimator.start();
        moveLayout.setVisibility(View.VISIBLE);
    }

    // 课间奖励Bezier曲线动画
    public static class BezierEvaluator implements TypeEvaluator<PointF> {
        public final PointF controlPoint;

        public BezierEvaluator(PointF controlPoint) {
            this.controlPoint = controlPoint;
        }

        @Override
        public PointF evaluate(float t, PointF startValue, PointF endValue) {
            float last = 1.0f - t;
            float v = last * last;

            float x = v * startValue.x + 2.0f * t * last * controlPoint.x + t * t * endValue.x;
            float y = v * startValue.y + 2.0f * t * last * controlPoint.y + t * t * endValue.y;

            return new PointF((int) x, (int) y);
        }
    }

    private void updateStarMoveFrame(ImageView imageView, int index, ValueAnimator animation) {
        PointF point = (PointF) animation.getAnimatedValue();
        imageView.setX(point.x);
        imageView.setY(point.y);
        // Scale is 5 - 4 × fraction: the star starts at five times its size, is at 3 at the
        // halfway point and ends at 1.
        imageView.setScaleX(4.0f - animation.getAnimatedFraction() * 4.0f + 1.0f);
        imageView.setScaleY(4.0f - animation.getAnimatedFraction() * 4.0f + 1.0f);
        // Only the frame with a fraction of exactly 1.0 triggers finishStarMove, which removes
        // this listener, so it runs once per flight.
        if (animation.getAnimatedFraction() == 1.0f) {
            finishStarMove(index);
        }
    }

    // 开始课间奖励动画
    public final void startStarMove(int count) {
        animateStarMove(count);
    }

    // 完成课间奖励运动动画，回收，清空
    public final void finishStarMove(int starCount) {
        // The target slot lights here, after the flight. The flying view and its listeners are
        // then cleared, so the next flight starts from an empty moveLayout.
        refreshStars();
        moveAnimator.removeAllListeners();
        moveAnimator.removeAllUpdateListeners();
        moveLayout.removeAllViews();
        moveLayout.setVisibility(View.GONE);

        playStarAnimation(starCount);
    }

    // 课间奖励动画 偏转
    public final void playStarAnimation(int count) {
        starAnimatorSet = new AnimatorSet();
        starAnimatorSet.setDuration(500);
        starAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                onStarAnimationEnd(count);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        // At five, all stars rock through 0, 30, -30 and 0 degrees together over 500 ms.
        // Otherwise, the gray back of slot count - 1 grows from 0 to full size and is hidden again
        // in onStarAnimationEnd.
        if (count == 5) {
            ArrayList<Animator> animators = new ArrayList<>();
            for (int i = 0; i < starViews.size(); i++) {
                ImageView starBg = starViews.get(i).findViewById(R.id.iv_room_star);
                ObjectAnimator rotationAnim =
                        ObjectAnimator.ofFloat(starBg, "rotation", 0, 30, -30, 0);
                animators.add(rotationAnim);
            }
            starAnimatorSet.playTogether(animators);
        } else {
            ImageView starBackGray = (ImageView) starViews.get(count - 1).findViewById(R.id.iv_room_star_back);
            starBackGray.setVisibility(View.VISIBLE);
            ObjectAnimator scaleUpAnimationX = ObjectAnimator.ofFloat(starBackGray, "scaleX", 0f, 1f);
            ObjectAnimator scaleUpAnimationY = ObjectAnimator.ofFloat(starBackGray, "scaleY", 0f, 1f);
            starAnimatorSet.play(scaleUpAnimationX).with(scaleUpAnimationY);
        }
        starAnimatorSet.start();
    }

    // 隐藏课间奖励背景
    public final void onStarAnimationEnd(int count) {
        starAnimatorSet.removeAllListeners();
        if (count != 5) {
            View starBack = starViews.get(count - 1).findViewById(R.id.iv_room_star_back);
            starBack.setVisibility(View.INVISIBLE);
        }
    }

    // 加载课间奖励的animation animrs
    public final void initLottieListeners() {
        lottieStar.setImageAssetsFolder("star_lottie_loader");
        lottieStar.setAnimation("star_lottie_animation.json");
        // The five-star animation is set only after the one-star composition has loaded, so the
        // two load one after the other.
        lottieStar.addLottieOnCompositionLoadedListener(this::loadFiveStarLottie);


        // One listener serves both bursts: end or cancel hides both views and starts the flight
        // for the current starCount.
        Animator.AnimatorListener listener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                hideLottieViews();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                hideLottieViews();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        };
        lottieStar.addAnimatorListener(listener);
        lottieStarFive.addAnimatorListener(listener);
    }

    // 加载加五个课间奖励的动画animator
    private void loadFiveStarLottie(LottieComposition composition) {
        lottieStarFive.setImageAssetsFolder("star_lottie_loader_five");
        lottieStarFive.setAnimation("star_lottie_animation_five.json");
    }

    // 隐藏课间奖品的动画 +1 +5
    public final void hideLottieViews() {
        if (lottieStar != null && lottieStarFive != null) {
            lottieStarFive.setVisibility(View.GONE);
            lottieStar.setVisibility(View.GONE);
            startStarMove(starCount);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-adds the size listener, since onDetachedFromWindow removes it.
        registerMeasureListener();
    }

    // 视图 分离时清理Lottieanimation 和动画animation回收
    @Override
    public void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(measureListener);
        super.onDetachedFromWindow();
        if (lottieStar != null) {
            // Listeners are removed before cancelAnimation, so cancelling here does not reach
            // hideLottieViews and start a flight on a detached view.
            lottieStar.removeAllAnimatorListeners();
            lottieStar.cancelAnimation();
            lottieStar.clearAnimation();
            lottieStar.removeAllUpdateListeners();
            lottieStar.removeAllLottieOnCompositionLoadedListener();
        }
        if (lottieStarFive != null) {
            lottieStarFive.removeAllAnimatorListeners();
            lottieStarFive.cancelAnimation();
            lottieStarFive.clearAnimation();
            lottieStarFive.removeAllUpdateListeners();
            lottieStarFive.removeAllLottieOnCompositionLoadedListener();
        }
        if (starAnimatorSet != null)
            starAnimatorSet.removeAllListeners();
        if (moveAnimator != null) {
            moveAnimator.removeAllListeners();
            moveAnimator.removeAllUpdateListeners();
        }
    }
}
