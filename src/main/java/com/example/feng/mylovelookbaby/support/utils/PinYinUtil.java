/*
 * Sets a contact's index letter and sort number from the first character of the user name.
 * pinyin4j turns a Chinese character into its pinyin, and the first letter of that pinyin is used.
 */
package com.example.feng.mylovelookbaby.support.utils;

import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.uilibrary.utils.LogUtil;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * 拼音工具类(通讯录按姓名首字母分组)
 */
public class PinYinUtil {

    /**
     * 设置用户姓名的拼音首字母及序号
     * A-Z 序号为 1-26，其他(数字、符号、空名字)为 # 序号为 27，排在最后
     */
    public static User getUserNo(User user) {
        String head = "#";
        try {
            String name = user.getUserName();
            if (name != null && name.trim().length() > 0) {
                char first = name.trim().charAt(0);
                String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(first);
                if (pinyins != null && pinyins.length > 0 && pinyins[0].length() > 0) {//汉字取拼音的首字母
                    first = pinyins[0].charAt(0);
                }
                first = Character.toUpperCase(first);
                // Examples: a Chinese name whose first reading starts with z gives Z and 26; "
                // bob" trims to b, giving B and 2; "3ab", an empty name or a failed lookup stay #,
                // 27.
                if (first >= 'A' && first <= 'Z') {
                    head = String.valueOf(first);
                }
            }
        } catch (Exception e) {
            LogUtil.e("PinYinUtil.java", "getUserNo(行数：33)-->>[user]" + e);
        }
        user.pinYinHead = head;
        // The user object is changed in place and returned; # gets 27 so it sorts after Z.
        user.pinYinHead_NO = "#".equals(head) ? 27 : head.charAt(0) - 'A' + 1;
        return user;
    }
}
