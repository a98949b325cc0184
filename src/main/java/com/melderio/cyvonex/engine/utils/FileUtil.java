/*
 * Maps download URLs to files in a fixed directory under the app's internal files folder, and
 * copies streams or reads a whole file into a String. URL lookup goes from getFileName to getFile
 * to checkFileExist.
 */
package com.melderio.cyvonex.engine.utils;

import android.util.Base64;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;

/**
 * 文件指令类
 */
public class FileUtil {

    /**
     * 文件地址：应用内部files目录下的下载目录
     */
    final  public static String fileDir = AppHelper.getAppContext().getFilesDir().getAbsolutePath().concat(File.separator).concat("com/cyvonex/studypad/download");
    /**
     * url must not be null because getBytes runs before the try. The last segment after a slash is
     * used, and split drops trailing empty parts, so a/b/c.zip gives c.zip and a/b/ gives b. A URL
     * without a slash keeps the Base64 form of its bytes, which with Base64.DEFAULT ends in a
     * newline. Different URLs that share a last segment map to the same file.
     */
    public static String getFileName(String url){
        String fileName = Base64.encodeToString(url.getBytes(),Base64.DEFAULT);
        try{
            String[] strArr = url.split("/");
            if (strArr != null && strArr.length>1){
                fileName = strArr[strArr.length-1];
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        return fileName;
    }

    /**
     * 检测文件在下载目录中是否存在
     *
     * @param url url
     * @return file是否存在
     */
    public static boolean checkFileExist(String url){

        File file = getFile(url);
        return file != null && file.exists();
    }

    public static File getFile(String url){
        String fileName = getFileName(url);
        // Only builds the path; nothing is created on disk.
        return new File(fileDir,fileName);
    }

    /**
     * 复制（完成后会关闭两个流）
     *
     */
    public static void copyFile(InputStream is, OutputStream os) {
        // Once both streams are non-null they are closed in every case. A read or write failure is
        // only printed, so the caller cannot tell a partial copy from a complete one.
        if (is == null || os == null) {
            return;
        }
        try {
            byte[] buffer = new byte[2048];
            int length;
            while ((length = is.read(buffer)) != -1) {
                os.write(buffer, 0, length);
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            try {
                is.close();
                os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static String parseFileToStr(String path) {
        Reader fr = null;
        try {
            // FileReader decodes with the platform default charset; any failure, such as a missing
            // file, returns "".
            fr = new FileReader(path);
            return readerToStr(fr);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fr != null) {
                try {
                    fr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    /**
     * 从reader中读取字符串，每次读取buffer字节
     *
     */
    public static String readerToStr(Reader input) throws IOException {
        StringBuilder stringBuilder = new StringBuilder();

        char[] buffer = new char[4096]; // 1K=1024B，4K=4096B
        // Reads until read returns -1; the reader stays open for the caller to close.
        int n = input.read(buffer);
        while (n >= 0) {
            stringBuilder.append(buffer, 0, n);
            n = input.read(buffer);
        }
        return stringBuilder.toString();
    }
}
