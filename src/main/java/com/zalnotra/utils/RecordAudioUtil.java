/*
 * Records audio frames from one stream into a temporary PCM file, wraps it as a WAV file declared
 * 16-bit mono, uploads it to the room's file server and reports the outcome to a listener.
 * isRocordAudio drives the flow: calls with true append frames, and the first call with false
 * closes the stream, runs convertWaveFile and deletes the PCM file. convertWaveFile writes the
 * header through WriteWaveFileHeader, copies the raw bytes after it and starts onUpdateWav on the
 * main thread. State shared between calls lives in the singleton: file handles, the open stream,
 * and the last frame's size and rate. setContext must supply the activity before the first frame,
 * since both file paths are resolved with it.
 */
package com.zalnotra.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.classroomsdk.manage.WBSession;
import com.classroomsdk.manage.WhiteBoradConfig;
import com.classroomsdk.thirdpartysource.http.AsyncHttpClient;
import com.classroomsdk.thirdpartysource.http.JsonHttpResponseHandler;
import com.classroomsdk.thirdpartysource.http.RequestParams;
import cz.msebera.android.httpclient.Header;
import com.zalnotra.room.RoomInfo;
import com.zalnotra.tools.FileUtils;
import com.openrum.sdk.agent.engine.external.AsynchronousInstrumentation;
import com.openrum.sdk.agent.engine.external.Instrumented;
import com.velmeren.media.entity.TKAudioFrame;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONObject;

@Instrumented
public class RecordAudioUtil {

    /**
     * Lazily created by getInstance; volatile so the double-checked read sees a fully built
     * object.
     */
    private static volatile RecordAudioUtil mInstance = null;
    public onWavFileupdateLisitener onWavFileupdateLisitener;
    /**
     * PCM file being recorded; non-null only between the first recorded frame and the stop call
     * that converts and deletes it.
     */
    private File fileaudio;
    /**
     * WAV output path, created on the first conversion and never cleared, so later conversions
     * overwrite that same file.
     */
    private File outFileName;
    /**
     * Stream into fileaudio; opened by the first recorded frame, then closed and cleared by the
     * stop branch.
     */
    private FileOutputStream fos;
    /**
     * Copy-buffer size for the conversion, taken from the length of the most recent frame.
     */
    private int bufferSize; // pcm的大小
    /**
     * Sample rate of the most recent frame; written into the WAV header and used to derive the
     * byte rate.
     */
    private int audioRate;
    private String updatefileUrl;
    private Activity activity;
    /**
     * Caller-supplied value handed back unchanged with a successful upload response.
     */
    private String id;

    /**
     * Throws if an instance already exists, so only the first getInstance call can construct one.
     */
    private RecordAudioUtil() {
        if (mInstance != null) {
            throw new RuntimeException("instance is exist!");
        }
    }

