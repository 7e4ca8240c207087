/*
 * Wires the six view fields of a MessageAdapter.ViewHolder to child views of the item row by
 * resource id, and clears them again on unbind. The constructor finds each view under source and
 * casts it to the field's declared type. unbind works once: it drops the stored target first, so a
 * second call throws IllegalStateException.
 */
package com.jaldelin.dalvivo.module.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class MessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MessageAdapter.ViewHolder target;

  @UiThread
  public MessageAdapter$ViewHolder_ViewBinding(MessageAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is missing under
    // source or the view has another type.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TypefaceTextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TypefaceTextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TypefaceTextView.class);
    target.mLlDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'mLlDetail'", LinearLayout.class);
    target.mivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mivStatus'", ImageView.class);
    target.mivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mivBg'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MessageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at the check above.
    this.target = null;

    target.mTvTime = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mLlDetail = null;
    target.mivStatus = null;
    target.mivBg = null;
  }
}
