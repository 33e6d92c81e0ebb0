package com.netease.nim.doctor.session.extension;

/**
 * 用于扩展自定义消息的子类型
 */
public interface CustomAttachmentType {
    /**
     * Each value is a case label in CustomAttachParser, so two types may not share a number.
     * Values are listed out of order, e.g. 37 sits before 13.
     */
    int Guess = 1; // 猜拳
    int SnapChat = 2; // 阅后即焚
    int Sticker = 3; // 贴图表情
    int RTS = 4; // 白板
    int RedPacket = 5; // 医生红包
    int OpenedRedPacket = 6; // 医生已领取红包
    int Article = 10; // 文章推送
    int QuestionDetailPatient = 37;// 添加患者，并带问题详情
    int MedicalRecord = 13; // 病历
    int Prescription = 14; // 处方
    int Medical = 30; //用药这条
    int UsePrescribeMedicine = 31; //问天开的处方药 检验单 检查单
    int UseMedical = 33; //随访电子确认书,就是移动医疗随访
    int FreeClinic = 12; //免费三次问诊
    int Referral = 24; //转诊通知
    int CommonMessage = 32; //自定义的其他消息
    int WzJiShuTuWen = 36;//技术图文
    int VisionReport = 34;//视力筛查
    int InvestigationReport = 35; //检查检验单
    int Goods = 25;//购买
    /**
     * Although outside the notice block, 26 and 27 are also parsed into NoticeAttachment.
     */
    int GoodsSuccess = 26; //购买成功
    int EndChat =  27;//关闭医生聊天界面
    //专用于通知消息 start
    int ClinicInfo = 15; // 入组提醒
    int RegistrationInfo = 16; // 结束问诊提醒
    int AfterClinic = 17; // 次卡被预占
    // 问天
    int FreeChatEnd = 21; //问天  次数使用完后
    int FreeClinicUsed = 20; //问天  义诊包使用成功
    int FreeClinicSent = 23; //问天  赠送(续卡)
    int PatientRegistration = 22; //患者挂号
    //专用于通知消息 end
    int QuestionConfirm = 29; //随访电子确认书
}
