/*
 * Formats a double as text with two decimals, in the default locale.
 */
package com.evnonor.internet_hospital_doctor.common.util;

public class NumUtils {

  /**
   * 小数点后2位 四舍五入
   */
  public static String getNumWith2Decimal(double num) {
    return String.format("%.2f", num);
  }
}
