package com.example.uilibrary.date.bizs.decors;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * 日历单元格的装饰，子类重写需要的位置：
 * T上方、TL左上角、TR右上角（日期在DPCManager对应列表里时绘制），BG背景
 */
public abstract class DPDecor {

    public void drawDecorT(Canvas canvas, Rect rect, Paint paint, String date) {
    }

    public void drawDecorTL(Canvas canvas, Rect rect, Paint paint, String date) {
    }

    public void drawDecorTR(Canvas canvas, Rect rect, Paint paint, String date) {
    }

    public void drawDecorBG(Canvas canvas, Rect rect, Paint paint, String date) {
    }
}
