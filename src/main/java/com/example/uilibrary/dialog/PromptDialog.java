package com.example.uilibrary.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 页面内弹窗（加载框、提示框、底部选择框），直接盖在Activity的DecorView上。
 * 显示中的弹窗记在dialogList里（关闭时移出），返回键时由页面统一关闭。
 */
public class PromptDialog {

    public static List<PromptDialog> dialogList = new CopyOnWriteArrayList<>();

    private static final long DISMISS_DURATION = 150;
    private static final long ROTATE_DURATION = 1000;

    private Activity activity;
    private Builder builder = new Builder();
    private FrameLayout rootView;      //当前显示的遮罩层
    private TextView loadingTv;
    private boolean isShowing = false;
    private OnDialogDissmissListener onDialogDissmissListener;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * 弹窗设置
     */
    public static class Builder {
        private boolean touchAble = true;   //加载时下面的页面能否点击
        private float round = 8;            //圆角（dp）
        private long loadingDuration = 1500; //成功提示显示多久后自动关闭（毫秒）

        public Builder touchAble(boolean touchAble) {
            this.touchAble = touchAble;
            return this;
        }

        public Builder round(float round) {
            this.round = round;
            return this;
        }

        public Builder loadingDuration(long loadingDuration) {
            this.loadingDuration = loadingDuration;
            return this;
        }
    }

    public Builder getDefaultBuilder() {
        return builder;
    }

    public void setOnDialogDissmissListener(OnDialogDissmissListener onDialogDissmissListener) {
        this.onDialogDissmissListener = onDialogDissmissListener;
    }

    public boolean isShowing() {
        return isShowing;
    }

    /*---------------------------------- 加载框 ----------------------------------*/

    public void showLoading(String msg) {
        IconView loadingView = new IconView(activity, false);
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(ROTATE_DURATION);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        loadingView.startAnimation(rotate);
        show(createToastRoot(loadingView, msg));
    }

