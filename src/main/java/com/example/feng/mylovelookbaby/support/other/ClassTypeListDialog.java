/*
 * Wraps a plain Dialog around a vertical RecyclerView that uses a ClassTypeListAdapter. The dialog
 * holds no data itself: callers fill the list and set the tap listener through
 * getClassTypeAdapter, then call show and later dismiss.
 */
package com.example.feng.mylovelookbaby.support.other;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.example.feng.mylovelookbaby.support.adapter.ClassTypeListAdapter;

/**
 * 选择课程的弹窗(课程表中点击空白格子时弹出)
 */
public class ClassTypeListDialog {
    private Dialog dialog;
    private ClassTypeListAdapter classTypeAdapter;//课程列表

    public ClassTypeListDialog(Activity activity) {
        classTypeAdapter = new ClassTypeListAdapter();
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(classTypeAdapter);
        dialog = new Dialog(activity);
        dialog.setTitle("选择课程");
        // The list is built in code, so no layout file is involved; a tap outside the dialog also
        // closes it.
        dialog.setContentView(recyclerView);
        dialog.setCanceledOnTouchOutside(true);
    }

    public ClassTypeListAdapter getClassTypeAdapter() {
        return classTypeAdapter;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
