// Stand-in for Lottie's LottieComposition as shaded inside the classroom SDK (Lottie is not
// served): names the animation asset that was set; nothing is parsed or drawn.
package com.classroomsdk.thirdpartysource.lottie;

public class LottieComposition {
    private final String assetName;

    public LottieComposition(String assetName) {
        this.assetName = assetName;
    }
}
