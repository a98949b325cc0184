package sound;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

/**
 * Short effect sounds of the classroom, loaded from raw resources into one SoundPool. The pool
 * needs the application context from init(Context); before that, loadSound gives 0 (no sound).
 */
public class SoundManager {
    private static final SoundManager INSTANCE = new SoundManager();
    private Context context;
    private SoundPool soundPool;

    public static SoundManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        if (soundPool == null) {
            soundPool = new SoundPool.Builder().setMaxStreams(4)
                    .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build())
                    .build();
        }
    }

    public int loadSound(int rawRes) {
        if (soundPool == null) {
            return 0;
        }
        return soundPool.load(context, rawRes, 1);
    }

    public void playSound(int soundId) {
        if (soundPool != null && soundId != 0) {
            soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
        }
    }
}
