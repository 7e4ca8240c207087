// Stand-in for material-dialogs 0.9's MaterialDialog and its Builder
// (com.afollestad.material-dialogs:core), written from the project's callers, over Android's
// AlertDialog: title, content, positive and negative buttons with their colours and callbacks,
// a custom view, a list of items (plain or single choice) with its callback, cancelable, dismiss
// and cancel listeners, show and dismiss. Pressing a button calls its callback, then closes the
// dialog. The callbacks are read from the Builder when a button is pressed, so a callback set
// through getBuilder() on a built dialog takes effect; Builder.show() builds a new dialog and
// shows it.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * In this stub MaterialDialog extends AlertDialog, so title, content and buttons use AlertDialog's
 * own layout. In material-dialogs it is built on a plain Dialog base with the library's own
 * layout.
 */
public class MaterialDialog extends AlertDialog {

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text);
    }

    /** Returns whether the choice is taken (false keeps the previous one). */
    public interface ListCallbackSingleChoice {
        boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text);
    }

    private final Builder builder;
    private ListView listView;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        if (builder.title != null) {
            setTitle(colored(builder.title, builder.titleColor));
        }
        if (builder.content != null) {
            setMessage(builder.content);
        }
        // Only positive and negative buttons are wired in this stub. Material-dialogs also offers
        // a neutral button through neutralText and onNeutral, which this Builder lacks even though
        // DialogAction names NEUTRAL.
        if (builder.positiveText != null) {
            setButton(BUTTON_POSITIVE, builder.positiveText, (d, w) -> onButton(DialogAction.POSITIVE));
        }
        if (builder.negativeText != null) {
            setButton(BUTTON_NEGATIVE, builder.negativeText, (d, w) -> onButton(DialogAction.NEGATIVE));
        }
        View body = builder.items != null ? createList() : builder.customView;
        if (body != null) {
            if (body == builder.customView && builder.wrapInScrollView) {
                ScrollView scrollView = new ScrollView(builder.context);
                scrollView.addView(body);
                body = scrollView;
            }
            if (body.getParent() instanceof ViewGroup) {
                ((ViewGroup) body.getParent()).removeView(body);
            }
            setView(body);
        }
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        setCancelable(builder.cancelable);
        if (builder.dismissListener != null) {
            setOnDismissListener(builder.dismissListener);
        }
        if (builder.cancelListener != null) {
            setOnCancelListener(builder.cancelListener);
        }
    }

    private static CharSequence colored(CharSequence text, Integer color) {
        if (color == null) {
            return text;
        }
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(color), 0, spannable.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button positive = getButton(BUTTON_POSITIVE);
        if (positive != null && builder.positiveColor != null) {
            positive.setTextColor(builder.positiveColor);
        }
        Button negative = getButton(BUTTON_NEGATIVE);
        if (negative != null && builder.negativeColor != null) {
            negative.setTextColor(builder.negativeColor);
        }
    }

    /**
     * This stub always closes the dialog after a button press. Material-dialogs closes it only
     * while the Builder's autoDismiss is true, which is the default, and this Builder has no
     * autoDismiss setting.
     */
    private void onButton(DialogAction which) {
        if (which == DialogAction.POSITIVE) {
            if (builder.singleChoiceCallback != null && builder.selectedIndex >= 0) {
                sendSingleChoice(null, builder.selectedIndex);
            }
            if (builder.onPositive != null) {
                builder.onPositive.onClick(this, which);
            }
        } else if (which == DialogAction.NEGATIVE && builder.onNegative != null) {
            builder.onNegative.onClick(this, which);
        }
        // AlertDialog closes the dialog itself after a button's listener has run
    }

    private ListView createList() {
        final boolean singleChoice = builder.singleChoiceCallback != null;
        int itemLayout = singleChoice ? android.R.layout.simple_list_item_single_choice
                : android.R.layout.simple_list_item_1;
        listView = new ListView(builder.context);
        listView.setAdapter(new ArrayAdapter<CharSequence>(builder.context, itemLayout, builder.items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                if (view instanceof CheckedTextView && builder.choiceWidgetColor != null) {
                    ((CheckedTextView) view).setCheckMarkTintList(builder.choiceWidgetColor);
                }
                return view;
            }
        });
        if (singleChoice) {
            listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
            if (builder.selectedIndex >= 0) {
                listView.setItemChecked(builder.selectedIndex, true);
            }
        }
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (singleChoice) {
                int previous = builder.selectedIndex;
                if (builder.positiveText != null) {
                    // chosen now, reported when the positive button is pressed
                    builder.selectedIndex = position;
                } else if (sendSingleChoice(view, position)) {
                    dismiss();
                } else {
                    listView.setItemChecked(previous, previous >= 0);
                }
            } else {
                if (builder.listCallback != null) {
                    builder.listCallback.onSelection(this, view, position, builder.items.get(position));
                }
                dismiss();
            }
        });
        return listView;
    }

    private boolean sendSingleChoice(View view, int position) {
        boolean taken = builder.singleChoiceCallback.onSelection(this, view, position,
                builder.items.get(position));
        if (taken) {
            builder.selectedIndex = position;
        }
        return taken;
    }

    public final Builder getBuilder() {
        return builder;
    }

    /** The view given to Builder.customView, or null. */
    public final View getCustomView() {
        return builder.customView;
    }

    public final ArrayList<CharSequence> getItems() {
        return builder.items;
    }

    /** Marks the item at index as the single choice (-1: none). */
    public void setSelectedIndex(int index) {
        builder.selectedIndex = index;
        if (listView != null) {
            if (index >= 0) {
                listView.setItemChecked(index, true);
            } else {
                listView.clearChoices();
            }
        }
    }

    public static class Builder {

        protected final Context context;
        protected CharSequence title;
        protected Integer titleColor;
        protected CharSequence content;
        protected CharSequence positiveText;
        protected CharSequence negativeText;
        protected Integer positiveColor;
        protected Integer negativeColor;
        protected SingleButtonCallback onPositive;
        protected SingleButtonCallback onNegative;
        protected ArrayList<CharSequence> items;
        protected ListCallback listCallback;
        protected ListCallbackSingleChoice singleChoiceCallback;
        protected int selectedIndex = -1;
        protected ColorStateList choiceWidgetColor;
        protected View customView;
        protected boolean wrapInScrollView;
        protected boolean cancelable = true;
        protected boolean canceledOnTouchOutside = true;
        protected DialogInterface.OnDismissListener dismissListener;
        protected DialogInterface.OnCancelListener cancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder title(int titleRes) {
            return title(context.getText(titleRes));
        }

        public Builder titleColor(int color) {
            this.titleColor = color;
            return this;
        }

        public Builder titleColorRes(int colorRes) {
            return titleColor(context.getResources().getColor(colorRes));
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder content(int contentRes) {
            return content(context.getText(contentRes));
        }

        public Builder positiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder positiveText(int textRes) {
            return positiveText(context.getText(textRes));
        }

        public Builder negativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder negativeText(int textRes) {
            return negativeText(context.getText(textRes));
        }

        public Builder positiveColor(int color) {
            this.positiveColor = color;
            return this;
        }

        public Builder negativeColor(int color) {
            this.negativeColor = color;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            this.onNegative = callback;
            return this;
        }

        public Builder items(int itemsRes) {
            this.items = new ArrayList<>(Arrays.asList(context.getResources().getTextArray(itemsRes)));
            return this;
        }

        /** Called with the tapped item; the dialog then closes. */
        public Builder itemsCallback(ListCallback callback) {
            this.listCallback = callback;
            this.singleChoiceCallback = null;
            return this;
        }

        /** Items as a single choice, selectedIndex pre-selected (-1: none). */
        public Builder itemsCallbackSingleChoice(int selectedIndex, ListCallbackSingleChoice callback) {
            this.selectedIndex = selectedIndex;
            this.singleChoiceCallback = callback;
            this.listCallback = null;
            return this;
        }

        public Builder choiceWidgetColor(ColorStateList colors) {
            this.choiceWidgetColor = colors;
            return this;
        }

        public Builder customView(int layoutRes, boolean wrapInScrollView) {
            return customView(LayoutInflater.from(context).inflate(layoutRes, null), wrapInScrollView);
        }

        public Builder customView(View view, boolean wrapInScrollView) {
            this.customView = view;
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            this.canceledOnTouchOutside = cancelable;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder dismissListener(DialogInterface.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public Builder cancelListener(DialogInterface.OnCancelListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
