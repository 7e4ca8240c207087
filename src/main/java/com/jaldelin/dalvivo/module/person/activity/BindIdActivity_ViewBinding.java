/*
 * Connects the identity-binding screen's views to a BindIdActivity instance and sends their taps
 * back to it. The constructor looks up each required view under the given root and stores it in
 * the activity's fields. It attaches listeners to the clickable ones, and each listener forwards
 * the event to the activity's onClick or onLongClick. The clickable views are also kept here so
 * that unbind can detach their listeners after clearing the activity's fields. unbind may run only
 * once per instance, and the activity's view fields are null afterwards.
 */
package com.jaldelin.dalvivo.module.person.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class BindIdActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind uses this to detect that the bindings were already
     * cleared.
     */
    private BindIdActivity target;
    /**
     * Only views that get a listener are kept here, so unbind can remove those listeners; views
     * without listeners are reached through the activity's fields alone.
     */
    private View viewBindFront;
    private View viewBindBack;
    private View viewBtnNext;
    private View viewHandPhone;
    private View viewBack;

    @UiThread
    public BindIdActivity_ViewBinding(BindIdActivity target) {
        // Uses the window's decor view as the root, so every looked-up id may sit anywhere in the
        // activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindIdActivity_ViewBinding(final BindIdActivity target, View source) {
        this.target = target;
        // findRequiredView throws if the id is absent, using the description text in the error
        // message. castView then throws if the view is not an ImageView, so a layout mismatch
        // shows up at bind time rather than as a bad field later.
        View view = Utils.findRequiredView(source, R.id.bind_front, "field 'front', method 'onClick', and method 'onLongClick'");
        target.front = Utils.castView(view, R.id.bind_front, "field 'front'", ImageView.class);
        this.viewBindFront = view;
        // The debouncing listener lets one click through and ignores further clicks until the main
        // thread re-enables them, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The activity's return value is passed straight back, which lets it decide whether the
        // long press counts as handled.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.onLongClick(p0);
            }
        });
        // The back face image gets the same click and long-click pair as the front. The activity
        // field named back is this bind_back view, not the R.id.back button bound further down.
        View view2 = Utils.findRequiredView(source, R.id.bind_back, "field 'back', method 'onClick', and method 'onLongClick'");
        target.back = Utils.castView(view2, R.id.bind_back, "field 'back'", ImageView.class);
        this.viewBindBack = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.onLongClick(p0);
            }
        });
        target.backState = Utils.findRequiredViewAsType(source, R.id.back_state, "field 'backState'", ImageView.class);
        target.frontState = Utils.findRequiredViewAsType(source, R.id.front_state, "field 'frontState'", ImageView.class);
        target.ImgIdState = Utils.findRequiredViewAsType(source, R.id.bind_id_ImgState, "field 'ImgIdState'", ImageView.class);
        target.ImgFaceState = Utils.findRequiredViewAsType(source, R.id.bind_id_ImgFaceState, "field 'ImgFaceState'", ImageView.class);
        target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
        target.idEt = Utils.findRequiredViewAsType(source, R.id.id_et, "field 'idEt'", EditText.class);
        // Cast to TextView, so the layout may use any TextView subclass for the next button.
        View view3 = Utils.findRequiredView(source, R.id.bind_id_btn_next, "field 'btnNext' and method 'onClick'");
        target.btnNext = Utils.castView(view3, R.id.bind_id_btn_next, "field 'btnNext'", TextView.class);
        this.viewBtnNext = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.dalvivo_title, "field 'tvTitle'", TextView.class);
        target.tvFace = Utils.findRequiredViewAsType(source, R.id.bind_id_tvFace, "field 'tvFace'", TextView.class);
        target.tvFaceState = Utils.findRequiredViewAsType(source, R.id.bind_id_face_state, "field 'tvFaceState'", TextView.class);
        target.tvFaceNme = Utils.findRequiredViewAsType(source, R.id.bind_id_tvFaceName, "field 'tvFaceNme'", TextView.class);
        target.LinPhoto = Utils.findRequiredViewAsType(source, R.id.bind_id_linPhoto, "field 'LinPhoto'", LinearLayout.class);
        target.LinEdit = Utils.findRequiredViewAsType(source, R.id.bind_id_linEdit, "field 'LinEdit'", LinearLayout.class);
        target.RelaFace = Utils.findRequiredViewAsType(source, R.id.bind_id_relaFace, "field 'RelaFace'", RelativeLayout.class);
        target.RelaBind = Utils.findRequiredViewAsType(source, R.id.rela_bind, "field 'RelaBind'", RelativeLayout.class);
        View view4 = Utils.findRequiredView(source, R.id.iv_hand_phone, "field 'mIvHandPhone' and method 'onClick'");
        target.mIvHandPhone = Utils.castView(view4, R.id.iv_hand_phone, "field 'mIvHandPhone'", ImageView.class);
        this.viewHandPhone = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mIvHandState = Utils.findRequiredViewAsType(source, R.id.iv_hand_state, "field 'mIvHandState'", ImageView.class);
        // R.id.back is wired only to onClick and stored in no activity field, so unbind has only
        // its listener to detach.
        View view5 = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        this.viewBack = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading into a local before nulling this.target keeps the check and the clearing on one
        // reference; a repeated call finds null and throws IllegalStateException.
        BindIdActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Clearing every field drops the activity's hold on the view tree and makes any later use
        // of these fields fail with a NullPointerException.
        target.front = null;
        target.back = null;
        target.backState = null;
        target.frontState = null;
        target.ImgIdState = null;
        target.ImgFaceState = null;
        target.nameEt = null;
        target.idEt = null;
        target.btnNext = null;
        target.tvTitle = null;
        target.tvFace = null;
        target.tvFaceState = null;
        target.tvFaceNme = null;
        target.LinPhoto = null;
        target.LinEdit = null;
        target.RelaFace = null;
        target.RelaBind = null;
        target.mIvHandPhone = null;
        target.mIvHandState = null;
        // Both listeners on each face image reference the activity, so both are removed before the
        // stored view is dropped.
        this.viewBindFront.setOnClickListener(null);
        this.viewBindFront.setOnLongClickListener(null);
        this.viewBindFront = null;
        this.viewBindBack.setOnClickListener(null);
        this.viewBindBack.setOnLongClickListener(null);
        this.viewBindBack = null;
        this.viewBtnNext.setOnClickListener(null);
        this.viewBtnNext = null;
        this.viewHandPhone.setOnClickListener(null);
        this.viewHandPhone = null;
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
    }
}
