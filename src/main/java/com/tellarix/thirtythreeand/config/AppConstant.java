/*
 * Holds shared string keys and two request codes, 257 and 513, which differ from each other and
 * from the codes in AppConfig.
 */
package com.tellarix.thirtythreeand.config;

/**
 *键
 */
public class AppConstant {

    /**
     * 清除 工作圈 缓存的标识
     */
    public static final String WORK_CAN_MODIFY = "work_can_modify";
    /**
     * request码/拍照或者相册
     */
    public static final int REQUEST_CODE_TAKE_IMAGE = 257;
    public static final String KN_CCS = "KN_CCS";
    public static final String KN_CHINA = "KN_CHINA";
    public static final String KN_INTL = "KN_INTL";
    public static final int REQUEST_CODE_TAKE_VIDEO = 513;
}
