/*
 * Wraps one PromptDialog per Activity to show either a two-button warning alert or an action sheet
 * built from a list of strings, and forwards taps to OnDialogSelectListener callbacks. The dialog
 * is created in the constructor, recreated if it is null, and reused by every call, so each show
 * puts new content on the same instance. Any listener argument may be null, in which case tapping
 * that button calls nothing.
 */
package com.example.feng.mylovelookbaby.support.utils;

import android.app.Activity;
import android.graphics.Color;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.support.other.OnDialogSelectListener;
import com.example.uilibrary.dialog.PromptButton;
import com.example.uilibrary.dialog.PromptButtonListener;
import com.example.uilibrary.dialog.PromptDialog;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import java.util.List;

public class ShowDialogUtil {
    private Activity activity = null;
    private PromptDialog promptDialog = null;

    public ShowDialogUtil(Activity activity) {
        this.activity = activity;
        promptDialog = new PromptDialog(activity);
    }

    /**
     * 显示dialog
     *
     * @param message
     * @param onSubmitListener
     */
    public void showDialog(String message, final OnDialogSelectListener.OnDissmissListener onDissmissListener, final OnDialogSelectListener.OnSubmitListener onSubmitListener) {
        // Any exception while building or showing the alert is logged and swallowed, so the caller
        // gets no sign that nothing appeared.
        try {
            if (promptDialog == null) {
                promptDialog = new PromptDialog(activity);
            }
            PromptButton promptButtonSubmit = new PromptButton("确定", new PromptButtonListener() {
                @Override
                public void onClick(PromptButton promptButton) {
                    if (onSubmitListener != null) {
                        onSubmitListener.onSubmitListener();
                    }
                }
            });
            // The confirm button uses a literal text colour, while the cancel button takes its
            // colour from the app's resources; both share the same size and focus background.
            promptButtonSubmit.setTextColor(Color.parseColor("#DAA520"));
            promptButtonSubmit.setTextSize(12);
            promptButtonSubmit.setFocusBacColor(Color.parseColor("#FAFAD2"));

            PromptButton promptButtonCancle = new PromptButton("取消", new PromptButtonListener() {
                @Override
                public void onClick(PromptButton promptButton) {
                    if (onDissmissListener != null) {
                        onDissmissListener.onDissmissListener();
                    }
                }
            });
            promptButtonCancle.setTextColor(activity.getResources().getColor(R.color.text_show));
            promptButtonCancle.setTextSize(12);
            promptButtonCancle.setFocusBacColor(Color.parseColor("#FAFAD2"));
            // Buttons are passed cancel first and confirm second, and PromptDialog receives them
            // in that order.
            promptDialog.showWarnAlert(message, promptButtonCancle, promptButtonSubmit);

        } catch (Exception e) {
            LogUtil.e("ShowDialogUtil.java", "showDialog(行数：35)-->>[content, onDissmissListener, onSubmitListener]" + e);
        }
    }

    /**
     * 显示dialog
     *
     * @param message
     * @param onSubmitListener
     */
    public void showDeleteOrUpdateDialog(String message, final OnDialogSelectListener.OnDissmissListener onDissmissListener, final OnDialogSelectListener.OnSubmitListener onSubmitListener) {
        // Same layout as the alert above, but the submit callback is bound to the delete button
        // and the dismiss callback to the modify button, so onDissmissListener handles the modify
        // choice.
        try {
            if (promptDialog == null) {
                promptDialog = new PromptDialog(activity);
            }
            PromptButton promptButtonSubmit = new PromptButton("删除", new PromptButtonListener() {
                @Override
                public void onClick(PromptButton promptButton) {
                    if (onSubmitListener != null) {
                        onSubmitListener.onSubmitListener();
                    }
                }
            });
            promptButtonSubmit.setTextColor(Color.parseColor("#DAA520"));
            promptButtonSubmit.setTextSize(12);
            promptButtonSubmit.setFocusBacColor(Color.parseColor("#FAFAD2"));

            PromptButton promptButtonCancle = new PromptButton("修改", new PromptButtonListener() {
                @Override
                public void onClick(PromptButton promptButton) {
                    if (onDissmissListener != null) {
                        onDissmissListener.onDissmissListener();
                    }
                }
            });
            promptButtonCancle.setTextColor(activity.getResources().getColor(R.color.text_show));
            promptButtonCancle.setTextSize(12);
            promptButtonCancle.setFocusBacColor(Color.parseColor("#FAFAD2"));
            promptDialog.showWarnAlert(message, promptButtonCancle, promptButtonSubmit);

        } catch (Exception e) {
            LogUtil.e("ShowDialogUtil.java", "showDialog(行数：35)-->>[content, onDissmissListener, onSubmitListener]" + e);
        }
    }

    /**
     * 显示列表dialog
     *
     * @param strList
     * @param onSelectListener
     */
    public void showDialog(String title, final List<String> strList, final OnDialogSelectListener.OnDissmissListener onDissmissListener, final OnDialogSelectListener.OnSelectListener onSelectListener) {
        // An empty list returns without showing anything; the list must not be null, because
        // size() is called on it before any check.
        final int cout = strList.size();
        if (cout <= 0) {
            return;
        }
        if (promptDialog == null) {
            promptDialog = new PromptDialog(activity);
        }
        // One extra slot holds the cancel button at index 0, so list item k (0-based) sits at
        // button index k+1.
        PromptButton[] promptButtons = new PromptButton[cout + 1];
        promptButtons[0] = new PromptButton("取消", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton promptButton) {
                if (onDissmissListener != null) {
                    onDissmissListener.onDissmissListener();
                }
            }
        });
        promptButtons[0].setTextColor(Color.parseColor("#0076ff"));
        for (int i = 1; i < cout + 1; i++) {
            // The callback receives the button index, not the list index: for ["A","B"], tapping
            // "B" passes 2, so strList.get(index - 1) is the chosen text.
            final int selectIndex = i;
            promptButtons[i] = new PromptButton(strList.get(i - 1), new PromptButtonListener() {
                @Override
                public void onClick(PromptButton promptButton) {
                    if (onSelectListener != null) {
                        onSelectListener.onSelectListener(selectIndex);
                    }
                }
            });
        }
        // The title passes through MyCommonUtil.getTextString before it is shown.
        promptDialog.showAlertSheet(MyCommonUtil.getTextString(title), true, promptButtons);

    }

    /**
     * 获取dialog对象
     *
     * @return
     */
    public PromptDialog getPromptDialog() {
        // Returns the same instance the show methods reuse, which may differ from the
        // constructor's if a show call recreated it.
        return promptDialog;
    }

    public Activity getActivity() {
        return activity;
    }


}
