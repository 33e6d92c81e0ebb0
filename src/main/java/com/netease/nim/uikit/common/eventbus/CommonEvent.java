/*
 * Defines integer event codes and a mutable carrier object that screens post and receive to
 * trigger navigation, permission requests and UI refreshes. A sender picks a code and may attach a
 * payload in extend or a FragmentManager in manager, then posts the object. A receiver switches on
 * event and casts extend to whatever type that code uses. The codes are distinct within this class
 * but are neither contiguous nor declared in order, so a new code must be checked against every
 * existing value, including the ones further down.
 */
package com.netease.nim.uikit.common.eventbus;

import androidx.fragment.app.FragmentManager;

public class CommonEvent {

    /**
     * 待推荐文章列表选中的文章
     */
    public static final int SELECT_ARTICLE = 0x0001;

    /**
     * 推荐消息到快捷回复
     */
    public static final int MSG_TEMPLATE = 0x0002;

    /**
     * 开始免费诊疗
     */
    public static final int FREE_CLINIC = 0x0003;
    /**
     * 打开新处方界面
     */
    public static final int MEDICAL_RECORD = 0x0004;
    /**
     * 查看处方
     */
    public static final int PRESCRIPTION_DETAIL = 0x0005;
    /**
     * 申请开处方
     */
    public static final int CLINIC_DETAIL = 0x0006;
    /**
     * 打开处方
     */
    public static final int PRESCRIPTION = 0x0007;
    /**
     * CA认证审核中跳转的处方界面
     */
    public static final int NO_CA_AUTHORITY = 0x0008;
    /**
     * 未申请CA认证跳转认证的界面
     */
    public static final int NO_PRESCRIPTION_AUTHORITY = 0x0009;
    /**
     * 资讯列表item点击时间
     */
    public static final int ARTICLE_DETAIL = 0x000A;
    /**
     * 医院上传BUG成功后修改状态
     */
    public static final int BUG_UPLOAD = 0x000B;
    /**
     * 视图主界面是否显示固定转诊和转诊
     */
    public static final int MSG_TRANSFER = 0x000C;
    /**
     * 视图主界面是否显示固定转诊和转诊
     */
    public static final int MSG_TRANSFERS = 0x000D;


    /**
     * 回复患者
     */
    public static final int REPLY_PATIENT = 0x000E;

    /**
     * 二维码地址
     */
    public static final int QRCODE = 0x000F;

    /**
     * 申请客服介入
     */
    public static final int COMPLAIN = 0x0010;

    public static final int TOARTICLEDETAIL = 0x0011;

    /**
     * 历史处方
     */
    public static final int HISTORICAL_PRESCRIPTION = 0x0012;

    /**
     * 历史病历
     */
    public static final int HISTORICAL_MEDICALRECORD = 0x0013;

    /**
     * 患者报告详情
     */
    public static final int PATIENT_REPORT_DETAIL = 0x0014;

    /**
     * 推荐商品列表
     */
    public static final int RECOMMEND_GOODS_LIST = 0x0015;

    /**
     * 推荐商品详情
     */
    public static final int RECOMMEND_GOODS_Detail = 0x0016;

    public static final int GOODS_INCOM = 0x0017;

    /**
     * 选择音频
     */
    public static final int SELECT_AUDIO = 0x0018;

    /**
     * 选择视频
     */
    public static final int SELECT_VIDEO = 0x0019;

    /**
     * 开启问诊是否显示小药箱
     */
    public static final int USE_MEDICAL = 0x001B;

    /**
     * 普通处方跳转问诊是否显示小药箱
     */
    public static final int USE_MEDICAL_NORMAL_OR_NOT = 0x001C;

    /**
     * 处方跳转问诊是否显示小药箱  打开webView
     */
    public static final int USE_MEDICAL_OPEN_WEB_VIEW = 0x001D;

