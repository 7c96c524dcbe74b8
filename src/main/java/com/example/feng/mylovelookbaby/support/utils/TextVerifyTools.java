/*
 * Validates text from EditText, TextInputLayout, TextView and Spinner input against length rules
 * and the regular expressions declared here. Failures are reported through ToastUtils.showShort.
 * Every regex check goes through checkFormat, which compiles the pattern anew and stores the
 * Pattern and Matcher in two static fields shared by all callers. The is* methods return a bare
 * boolean, while the check* and verify* methods also show a toast naming the field on failure.
 * verifyEditText differs from the rest: it attaches a length filter and a watcher to the field
 * rather than checking once.
 */
package com.example.feng.mylovelookbaby.support.utils;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextVerifyTools {

    /**
     * Matches exactly 11 digits: a 1, then one of 3, 4, 5, 7 or 8, then nine more digits, so
     * "13812345678" passes and "12812345678" fails on its second digit.
     */
    public static final String PATTERN_PHONE_NUMBER = "^1(3|4|5|7|8)\\d{9}$";
    /**
     * The local part must start and end with a letter or digit and have at least two characters,
     * with single '-', '|' or '.' separators allowed between them; the domain needs one or more
     * dotted labels and a final label of two or more letters.
     */
    public static final String PATTERN_EMAIL = "^[a-z0-9A-Z]([-|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
    /**
     * 6 to 16 characters, each a digit, underscore or ASCII letter; any other character, including
     * a space, fails.
     */
    public static final String PATTERN_PASSWORD = "^[0-9_a-zA-Z]{6,16}$";
    /**
     * Exactly 15 or 18 digits; an 18-character value ending in a letter does not match.
     */
    public static final String PATTERN_ID_CARD = "^(\\d{15}|\\d{18})$";
    /**
     * 2 to 16 characters of any kind except line terminators, since '.' does not match them by
     * default.
     */
    public static final String PATTERN_GROUP_NAME = "^.{2,16}$";
    /**
     * Matches one character that is Unicode punctuation, a symbol or a separator.
     */
    public static String PSZ = "[\\p{P}\\p{S}\\p{Z}]";
    /**
     * Matches one punctuation character, or one newline, whitespace, '*' or carriage return.
     */
    public static String NoPoint = "[\\p{P}]|[\\n\\s*\\r]";
    public static String NotChinese = "[^\u4e00-\u9fa5]";
    /**
     * Either a run of CJK ideographs only, or Latin words separated by single spaces with at most
     * one trailing space; mixing the two scripts fails.
     */
    public static String PATTERN_NAME = "^([\u4e00-\u9fa5]+|[a-zA-Z]+(\\s[a-zA-Z]+)*\\s?)$";

    private TextVerifyTools() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Written by every checkFormat call and overwritten on the next, so they hold only the most
     * recent pattern and match.
     */
    private static Pattern pattern;
    private static Matcher matcher;

    //=================================检查是不是手机号码======================================

    public static boolean isPhoneNumber(EditText editText) {
        return checkFormat(getEditableText(editText), PATTERN_PHONE_NUMBER);
    }

    /**
     * 验证手机号码格式
     *
     */
    public static boolean isPhoneNumber(TextInputLayout input) {
        return checkFormat(getEditableText(input), PATTERN_PHONE_NUMBER);
    }


    //=======================================================================================================

    public static boolean isEmail(EditText editText) {
        return checkFormat(getEditableText(editText), PATTERN_EMAIL);
    }

    public static boolean isEmail(TextInputLayout input) {
        return checkFormat(getEditableText(input), PATTERN_EMAIL);
    }

    //=======================================================================================================

    public static boolean isPassword(EditText editText) {
        return checkFormat(getEditableText(editText), PATTERN_PASSWORD);
    }

    public static boolean isPassword(TextInputLayout input) {
        return checkFormat(getEditableText(input), PATTERN_PASSWORD);
    }

    //=======================================================================================================

    public static boolean isIdCard(EditText editText) {
        return checkFormat(getEditableText(editText), PATTERN_ID_CARD);
    }

    public static boolean isIdCard(TextInputLayout input) {
        return checkFormat(getEditableText(input), PATTERN_ID_CARD);
    }

    //=======================================================================================================

    public static boolean checkedNumberLength(EditText editText, int length) {
        // Compares the raw character count, so any 11 characters pass a length of 11, digits or
        // not.
        return editText.getText().length() == length;
    }

    public static boolean checkedNumberLength(TextInputLayout input, int length) {
        return getEditableText(input).length() == length;
    }

    //=======================================================================================================

    /**
     * TextInputLayout输入框是否为空
     *
     */
    public static boolean isEmpty(TextInputLayout inputLayout) {
        // Whitespace is not trimmed here, so a field holding only spaces is not empty, unlike
        // isEmpty(EditText).
        return TextUtils.isEmpty(getEditableText(inputLayout));
    }

    //=======================================================================================================

    /**
     * EditView输入是否为空或者符合格式的组合判断
     * 使用如下：
     * checkTextEditView("没有输入用户名================>", editTextUsername, false, TextVerifyTools.PATTERN_PHONE_NUMBER, TextVerifyTools.PATTERN_EMAIL);
     * checkTextEditView("没有输入email================>", editTextUsername, true, TextVerifyTools.PATTERN_EMAIL);
     * checkTextEditView("没有输入physique================>", editTextUsername, true);
     *
     *
     * @param title
     * @param edittext
     * @param isBlank
     * @param patterns
     * @return
     */
    public static boolean checkTextEditView(CharSequence title, EditText edittext, boolean isBlank, String... patterns) {

        // With isBlank true an empty field is accepted outright and its patterns are never tried;
        // with it false an empty field fails with a "cannot be empty" toast.
        if (isBlank) {
            if (edittext.getText().length() == 0) {
                return true;
            }
        } else {
            if (edittext.getText().length() == 0) {
                ToastUtils.showShort(title + " 不能为空！");
                return false;
            }
        }

        // A single null or empty pattern is skipped, and no patterns at all falls through to true.
        if (patterns.length == 1) {
            if (!TextUtils.isEmpty(patterns[0])) {
                if (!checkFormat(edittext.getText(), patterns[0])) {
                    ToastUtils.showShort(title + " 格式不正确！");
                    return false;
                }
            }
        } else if (patterns.length > 1) {
            // The patterns act as alternatives: the first one that matches, or the first null or
            // empty one, returns true. For PATTERN_PHONE_NUMBER then PATTERN_EMAIL, an email
            // address fails the first, matches the second and passes; only when every pattern
            // fails is the format toast shown.
            for (String pattern : patterns) {
                if (!TextUtils.isEmpty(pattern)) {
                    if (!checkFormat(edittext.getText(), pattern)) {

                    } else {
                        return true;
                    }
                } else {
                    return true;
                }
            }
            ToastUtils.showShort(title + " 格式不正确！");
            return false;
        }

        return true;
    }

    public static boolean checkTextInputLayout(CharSequence title, TextInputLayout inputLayout, boolean isBlank, String... patterns) {
        // Same rules as checkTextEditView, applied to the EditText held inside the layout.
        EditText editText = inputLayout.getEditText();

        if (isBlank) {
            if (editText.getText().length() == 0) {
                return true;
            }
        } else {
            if (editText.getText().length() == 0) {
                ToastUtils.showShort(title + " 不能为空！");
                return false;
            }
        }

        if (patterns.length == 1) {
            if (!TextUtils.isEmpty(patterns[0])) {
                if (!checkFormat(editText.getText(), patterns[0])) {
                    ToastUtils.showShort(title + " 格式不正确！");
                    return false;
                }
            }
        } else if (patterns.length > 1) {
            for (String pattern : patterns) {
                if (!TextUtils.isEmpty(pattern)) {
                    if (!checkFormat(editText.getText(), pattern)) {

                    } else {
                        return true;
                    }
                } else {
                    return true;
                }
            }
            ToastUtils.showShort(title + " 格式不正确！");
            return false;
        }

        return true;
    }

    public static boolean checkTextView(CharSequence title, TextView textView) {

        if (TextUtils.isEmpty(textView.getText())) {
            ToastUtils.showShort(title + " 不能为空！");
            return false;
        }
        return true;
    }

    public static boolean checkEditText(CharSequence title, EditText editText) {

        if (TextUtils.isEmpty(editText.getText())) {
            ToastUtils.showShort(title + " 不能为空！");
            return false;
        }
        return true;
    }

    public static boolean checkSpinner(CharSequence title, Spinner spinner) {

        // Fails when nothing is selected, when the item's text is empty, or when it is the "请选择"
        // prompt entry, which counts as no choice.
        if (spinner.getSelectedItem() == null || TextUtils.isEmpty(spinner.getSelectedItem().toString()) || "请选择".equals(spinner.getSelectedItem().toString())) {
            ToastUtils.showShort("您还未选择 " + title);
            return false;
        }
        return true;
    }

    public static boolean isEmpty(EditText inputLayout) {
        // Trims before testing, so input of only spaces counts as empty.
        return TextUtils.isEmpty(inputLayout.getText().toString().trim());
    }

    /**
     * 获取验证文本
     *
     */
    private static CharSequence getEditableText(TextInputLayout inputLayout) {
        return inputLayout.getEditText().getText();
    }

    private static CharSequence getEditableText(EditText inputLayout) {
        return inputLayout.getText().toString();
    }


    /**
     * 正则表达式校验
     *
     */
    public static boolean checkFormat(CharSequence text, String pattern) {
        // matches() requires the whole text to fit the pattern, not just a part, so "a13812345678"
        // fails the phone pattern.
        TextVerifyTools.pattern = Pattern.compile(pattern);
        matcher = TextVerifyTools.pattern.matcher(text);
        return matcher.matches();
    }

    /**
     * 输入框监听
     *
     * @param editText
     * @param minLength
     * @param maxLength
     * @param isToast
     */
    public static void verifyEditText(final EditText editText, final int minLength,
                                      int maxLength, final boolean isToast) {
        // setFilters replaces any filters already on the field, leaving this maximum length as the
        // only limit; longer input is cut off as it is typed.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // Each call adds another watcher, so calling twice on one field runs the minimum-length
        // check twice per edit.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so with minLength 6 each keystroke that leaves fewer than
                // 6 characters toasts again when isToast is true.
                if (s.length() < minLength) {
                    if (isToast) {
                        ToastUtils.showShort("输入字符长度不能小于" + minLength);
                    }
                }
            }
        });
    }

    public static boolean verifyEditTextLength(EditText editText, int min, int max, String name) {
        String text = editText.getText().toString();
        int length = text.length();
        // Both bounds are inclusive: with min 2 and max 16, lengths 2 through 16 pass, and a
        // length of 1 shows "name请输入:2~16个字符" and returns false.
        if (length < min || length > max) {
            ToastUtils.showShort(name + "请输入:" + min + "~" + max + "个字符");
            return false;
        }
        return true;
    }

    public static String intToString(Context context, int i){
        // Looks up a string resource by its id through the given Context.
        return context.getResources().getString(i);
    }
}
