/*
 * Shows a confirmation dialog built from a layout with one confirm button, and passes dismissals
 * to a single DismissListener. The confirm button calls the listener itself, sets a flag and then
 * dismisses. The dismiss listener installed in the constructor skips its own call while that flag
 * is set and then clears it, so each dismissal reaches the listener once. show() does nothing
 * unless the context is an Activity that is not finishing.
 */
package app.dialog3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jaldelin.dalvivo.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * @Description 确认弹窗
 */
public class CancellationDialog extends Dialog {


    public Context context;
    public DismissListener listener;
    /**
     * True only between the confirm click and the dismiss callback that follows it; the dismiss
     * listener resets it.
     */
    private boolean confirmed;

    public CancellationDialog(Context context,DismissListener listener) {
        super(context, R.style.dark_dialog);
        this.context=context;
        this.listener=listener;
        // The listener fires on every dismissal except the one from the confirm button, because
        // onConfirmClicked has already called onClick itself.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(listener!=null && !confirmed){
                    listener.onClick();
                }
                // Clearing the flag here means a later dismissal of the same dialog, such as a
                // back press, notifies the listener again.
                confirmed = false;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cancellation_statement);
        setCanceledOnTouchOutside(false);
        bindConfirmButton();
    }

    public final void bindConfirmButton() {
        ((TextView) findViewById(R.id.cs_tv_confirm)).setOnClickListener(this::onConfirmClicked);
    }

    @Override
    public void show() {

        // Any other context, including one that is not an Activity, makes this a silent no-op, so
        // callers cannot assume the dialog is visible after show().
        if (context != null && context instanceof Activity && !((Activity) context).isFinishing()) {
            super.show();
        }
    }

    public interface DismissListener {
        void onClick();
    }

    /**
     * 确认点击
     */
    @SensorsDataInstrumented
    private void onConfirmClicked(View v) {

        if(listener!=null){
            listener.onClick();
        }
        // Set before dismiss() so that the dismiss listener sees it and does not call the listener
        // a second time.
        confirmed = true;
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
