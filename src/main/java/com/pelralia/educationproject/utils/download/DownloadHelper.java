/*
 * Holds only the callback contract for a file download: start, progress as percent with the total,
 * finish with the file, or onError with a message.
 */
package com.pelralia.educationproject.utils.download;

import java.io.File;

public class DownloadHelper {
    public static class FileDownloader {
        /**
         * 下载进度回调
         */
        public interface DownloadCallback {
            void start();

            void progress(int percent, long total);

            void finish(File file);

            void onError(String msg);
        }
    }
}
