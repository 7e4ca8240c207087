/*
 * Finds the seven clickable views of a medal dialog and routes each one's clicks to the dialog's
 * onClick. Each view is kept in a field so unbind can detach its listener and drop the reference.
 * The one-argument constructor searches the dialog window's decor view, so the dialog's content
 * must already be set.
 */
package com.jaldelin.dalvivo.module.medal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class MedalDialog_ViewBinding implements Unbinder {
	public MedalDialog target;

	public View rlShare;
	public View rlRoot;
	public View ivClose;
	public View rlWechatClick;
	public View rlFriendClick;
	public View rlWechatClick2;
	public View rlFriendClick2;

	@UiThread
	public MedalDialog_ViewBinding(MedalDialog target) {
		// The decor view holds the dialog's whole view tree, so every id below is looked up within
		// it.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MedalDialog_ViewBinding(final MedalDialog target, View source) {
		this.target = target;

		View view;
		// Throws if the layout lacks this id, so all seven ids must be present.
		view = Utils.findRequiredView(source, R.id.rl_share, "method 'onClick'");
		rlShare = view;
		// The debouncing listener ignores a click that comes right after one it has just handled,
		// so a quick double tap calls onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View doClick) {
				// All seven views forward to the same onClick and pass the clicked view as its
				// argument.
				target.onClick(doClick);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_root, "method 'onClick'");
		rlRoot = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View doClick) {
				target.onClick(doClick);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
		ivClose = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View doClick) {
				target.onClick(doClick);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_wechat_click, "method 'onClick'");
		rlWechatClick = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View doClick) {
				target.onClick(doClick);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_friend_click, "method 'onClick'");
		rlFriendClick = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View doClick) {
				target.onClick(doClick);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_wechat_click2, "method 'onClick'");
		rlWechatClick2 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View doClick) {
				target.onClick(doClick);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_friend_click2, "method 'onClick'");
		rlFriendClick2 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View doClick) {
				target.onClick(doClick);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		// Unbinding twice throws; the target is cleared before the listeners are removed.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Each listener is removed before its field is nulled, so the views stop calling into the
		// dialog after unbind.
		rlShare.setOnClickListener(null);
		rlShare = null;
		rlRoot.setOnClickListener(null);
		rlRoot = null;
		ivClose.setOnClickListener(null);
		ivClose = null;
		rlWechatClick.setOnClickListener(null);
		rlWechatClick = null;
		rlFriendClick.setOnClickListener(null);
		rlFriendClick = null;
		rlWechatClick2.setOnClickListener(null);
		rlWechatClick2 = null;
		rlFriendClick2.setOnClickListener(null);
		rlFriendClick2 = null;
	}
}
