// Stand-in for Lottie's LottieAnimationView as shaded inside the classroom SDK (Lottie is not
// served; a renderer): an ImageView that draws no animation. setAnimation reports the composition
// as loaded, and playAnimation runs a zero-length animator so that the listeners get their
// start and end calls as they would when the real animation finishes.
package com.classroomsdk.thirdpartysource.lottie;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class LottieAnimationView extends ImageView {
    public interface LottieOnCompositionLoadedListener {
        void onCompositionLoaded(LottieComposition composition);
    }

    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(0);
    private final List<LottieOnCompositionLoadedListener> loadedListeners = new ArrayList<>();
    private LottieComposition composition;
    private String imageAssetsFolder;

    public LottieAnimationView(Context context) {
        super(context);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageAssetsFolder(String folder) {
        imageAssetsFolder = folder;
    }

    public void setAnimation(String assetName) {
        composition = new LottieComposition(assetName);
        for (LottieOnCompositionLoadedListener l : new ArrayList<>(loadedListeners)) {
            l.onCompositionLoaded(composition);
        }
    }

    public void addLottieOnCompositionLoadedListener(LottieOnCompositionLoadedListener listener) {
        if (composition != null) {
            listener.onCompositionLoaded(composition);
        }
        loadedListeners.add(listener);
    }

    public void removeAllLottieOnCompositionLoadedListener() {
        loadedListeners.clear();
    }

    public void addAnimatorListener(Animator.AnimatorListener listener) {
        animator.addListener(listener);
    }

    public void removeAllAnimatorListeners() {
        animator.removeAllListeners();
    }

    public void removeAllUpdateListeners() {
        animator.removeAllUpdateListeners();
    }

    public void playAnimation() {
        animator.start();
    }

    public void cancelAnimation() {
        animator.cancel();
    }

    public boolean isAnimating() {
        return animator.isRunning();
    }
}
