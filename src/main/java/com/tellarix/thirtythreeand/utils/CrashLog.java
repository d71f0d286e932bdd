/*
 * Catches uncaught exceptions for the whole process and keeps an append-only log file in the
 * external cache directory, written by the static v/d/i/w/e methods only while logging is open.
 * initLog must run first: it sets the shared static context, open flag, previous handler and file
 * name, then either uploads a log left by an earlier crash or opens the file for appending. On a
 * crash the trace is written, a has_crash_log flag is stored and the process ends; on the next
 * start, that flag and the file trigger the upload, and the file is then deleted and reopened
 * empty.
 */
package com.tellarix.thirtythreeand.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.util.Log;

import com.tellarix.requestlib.BaseRequest;
import com.tellarix.requestlib.BaseResponse;
import com.tellarix.requestlib.FieldName;
import com.tellarix.requestlib.OnRequestListener;
import com.tellarix.requestlib.PostFileInfo;
import com.tellarix.requestlib.PostFileUtils;
import com.tellarix.requestlib.RequestManager;
import com.tellarix.thirtythreeand.base.CmActivityManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;

public final class CrashLog implements Thread.UncaughtExceptionHandler {
    private final static String LOG_TAG = "eyescontrol_log";      //默认输出的TAG,Log.e(LOG_TAG,"")

    private final static boolean Log_IN_FILE = true;         // Log输出到日志文件中
    private final static int Log_Level_Verbose = 0;                 // log printing level
    private final static int Log_Level_Debug = 1;
    private final static int Log_Level_Info = 2;
    private final static int Log_Level_Warn = 3;
    private final static int Log_Level_Error = 4;
    private final static boolean Log_WITH_POSTION = true;       //boolean value indicating the log printing with position or not

    /**
     * Shared by every static logging call and null until initfile opens it, so lines logged
     * earlier, or while an upload is pending, go only to logcat as a note and are lost.
     */
    private static FileOutputStream mOutputStream = null;
    /**
     * Set by initLogFileName and read by the upload request and both of its callbacks.
     */
    private static String logFileName = null;
    private Context context;
    /**
     * The handler that was installed before initLog replaced it, kept so uncaughtException can
     * hand a declined crash on to it.
     */
    private static Thread.UncaughtExceptionHandler defaultHandler;


    /**
     * general variable
     * true -打开日志输出
     * false -关闭日志输出
     */
    private static boolean open;

    /**
     * 初始化日志抓取
     */
    public void initLog(Context pContext, boolean pOpen) {
        context = pContext;
        open = pOpen;


        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);

        initLogFileName(pContext);

        File file = new File(logFileName);

