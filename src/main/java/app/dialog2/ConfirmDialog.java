/*
 * Dark modal dialog that shows one message with a single confirm button, and calls
 * ConfirmListener.onClick however the dialog ends. The confirmed flag is shared between the button
 * handler and the dismiss listener, so the listener fires once whether the user confirms or leaves
 * another way, such as by back press.
 */
package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import com.jaldelin.dalvivo.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class ConfirmDialog extends Dialog {

    public ConfirmListener listener;
    public Context context;
    public String content;
    /**
     * Set just before the confirm button dismisses the dialog; the dismiss listener reads it to
     * skip a second onClick, then clears it.
     */
    private boolean confirmed;

    public ConfirmDialog(final Context context, String content, final ConfirmListener listener) {
        super(context, R.style.dark_dialog);
        this.context = context;
        this.listener = listener;
        this.content = content;
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null && !confirmed) {
                    listener.onClick();
                }
                // Clearing the flag lets a later non-confirm dismissal of the same instance report
                // onClick again when it is shown a second time.
                confirmed = false;
            }
        });
    }

    public interface ConfirmListener {
        void onClick();
    }

    @Override
    public void show() {
        // Shows only when the context is an Activity that is not finishing; with any other Context
        // the call silently does nothing.
        if (context != null && (context instanceof Activity)) {
            if (!((Activity) context).isFinishing()) {
                super.show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_business_hours);

        // Only touches outside the dialog are blocked; back still cancels it, and that dismissal
        // calls onClick through the dismiss listener.
        setCanceledOnTouchOutside(false);
        initViews();
    }

    public final void initViews() {
        TextView tv_content = (TextView) findViewById(R.id.content);
        TextView tv_confirm = (TextView) findViewById(R.id.cs_tv_confirm);

        tv_content.setText(content);

        // Confirm calls the listener and then dismisses, and the dismiss listener skips that
        // dismissal, so onClick runs once per confirm.
        tv_confirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick();
            }
            confirmed = true;
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

}
