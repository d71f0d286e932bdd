package com.tellarix.thirtythreeand.config;

/**
 * URL
 */
public class UrlConfig {
    /**
     * Any full address built from these paths depends on this value. It carries no trailing slash
     * because each path supplies its own.
     */
    public final static String BASE_URL = "http://api.example";

    /**
     * Paths use the prefixes /api/Login, /api/Account, /api/account, /api/index, /api/Index,
     * /api/sample, /api/secondary, /api/Secondary and /api/user. Keep each one's letter case as
     * written, since URL paths are case-sensitive.
     */
    public final static String once_wx_qq_login = "/api/Login/once_wx_qq_login";//第三方一键登录
    public final static String wx_qq_login = "/api/Login/wx_qq_login";//第三方登录
    public final static String ltsfm_list = "/api/index/ltsfm_list";//活动banner
    public final static String getcomplaintype = "/api/Account/getcomplaintype";//获取投诉类型
    public final static String docomplain = "/api/Account/docomplain";//提交投诉
    //鉴权
    public final static String getoken = "/api/sample/getoken";//qiniu鉴权
    //签到
    public final static String getdata = "/api/Account/getdata";//获取qiandao
    /**
     * loginpasw maps to /api/Login/login, resphone to mobile_register and forgetpassword to
     * find_password, all under the same Login prefix.
     */
    public final static String loginpasw = "/api/Login/login";//登录
    public final static String resphone = "/api/Login/mobile_register";//注册
    public final static String forgetpassword = "/api/Login/find_password";//忘记密码接口
    public final static String message_new = "/api/Login/message_new";//新消息
    public final static String zhuxiao = "/api/Login/zhuxiao";//注销
    public final static String sample = "/api/sample/main";//七牛云图像url
    public final static String dolike = "/api/Account/dolike";//点赞
    public final static String get_info = "/api/index/get_info";//获取联系工作人员
    public final static String getmessage = "/api/Account/getmessage";//4我的消息
    /**
     * The _url suffix belongs only to the constant name; the path itself ends in messagedetail.
     */
    public final static String messagedetail_url = "/api/Account/messagedetail";//5.消息详情
    public final static String tj_card = "/api/Secondary/tj_card";//14获取身份证的有效信息
    public final static String upload_img = "/api/Account/upload_img";//上传图片
    public final static String duo_file = "/api/Account/duo_file";//多文件上传
    public final static String gn_list = "/api/index/gn_list";//8.功能列表
    public final static String xuzhi = "/api/Account/xuzhi";//10发布须知
    public final static String friendcircle = "/api/Account/friendcircle";//11.朋友圈
    public final static String zf_pyq = "/api/Account/zf_pyq";//17.转发朋友圈
    public final static String pyqdetail = "/api/Account/pyqdetail";
    public final static String addpl = "/api/Account/addpl";//18.添加朋友圈评论
    public final static String mycircle = "/api/Account/mycircle";//19.我的朋友圈
    public final static String myfans = "/api/Account/myfans";//20.>>我的粉丝列表
    /**
     * delguanzhu and myguanzhu here, and guanzu and qx_guanzu under /api/Secondary, use two
     * spellings in their paths, guanzhu and guanzu.
     */
    public final static String delguanzhu = "/api/Account/delguanzhu";//21>>取消某人的关注
    public final static String myguanzhu = "/api/Account/myguanzhu";//22.>>我的关注列表
    public final static String addcircle = "/api/Account/addcircle";//12... 朋友圈发动状态
    public final static String myactive = "/api/Account/myactive";//66.>>我的活动列表
    public final static String myactiveorder = "/api/Account/myactiveorder";//我的活动订单
    public final static String userinfodetail = "/api/Account/userinfodetail";//23.>>用户信息查看
    public final static String qxorder = "/api/Account/qxorder";//42.>>取消订单

