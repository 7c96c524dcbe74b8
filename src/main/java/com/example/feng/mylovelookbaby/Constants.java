/*
 * Holds the app's shared constants: full server addresses for login, registration, verification
 * codes and for fetching or uploading images, videos and news, plus integer codes for activity
 * results and requests. The fetch addresses end in a slash, while the upload and API addresses
 * name a complete endpoint. Every field except dir is a compile-time constant that javac copies
 * into the classes using it, so reading those fields never initializes this class. Reading dir
 * does initialize it, and that calls FileUtil.getDiskCacheDir with Fapp.application, which
 * Fapp.onCreate sets.
 */
package com.example.feng.mylovelookbaby;

import com.example.uilibrary.utils.FileUtil;

/**
 * It has only static fields and no methods, and nothing here changes at run time. Moving the
 * server means editing each string, because the host and port are repeated in every address rather
 * than built from BASE_IP.
 */
public class Constants {
    /**
     * Fapp.initNet copies this into OkGo.baseUrl once at startup, so changing it later at run time
     * would not reach OkGo.
     */
    public final static String BASE_ADDRESS = "http://203.0.113.13:9012/macs_kindy/api/base/service.do";//基础地址
    public final static String PROTOL_ADDRESS = "http://203.0.113.13:9012/macs_kindy/system/serviceCenter.html";
    /**
     * BASE_IP and CUSTOMER_IP hold host and port only, with no scheme or path, and share one
     * value. The full addresses in this class repeat that host as text instead of referring to
     * these fields.
     */
    public final static String BASE_IP = "203.0.113.13:9012";
    public static final String CUSTOMER_IP = "203.0.113.13:9012";

    public static final String DB_NAME = "LOVE_BABY_TEACHER";

    //缓存目录
    public static final String dir = FileUtil.getDiskCacheDir(Fapp.application) + "/Supervision";

    //验证登录手机号是否存在
    public static final String VALIDATE_PHONE_ADDRESS = "http://203.0.113.13:9012/macs_kindy/api/teacher/onlyForPhone";

    //验证登录验证码
    public static final String VALIDATE_VALIDATE_CODE_ADDRESS =  "http://203.0.113.13:9012/macs_kindy/api/phoneMessage/validateCodeForPhone";
    //登录
    public static final String LOGIN_ADDRESS = "http://203.0.113.13:9012/macs_kindy/api/teacher/login";

    //获取验证码
    public static final String GET_VALIDATE_CODE_ADDRESS = "http://203.0.113.13:9012/macs_kindy/api/phoneMessage/sendMessageForPhone";

    //提交注册
    public static final String SIGN_ADDRESS = "http://203.0.113.13:9012/macs_kindy/api/teacher/addForPhone";

    //获取班级成长记录
    public static final String GET_RECORD_ADDRESS = "http://203.0.113.13:9012/macs_kindy/childGrowthImage/";

    //上传班级成长记录
    public static final String UPLOAD_RECORD_ADDRESS = "http://203.0.113.13:9012/macs_kindy/api/childGrowth/uploadChildGrowth";

    //获取班级新闻
    public static final String GET_CLASS_NEWS_ADDRESS = "http://203.0.113.13:9012/macs_kindy/gradeGroup/";

    //上传班级新闻
    public static final String UPLOAD_CLASS_NEWS_ADDRESS = "http://203.0.113.13:9012/macs_kindy/api/gradeGroup/uploadGradeGroup";

    //获取班级相册
    public static final String GET_ALBUM_ADDRESS = "http://203.0.113.13:9012/macs_kindy/childAlbum/";

    //上传班级相册
    public static final String UPLOAD_ALBUM_ADDRESS = "http://203.0.113.13:9012/macs_kindy/api/childAlbum/uploadChildAlbum";

    //获取宝宝头像
    public static final String GET_BABY_HEAD_ADDRESS = "http://203.0.113.13:9012/macs_kindy/child/";

    //上传宝宝头像
    public static final String UPLOAD_BABY_HEAD_ADDRESS = "http://203.0.113.13:9012/macs_kindy/api/child/uploadChild";

    //获取宝宝背景图
    public static final String GET_BABY_BG_ADDRESS = "http://203.0.113.13:9012/macs_kindy/childBackgroundImage/";

    //上传宝宝背景图
    public static final String UPLOAD_BABY_BG_ADDRESS = "http://203.0.113.13:9012/macs_kindy/api/child/uploadChildBackground";

    //获取家长头像
    public static final String GET_PARENT_HEAD_ADDRESS = "http://203.0.113.13:9012/macs_kindy/parents/";

    //获取老师头像
    public static final String GET_TEACHER_HEAD_ADDRESS = "http://203.0.113.13:9012/macs_kindy/teacher/";

    //上传老师头像
    public static final String UPLOAD_TEACHER_HEAD_ADDRESS = "http://203.0.113.13:9012/macs_kindy/api/teacher/uploadTeacher";

    //获取学校新闻
    public static final String GET_SCHOOL_NEWS_ADDRESS =  "http://203.0.113.13:9012/macs_kindy/schoolGroup/";

    //上传学校新闻
    public static final String UPLOAD_SCHOOL_NEWS_ADDRESS = "http://203.0.113.13:9012/macs_kindy/api/schoolGroup/uploadSchoolGroupImages";