    /**
     * Writes the standard 44-byte RIFF/WAVE header with little-endian multi-byte fields; block
     * align and bits per sample are fixed at 2 and 16, so the header matches mono 16-bit PCM,
     * which is what convertWaveFile declares.
     */
    private void WriteWaveFileHeader(FileOutputStream file,
                                     long dataSize, long chunkSize, long frequency,
                                     int channels, long bytesPerSec) throws IOException {
        byte[] header = new byte[44];

        header[0] = 'R'; // RIFF
        header[1] = 'I';
        header[2] = 'F';
        header[3] = 'F';
        // Split into four bytes, lowest first: for 64000 data bytes the caller passes 64036
        // (0xFA24), stored as 0x24, 0xFA, 0x00, 0x00.
        header[4] = (byte) (chunkSize & 0xff);// 数据大小
        header[5] = (byte) ((chunkSize >> 8) & 0xff);
        header[6] = (byte) ((chunkSize >> 16) & 0xff);
        header[7] = (byte) ((chunkSize >> 24) & 0xff);
        header[8] = 'W'; // WAVE
        header[9] = 'A';
        header[10] = 'V';
        header[11] = 'E';
        header[12] = 'f'; // 'fmt '
        header[13] = 'm';
        header[14] = 't';
        header[15] = ' ';
        header[16] = 16; // 4 bytes: size of 'fmt ' chunk
        header[17] = 0;
        header[18] = 0;
        header[19] = 0;
        header[20] = 1; // format = 1
        header[21] = 0;
        // Only the low byte of channels is kept; the high byte stays zero.
        header[22] = (byte) channels;
        header[23] = 0;
        header[24] = (byte) (frequency & 0xff);
        header[25] = (byte) ((frequency >> 8) & 0xff);
        header[26] = (byte) ((frequency >> 16) & 0xff);
        header[27] = (byte) ((frequency >> 24) & 0xff);
        // For example, 16000 Hz mono 16-bit gives 32000 = 0x7D00, stored as 0x00, 0x7D, 0x00,
        // 0x00.
        header[28] = (byte) (bytesPerSec & 0xff);
        header[29] = (byte) ((bytesPerSec >> 8) & 0xff);
        header[30] = (byte) ((bytesPerSec >> 16) & 0xff);
        header[31] = (byte) ((bytesPerSec >> 24) & 0xff);
        header[32] = 2; // block align
        header[33] = 0;
        header[34] = 16; // bits per sample
        header[35] = 0;
        header[36] = 'd';
        header[37] = 'a';
        header[38] = 't';
        header[39] = 'a';
        header[40] = (byte) (dataSize & 0xff);
        header[41] = (byte) ((dataSize >> 8) & 0xff);
        header[42] = (byte) ((dataSize >> 16) & 0xff);
        header[43] = (byte) ((dataSize >> 24) & 0xff);
        file.write(header, 0, 44);
    }

