/*
 * Binds the views of a MessageActivity to its fields and later clears them. The one-argument
 * constructor uses the window's decor view as the root. The two-argument constructor looks up each
 * id under the given root, checks the view's type and stores it in the matching field of the
 * target. unbind nulls every one of those fields and the held target, so it works once; a second
 * call throws IllegalStateException. The pair must run in order: construct while the layout is
 * attached, then unbind before the activity is dropped.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivo.framework.android.view.TwoSwipeRefreshLayout;
import com.jaldelin.dalvivo.R;

public class MessageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses null here to detect that the
   * bindings were already cleared.
   */
  private MessageActivity target;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // The decor view lets the lookups search the whole window, so the activity's content view must
    // already be set, or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    // Each lookup is required: if the id is absent under source, the call throws with the quoted
    // field name in its message, and a view of another class also fails, so the layout must keep
    // these ids and view types.
    target.loginBack = Utils.findRequiredViewAsType(source, R.id.login_back, "field 'loginBack'", ImageButton.class);
    target.messageListTvStateHd = Utils.findRequiredViewAsType(source, R.id.message_list_TvState_hd, "field 'messageListTvStateHd'", TextView.class);
    target.messageListTvTimeHd = Utils.findRequiredViewAsType(source, R.id.message_list_tvTime_hd, "field 'messageListTvTimeHd'", TextView.class);
    target.messageListTvContentHd = Utils.findRequiredViewAsType(source, R.id.message_list_tvContent_hd, "field 'messageListTvContentHd'", TextView.class);
    target.messageListRLHd = Utils.findRequiredViewAsType(source, R.id.message_list_RL_hd, "field 'messageListRLHd'", RelativeLayout.class);
    target.messageListTvStateDd = Utils.findRequiredViewAsType(source, R.id.message_list_TvState_dd, "field 'messageListTvStateDd'", TextView.class);
    target.messageListTvTimeDd = Utils.findRequiredViewAsType(source, R.id.message_list_tvTime_dd, "field 'messageListTvTimeDd'", TextView.class);
    target.messageListTvContentDd = Utils.findRequiredViewAsType(source, R.id.message_list_tvContent_dd, "field 'messageListTvContentDd'", TextView.class);
    target.messageListRLXx = Utils.findRequiredViewAsType(source, R.id.message_list_RL_xx, "field 'messageListRLXx'", RelativeLayout.class);
    target.messageListTvStateXt = Utils.findRequiredViewAsType(source, R.id.message_list_TvState_xt, "field 'messageListTvStateXt'", TextView.class);
    target.messageListTvTimeXt = Utils.findRequiredViewAsType(source, R.id.message_list_tvTime_xt, "field 'messageListTvTimeXt'", TextView.class);
    target.messageListTvContentXt = Utils.findRequiredViewAsType(source, R.id.message_list_tvContent_xt, "field 'messageListTvContentXt'", TextView.class);
    target.messageListRLXt = Utils.findRequiredViewAsType(source, R.id.message_list_RL_xt, "field 'messageListRLXt'", RelativeLayout.class);
    // The same required rule covers the custom refresh layout and the scroll view that follows, so
    // their ids must stay in the layout used with this binding.
    target.swiprefresh = Utils.findRequiredViewAsType(source, R.id.swiprefresh, "field 'swiprefresh'", TwoSwipeRefreshLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets this.target be cleared before the fields are nulled, so a second
    // unbind call hits the check instead of touching the activity again.
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the references lets the bound views be garbage-collected even if the activity object
    // lives on.
    target.loginBack = null;
    target.messageListTvStateHd = null;
    target.messageListTvTimeHd = null;
    target.messageListTvContentHd = null;
    target.messageListRLHd = null;
    target.messageListTvStateDd = null;
    target.messageListTvTimeDd = null;
    target.messageListTvContentDd = null;
    target.messageListRLXx = null;
    target.messageListTvStateXt = null;
    target.messageListTvTimeXt = null;
    target.messageListTvContentXt = null;
    target.messageListRLXt = null;
    target.swiprefresh = null;
    target.noDataLayout = null;
  }
}
