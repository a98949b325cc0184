// Stand-in for GSYVideoPlayer (not served), referenced by its shrunk name: x4.a_2 = the default
// com.shuyu.gsyvideoplayer.GSYVideoManager; a() = instance().
package x4;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoManager;

public class a_2 extends GSYVideoManager {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 a() {
        return INSTANCE;
    }
}
