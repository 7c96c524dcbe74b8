/*
 * Masks phone numbers for display.
 */
package com.example.uilibrary.utils;

/**
 * 字符串处理
 */
public class StringUtil {

    /**
     * 隐藏手机号中间四位：13812341234 -> 138****1234
     */
    public static String hidePhone(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        // Keeps the first three and last four characters, so a 12-character "138123412345" becomes
        // "138****2345".
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }
}
