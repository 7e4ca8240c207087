/*
 * Shows a modal dialog whose only button either closes the held activity or opens HomeActivity.
 * The choice depends on how many activities AppManager holds when the button is pressed, and each
 * press is then reported to SensorsData.
 */
package ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.dalvivo.framework.android.util.AppManager;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ExitDialog {

    public Activity activity;

    public ExitDialog(Activity activity) {
        this.activity = activity;
    }

    private Activity getActivity() {
        return activity;
    }

    /**
     * Drops the held activity reference; the dialog's click handler reads the field again when
     * pressed.
     */
    public void clearActivity() {
        this.activity = null;
    }

    public void showExitDialog(String title) {
        // The dialog cannot be cancelled, so the one button labeled 确认 is the only way to close
        // it.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        List actvities = AppManager.getAppManager().getAllActivity();
                        // With no list, or with any count other than one, the held activity is
                        // finished; only when exactly one activity is held does it start
                        // HomeActivity instead, without finishing itself.
                        if (actvities == null || actvities.size() != 1) {
                            getActivity().finish();
                        } else {
                            Intent intent = new Intent(getActivity(), HomeActivity.class);
                            getActivity().startActivity(intent);
                        }
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })

                .setCancelable(false)
                .create()
                .show();
    }

}
