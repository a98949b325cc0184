/*
 * Extracts a zip archive into a target directory by reading its entries one by one from a single
 * ZipInputStream. Directory entries become folders. File entries pass a canonical-path check, get
 * any missing parent folders, and are then copied through a 4096-byte buffer. The method returns
 * true only when every file entry is written. The first exception, or an entry that resolves
 * outside the target, stops extraction and returns false, and files already written stay in place.
 */
package cn.com.cyvonex.libs.hybooster.filemanager;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class ZipUtils {
    public static boolean unzip(File zipFile, File targetDirectory) {
        ZipInputStream zipInput = null;
        try {
            FileInputStream fis = new FileInputStream(zipFile);
            zipInput = new ZipInputStream(new BufferedInputStream(fis));
            ZipEntry zipEntry;
            while ((zipEntry = zipInput.getNextEntry()) != null) {
                try {
                    byte[] buffer = new byte[4096];
                    String entryName = zipEntry.getName();

                    if (entryName.endsWith("/")) {//directory
                        // Drops the trailing slash, so entry "img/" becomes folder "img" under the
                        // target; a failed mkdirs is only logged.
                        File dir = new File(targetDirectory, entryName.substring(0, entryName.length() - 1));
                        if (!dir.exists()) {
                            boolean mkdirs = dir.mkdirs();
                            Log.d("hybooster", "unzip: " + dir.getAbsolutePath() + " mkdirs result " + mkdirs);
                        }


                    } else {//file
                        File entryFile = new File(targetDirectory, entryName);
                        // reject entries that would be written outside the target directory
                        if (!entryFile.getCanonicalPath().startsWith(targetDirectory.getCanonicalPath() + File.separator)) {
                            // Example: with target /data/t, entry "../x.js" canonicalises to
                            // /data/x.js and is rejected; the appended separator also rejects a
                            // sibling such as /data/t2/a.js.
                            return false;
                        }

                        // Parents are created here because an archive may list a file before, or
                        // without, an entry for its folder.
                        File entryDir = new File(entryFile.getParent());
                        if (!entryDir.exists()) {
                            boolean mkdirs = entryDir.mkdirs();
                            Log.d("hybooster", "unzip: " + entryDir.getAbsolutePath() + " mkdirs result " + mkdirs);
                        }
                        FileOutputStream fileOutput = new FileOutputStream(entryFile);
                        BufferedOutputStream bufferedOutput = new BufferedOutputStream(fileOutput, 4096);
                        try {
                            int readContent = -1;
                            // read returns -1 at the end of the current entry, not of the archive,
                            // so the outer loop then moves to the next entry.
                            while ((readContent = zipInput.read(buffer, 0, 4096)) != -1) {
                                bufferedOutput.write(buffer, 0, readContent);
                            }
                            bufferedOutput.flush();
                        } finally {
                            bufferedOutput.close();
                        }
                    }
                } catch (Exception e) {
                    // A failure on any one entry aborts the whole extraction with false.
                    e.printStackTrace();
                    return false;
                }
            }

            zipInput.close();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (zipInput != null) {
                try {
                    zipInput.close();
                } catch (Exception ignored) {
                }
            }
        }

        return true;
    }
}