    public final static String myorder = "/api/Account/myorder";//我的订单
    public final static String edit_nickname = "/api/account/edit_nickname";
    /**
     * show_per and mycenter carry the same note but point at different paths, show_per and
     * mycenter.
     */
    public final static String show_per = "/api/Account/show_per";//7.我的相关信息
    public final static String mycenter = "/api/Account/mycenter";//7.我的相关信息
    //查看活动
    public final static String activelst = "/api/Account/activelst";//22.>>活动列表
    public final static String myactivedetail = "/api/Account/myactivedetail";//22.>>活动报名查看
    public final static String orderdetail = "/api/Account/orderdetail";//41.>>订单详情
    public final static String get_pay_info = "/api/Account/get_pay_info";//45.>>查看支付宝商家
    public final static String weixin_pay = "/api/Account/weixin_pay";//45.>>微信支付
    public final static String zhifubao = "/api/Account/zhifubao";//45.>>支付宝支付
    public final static String yue_pay = "/api/Account/yue_pay";//余额支付
    //首页----地图列表----报名
    public final static String activitylabel = "/api/account/activitylabel";//获取活动标签，小程序 活动筛选用
    /**
     * activitybanner sits under /api/secondary, while ltsfm_list, the other banner path, sits
     * under /api/index.
     */
    public final static String activitybanner = "/api/secondary/activitybanner";//首页-轮播
    public final static String activitybm = "/api/Account/activitybm";//>>报名
    public final static String bmactivity = "/api/Account/bmactivity";//报名
    //金额
    public final static String showmoneydetail = "/api/Account/showmoneydetail";//70.>>我的零钱明细
    public final static String cz_lst = "/api/Account/cz_lst";//充值列表
    public final static String endactivity = "/api/Account/endactivity";//舞台结束
    /**
     * get_getsetting drops its leading get_ in the path, which ends in getsetting.
     */
    public final static String get_getsetting = "/api/Account/getsetting";//3.首页获取定位城市
    public final static String bm_xuzhi = "/api/Account/bm_xuzhi";//3.报名栏-选标签
    /**
     * updzfb points at edit_zfb_name, so the constant name shortens the path rather than matching
     * it.
     */
    public final static String updzfb = "/api/Account/edit_zfb_name";//3.修改账号名称
    public final static String activedetail = "/api/Account/activedetail";//2.>>舞台查看
    public final static String delpl = "/api/Account/delpl";//删除评论
    public final static String addzan = "/api/Account/addzan";
    public final static String nolike = "/api/Account/nolike";//取消点赞
    public final static String delcomplain = "/api/Account/delcomplain";//3.取消投诉
    public final static String addcomplain = "/api/Account/addcomplain";
    public final static String myvip = "/api/Account/myvip";//23.>>我的vip状态根据
    public final static String addhuiyuan = "/api/Account/addhuiyuan";//添加会员
    public final static String mycoupon = "/api/Account/mycoupon";// 15. 获取优惠券列表
    public final static String search_user = "/api/Account/search_user";//搜索用户
    public final static String addtuik = "/api/Account/addtuik";//退款
    public final static String tuik_rule = "/api/Account/tuik_rule";//退款规则
    public final static String addtx = "/api/Account/addtx";//提现
    /**
     * mp_chat_tongji and get_mp_chatset share the mp_ prefix but use different casing,
     * /api/Account and /api/account.
     */
    public final static String mp_chat_tongji = "/api/Account/mp_chat_tongji";// 首页根据uuid获取用户在线状态
    public final static String chat_order_toushu = "/api/Account/chat_order_toushu";//2. 陪聊投诉
    public final static String transfer_money = "/api/Account/transfer_money";//2. 陪聊提交转账
    public final static String tui_transfer = "/api/Account/tui_transfer";//2. 陪聊发起者取消转账
    public final static String wx_pay_chat_order = "/api/Account/wx_pay_chat_order";//2. 陪聊通过微信确定订单