    /**
     * 开处方退款
     */
    public final static int REFUND = 0x001E;
    /**
     * 线上处方未申请CA
     */
    public final static int NO_PRESCRIPTION_AUTHORITY_ONLINE = 0x001F;
    /**
     * 六岁以下儿童跳转已认证处方界面
     */
    public final static int NO_PRESCRIPTION_6_YEAR_OLD = 0x0020;

    /**
     * 去问诊单
     */
    public final static int  JUMP_MEDICAL = 0x0021;
    /**
     * 去开处方界面
     */
    public final static int JUMP_ASK_MEDICAL = 0x0022;
    /**
     * 完成订单
     */
   public final static int  FINISH_ORDER = 0x0023;
    /**
     * 创建快捷回复分组
     */
  public final static int  CREATE_QUICK_REPLY_GROUP = 0x0024;
  public final static int  REJECT_TEMPLATE = 0x0025;

    /**
     * 绑定手机号成功
     */
  public final static int BINDING_PHONE_SUCCESS = 0x0026;

    /**
     * 文字问诊用药事件u
     */
  public final static int  USE_MEDICAL_PRESCRIPTION = 0x0027;

    /**
     * 认证结果
     */
    public static final int AUTHENTICATION = 0x001A;

    /**
     * 0x0028 continues the run after 0x0027, while AUTHENTICATION just above takes the earlier
     * slot 0x001A. The next block jumps to 0x005A and then to 0x0063 through 0x006D, leaving
     * 0x0066 and 0x0067 unassigned.
     */
    public static final int FINISH_ORDER_WZ = 0x0028;

    /**
     * 没有电子认证权限
     */
    public static final int NO_ESIGN_CA_AUTHORITY = 0x005A;

    /**
     * 点击跳到快捷回复设置模板
     */
    public static final int MSG_TO_QUICK = 0x0064;

    /**
     * 跳转到视图页面
     */
    public static final int NATIVE_EDIT_DRAGS_EVENT = 0x0065;

    /**
     *请求摄像头权限
     */
    public static final int PERMISSION_CAMERA = 0x0068;

    /**
     *请求存储权限
     */
    public static final int PERMISSION_STORAGE = 0x0069;

    /**
     *请求摄像头权限结果
     */
    public static final int PERMISSION_CAMERA_RESULT = 0x006A;

    /**
     *请求存储权限结果
     */
    public static final int PERMISSION_STORAGE_RESULT = 0x006B;

    /**
     * 刷新医馆下问诊  订单界面
     */
    public static final int REFRESH_STUDIO_FRAGMENT = 0x0063;

    /**
     * 跳转调查报告
     */
    public static final int JUMP_INVESTIGATION_REPORT = 0x006C;
    /**
     * 跳转视力报告
     */
    public static final int JUMP_VISION_REPORT = 0x006D;

    /**
     * Holds one of the constants above; the no-argument constructor leaves it at 0, which matches
     * none of them.
     */
    public int event;
    /**
     * Untyped payload whose real type depends on event, so receivers must cast it; for example,
     * USE_MEDICAL_NORMAL_OR_NOT from the questionnaire popup carries a Map with status, id and
     * manage entries.
     */
    public Object extend;



    /**
     * Set only by the FragmentManager constructor or by setManager, and null otherwise.
     */
    public FragmentManager manager;

    /**
     * Leaves event as 0 and both references null, so callers must set event before posting.
     */
    public CommonEvent() {
    }

    public CommonEvent(int event) {
        this.event = event;
    }

    public CommonEvent(int event, Object extend) {
        this.event = event;
        this.extend = extend;
    }

    /**
     * Sets manager but leaves extend null; to carry both, call setManager or assign extend after
     * construction.
     */
    public CommonEvent(int event, FragmentManager manager) {
        this.event = event;
        this.manager = manager;
    }

    public FragmentManager getManager() {
        return manager;
    }

    public void setManager(FragmentManager manager) {
        this.manager = manager;
    }
}
