/*
 * Wires up the home screen. It stores the map view in the activity's field and gives each of
 * sixteen views a click listener that passes the tapped view to the activity's onHandleClick, so
 * that one handler must tell the sources apart itself. Each listened view is also kept in a field
 * of its own, because unbind needs it to remove the listener again. Construction must happen after
 * the activity's layout is in place, and unbind may run only once per binding. After unbind, the
 * activity no longer holds the map view.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.jaldelin.dalvivo.R;

public class NormalHomeActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null here marks a binding that has already been cleared.
     */
    private NormalHomeActivity target;

    /**
     * These views are kept only so that unbind can detach their listeners; the activity has no
     * fields for them.
     */
    private View userView;
    private View linMessageView;
    private View mainCityNameLayoutView;
    private View mainFunctionRecommendView;
    private View mainFunctionRefreshView;
    private View mainFunctionLocationView;
    private View mainFunctionBtnView;
    private View mainBottomLayoutView;
    private View mainBottomBtnReserveView;
    private View mainBottomBtnNightView;
    private View mainNoCarLlytView;
    private View mainReturnCarLlytView;
    private View mainNoSelectCarLlytView;
    private View mainSelectCarNoPayCheckboxView;
    private View mainSelectCarH5View;
    private View mainSelectCarFunOpenView;

    @UiThread
    public NormalHomeActivity_ViewBinding(NormalHomeActivity target) {
        // Uses the decor view as the search root, which covers the activity's whole content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NormalHomeActivity_ViewBinding(final NormalHomeActivity target, View source) {
        this.target = target;

        // Butter Knife's required lookup throws an IllegalStateException naming this field if the
        // layout lacks the id or the view found is not a MapView.
        target.baidumapView = Utils.findRequiredViewAsType(source, R.id.baidumap, "field 'baidumapView'", MapView.class);
        // One local is reused for every lookup, and each view is copied into its field before the
        // next lookup overwrites it.
        View view;
        // Each listener lookup below fails in the same way when its id is missing, so every one of
        // these ids must exist in the layout. The description names onHandleClick as the method
        // that required the view.
        view = Utils.findRequiredView(source, R.id.user, "method 'onHandleClick'");
        userView = view;
        // The debouncing listener shares one enabled flag with every listener of its kind and
        // re-enables it on the next main-thread post. Two taps handled in the same turn, even on
        // different views here, therefore produce only one onHandleClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The target captured here is the final constructor parameter, not the field. The
                // listener therefore still reaches the activity after unbind nulls this.target,
                // which is why unbind removes every listener.
                target.onHandleClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_message, "method 'onHandleClick'");
        linMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHandleClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_city_name_layout, "method 'onHandleClick'");
        mainCityNameLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHandleClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_function_recommend, "method 'onHandleClick'");
        mainFunctionRecommendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHandleClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_function_refresh, "method 'onHandleClick'");
        mainFunctionRefreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHandleClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_function_location, "method 'onHandleClick'");
        mainFunctionLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHandleClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_function_btn, "method 'onHandleClick'");
        mainFunctionBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHandleClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_bottom_layout, "method 'onHandleClick'");
        mainBottomLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHandleClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_bottom_btn_reserve, "method 'onHandleClick'");
        mainBottomBtnReserveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHandleClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_bottom_btn_night, "method 'onHandleClick'");
        mainBottomBtnNightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHandleClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_no_car_llyt, "method 'onHandleClick'");
        mainNoCarLlytView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHandleClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_return_car_llyt, "method 'onHandleClick'");
        mainReturnCarLlytView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHandleClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_no_select_car_llyt, "method 'onHandleClick'");
        mainNoSelectCarLlytView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHandleClick(v);
            }
        });
        // The checkbox is wired through a plain click listener, so the handler learns of a tap but
        // gets no checked state from this binding.
        view = Utils.findRequiredView(source, R.id.main_select_car_no_pay_checkbox, "method 'onHandleClick'");
        mainSelectCarNoPayCheckboxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHandleClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_select_car_h5, "method 'onHandleClick'");
        mainSelectCarH5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHandleClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_selct_car_funopen, "method 'onHandleClick'");
        mainSelectCarFunOpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHandleClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target first, so the field can be cleared before the activity's fields are
        // reset.
        NormalHomeActivity target = this.target;
        // A second unbind throws here rather than failing later on the already nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The map view is the only field assigned into the activity, so it is the only activity
        // field reset here.
        target.baidumapView = null;

        // Removing each listener matters because the listeners hold the activity; nulling the
        // field alone would leave the view still calling it.
        userView.setOnClickListener(null);
        // Clearing the field drops the binding's own reference to the view as well.
        userView = null;
        linMessageView.setOnClickListener(null);
        linMessageView = null;
        mainCityNameLayoutView.setOnClickListener(null);
        mainCityNameLayoutView = null;
        mainFunctionRecommendView.setOnClickListener(null);
        mainFunctionRecommendView = null;
        mainFunctionRefreshView.setOnClickListener(null);
        mainFunctionRefreshView = null;
        mainFunctionLocationView.setOnClickListener(null);
        mainFunctionLocationView = null;
        mainFunctionBtnView.setOnClickListener(null);
        mainFunctionBtnView = null;
        mainBottomLayoutView.setOnClickListener(null);
        mainBottomLayoutView = null;
        mainBottomBtnReserveView.setOnClickListener(null);
        mainBottomBtnReserveView = null;
        mainBottomBtnNightView.setOnClickListener(null);
        mainBottomBtnNightView = null;
        mainNoCarLlytView.setOnClickListener(null);
        mainNoCarLlytView = null;
        mainReturnCarLlytView.setOnClickListener(null);
        mainReturnCarLlytView = null;
        mainNoSelectCarLlytView.setOnClickListener(null);
        mainNoSelectCarLlytView = null;
        mainSelectCarNoPayCheckboxView.setOnClickListener(null);
        mainSelectCarNoPayCheckboxView = null;
        mainSelectCarH5View.setOnClickListener(null);
        mainSelectCarH5View = null;
        mainSelectCarFunOpenView.setOnClickListener(null);
        mainSelectCarFunOpenView = null;
    }
}
