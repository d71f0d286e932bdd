/*
 * Collects app-wide constants in two groups. String keys are looked up by their values, which
 * often differ from the constant names. Integer codes serve the photo selection and cropping
 * steps. Nothing here is computed or changed at run time.
 */
package com.tellarix.thirtythreeand.config;

/**
 * 公共配置
 */
public class AppConfig {
    /**
     * 微信appid
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";


    /***
     * TOKEN密钥
     */
    public static final String TOKEN = "token";
    /***
     * 是否有新消息提交
     */
    public static final String new_message = "new_message";
    /**
     * These keys have no comment, and each string value equals its constant name exactly.
     */
    public static final String oneci = "oneci";
    public static final String sousuo = "sousuo";
    public static final String xuanfu = "xuanfu";
    public static final String Permissions = "Permissions";
    /***
     * 用户的UID
     */
    public static final String UID = "uid";
    /***
     * 地图当前定位维度
     */
    public static final String USER_LAT = "lat";
    public static final String AutomaticLogin = "automatic_login";
    public static final String USER_CITY = "city";
    public static final String USER_PCITY = "pcity";
    public static final String HYTIME = "hytime";
    /**
     * The constant named type holds "typeurl"; lookups go by that value, not by the name.
     */
    public static final String type = "typeurl";
    public static final String PHONE = "phone";
    public static final String PASSWORD = "password";
    /***
     * 是否是会员
     */
    public static final String USER_VIP = "user_vip";
    /***
     * 用户名
     */
    public static final String USER_NAME = "user_name";
    public static final String UUID_RANDOM = "uuid_random";
    public static final String USER_HEAD = "user_head";
    /**
     * 权限
     */
    public static final String USER_ADMIN = "user_admin";
    //通知栏更新收起
    public static final String USER_TIP = "user_tip";
    /**
     * 环信消息系统--消息设置-----声音与震动
     */
    public static final String shengyin = "shengyin";
    public static final String biaoqing = "biaoqing";
    public static final String qingshaonian = "qingshaonian";
    public static final String qingshaonianmima = "qingshaonianmima";
    /**
     * 聊天内表情4
     */
    public static final String scbiaoqing = "scbiaoqing";
    /**
     * 聊天内键盘5
     */
    public static final String jianpan = "jianpan";
    /**
     * 个人类型
     */
    public static final String WJDC = "wjdc";//问卷调查
    public static final String card = "card";//身份证认证
    public static final String fenxiang = "fenxiang";//是否可以分享停留
    public static final String huodongid = "huodongid";//报名成功跳钻石活动
    public static final String renzheng = "renzheng";//第一次联系提示红点
    public static final String GPSID = "GPSID";  //百度推送用户ID

    /**
     * 图片裁剪的
     */
    public static final int SELECT_PHOTO = 1001;
    public static final int SELECT_PHOTOO = 10011;
    public static final int SELECT_PHOTOOH = 10112;
    public static final int PHOTO_CROP = 1011;
    public static final int REQUEST_CROP_PHOTO = 102;
    public static final int REQUEST_CROP_PHOTOW = 1020;
    /***
     * 自动连接的
     */
    public static final String SHARED_KEY_AUTO_LOGIN = "shared_key_auto_login";
    public static final String HAS_CRASH_LOG = "has_crash_log";
}
