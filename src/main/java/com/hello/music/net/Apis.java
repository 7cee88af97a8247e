/*
 * Collects the request addresses of the main API server as string constants, almost all built by
 * appending a path to serverHead. Fields of an interface are implicitly public static final.
 * serverHead reads the system property music.server (default the live server), so a run can point
 * every address at another server. The paths fall into areas: base login and registration, user
 * profile and messages, courses, community posts, music and collections, purchases and play history.
 */
package com.hello.music.net;

/**
 * <pre>
 *     @desc 接口类
 * </pre>
 */
public interface Apis {

    String serverHead = System.getProperty("music.server", "https://api.music.example");

    /**
     * Has no path of its own, so its value is exactly serverHead.
     */
    String uploadVideo = Apis.serverHead;
    String uploadImage = Apis.serverHead + "/api/client/file/upload";

    /**
     * Prefix for the shared web pages. The three agreement addresses below add a hash route after
     * /h5/; for example agreement_user is serverHead + "/h5/#/agreement". The part after # is read
     * by the page itself and is not sent to the server.
     */
    String share_url = Apis.serverHead + "/h5/";

    /**
     * Equals serverHead exactly, as wechat_pay does, so the two payment constants hold the same
     * string and cannot be told apart by value.
     */
    String ali_pay = Apis.serverHead;
    String wechat_pay = Apis.serverHead;
    /**
     * Equals serverHead with nothing appended, like the payment constants above it.
     */
    String weiBoLogin = Apis.serverHead;

    // 用户协议
    String agreement_user = Apis.serverHead + "/h5/#/agreement";
    // 隐私协议
    String agreement_privacy = Apis.serverHead + "/h5/#/privacy";
    // 会员协议
    String agreement_vip = Apis.serverHead + "/h5/#/member-agreement";

    /// 会员配置列表
    String vip_config_list = Apis.serverHead + "/api/client/user/vip/config_list";

    /// 会员支付
    String user_vip_payment = Apis.serverHead + "/api/client/user/vip/payment";

    /// 获取地区所有列表
    String user_region_all_list = Apis.serverHead + "/api/client/user/region/all_list";

    /// 登录
    String login = Apis.serverHead + "/api/client/base/login";

    /// 发送短信验证码
    String send_sms_code = Apis.serverHead + "/api/client/base/send_sms_code";

    /// 注册
    String register = Apis.serverHead + "/api/client/base/register";

    /// 重置密码
    String reset_password = Apis.serverHead + "/api/client/base/reset_password";

    /// 检查验证码
    String check_sms_code = Apis.serverHead + "/api/client/base/check_sms_code";

    ///  微信登录
    String weChatLogin = Apis.serverHead + "/api/client/base/wechat_login";

    ///   QQ登录
    String qqLogin = Apis.serverHead + "/api/client/base/qq_login";

    // 证码登录
    String captchaLogin = Apis.serverHead + "/api/client/base/send_sms_code";

    //用户登录信息
    String memberDataInfo = Apis.serverHead + "/api/client/user/user/info";

    //获取editIcon
    String editMemberDataInfo = Apis.serverHead + "?";

    /**
     * Equals serverHead with no path. Several entries share an address: captchaLogin and
     * send_sms_code both end in /api/client/base/send_sms_code, and memberDataInfo and user_info
     * both end in /api/client/user/user/info. Editing one of a pair does not change its twin.
     */
    String checkMobileCode = Apis.serverHead;

    /// 个人信息
    String user_info= Apis.serverHead + "/api/client/user/user/info";

    /// 修改用户信息
    String user_user_edit = Apis.serverHead + "/api/client/user/user/edit";

    /// 意见反馈
    String feedback_add = Apis.serverHead + "?";

    //同步登录
    String synch_token = Apis.serverHead + "/api/client/user/user/updateToken";

    /// 修改手机号
    String reset_mobile = Apis.serverHead + "/api/client/user/user/reset_mobile";

    /// 重置手机号
    String update_phone = Apis.serverHead + "?";