    /**
     * 成功提示，loadingDuration后自动关闭
     */
    public void showSuccess(String msg) {
        final FrameLayout root = createToastRoot(new IconView(activity, true), msg);
        show(root);
        root.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (rootView == root) {
                    dismiss();
                }
            }
        }, builder.loadingDuration);
    }

    /**
     * 屏幕中间的黑色圆角框：图标 + 文字
     */
    private FrameLayout createToastRoot(View icon, String msg) {
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setMinimumWidth(dp(100));
        box.setMinimumHeight(dp(100));
        box.setPadding(dp(16), dp(16), dp(16), dp(16));
        box.setBackground(roundBg(Color.parseColor("#CC000000")));
        box.addView(icon, new LinearLayout.LayoutParams(dp(36), dp(36)));

        loadingTv = new TextView(activity);
        loadingTv.setTextColor(Color.WHITE);
        loadingTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        loadingTv.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvParams.topMargin = dp(10);
        box.addView(loadingTv, tvParams);
        setLoadingText(msg);

        FrameLayout root = createRoot(Color.TRANSPARENT);
        //不可点击时遮罩层拦截触摸
        root.setClickable(!builder.touchAble);
        root.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    public void updateLoading(String msg) {
        if (loadingTv != null) {
            setLoadingText(msg);
        }
    }

    private void setLoadingText(String msg) {
        loadingTv.setText(msg);
        loadingTv.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
    }

    /*---------------------------------- 提示框 ----------------------------------*/

    /**
     * 中间的提示框，下方左右两个按钮
     */
    public void showWarnAlert(String msg, PromptButton left, PromptButton right) {
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackground(roundBg(Color.WHITE));

        TextView msgTv = new TextView(activity);
        msgTv.setText(msg);
        msgTv.setTextColor(Color.parseColor("#333333"));
        msgTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        msgTv.setGravity(Gravity.CENTER);
        msgTv.setPadding(dp(20), dp(24), dp(20), dp(24));
        box.addView(msgTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        box.addView(divider(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttonLayout = new LinearLayout(activity);
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        buttonLayout.addView(createButton(left), new LinearLayout.LayoutParams(0, dp(46), 1));
        buttonLayout.addView(divider(), new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttonLayout.addView(createButton(right), new LinearLayout.LayoutParams(0, dp(46), 1));
        box.addView(buttonLayout);

        FrameLayout root = createRoot(Color.parseColor("#66000000"));
        root.setClickable(true);
        int width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.8f);
        root.addView(box, new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        show(root);
    }

    /**
     * 底部选择框，buttons[0]是取消按钮，单独显示在最下面
     *
     * @param cancelable 点击空白处是否关闭
     */
    public void showAlertSheet(String title, boolean cancelable, PromptButton... buttons) {
        LinearLayout sheet = new LinearLayout(activity);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setPadding(dp(10), 0, dp(10), dp(10));

        LinearLayout group = new LinearLayout(activity);
        group.setOrientation(LinearLayout.VERTICAL);
        group.setBackground(roundBg(Color.WHITE));
        if (!TextUtils.isEmpty(title)) {
            TextView titleTv = new TextView(activity);
            titleTv.setText(title);
            titleTv.setTextColor(Color.parseColor("#999999"));
            titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            titleTv.setGravity(Gravity.CENTER);
            group.addView(titleTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40)));
        }
        for (int i = 1; i < buttons.length; i++) {
            if (group.getChildCount() > 0) {
                group.addView(divider(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            group.addView(createButton(buttons[i]), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        }
        if (group.getChildCount() > 0) {
            sheet.addView(group);
        }
        if (buttons.length > 0) {
            TextView cancel = createButton(buttons[0]);
            cancel.setBackground(buttonBg(buttons[0], true));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48));
            params.topMargin = dp(8);
            sheet.addView(cancel, params);
        }

        FrameLayout root = createRoot(Color.parseColor("#66000000"));
        root.setClickable(true);
        if (cancelable) {
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        //拦截选择框本身的点击，避免关闭
        sheet.setClickable(true);
        root.addView(sheet, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        show(root);
    }

    /*---------------------------------- 显示、关闭 ----------------------------------*/

    private void show(FrameLayout root) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        rootView = root;
        decorView.addView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        isShowing = true;
        if (!dialogList.contains(this)) {
            dialogList.add(this);
        }
    }

    /**
     * 淡出后关闭
     */
    public void dismiss() {
        if (!isShowing) {
            return;
        }
        isShowing = false;
        dialogList.remove(this);
        final FrameLayout root = rootView;
        root.animate().alpha(0).setDuration(DISMISS_DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                removeRoot(root);
            }
        }).start();
        notifyDismiss();
    }

    /**
     * 立即关闭
     */
    public void dismissImmediately() {
        if (!isShowing) {
            return;
        }
        isShowing = false;
        dialogList.remove(this);
        removeRoot(rootView);
        notifyDismiss();
    }

    private void removeRoot(FrameLayout root) {
        if (root != null) {
            root.clearAnimation();
            if (root.getParent() != null) {
                ((ViewGroup) root.getParent()).removeView(root);
            }
        }
    }

    private void notifyDismiss() {
        if (onDialogDissmissListener != null) {
            onDialogDissmissListener.onDissmissListener();
        }
    }

    /*---------------------------------- 控件 ----------------------------------*/

    private FrameLayout createRoot(int bgColor) {
        FrameLayout root = new FrameLayout(activity);
        root.setBackground(new ColorDrawable(bgColor));
        return root;
    }

    private TextView createButton(final PromptButton button) {
        TextView tv = new TextView(activity);
        tv.setText(button.getText());
        tv.setTextColor(button.getTextColor());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, button.getTextSize());
        tv.setGravity(Gravity.CENTER);
        tv.setBackground(buttonBg(button, false));
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //先关闭，回调里可以接着显示别的弹窗
                dismissImmediately();
                if (button.getListener() != null) {
                    button.getListener().onClick(button);
                }
            }
        });
        return tv;
    }

    private StateListDrawable buttonBg(PromptButton button, boolean round) {
        StateListDrawable drawable = new StateListDrawable();
        GradientDrawable pressed = new GradientDrawable();
        pressed.setColor(button.getFocusBacColor());
        GradientDrawable normal = new GradientDrawable();
        normal.setColor(round ? Color.WHITE : Color.TRANSPARENT);
        if (round) {
            pressed.setCornerRadius(dp(builder.round));
            normal.setCornerRadius(dp(builder.round));
        }
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        drawable.addState(new int[]{}, normal);
        return drawable;
    }

    private GradientDrawable roundBg(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dp(builder.round));
        return drawable;
    }

    private View divider() {
        View view = new View(activity);
        view.setBackgroundColor(Color.parseColor("#E5E5E5"));
        return view;
    }

    private int dp(float value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 提示图标：加载时画一段圆弧（由旋转动画转动），成功时画对勾
     */
    private static class IconView extends View {
        private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private RectF oval = new RectF();
        private Path path = new Path();
        private boolean isSuccess;

        IconView(Context context, boolean isSuccess) {
            super(context);
            this.isSuccess = isSuccess;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setColor(Color.WHITE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth();
            float h = getHeight();
            float stroke = w / 10f;
            paint.setStrokeWidth(stroke);
            oval.set(stroke, stroke, w - stroke, h - stroke);
            if (isSuccess) {
                canvas.drawArc(oval, 0, 360, false, paint);
                path.reset();
                path.moveTo(w * 0.28f, h * 0.52f);
                path.lineTo(w * 0.45f, h * 0.68f);
                path.lineTo(w * 0.73f, h * 0.36f);
                canvas.drawPath(path, paint);
            } else {
                canvas.drawArc(oval, 0, 270, false, paint);
            }
        }
    }
}
