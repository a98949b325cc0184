/*
 * Plays one sound resource through a single-stream SoundPool that is created on demand. The first
 * play builds the pool and starts loading the resource, and the load-complete listener plays it;
 * later calls play the stored soundId directly. releaseSoundPool frees the pool and sets it to
 * null, so the next play builds and loads it again.
 */
package com.melderio.cyvonex.engine.utils;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;

public class AudioUtil
{
    private SoundPool soundpool;
    private int soundId = 0;
    private final int resId;

    public AudioUtil(int resId)
    {
        this.resId = resId;
    }


    public void play()
    {
        if (soundpool != null && soundId != 0)
        {
            // 播放声音
            soundpool.play(soundId, 1f, 1f, 1, 0, 1f);
        } else
        {
            SoundPool.Builder builder = new SoundPool.Builder();
            // With one stream, starting a new play can stop a sound that is still playing.
            builder.setMaxStreams(1);
            AudioAttributes.Builder audioBuilder = new AudioAttributes.Builder();
            audioBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            builder.setAudioAttributes(audioBuilder.build());

            soundpool = builder.build();

            soundpool.setOnLoadCompleteListener(null);
            // 设置声音加载完成监听器,加载完成后播放
            soundpool.setOnLoadCompleteListener(((soundPool, sampleId, status) -> {
                soundpool.play(soundId, 1f, 1f, 1, 0, 1f);
            }));
            // 加载音效
            soundId = soundpool.load(AppHelper.getAppContext(), resId, 1);
        }
    }

    public void releaseSoundPool()
    {
        if(soundpool != null)
        {
            soundpool.setOnLoadCompleteListener(null);
            soundpool.autoPause();
            soundpool.release();
            soundpool = null;
        }
    }
}
