/*
 * Binds the views of a PriceCalendarDialog by looking up each id under a source view and assigning
 * it to the dialog's fields, and clears those fields again in unbind. The one-argument constructor
 * uses the dialog window's decor view as the source, so the dialog's layout must already be set or
 * the required lookups throw. unbind works once per binding; a second call throws
 * IllegalStateException because target is already null.
 */
package com.jaldelin.dalvivo.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.Calendar.CalendarList;

public class PriceCalendarDialog_ViewBinding implements Unbinder {
    /**
     * Dialog whose fields are filled; set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    public PriceCalendarDialog target;

    @UiThread
    public PriceCalendarDialog_ViewBinding(PriceCalendarDialog target) {
        // Searches under the decor view of the dialog's window, so getWindow() must be non-null
        // and the content view already set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PriceCalendarDialog_ViewBinding(PriceCalendarDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not of the given
        // class; the quoted text names the field in that error message.
        target.dpcTvFirstMonth = Utils.findRequiredViewAsType(source, R.id.dpc_tv_first_month, "field 'dpcTvFirstMonth'", TypefaceTextView.class);
        target.dpcTvSecondMonth = Utils.findRequiredViewAsType(source, R.id.dpc_tv_second_month, "field 'dpcTvSecondMonth'", TypefaceTextView.class);
        target.dpcTvThirdMonth = Utils.findRequiredViewAsType(source, R.id.dpc_tv_third_month, "field 'dpcTvThirdMonth'", TypefaceTextView.class);
        target.dpcTvFourthMonth = Utils.findRequiredViewAsType(source, R.id.dpc_tv_fourth_month, "field 'dpcTvFourthMonth'", TypefaceTextView.class);
        target.dpcTvTitle = Utils.findRequiredViewAsType(source, R.id.dpc_tv_title, "field 'dpcTvTitle'", TypefaceTextView.class);
        target.dpcTvCarBrand = Utils.findRequiredViewAsType(source, R.id.dpc_tv_car_brand, "field 'dpcTvCarBrand'", TypefaceTextView.class);
        target.dpcIvClose = Utils.findRequiredViewAsType(source, R.id.dpc_iv_close, "field 'dpcIvClose'", ImageView.class);
        target.dpcTvHint = Utils.findRequiredViewAsType(source, R.id.dpc_tv_hint, "field 'dpcTvHint'", TypefaceTextView.class);
        target.dpcTvConfirm = Utils.findRequiredViewAsType(source, R.id.dpc_tv_confirm, "field 'dpcTvConfirm'", TypefaceTextView.class);
        target.dpcTvSelectDay = Utils.findRequiredViewAsType(source, R.id.dpc_tv_select_day, "field 'dpcTvSelectDay'", TypefaceTextView.class);
        target.calendarList = Utils.findRequiredViewAsType(source, R.id.calendarList, "field 'calendarList'", CalendarList.class);
        target.linConfirm = Utils.findRequiredViewAsType(source, R.id.lin_confirm, "field 'linConfirm'", LinearLayout.class);
        // The field scrollView is bound to the id scroll_head, not to an id matching the field's
        // name.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_head, "field 'scrollView'", ScrollView.class);
        // Bound as a plain View with no class check, since no type is passed.
        target.dialog_mask = Utils.findRequiredView(source, R.id.dialog_mask, "field 'dialog_mask'");
        target.lin_head = Utils.findRequiredViewAsType(source, R.id.lin_head, "field 'lin_head'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PriceCalendarDialog target = this.target;
        // Guards against a second unbind; copying target into a local first lets the fields be
        // cleared after this.target is nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each bound field so the dialog no longer holds the views found in the constructor.
        target.dpcTvFirstMonth = null;
        target.dpcTvSecondMonth = null;
        target.dpcTvThirdMonth = null;
        target.dpcTvFourthMonth = null;
        target.dpcTvTitle = null;
        target.dpcTvCarBrand = null;
        target.dpcIvClose = null;
        target.dpcTvHint = null;
        target.dpcTvConfirm = null;
        target.dpcTvSelectDay = null;
        target.calendarList = null;
        target.linConfirm = null;
        target.scrollView = null;
        target.dialog_mask = null;
        target.lin_head = null;
    }
}
