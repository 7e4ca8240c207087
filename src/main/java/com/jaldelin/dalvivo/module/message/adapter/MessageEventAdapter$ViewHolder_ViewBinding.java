/*
 * Wires the five view fields of a MessageEventAdapter.ViewHolder to child views of the item row by
 * id, and nulls them on unbind. Lookups throw, naming the field, if an id is missing or has
 * another view type. unbind clears the stored target before the fields, so calling it a second
 * time throws IllegalStateException.
 */
package com.jaldelin.dalvivo.module.message.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class MessageEventAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MessageEventAdapter.ViewHolder target;

  @UiThread
  public MessageEventAdapter$ViewHolder_ViewBinding(MessageEventAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TypefaceTextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TypefaceTextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TypefaceTextView.class);
    target.mivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mivBg'", ImageView.class);
    target.mivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mivStatus'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MessageEventAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mivBg = null;
    target.mivStatus = null;
  }
}