    public final static String effective_list = "/api/Account/effective_list";// 陪聊效果统计
    public final static String doblack = "/api/Account/doblack";//系统消息拒绝添加
    public final static String pd_join_qun = "/api/Account/pd_join_qun";//我收到的拉群
    public final static String jieshou_transfer = "/api/Account/jieshou_transfer";//2. 接收转账（收钱成功）
    public final static String add_insert_qun = "/api/Account/add_insert_qun ";//拉人 进群
    public final static String jubao_huodong = "/api/Account/jubao_huodong";//整个活动的模块投诉
    /**
     * zhifubao1 is the only path under /api/Index with a capital I, and its last segment is
     * zdxf_zhifubao, not zhifubao.
     */
    public final static String zhifubao1 = "/api/Index/zdxf_zhifubao";//3.支付宝判断支付单号
    /**
     * set_czje, create_rechargeorder and zfb_pay make up the recharge paths under /api/secondary;
     * cz_lst, above, lists recharges under /api/Account.
     */
    public final static String set_czje = "/api/secondary/set_czje";//3.充值设置
    public final static String create_rechargeorder = "/api/secondary/create_rechargeorder";//3.创建充值订单
    public final static String zfb_pay = "/api/secondary/zfb_pay";//3.充值-支付宝
    public final static String add_lljl = "/api/secondary/add_lljl";//3.浏览记录统计
    public final static String dashuju = "/api/secondary/dashuju";//3.数据统计
    public final static String get_gonggao = "/api/secondary/get_gonggao";//3.获取通知
    /**
     * knoworder maps to zhishi_order under /api/secondary.
     */
    public final static String knoworder = "/api/secondary/zhishi_order";//知识订单
    public final static String my_gzhd = "/api/secondary/my_gzhd";
    /**
     * get_up_jcsx and ycwz both point at paths that begin with up_, namely up_jcsx and up_ycwz.
     */
    public final static String get_up_jcsx = "/api/Secondary/up_jcsx";//积分筛选
    public final static String qx_guanzu = "/api/Secondary/qx_guanzu";//用户焦点取消关注
    public final static String guanzu = "/api/Secondary/guanzu";//用户中心关注用户
    public final static String ycwz = "/api/Secondary/up_ycwz";//用户静默处理
    public final static String get_message_set = "/api/Secondary/get_message_set";//消息通知用户设置获取
    public final static String message_set = "/api/Secondary/message_set";//消息通知用户设置更新
    public final static String bqb_list = "/api/secondary/bqb_list";//表情包
    /**
     * tuijian_user and shehui_guanxi map to recommend_users and nearby_users, paths whose words do
     * not appear in the constant names.
     */
    public final static String tuijian_user = "/api/secondary/recommend_users";//推荐好友
    public final static String enter_renzheng = "/api/Secondary/enter_renzheng";//入舞实名认证
    public final static String shehui_guanxi = "/api/Secondary/nearby_users";//社会关系
    public final static String save_remarks = "/api/secondary/save_remarks";//存储聊天备注
    /**
     * check_ver and version are two separate paths under different prefixes, /api/secondary and
     * /api/index.
     */
    public final static String check_ver = "/api/secondary/check_ver";//版本更新
    public final static String version = "/api/index/version";
    public final static String get_homepage = "/api/index/get_homepage";
    public final static String upd_loginpwd = "/api/Login/upd_loginpwd";
    public final static String del_photo = "/api/Secondary/del_photo";//删除图片
    public final static String photo_list = "/api/Secondary/photo_list";//相册列表
    public final static String sc_photo = "/api/Secondary/sc_photo";//上传相册图片
    public final static String jubao_lts = "/api/Account/jubao_lts";//舞台活动投诉
    /**
     * friend and addalias are the only paths under /api/user.
     */
    public final static String friend = "/api/user/friend";// 群内获取名片（）
    public final static String add_result = "/api/Account/add_result";//提交用户评价
    /**
     * ser_lts points at search_lts under the lower-case account prefix.
     */
    public final static String ser_lts = "/api/account/search_lts";//获取用户
    public final static String addalias = "/api/user/addalias";
    public final static String get_country = "/api/account/get_country";//得到所有国家和国家吗
    public final static String delcircle = "/api/Account/delcircle";//星耀廊删除功能
    /**
     * jx_search points at jx_search_simple, so the path carries an extra _simple suffix.
     */
    public final static String jx_search = "/api/Secondary/jx_search_simple";//筛选对象
    public final static String get_chatset = "/api/Account/get_chatset";//获取聊天设置
    public final static String get_video_price = "/api/account/get_video_price";//获取视频价格余额
    /**
     * friendcircletime points at getcircle, while friendcircle above points at its own
     * friendcircle path.
     */
    public final static String friendcircletime = "/api/Account/getcircle";//星耀箱界面

