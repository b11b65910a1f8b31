/*
 * Routes the v, d, i, w and e calls through one log method, which can print to logcat and can
 * append to a file kept per day. With the flags as set, logcat output is off and every line goes
 * to the file. init must run first to set the log folder inside the app's external files
 * directory. Until it has run, or when that directory is unavailable, each call prints one error
 * to logcat and the line is lost. Each write opens the day's file in append mode and closes it
 * again.
 */
package com.melteno.answer.util;

import android.content.Context;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogUtil {
    /**
     * While this is false, log never calls android.util.Log.
     */
    private static final boolean DEBUG_LOG = false;
    private static String TAG = "LogUtil";
    private static final boolean LOG_WRITE_TO_FILE = true;
    private static String logPath = null;  //log日志存放路径
    /**
     * Single-letter level codes, which are also written into each file line.
     */
    private static final char VERBOSE = 'v';
    private static final char DEBUG = 'd';
    private static final char INFO = 'i';
    private static final char WARN = 'w';
    private static final char ERROR = 'e';

    public static void init(Context context) {
        String filePath = getFilePath(context);
        // Log files end up in the Logs folder under the app's external files directory.
        logPath = filePath == null ? null : filePath + "/Logs";
    }


    /**
     * Without external storage the path stays null, so lines are dropped as before init.
     */
    private static String getFilePath(Context context) {
        File dir = context.getExternalFilesDir(null);
        return dir == null ? null : dir.getPath();
    }

    private static void log(char flag, String tag, String text) {
        if (DEBUG_LOG) {
            switch (flag) {
                case VERBOSE:
                    Log.v(tag, text);
                    break;
                case DEBUG:
                    Log.d(tag, text);
                    break;
                case INFO:
                    Log.i(tag, text);
                    break;
                case WARN:
                    Log.w(tag, text);
                    break;
                case ERROR:
                    Log.e(tag, text);
                    break;
            }
        }
        if (LOG_WRITE_TO_FILE) {
            writeToFile(flag, tag, text);
        }
    }

    public static void v(String tag, String text) {
        log(VERBOSE, tag, text);
    }

    public static void d(String tag, String text) {
        log(DEBUG, tag, text);
    }

    public static void i(String tag, String text) {
        log(INFO, tag, text);
    }

    public static void w(String tag, String text) {
        log(WARN, tag, text);
    }

    public static void e(String tag, String text) {
        log(ERROR, tag, text);
    }

    private static void writeToFile(char flag, String tag, String text) {
        if (logPath == null) {
            // Uses android.util.Log directly rather than log, so this path cannot call itself
            // again.
            Log.e(TAG, "logPath == null ，未初始化LogToFile");
            return;
        }
        // Only the date is formatted, so a new file starts each day, and each line carries the day
        // but no time of day: a debug call writes the day, d, the tag and the text. Locale.US
        // keeps the digits in the file name the same on any device locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String today = sdf.format(new Date());
        String fileName = logPath + "/" + "log_" + today + ".log";
        String log = today + " " + flag + " " + tag + " " + text + "\n";
        // 日志文件夹不存在的话，则创建该文件夹
        File file = new File(logPath);
        if (!file.exists()) {
            // mkdirs also creates missing parent folders. Its result is not checked, and if it
            // fails the FileOutputStream below throws FileNotFoundException.
            file.mkdirs();
        }
        BufferedWriter bw = null;
        try {
            // true opens the file in append mode, so lines written earlier that day are kept.
            FileOutputStream fos = new FileOutputStream(fileName, true);
            bw = new BufferedWriter(new OutputStreamWriter(fos));
            bw.write(log);
        } catch (FileNotFoundException f) {
            f.printStackTrace();
        } catch (IOException i) {
            i.printStackTrace();
        } finally {
            if (bw != null) {
                try {
                    // Closing the writer flushes the line and closes the file stream under it.
                    bw.close();
                } catch (IOException i) {
                    i.printStackTrace();
                }
            }
        }
    }

}
