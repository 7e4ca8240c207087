/*
 * Bottom-sheet entry for a charging pile number, with a flashlight toggle and, when more than one
 * operator is supplied, a horizontal operator picker. The size of companyList decides both whether
 * the picker shows and whether a pick is required before confirm. Confirm passes the typed text
 * and the chosen operator id to PileNumberCallback.onConfirm without closing the sheet; the close
 * button and every real dismissal call cancel. onCreate must run initViews before bindListeners,
 * because the operator click handler attaches only to an adapter that initViews may create. The
 * soft keyboard is toggled shortly after setup and again on close and confirm.
 */
package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.charge.activity.ChargingScanActivity;
import com.jaldelin.dalvivo.module.charge.adapter.ChargingOperatorAdapter;
import com.jaldelin.dalvivo.module.charge.model.ChargeCompanyBean;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.List;

/**
 * 充电编号搜索
 */

public class PileNumberDialog extends Dialog {

    /**
     * Typed as the scan activity; it supplies the display width, the input-method service and the
     * alive checks that guard dismissal.
     */
    public ChargingScanActivity activity;
    //关闭
    public ImageView closeView;
    //手电筒
    public ImageView flashlightView;
    //确定
    public TypefaceTextView confirmView;
    //提示
    public TypefaceTextView positionView;
    //搜索编号
    public EditText searchEdit;
    //列表
    public LinearLayout listLayout;
    //清空搜索
    public LinearLayout clearLayout;
    public RecyclerView recyclerView;
    public ChargingOperatorAdapter adapter;

    /**
     * Tracks only what this dialog last asked CodeUtils to do; it starts false whatever the
     * light's real state is.
     */
    public boolean flashlightOn = false;
    public PileNumberCallback callback;
    public List<ChargeCompanyBean> companyList;
    //选中的运营商ID
    public String selectedOperatorId = "";

    /**
     * onConfirm gets the raw edit text and the operator id, which is still empty when there are
     * zero or one operators; cancel runs on close and on each dismissal.
     */
    public interface PileNumberCallback {
        void onConfirm(String pileNumber, String selectedOperatorId);

        void cancel();
    }