    /**
     * These paths for creating and paying a chat order sit here, together with wx_pay_chat_order
     * above; all share the _chat_order suffix under /api/Account.
     */
    public final static String create_chat_order = "/api/Account/create_chat_order";//创建视频订单
    public final static String zfb_pay_chat_order = "/api/Account/zfb_pay_chat_order";//支付宝支付视频订单
    public final static String yue_zhifu_chat_order = "/api/Account/yue_zhifu_chat_order";//余额支付
    public final static String get_zz_info = "/api/account/get_zz_info";//转转分期

    //聊天室
    public final static String create_qun = "/api/Account/create_qun";//创建群
    public final static String qun_info = "/api/account/qun_info";//群信息
    public final static String qun_label = "/api/account/qun_label";//群标签
    public final static String edit_qun_info = "/api/account/edit_qun_info";//修改群介绍
    public final static String pm_chat_order_list = "/api/Account/pm_chat_order_list";//我的陪聊单
    public final static String red_dot = "/api/account/red_dot";//红点
    public final static String get_mp_chatset = "/api/account/get_mp_chatset";

    public final static String edit_qun_new_name = "/api/Account/edit_qun_new_name";//修改群名称
    public final static String add_qun_user = "/api/account/add_qun_user";//进入群

    public final static String tuichu_qun = "/api/account/tuichu_qun";//退出群
    public final static String lt_list = "/api/account/lt_list";//附近的星耀阁
    public final static String my_lt_list = "/api/account/my_lt_list";//我的星耀阁

    public final static String jiesan_qun = "/api/Account/jiesan_qun";//解散群（群设置）
    public final static String edit_userinfo = "/api/Account/edit_userinfo";//修改用户数据（性别/学生认证名称）
    public final static String my_friends_list = "/api/Secondary/my_friends_list";//我的朋友（等关注互动）

    /**
     * wx_qq_loginrz points at /api/secondary/wx_shouquan, not at the Login prefix used by
     * wx_qq_login and once_wx_qq_login.
     */
    public final static String wx_qq_loginrz = "/api/secondary/wx_shouquan";//第三方登录认证
    public final static String weixin_hy_pay = "/api/secondary/weixin_hy_pay";//会员支付
    /**
     * Apart from BASE_URL, UPLOADIMG is the only upper-case name here, and its path ends in
     * upload_base64, separate from upload_img above.
     */
    public final static String UPLOADIMG = "/api/Account/upload_base64";//上传图片base64
    public final static String get_caogao = "/api/Account/get_caogao";//获取草稿列表
    public final static String del_caogao = "/api/Account/del_caogao";//删除草稿

    public final static String pdlt_condition = "/api/Account/pdlt_condition";//是否持有娱乐币/余额就进入聊天
    public final static String del_activity = "/api/Account/del_activity";//删除活动

    /**
     * Activity paths mix two spellings: active in createactive, activedetail and myactive, and
     * activity in del_activity, activitybm, activitylabel, endactivity and bmactivity. Search for
     * both when tracing that feature.
     */
    public final static String createactive = "/api/Account/createactive";//舞台添加接口
    public final static String get_huodongset = "/api/account/get_huodongset";//断言报名页面信息
    public final static String xieyi = "/api/Secondary/xieyi";//用户协议
    /**
     * get_minzu uses /api/Account, while its neighbours xieyi and get_pobingyu use /api/Secondary.
     */
    public final static String get_minzu = "/api/Account/get_minzu";//获取名族列表
    public final static String get_pobingyu = "/api/Secondary/get_pobingyu";//破冰语

}