    /// 创作者入驻
    String grade_vip = Apis.serverHead + "?";

    //引导Banner列表
    String guideBanner = Apis.serverHead + "/api/client/home/banner/guideBanner";
    //Banner列表
    String banner_list = Apis.serverHead + "/api/client/home/banner/list";

    /// 修改密码
    String edit_password = Apis.serverHead + "/api/client/user/user/edit_password";

    /// 获取用户所有服务器配置list(Android专用)
    String hiddenConfig = Apis.serverHead + "/api/client/base/isHidden";

    /// 账号注销
    String logoff = Apis.serverHead + "/api/client/user/user/cancellation";

    /// 获取国际手机号前缀列表
    String countryMobilePrefix = Apis.serverHead + "/api/client/base/countryMobilePrefix";

    /// 我购买的课列表
    String curriculum_curriculum_list = Apis.serverHead + "/api/client/curriculum/curriculum/list";

    /// 课详情
    String curriculum_curriculum_detail = Apis.serverHead + "/api/client/curriculum/curriculum/detail";

    /// 课章节列表
    String curriculum_chapter_list = Apis.serverHead + "/api/client/curriculum/curriculum/chapter_list";

    /// 课类型列表
    String curriculum_type_list = Apis.serverHead + "/api/client/curriculum/curriculum_type/list";

    /// 课评论点赞
    String curriculum_comment_like = Apis.serverHead + "/api/client/curriculum/curriculum_comment/like";

    /// 课评论列表
    String curriculum_comment_list = Apis.serverHead + "/api/client/curriculum/curriculum_comment/list";

    /// 发表课评论
    String curriculum_comment_publish = Apis.serverHead + "/api/client/curriculum/curriculum_comment/publish";

    /// 购买课
    String curriculum_curriculum_payment = Apis.serverHead + "/api/client/curriculum/curriculum/payment";

    /// 从动社区 帖子点赞
    String community_post_like = Apis.serverHead + "/api/client/community/post/like";

    /// 从动社区 帖子列表
    String community_post_list = Apis.serverHead + "/api/client/community/post/list";

    /// 从动社区 发布帖子
    String community_post_publish = Apis.serverHead + "/api/client/community/post/publish";

    /// 从动社区 评论删除
    String community_post_comment_delete = Apis.serverHead + "/api/client/community/post_comment/delete";

    /// 从动社区 评论点赞
    String community_post_comment_like = Apis.serverHead + "/api/client/community/post_comment/like";

    /// 从动社区 评论列表
    String community_post_comment_list = Apis.serverHead + "/api/client/community/post_comment/list";

    /// 从动社区 发表评论
    String community_post_comment_publish = Apis.serverHead + "/api/client/community/post_comment/publish";

    /// 从动社区 删除帖子
    String community_post_delete = Apis.serverHead + "/api/client/community/post/delete";

    /// 从动社区 帖子详情
    String community_post_detail = Apis.serverHead + "/api/client/community/post/detail";

    /// 从动社区 用户关注
    String community_post_user_follow = Apis.serverHead + "/api/client/community/post/user_follow";

    /// 从动社区 发布帖子分享统计
    String community_post_share = Apis.serverHead + "/api/client/community/post/share";

    /// 从动社区 帖子类型列表
    String community_post_type_list = Apis.serverHead + "/api/client/community/post_type/list";

    /// 从动社区 我的帖子点赞列表
    String my_post_like_list = Apis.serverHead + "/api/client/user/my_post/like_list";

    /// 我的帖子 评论列表
    String my_post_comment_list = Apis.serverHead + "/api/client/user/my_post/comment_list";

    /// 我的帖子 列表
    String my_post_list = Apis.serverHead + "/api/client/user/my_post/list";

    /// 未读消息数量
    String message_count = Apis.serverHead + "/api/client/user/message/count";

    /// 评论消息列表
    String message_comment_list = Apis.serverHead + "/api/client/user/message/comment_list";