    /**
     * Double-checked locking: the synchronized block is entered only while no instance exists.
     */
    public static RecordAudioUtil getInstance() {
        if (null == mInstance) {
            synchronized (RecordAudioUtil.class) {
                if (null == mInstance) {
                    mInstance = new RecordAudioUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * Sends the WAV as a multipart POST and reports through onWavFileupdateLisitener; both failure
     * overloads map to onUpdateError.
     */
    private void onUpdateWav(File outFileName) {
        AsyncHttpClient client = new AsyncHttpClient();
        // Host and port are read on each call, so the current session values are used.
        updatefileUrl = "https://" + WBSession.host + ":" + WhiteBoradConfig.getsInstance().getFileServierPort() + "/ClientAPI/uploaddocument";
        RequestParams params = new RequestParams();
        // The file is added first; if it is missing, the exception skips every later put and the
        // request is still sent.
        try {
            params.put("file", outFileName, "multipart/form-data");
            params.put("serial", RoomInfo.getInstance().getSerial());
            params.put("userid", TKUserUtil.mySelf().getPeerId());
            params.put("isconversiondone", "0");
            params.put("filename", outFileName.getName());
            params.put("filetype", "wav");
            params.put("conversion", "5");
            params.put("writedb", 0);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        client.post(updatefileUrl, params, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (onWavFileupdateLisitener != null) {
                    onWavFileupdateLisitener.onUpdateError();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (onWavFileupdateLisitener != null) {
                    // Passes back the id set through setContext so the listener can match the
                    // response.
                    onWavFileupdateLisitener.onUpdateSuccess(response, id);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                if (onWavFileupdateLisitener != null) {
                    onWavFileupdateLisitener.onUpdateError();
                }
            }
        });
    }

    /**
     * Turns the recorded PCM file into a WAV file by writing a header and copying the raw bytes
     * after it, then starts the upload.
     */
    public void convertWaveFile() {

        if (outFileName == null) {
            String path = FileUtils.getFilePath(activity, "Trophyvoice//recordAudio" + DataUtil.getSimpleDate() + ".wav");
            outFileName = new File(path);
        }

        FileInputStream in;
        FileOutputStream out;
        long totalAudioLen; // 不包括header的音频数据总长度
        long totalDataLen; // RIFF块长度(音频数据长度+36)
        long longSampleRate = audioRate; // 采样率
        int channels = 1; // 声道数
        // For example, 44100 Hz gives 44100 * 16 * 1 / 8 = 88200 bytes per second.
        long byteRate = audioRate * 16 * channels / 8; // 音频数据传送速率,单位:字节/每秒。
        byte[] data = new byte[bufferSize];
        try {
            in = new FileInputStream(fileaudio);
            out = new FileOutputStream(outFileName);
            // The data size is the PCM file length, read before copying; the RIFF size adds the 36
            // header bytes that follow its own size field.
            totalAudioLen = in.getChannel().size();
            totalDataLen = totalAudioLen + 32 + 4;
            WriteWaveFileHeader(out, totalAudioLen, totalDataLen, longSampleRate, channels, byteRate);
            int len;
            // Copies in chunks the size of the last recorded frame until read returns -1 at end of
            // file.
            while ((len = in.read(data)) != -1) {
                out.write(data, 0, len);
            }
            in.close();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The upload starts on the main looper: from another thread it is posted through a
        // main-thread Handler, otherwise it runs directly. It runs even if the conversion above
        // failed with an exception.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            AsynchronousInstrumentation.handlerPost(new Handler(Looper.getMainLooper()), new Runnable() {
                @Override
                public void run() {
                    onUpdateWav(outFileName);
                }
            });
        } else {
            onUpdateWav(outFileName);
        }
    }

    /**
     * Only frames with streamId 11 are handled. With isRoad true each frame's buffer is appended
     * to the PCM file; with isRoad false an active recording is closed, converted and uploaded,
     * and its PCM file is deleted.
     */
    public void isRocordAudio(boolean isRoad, TKAudioFrame localVideoFrame, int streamId) {
        if (streamId != 11) {
            return;
        }
        if (!isRoad) {
            // Both must be set, so a stop call with no recording in progress does nothing.
            if (fileaudio != null && fos != null) {
                //关闭并释放资源
                try {
                    fos.close();// 关闭写入流
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    fos = null;
                }
                // 开始进行pcm转换为wav
                convertWaveFile();

                // Runs after convertWaveFile has copied the data; clearing the field makes the
                // next frame create a fresh timestamped file.
                fileaudio.delete();
                fileaudio = null;
            }

        } else {
            if (fileaudio == null) {
                String avPath = FileUtils.getFilePath(activity, "Trophyvoice/" + "recordAudio" + DataUtil.getSimpleDate() + ".pcm");
                fileaudio = new File(avPath);
            }

            // Each frame overwrites these, so the WAV header uses the rate of the last frame
            // received.
            bufferSize = localVideoFrame.buffer.length;
            audioRate = localVideoFrame.samplesPerSec;
            // 父目录不存在则创建
            if (!fileaudio.getParentFile().exists())
                fileaudio.getParentFile().mkdirs();
            try {
                // The stream is opened once per recording, and every later frame appends to it
                // until the stop call.
                if (fos == null) {
                    fos = new FileOutputStream(fileaudio);// 建立一个可存取字节的文件
                }
                fos.write(localVideoFrame.buffer);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Must be called before recording starts, because both file paths are resolved with this
     * activity.
     */
    public void setContext(Activity activity, String id) {
        this.activity = activity;
        this.id = id;
    }

    public void setOnWavFileupdateLisitener(onWavFileupdateLisitener onWavFileupdateLisitener) {
        this.onWavFileupdateLisitener = onWavFileupdateLisitener;
    }

    /**
     * Upload outcome callback; the id argument is the value given to setContext.
     */
    public interface onWavFileupdateLisitener {

        void onUpdateSuccess(JSONObject response, String id);

        void onUpdateError();
    }
}
