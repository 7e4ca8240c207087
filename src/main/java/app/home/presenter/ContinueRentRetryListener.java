/*
 * Confirm action of the 6001 dialog raised by ContinueRentCallback. It resubmits the continue
 * order through the presenter, reading every argument from the callback's final fields. The retry
 * therefore sends the values of the failed request, not anything the screen holds now.
 */
package app.home.presenter;

import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;

public class ContinueRentRetryListener implements DarkDialog.ButtonClickListener {
    public final ContinueRentCallback callback;

    public ContinueRentRetryListener(ContinueRentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DarkDialog dialog) {
        // checkRiskFlag is forced to "1" in place of the value the first request used. The new
        // request gets a new ContinueRentCallback, which may raise another dialog if it fails.
        this.callback.presenter.continueRentOrder(
                this.callback.kind,
                this.callback.carId,
                this.callback.cityCode,
                this.callback.carIfId,
                this.callback.addrNameFrom,
                this.callback.addrNameTo,
                this.callback.lmt,
                this.callback.useType,
                this.callback.startTime,
                this.callback.payType,
                this.callback.extraInfo,
                this.callback.oldOrderId,
                "1",
                this.callback.insuranceId,
                this.callback.couponId,
                this.callback.sourcePage,
                this.callback.isFromContinue,
                this.callback.continueOrderId,
                this.callback.oneStepRegisterType,
                this.callback.oneStepRegisterId
        );
        // Dismissed only after the new request has been started.
        dialog.dismiss();
    }
}
