/*
 * Declares the controls a toast implementation must offer, plus a default search for the TextView
 * that holds the message inside any toast view.
 */
package com.dalvivo.framework.android.view.toast.config;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Toast 的接口：显示、取消，设置文字与视图
 */
public interface IToast {

    void show();

    void cancel();

    void setText(CharSequence text);

    void setView(View view);

    View getView();

    void setDuration(int duration);

    void setGravity(int gravity, int xOffset, int yOffset);

    /**
     * 在 view 中找显示消息的 TextView：id 为 android.R.id.message 的，否则第一个 TextView
     */
    default TextView findMessageView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        // findViewById checks the view itself and all its descendants, so a view with this id
        // anywhere in the tree wins over the depth-first search below.
        View message = view.findViewById(android.R.id.message);
        if (message instanceof TextView) {
            return (TextView) message;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are searched depth first in index order, and the first TextView found is
            // returned; null comes back when nothing matches, and a null view cannot be passed in.
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findMessageView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
