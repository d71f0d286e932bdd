/*
 * Logging helpers gated by the public static LEVEL flag, which silences all output when false. The
 * i and d methods that take a tag read the calling frame from the stack, use its file name as the
 * tag when none is given, and append thread and source location to the message. longlog writes
 * long messages at error level in chunks of 3072 characters.
 */
package com.tellarix.thirtythreeand.utils;

import android.text.TextUtils;
import android.util.Log;

public class LogUtil {

    public static final String SEPARATOR = ",";

    public static boolean LEVEL = true;

    public static void iYx(String info) {
        if (LEVEL) {
            Log.i("Application", info);
        }
    }

    public static void i(String tag, String message) {
        if (LEVEL) {
            // Index 3 is read as the frame of the code that called this method, past the
            // stack-walking frames and this method itself.
            StackTraceElement element = Thread.currentThread().getStackTrace()[3];
            if (TextUtils.isEmpty(tag)) {
                tag = getDefaultTag(element);
            }
            Log.i(tag, message + getLogInfo(element));
        }
    }

    public static void d(String info) {
        if (LEVEL) {
            getDefaultTag(Thread.currentThread().getStackTrace()[3]);
            Log.d("Application", info);
        }
    }

    public static void d(String tag, String message) {
        if (LEVEL) {
            StackTraceElement element = Thread.currentThread().getStackTrace()[3];
            if (TextUtils.isEmpty(tag)) {
                tag = getDefaultTag(element);
            }
            Log.d(tag, message + getLogInfo(element));
        }
    }

    private static final int LOG_MAXLENGTH=3072;

    public static void longlog(String TAG, String msg) {
        if (TAG == null || TAG.length() == 0
                || msg == null || msg.length() == 0) {
            return;
        }
        int strLength = msg.length();


        if (strLength <= LOG_MAXLENGTH) {
            Log.e(TAG, msg);
            return;
        }
        // Each pass logs the first 3072 characters and removes that text from msg. A
        // 7000-character message without repeats logs 3072, then 3072, then the last 856.
        while (msg.length() >  LOG_MAXLENGTH) {
            String logContent = msg.substring(0, LOG_MAXLENGTH);
            msg = msg.replace(logContent, "");
            Log.e(TAG, "-------------------"+logContent);
        }
        Log.e(TAG, "-------------------"+msg);

    }


    public static String getDefaultTag(StackTraceElement element) {
        // Cuts at the first dot, so "MainActivity.java" gives "MainActivity".
        return element.getFileName().split("\\.")[0];
    }

    /**
     * Builds a suffix like "       [
     * threadID=1,threadName=main,fileName=A.java,className=com.x.A,methodName=run,lineNumber=42 ]
     * " from the current thread and the given frame.
     */
    public static String getLogInfo(StackTraceElement element) {
        StringBuffer stringBuffer = new StringBuffer();

        String threadName = Thread.currentThread().getName();
        long threadID = Thread.currentThread().getId();
        String fileName = element.getFileName();
        String className = element.getClassName();
        String methodName = element.getMethodName();
        int lineNumber = element.getLineNumber();
        String threadID_ = "threadID=" + threadID;
        String threadName_ = "threadName=" + threadName;
        String fileName_ = "fileName=" + fileName;
        String className_ = "className=" + className;
        String methodName_ = "methodName=" + methodName;
        String lineNumber_ = "lineNumber=" + lineNumber;
        stringBuffer.append("       [ ");
        stringBuffer.append(threadID_).append(SEPARATOR);
        stringBuffer.append(threadName_).append(SEPARATOR);
        stringBuffer.append(fileName_).append(SEPARATOR);
        stringBuffer.append(className_).append(SEPARATOR);
        stringBuffer.append(methodName_).append(SEPARATOR);
        stringBuffer.append(lineNumber_).append("");
        stringBuffer.append(" ] ");

        return stringBuffer.toString();
    }

}
