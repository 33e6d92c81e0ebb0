package com.evnonor.internet_hospital_doctor.publishcontent;

/**
 * description：底部保存/退出/取消选择弹窗 of the publish screens: the same sheet as
 * BottomDialogFragment2 (save stores a draft, exit leaves without saving, cancel closes).
 */
public class BottomDialogFragment extends BottomDialogFragment2 {
}
