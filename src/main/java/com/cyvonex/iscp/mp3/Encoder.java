/*
 * Static bridge to the native mp3lame library, which is loaded when the class initializes. Callers
 * set up the encoder with init, pass PCM sample buffers to encode, and then call flush and close.
 */
package com.cyvonex.iscp.mp3;

import androidx.annotation.Keep;

@Keep
public class Encoder {

    public static void init(int inSampleRate, int numChannels, int outSampleRate, int outBitRate) {
        // This overload fixes the quality argument passed to the native init at 7.
        init(inSampleRate, numChannels, outSampleRate, outBitRate, 7);
    }

    public static native void init(int inSampleRate, int numChannels, int outSampleRate, int outBitRate, int quality);

    public static native int encode(short[] bufferLeft, short[] bufferRight, int samples, byte[] mp3buf);

    public static native int flush(byte[] mp3buf);

    public static native void close();

    static {
        System.loadLibrary("mp3lame");
    }
}
