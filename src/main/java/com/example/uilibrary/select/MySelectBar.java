/*
 * A bar of three tabs that shows which one is selected. Tab clicks, when enabled, and outside
 * callers both go through showSelect, which stores the position, calls the listener and then
 * recolors all three tabs. The first selection happens during construction, before any listener
 * can be set, so no listener hears the default position 0.
 */
package com.example.uilibrary.select;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.uilibrary.R;
import com.example.uilibrary.utils.MyCommonUtil;

/**
 * 选择器
 */
public class MySelectBar extends LinearLayout {

    TextView tab1, tab2,tab3;
    String tab1Tv,tab2Tv,tab3Tv;
    boolean isSelectEnable = true;  //是否能够点击切换

    /**
     * Positions 0, 1 and 2 map to tab1, tab2 and tab3.
     */
    int curPosition= 0; //当前position
    OnSelectListener onSelectListener;
    public interface OnSelectListener {
        public void onSelectListener(int position);
    }

    public MySelectBar(Context context)
    {
        this(context, null);
    }
    public MySelectBar(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }
    /**
     * The two shorter constructors lead here, so init runs once; from the code-only constructor
     * attrs is null.
     */
    public MySelectBar(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs){
        setGravity(Gravity.CENTER);

        //用view_linearlayout xml作为选择栏布局
        LinearLayout myLinearlayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_linearlayout, null,
                false);
        tab1 = (TextView) myLinearlayout.findViewById(R.id.tab1);
        tab2 = (TextView) myLinearlayout.findViewById(R.id.tab2);
        tab3 = (TextView) myLinearlayout.findViewById(R.id.tab3);
        addView(myLinearlayout);
        // The layout is inflated with a null parent, so it gets no layout params from XML; these
        // make it fill the bar.
        myLinearlayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        tab1.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isSelectEnable){
                    showSelect(0);
                }
            }
        });
        tab2.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isSelectEnable){
                    showSelect(1);
                }
            }
        });
        tab3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelectEnable){
                    showSelect(2);
                }
            }
        });

        //属性在attr MySelectBar中
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MySelectBar);
        // getString returns null for an attribute not set in XML, and that null reaches
        // MyCommonUtil.getTextString.
        tab1Tv = a.getString(R.styleable.MySelectBar_tab1);
        tab2Tv = a.getString(R.styleable.MySelectBar_tab2);
        tab3Tv = a.getString(R.styleable.MySelectBar_tab3);
        // The TypedArray must not be read after recycle, so all three labels are read first.
        a.recycle();

        //设置标题
        tab1.setText(MyCommonUtil.getTextString(tab1Tv));
        tab2.setText(MyCommonUtil.getTextString(tab2Tv));
        tab3.setText(MyCommonUtil.getTextString(tab3Tv));

        // onSelectListener is still null here, so this call only sets the colors.
        showSelect(curPosition); //默认第一个
    }


    /**
     * The listener fires before the colors change, and it fires even when the position is
     * unchanged. A position outside 0–2 still updates curPosition and the listener, but the
     * default case keeps the old highlight; showSelect(3) makes getCurPosition return 3 while the
     * previous tab stays colored.
     */
    public void showSelect(int position){
        curPosition = position;
        if(onSelectListener!=null){
            onSelectListener.onSelectListener(position);
        }

        switch (position){
            case 0:
                // Each case sets all three tabs, which clears the last highlight; the chosen tab
                // gets its own color (pink, yellow or blue) and white text.
                tab1.setBackgroundResource(R.color.pink);
                tab3.setBackgroundResource(R.color.white);
                tab2.setBackgroundResource(R.color.white);
                tab1.setTextColor(getResources().getColor(R.color.white));
                tab2.setTextColor(getResources().getColor(R.color.text_hint));
                tab3.setTextColor(getResources().getColor(R.color.text_hint));
                break;
            case 1:
                tab1.setBackgroundResource(R.color.white);
                tab2.setBackgroundResource(R.color.yellow);
                tab3.setBackgroundResource(R.color.white);
                tab1.setTextColor(getResources().getColor(R.color.text_hint));
                tab2.setTextColor(getResources().getColor(R.color.white));
                tab3.setTextColor(getResources().getColor(R.color.text_hint));
                break;
            case 2:
                tab1.setBackgroundResource(R.color.white);
                tab2.setBackgroundResource(R.color.white);
                tab3.setBackgroundResource(R.color.blue);
                tab1.setTextColor(getResources().getColor(R.color.text_hint));
                tab2.setTextColor(getResources().getColor(R.color.text_hint));
                tab3.setTextColor(getResources().getColor(R.color.white));
                break;
            default:
                break;
        }
    }

    public int getCurPosition() {
        return curPosition;
    }

    /**
     * Setting a listener does not send it the current position; call showSelect(getCurPosition())
     * to do that.
     */
    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * This only blocks tab clicks; showSelect can still be called directly to change the
     * selection.
     */
    public void setSelectEnable(boolean selectEnable) {
        isSelectEnable = selectEnable;
    }
}