    /// 已审核消息列表
    String message_examine_list = Apis.serverHead + "/api/client/user/message/examine_list";

    /// 粉丝消息列表
    String message_follow_list = Apis.serverHead + "/api/client/user/message/follow_list";

    /// 点赞消息列表
    String message_like_list = Apis.serverHead + "/api/client/user/message/like_list";

    /// 消息设置已读
    String message_set_read = Apis.serverHead + "/api/client/user/message/set_read";

    /// 系统消息列表
    String message_sys_list = Apis.serverHead + "/api/client/user/message/system_list";

    /// 系统消息删除
    String message_sys_delete = Apis.serverHead + "/api/client/user/message/delete";

    /// 系统消息详情
    String message_sys_detail = Apis.serverHead + "/api/client/user/message/system_detail";

    /// 音乐合集列表
    String music_collection_list = Apis.serverHead + "/api/client/music/music_collection/list";

    /// 音乐合集评论列表
    String music_collection_comment_list = Apis.serverHead + "/api/client/music/music_collection_comment/list";

    /// 发表音乐合集评论
    String music_collection_comment_publish = Apis.serverHead + "/api/client/music/music_collection_comment/publish";

    /// 音乐合集详情
    String music_collection_detail = Apis.serverHead + "/api/client/music/music_collection/detail";

    /// 音乐评论列表
    String music_comment_list = Apis.serverHead + "/api/client/music/music_comment/list";

    /// 发表音乐评论
    String music_comment_publish = Apis.serverHead + "/api/client/music/music_comment/publish";

    /// 音乐合集点赞
    String music_music_collection_like = Apis.serverHead + "/api/client/music/music_collection/like";

    /// 音乐详情
    String music_music_detail = Apis.serverHead + "/api/client/music/music/detail";

    /// 音乐点赞
    String music_music_like = Apis.serverHead + "/api/client/music/music/like";

    /// 音乐列表
    String music_music_list = Apis.serverHead + "/api/client/music/music/list";

    /// 音乐播放数增加
    String music_music_play = Apis.serverHead + "/api/client/music/music/play";

    /// 排行榜列表
    String music_ranking_list = Apis.serverHead + "/api/client/music/music/ranking_list";

    /// 音乐类型列表
    String music_type_list = Apis.serverHead + "/api/client/music/music_type/list";

    /// 我的关注用户列表
    String my_follow_list = Apis.serverHead + "/api/client/user/user/follow_list";

    /// 获取我的音乐数量统计
    String my_music_count = Apis.serverHead + "/api/client/user/my_music/count";

    /// 我的学习音乐列表
    String my_music_history_list = Apis.serverHead + "/api/client/user/my_music/history_list";
    /// 我喜欢的音乐列表
    String my_music_like_list = Apis.serverHead + "/api/client/user/my_music/like_list";
    /// 我的上传音乐列表
    String my_music_upload_list = Apis.serverHead + "/api/client/user/my_music/upload_list";

    /// 音乐练习成绩上传
    String practice_score_upload = Apis.serverHead + "/api/client/music/music/practice";

    /// 用户购买金额列表获取(羽毛，洋娃娃)
    String user_goods_list = Apis.serverHead + "/api/client/user/goods/list";

    /// 用户购买金额
    String user_buy_point = Apis.serverHead + "/api/client/user/user/buy_point";

    /// 用户购买会员订单列表获取(羽毛，洋娃娃)
    String user_order_list = Apis.serverHead + "/api/client/user/user/order_list";
    /// 用户账单明细(洋娃娃)
    String user_music_point_list = Apis.serverHead + "/api/client/user/user/point_list";
    /// 用户购买羽毛订单列表获取(羽毛)
    String user_point_order_list = Apis.serverHead + "/api/client/user/user/point_order_list";

    /// 删除音乐播放记录
    String deleteMusicHistory = Apis.serverHead + "/api/client/user/my_music/delete_history";
    /// 删除课播放记录
    String deleteClassHistory = Apis.serverHead + "/api/client/user/my_curriculum/delete_history";
}
