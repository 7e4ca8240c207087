/*
 * Butter Knife binding for a MessageListAdapter row holder. It looks up six views inside one row
 * and stores them in the holder's fields, and unbind sets them back to null. The adapter inflates
 * one of two row layouts, so both layouts must contain all six ids, since each lookup here is
 * required and throws when missing.
 */
package com.jaldelin.dalvivo.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.ui.view.RoundedImageView;

public class MessageListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MessageListAdapter.ViewHolder target;

    @UiThread
    public MessageListAdapter$ViewHolder_ViewBinding(MessageListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.messageListItemHdTvTime = Utils.findRequiredViewAsType(source, R.id.message_list_item_hd_TvTime, "field 'messageListItemHdTvTime'", TextView.class);
        target.messageListItemHdImgContent = Utils.findRequiredViewAsType(source, R.id.message_list_item_hd_ImgContent, "field 'messageListItemHdImgContent'", RoundedImageView.class);
        target.messageListItemHdTvTitle = Utils.findRequiredViewAsType(source, R.id.message_list_item_hd_TvTitle, "field 'messageListItemHdTvTitle'", TextView.class);
        target.messageListItemHdTvContent = Utils.findRequiredViewAsType(source, R.id.message_list_item_hd_TvContent, "field 'messageListItemHdTvContent'", TextView.class);
        // line is stored as a plain View with no cast, so any view type is accepted for this id.
        target.line = Utils.findRequiredView(source, R.id.view_line, "field 'line'");
        target.imgShadow = Utils.findRequiredViewAsType(source, R.id.message_list_item_hd_imgShadow, "field 'imgShadow'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageListAdapter.ViewHolder target = this.target;
        // Calling unbind twice throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.messageListItemHdTvTime = null;
        target.messageListItemHdImgContent = null;
        target.messageListItemHdTvTitle = null;
        target.messageListItemHdTvContent = null;
        target.line = null;
        target.imgShadow = null;
    }
}
