/*
 * Implements every OkDownload DownloadListener callback as an empty method, so a subclass can
 * override only the events it cares about. DownLoadSingleFile, for example, overrides just
 * taskEnd. Any callback left alone is silently ignored.
 */
package com.melderio.cyvonex.engine.business.utils.download;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

import java.util.List;
import java.util.Map;

import com.liulishuo.okdownload.DownloadListener;

import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;

/**
 * 下载监听的空实现
 */
public class FileDownListener implements DownloadListener {
  @Override
  public void taskStart(@NonNull DownloadTask task) {

  }

  @Override
  public void connectTrialStart(@NonNull DownloadTask task, @NonNull Map<String, List<String>> requestHeaderFields) {

  }

  @Override
  public void connectTrialEnd(@NonNull DownloadTask task, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {

  }

  @Override
  public void downloadFromBeginning(@NonNull DownloadTask task, @NonNull BreakpointInfo info, @NonNull ResumeFailedCause cause) {

  }

  @Override
  public void downloadFromBreakpoint(@NonNull DownloadTask task, @NonNull BreakpointInfo info) {

  }

  @Override
  public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {

  }

  @Override
  public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {

  }

  @Override
  public void fetchStart(@NonNull DownloadTask task, int blockIndex, long contentLength) {

  }

  /**
   * Each call carries the bytes added for one block, so a subclass tracking progress has to add
   * the increaseBytes values up itself.
   */
  @Override
  public void fetchProgress(@NonNull DownloadTask task, int blockIndex, long increaseBytes) {

  }

  @Override
  public void fetchEnd(@NonNull DownloadTask task, int blockIndex, long contentLength) {

  }

  /**
   * The only callback that reports the final outcome; realCause may be null even when the cause is
   * not COMPLETED.
   */
  @Override
  public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {

  }
}