    //获取学校相册
    public static final String GET_SCHOOL_ALBUM_ADDRESS =  "http://203.0.113.13:9012/macs_kindy/schoolAlbum/";

    //上传学校相册
    public static final String UPLOAD_SCHOOL_ALBUM_ADDRESS = "http://203.0.113.13:9012/macs_kindy/api/schoolAlbum/uploadSchoolAlbum";

    //获取食物图片
    public static final String GET_DISHES_ADDRESS = "http://203.0.113.13:9012/macs_kindy/menuImage/";

    //上传食物图片
    public static final String UPLOAD_DISHES_ADDRESS = "http://203.0.113.13:9012/macs_kindy/api/menu/uploadMenuImage";

    //获取频道列表
    public static final String GET_CHANNEL_ADDRESS = "http://203.0.113.13:9012/macs_kindy/channel/";
    //上传频道图标
    public static final String UPLOAD_CHANNEL_ADDRESS = "http://203.0.113.13:9012/macs_kindy/api/video/channelImage";

    //获取视频
    public static final String GET_VIDEO_ADDRESS = "http://203.0.113.13:9012/macs_kindy/video/";

    //下载视频
    public static final String DownLoad_ADDRESS = "http://203.0.113.13:9012/macs_kindy/api/square/downLoadVideoForPhone";

    //上传视频广场图片
    public static final String UPLOAD_VIDEO_GROUND_IMAGE_ADDRESS = "http://203.0.113.13:9012/macs_kindy/api/square/uploadFramForPhone";

    //上传视频广场视频
    public static final String UPLOAD_VIDEO_GROUND_VIDEO_ADDRESS = "http://203.0.113.13:9012/macs_kindy/api/square/uploadForPhone";


    /**
     * The success result codes run without gaps from 200 to 217. None of them collides with the
     * request codes below (15 to 22, 100 to 104 and 180), so a new one can take 218.
     */
    public static final int CODE_SUCCESS_UPDATE_USER = 200;//用户编辑、修改头像成功
    public static final int CODE_SUCCESS_SIGN_ON = 201;//注册成功
    public static final int CODE_SUCCESS_SET_TIME = 202;//设置系统时间成功
    public static final int CODE_SUCCESS_ADD_HEALTH_RECORD = 203;//添加健康跟踪
    public static final int CODE_SUCCESS_ADD_NOTICE = 204;//发布家长通知成功
    public static final int CODE_SUCCESS_SELECT_PARENT = 205;//选择宝宝成功
    public static final int CODE_SUCCESS_SEND_CLASS_NEWS = 206;//发布班级新闻成功
    public static final int CODE_SUCCESS_SEND_MESSAGE = 207;//发送信息(视频聊天)成功
    public static final int CODE_SUCCESS_UPLOAD_VIDEO = 208;//上传视频成功
    public static final int CODE_SUCCESS_ADD_DISHES = 209;//添加食物成功
    public static final int CODE_SUCCESS_ADD_RECIPES = 210;//添加食谱成功
    public static final int CODE_SUCCESS_JOIN_CLASS = 211;//选择进入班级成功
    public static final int CODE_SUCCESS_ADD_TEACHER = 212;//添加老师成功
    public static final int CODE_SUCCESS_ADD_CLASS = 213;//添加班级成功
    public static final int CODE_SUCCESS_VIDEO_CLASS = 214;//选课
    public static final int CODE_SUCCESS_ADD_OR_UPDATE_COURSE = 215;//添加/编辑课程成功
    public static final int CODE_SUCCESS_ADD_OR_UPDATE_TERM = 216;//创建、编辑学期成功
    public static final int CODE_SUCCESS_DELETE_TERM = 217;//删除学期成功

    /**
     * Request codes 100 to 104 form one run. The value 180 and the block from 15 to 22 further
     * down are separate runs, and every request code in the class is distinct.
     */
    public static final int REQUEST_CODE_SELECT_USER_HEAD = 100;//上传用户头像
    public static final int REQUEST_CODE_ADD_CLASS_NEWS_PHOTO = 101;//上传班级新闻图片
    public static final int REQUEST_CODE_SELECT_VIDEO = 102;//上传视频
    public static final int REQUEST_CODE_SELECT_DISHES = 103;//上传食物图片
    public static final int REQUEST_CODE_ADD_TEACHER = 104;//添加老师，选择头像

    /**
     * 180 sits well apart from the other request codes, so the runs 100 to 104 and 15 to 22 can
     * each grow by a few entries without reaching it.
     */
    public static final int REQUEST_CODE_EDIT_ALBUM_NAME = 180;//修改相册名字

    public static final int ADD_ALBUM_REQUEST_CODE = 15;//往班级相册添加一个新相册
    public static final int ADD_ALBUM_PHOTO_REQUEST_CODE = 16;//往班级相册的新相册添加照片
    public static final int SUCCESS_ADD_ALBUM_PHOTO_REQUEST_CODE = 17;//添加到新相册的照片成功
    public static final int SELECT_ALBUM_REQUEST_CODE = 18;//往相册中添加照片
    /**
     * The selection codes 19 to 22 continue the album run from 18 without a gap, so a new code in
     * this block would take 23.
     */
    public final static int SELECT_DEVICE = 19; //选择设备
    public final static int SELECT_TEACHER = 20; //选择老师
    public final static int SELECT_TERM = 21;//选择学期
    public final static int SELECT_CLASS = 22;//选择班级

}