    public PileNumberDialog(ChargingScanActivity activity, List<ChargeCompanyBean> companyList, PileNumberCallback callback) {
        super(activity, R.style.car_belong_city_dialog_style);
        this.activity = activity;
        this.companyList = companyList;
        this.callback = callback;

        // The close button also calls cancel before dismissing, so one close can reach cancel
        // twice: once directly and once here.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (callback != null) {
                    callback.cancel();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_electric_pile_number);
        // Outside touches cannot close the sheet; back still cancels it, and that goes through the
        // overridden dismiss and this listener.
        setCanceledOnTouchOutside(false);
        initWindow();
        initViews();
        bindListeners();
    }

    public final void initWindow() {
        Window window = getWindow();
        window.setWindowAnimations(R.style.popwin_anim_style);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void dismiss() {
        // With the activity finishing or destroyed, the window stays and neither the dismiss
        // listener nor cancel runs.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            super.dismiss();
        }
    }

    public final void initViews() {
        closeView = (ImageView) findViewById(R.id.depn_iv_close);
        flashlightView = (ImageView) findViewById(R.id.depn_iv_flashlight);
        confirmView = (TypefaceTextView) findViewById(R.id.depn_tv_confirm);
        positionView = (TypefaceTextView) findViewById(R.id.depn_tv_position);
        searchEdit = (EditText) findViewById(R.id.depn_editText);
        listLayout = findViewById(R.id.depn_ll);
        clearLayout = (LinearLayout) findViewById(R.id.ll_deleteForSearch);
        recyclerView = (RecyclerView) findViewById(R.id.depn_recyclerView);
        // The picker appears only for two or more operators. With a null, empty or single-entry
        // list it stays hidden and adapter remains null, which bindListeners checks.
        if (this.companyList != null && this.companyList.size() > 1) {
            listLayout.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            adapter = new ChargingOperatorAdapter(activity, companyList);
            recyclerView.setAdapter(adapter);
        } else {
            listLayout.setVisibility(View.GONE);
        }
        // Posts toggleKeyboard 100 ms later on the main thread instead of calling it during setup.
        AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
            @Override
            public void run() {
                toggleKeyboard();
            }
        }, 100);
    }

    public final void bindListeners() {
        closeView.setOnClickListener(v -> onCloseClick(v));
        flashlightView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Each tap flips the flag, the light request and the icon together, so the three
                // stay in step only while the light is changed through this button.
                if (!flashlightOn) {
                    CodeUtils.isLightEnable(true);
                    flashlightOn = true;
                    flashlightView.setImageResource(R.drawable.img_charge_btn_glim_on_02);
                } else {
                    CodeUtils.isLightEnable(false);
                    flashlightOn = false;
                    flashlightView.setImageResource(R.drawable.img_charge_btn_glim_off_02);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        confirmView.setOnClickListener(v -> {
                    onConfirmClick(v);
                }
        );
        // Setting empty text fires onTextChanged with length zero, which hides this clear button
        // and disables confirm.
        clearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                searchEdit.setText("");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Confirm is enabled and the clear button shown exactly while the field has text;
                // before the first edit, their state comes from the layout.
                if (s.length() > 0) {
                    clearLayout.setVisibility(View.VISIBLE);
                    confirmView.setEnabled(true);
                } else {
                    clearLayout.setVisibility(View.GONE);
                    confirmView.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Null when the picker is hidden, so in that case no operator can be chosen and
        // selectedOperatorId stays empty.
        if (this.adapter != null) {
            this.adapter.setOnItemClickListener(new MyBaseAdapterRecyclerView.OnItemClickListener<ChargeCompanyBean>() {
                @Override
                public void onItemClick(ChargeCompanyBean item, int pos) {
                    // selectedOperatorId takes the id of the last tapped item; which row is drawn
                    // as selected is left to setSelectedPosition.
                    if (item != null) {
                        item.setSelect(true);
                        selectedOperatorId = item.getCooperationOperatorId();
                        adapter.setSelectedPosition(pos);
                    }
                }
            });
        }
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        // When the activity is finishing or destroyed, the tap does nothing except being tracked.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            toggleKeyboard();
            if (callback != null) {
                callback.cancel();
            }
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View v) {
        // Empty text makes the tap a no-op, matching the disabled state set by the text watcher.
        if (searchEdit.getText().toString().length() > 0) {
            // For example, with three operators and none tapped, confirm shows a toast; after one
            // is tapped, confirm on "A12" calls onConfirm("A12", that operator's id).
            if (companyList != null && companyList.size() > 1) {
                if (TextUtils.isEmpty(selectedOperatorId)) {
                    DialogUtil.ToastMessage("请选择运营商");
                } else {
                    if (callback != null) {
                        toggleKeyboard();
                        callback.onConfirm(searchEdit.getText().toString(), selectedOperatorId);
                    }
                }
            } else {
                // With zero or one operator no choice is needed, and the id passed on is the
                // initial empty string.
                if (callback != null) {
                    toggleKeyboard();
                    callback.onConfirm(searchEdit.getText().toString(), selectedOperatorId);
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    //弹出键盘
    public final void showKeyboard() {
        // The field is made focusable and given focus before the input method is asked to show,
        // since showSoftInput acts on the view it is handed.
        searchEdit.setFocusable(true);
        searchEdit.setFocusableInTouchMode(true);
        searchEdit.requestFocus();
        searchEdit.findFocus();
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(searchEdit, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * 隐藏键盘
     */
    public final void hideKeyboard() {
        // Uses the activity's decor view token rather than this dialog's window; peekDecorView
        // returns null if the decor is not yet created, and then nothing is hidden.
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager)
                    activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Toggles rather than sets the soft keyboard, so each call reverses its current state; the
     * delayed call in initViews and the calls on close and confirm each flip it once.
     */
    public void toggleKeyboard() {
        LogUtil.e("asd");
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Service.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
    }
}