        // A log is uploaded only when the file exists and the previous run recorded a crash;
        // otherwise the existing file is kept and appended to.
        boolean hasCrash = SpUtils.getBoolean("has_crash_log", false);
        if (file.exists() && hasCrash) {
            sendCrashLog();
        } else {
            initfile();
        }
    }


    private void initfile() {
        try {
            File file = new File(context.getCacheDir().getPath());
            // Only a directory that already exists is pruned; a newly created one has nothing to
            // delete.
            if (!file.exists()) {
                file.mkdirs();
                Log.d(LOG_TAG, "mkdirs sucess:" + file.getPath());
            } else {
                deleteOverdueFiles(file.getPath());
            }

            File outfile = new File(logFileName);
            // Opened in append mode, so each launch adds to the same file until an upload deletes
            // it.
            mOutputStream = new FileOutputStream(outfile, true);

        } catch (Exception e) {
            // If opening fails, mOutputStream is left unchanged, and later writes are dropped
            // while it is null.
            Log.e(LOG_TAG, "Check file path exception:" + e.toString());
        }

        // The header lines below go through the normal log path, so they appear only when open is
        // true.
        i("cloudmemory_log", "=========================================================");
        try {
            PackageManager packageManager = context.getPackageManager();

            PackageInfo pinfo = packageManager.getPackageInfo(context.getPackageName(), 1);
            if (pinfo != null) {
                i("cloudmemory_log", "AppVersionName=" + pinfo.versionName);
                i("cloudmemory_log", "AppVersionCode=" + pinfo.versionCode);

                d("cloudmemory_log", "PhoneVersion  =" + Build.MODEL);
                d("cloudmemory_log", "OSVersion     =" + Build.VERSION.RELEASE);
            }
        } catch (Exception excep) {
            excep.printStackTrace();
        }
    }


    private void initLogFileName(Context pContext) {
        File externalCacheDir = pContext.getExternalCacheDir();
        // The name is fixed, so every launch reads and appends to this one file.
        logFileName = externalCacheDir + "/日志-crash-log.log";
        Log.d(LOG_TAG, "log file path:" + logFileName);
    }

    public void sendCrashLog() {
        // The flag is cleared before the request is sent, so a failed upload is not retried on the
        // next launch; the file is deleted either way.
        SpUtils.putBoolean("has_crash_log", false);
        Log.d("wyblog", "sendCrashLog: ");
        // Until a callback runs initfile, mOutputStream is still null and log lines are not
        // written to the file.
        RequestManager.getInstance().sendRequest(new SendCrashLogReqeust(), String.class, false, new OnRequestListener() {

            @Override
            public void onRequestError(BaseRequest request, BaseResponse response) {
                // Both outcomes delete the log and reopen an empty file with a fresh header.
                File file = new File(logFileName);
                if (file.exists()) {
                    file.delete();
                }
                initfile();
            }

            @Override
            public void onRequestSuccessful(BaseRequest request, BaseResponse response) {

                File file = new File(logFileName);
                if (file.exists()) {
                    file.delete();
                }
                initfile();
            }
        });
    }

    /**
     * An inner class because its field initializer reads the outer context and logFileName when
     * the request is built, so initLog must already have set both.
     */
    private class SendCrashLogReqeust extends BaseRequest {

        @FieldName("file")
        public PostFileInfo file = PostFileUtils.getPostFileByUri(context, Uri.fromFile(new File(logFileName)));

        @Override
        public String getUrl() {
            return "http://social.example/api/index/index";
        }
    }


    /**
     * 删除过期的log文件
     *
     * @param path
     */
    private void deleteOverdueFiles(String path) {
        try {
            long now = System.currentTimeMillis();
            //当前日志文件所在文件夹
            File log = new File(path);
            File[] files = (log.listFiles());
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                long lastModify = file.lastModified();
                // 10 * 24 * 60 * 60 * 1000 is 864,000,000 ms, or ten days, which still fits in an
                // int; only plain files older than that are deleted, and subdirectories are left
                // alone.
                if (file.isFile() && now - lastModify > (10 * 24 * 60 * 60 * 1000)) {
                    file.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private static String currentTime() {
        String strTime = "";
        try {
            // HH is a 24-hour clock, so 13:05:09 prints as 13:05:09.
            SimpleDateFormat simpleTimeFormat = new SimpleDateFormat("MM-dd HH:mm:ss");
            long timeNow = System.currentTimeMillis();
            strTime = timeNow > 0 ? simpleTimeFormat.format(timeNow) : "";
        } catch (Exception e) {
            e.printStackTrace();
            strTime = "";
        }
        return strTime;
    }

    public static void v(String output) {
        v(LOG_TAG, output);
    }

    public static void v(String tag, String output) {
        output(tag, output, Log_Level_Verbose);
    }


    /**
     * Every level method ends up here. A line is written as [time][thread] LOG_TAG: prefix message
     * - caller frame, and an unknown level gives an empty prefix.
     */
    private static void output(String tag, String output, int level) {
        if (!open) {
            return;
        }
        try {

            // the caller's position two frames up the stack, or three for a one-argument overload
            StackTraceElement[] trace = (new Throwable()).getStackTrace();
            int index = 2;
            // For d("x") the stack is output, d(tag, output), d(output), caller; frame 2 has the
            // same method name as frame 1, so index moves to 3.
            if (trace[index].getClassName().equals(CrashLog.class.getName())
                    && trace[index].getMethodName().equals(trace[1].getMethodName())) {
                index++;
            }
            StackTraceElement traceElement = trace[index];
            // Frame 0 is output and frame 1 is the level method that called it. A one-argument
            // overload such as v(String) adds one more frame, which is skipped to reach the real
            // caller.
            String position = output + " - " + traceElement.toString();

            {
                String tmpstr;
                tmpstr = "[" + currentTime() + "]" + "[" + Thread.currentThread().getName() + "] ";

                String strLevel = "";

                switch (level) {
                    case Log_Level_Verbose:
                        strLevel = "V: ";
                        break;
                    case Log_Level_Debug:
                        strLevel = "D: ";
                        break;
                    case Log_Level_Info:
                        strLevel = "I: ";
                        break;
                    case Log_Level_Warn:
                        strLevel = "W: ";
                        break;
                    case Log_Level_Error:
                        strLevel = "E: ";
                        break;
                    default:
                }
                writeIntoFile(tmpstr + LOG_TAG + ": " + strLevel + position + "\n");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void d(String output) {
        // output also checks open, so every level honours it.
        if (open) {
            d(LOG_TAG, output);
        }

    }

    public static void d(String tag, String output) {
        output(tag, output, Log_Level_Debug);
    }

    public static void i(String output) {
        i(LOG_TAG, output);
    }

    public static void i(String tag, String output) {
        output(tag, output, Log_Level_Info);
    }

    public static void w(String output) {
        w(LOG_TAG, output);
    }

    public static void w(String tag, String output) {
        output(tag, output, Log_Level_Warn);
    }

    public static void w(String tag, Throwable tr) {
        if (tr == null) {
            // A null throwable is logged as the text null instead of a stack trace.
            output(tag, "null", Log_Level_Warn);
            return;
        }
        output(tag, getThrowableString(tr), Log_Level_Warn);
    }

    public static void e(String output) {
        e(LOG_TAG, output);
    }

    public static void e(String tag, String output) {
        output(tag, output, Log_Level_Error);
    }


    public static void e(String tag, Throwable tr) {
        if (tr == null) {
            output(tag, "null", Log_Level_Error);
            return;
        }
        output(tag, getThrowableString(tr), Log_Level_Error);
    }

    /**
     * Renders the full printStackTrace output, including any cause chain, as one string.
     */
    private static String getThrowableString(Throwable tr) {
        Writer err = new StringWriter();
        PrintWriter pw = new PrintWriter(err);
        tr.printStackTrace(pw);
        String error = err.toString();
        try {
            err.close();
            pw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return error;
    }


    public static void e(String tag, String output, Throwable tr) {
        if (tr == null) {
            output(tag, output, Log_Level_Error);
            return;
        }
        // With a throwable, the message and the trace are joined by one space into a single entry.
        String tmpStr = output + " " + getThrowableString(tr);
        output(tag, tmpStr, Log_Level_Error);

    }

    /**
     * Synchronized so that lines from different threads are written whole and one after another;
     * each one is flushed right away.
     */
    private static synchronized void writeIntoFile(String str) {

        try {
            if (mOutputStream != null) {
                mOutputStream.write(str.getBytes());
                mOutputStream.flush();

            } else {
                Log.i(LOG_TAG, "OutputStream is null");
            }
        } catch (IOException e) {
            Log.e(LOG_TAG, e.toString());

        }

    }

    /**
     * handleException returns true for every non-null throwable, so the first branch runs only for
     * a null one when a previous handler exists; every other path sleeps and then exits.
     */
    @Override
    public void uncaughtException(final Thread thread, final Throwable ex) {
        //收集错误信息发生错误提示和错误信息收集
        if (!handleException(ex) && defaultHandler != null) {
            //如果用户没有处理则让系统默认的异常处理器来处理
            defaultHandler.uncaughtException(thread, ex);

            // After the previous handler returns, the app's activities are closed and the process
            // is ended.
            CmActivityManager.getInstance().exitApp();
            System.exit(0);
            android.os.Process.killProcess(android.os.Process.myPid()); // 结束进程之前可以把你程序的注销或者退出代码放在这段代码之前

        } else {
            try {
                // The 3 s pause gives the thread started by handleException time to store
                // has_crash_log before the process ends.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e("error : ", e);
                e.printStackTrace();
            }
            CmActivityManager.getInstance().exitApp();
            System.exit(0);
            android.os.Process.killProcess(android.os.Process.myPid());
        }

    }


    /**
     * 是否处理崩溃如果用户处理返回true
     */
    private boolean handleException(final Throwable ex) {
        // A null throwable is declined so uncaughtException can pass it to the previous handler.
        if (ex == null) {
            return false;
        }
        // The trace is written to the log file on the crashing thread before the flag thread
        // starts.
        e(LOG_TAG, ex);

        // The flag is stored on a new thread that then prepares a Looper and blocks in
        // Looper.loop, so that thread keeps running until the process ends.
        new Thread() {
            @Override
            public void run() {
                SpUtils.putBoolean("has_crash_log", true);
                Looper.prepare();
                ex.printStackTrace();
                Looper.loop();
            }
        }.start();


        return true;
    }


}
