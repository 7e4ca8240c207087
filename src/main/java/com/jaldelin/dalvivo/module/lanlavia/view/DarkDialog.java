/*
 * Builds and shows a full-window dialog from the dialog_dark layout, configured entirely by a
 * mutable Builder of public fields. The Builder is filled through chained setters, and many of
 * those setters are alternative names that forward to one main setter. create() passes the Builder
 * to the constructor, which inflates the layout, binds the views and calls applyBuilder to push
 * every setting onto them. applyBuilder reads the settings through Builder's static getters and
 * the public fields, and installs the close, tips, confirm, cancel and dismiss listeners. rebuild
 * can run applyBuilder again later with any Builder, which replaces the listeners and the content
 * view.
 */
package com.jaldelin.dalvivo.module.lanlavia.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.BaseDialog;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.jetbrains.annotations.NotNull;

public class DarkDialog extends BaseDialog {

    /**
     * Values for Builder.style. setStyle compares against MODE_ALTERNATE to set darkTheme.
     */
    public static final int MODE_NORMAL = 0;
    public static final int MODE_ALTERNATE = 1;

    /**
     * Single callback for every button; it receives the dialog so the handler can dismiss it or
     * read its views.
     */
    public interface ButtonClickListener {
        void onClick(DarkDialog dialog);
    }

    /** Other name of ButtonClickListener used by some callers. */
    public interface ButtonListener extends ButtonClickListener {
    }

    /** Other name of ButtonClickListener used by some callers. */
    public interface OnButtonClickListener extends ButtonClickListener {
    }

    /** Other name of ButtonClickListener used by some callers. */
    public interface OnDialogClickListener extends ButtonClickListener {
    }

    /**
     * Builder used by the constructor and read again by onKeyDown and show. rebuild does not
     * replace it, so those two methods keep using the constructor's Builder.
     */
    public Builder builder;

    public ImageView backgroundImage, closeButton;
    public TypefaceTextView tipsText;
    public TextView titleText, cancelText, confirmText;
    public RelativeLayout contentLayout, cardLayout, rootLayout;
    public TextView contentText;
    public LinearLayout cancelLayout, confirmLayout;

    /**
     * Returns the text view created for plain text content. It is only set when applyBuilder takes
     * the text-content branch, so with a custom view or layout it stays null or keeps the view
     * from an earlier pass.
     */
    public TextView getContentText() {
        return contentText;
    }

    public ViewGroup getRootLayout() {
        return rootLayout;
    }

    /**
     * Applies one Builder to the bound views; bindViews must have run first, or the view fields
     * are null. The steps are largely independent, but some of their order matters: the
     * confirmText swap must precede the confirm label and content steps, and the textSize step
     * must follow the cardMargin step so an explicit size wins. Each call replaces all click and
     * dismiss listeners and rebuilds the content area from scratch.
     */
    public final void applyBuilder(Builder builder) {

        // The top view is shown only when it is set and layerVisible is true. The dismiss listener
        // below hides it again.
        if (Builder.getTopView(builder) != null && builder.layerVisible) {
            Builder.getTopView(builder).setVisibility(View.VISIBLE);
        }

//重新设置标题位置
        if (Builder.getContentLeftMargin(builder) != 0) {
            // A nonzero contentLeftMargin replaces only the title's left margin; the other margins
            // stay as the layout set them.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
            layoutParams.leftMargin = Builder.getContentLeftMargin(builder);
            titleText.setLayoutParams(layoutParams);
        }

        //重新设置内容的margin值
        if (Builder.getCardMargin(builder) != 0) {
            // A nonzero cardMargin value acts only as a switch. The card always gets the fixed
            // dimen_38_dip left and right margins, and the title is set to 20sp, whatever the
            // number is.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cardLayout.getLayoutParams();
            layoutParams.leftMargin = (int) ResourceUtils.getDimension(R.dimen.dimen_38_dip);
            layoutParams.rightMargin = (int) ResourceUtils.getDimension(R.dimen.dimen_38_dip);
            cardLayout.setLayoutParams(layoutParams);
            titleText.setTextSize(20);
        }

        // Defaults to true through the Builder field, so a tap outside dismisses the dialog unless
        // a caller turns it off.
        setCanceledOnTouchOutside(Builder.getCanceledOnTouchOutside(builder));

        //关闭监听
        closeButton.setOnClickListener(view -> {
            // The close button always dismisses after calling its listener, whether or not
            // autoDismiss is set.
            if (Builder.getCloseListener(builder) != null) {
                Builder.getCloseListener(builder).onClick(DarkDialog.this);
            }
            DarkDialog.this.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        //标题监听
        tipsText.setOnClickListener(view -> {
            // The tips text also always dismisses after its listener runs.
            if (Builder.getTipsListener(builder) != null) {
                Builder.getTipsListener(builder).onClick(DarkDialog.this);
            }
            DarkDialog.this.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        //取消
        setOnDismissListener(dialogInterface -> {
            //关闭fatherview
            if (Builder.getTopView(builder) != null) {
                // Dismissal hides the top view before forwarding to the caller's listener. Any
                // dismissal path therefore hides the layer: a button, back or an outside tap.
                Builder.getTopView(builder).setVisibility(View.GONE);
            }
            if (Builder.getDismissListener(builder) != null) {
                Builder.getDismissListener(builder).onDismiss(dialogInterface);
            }
        });

        //确定
        confirmLayout.setOnClickListener(
                view -> {
                    // The confirm listener runs first, and the dialog dismisses only when
                    // autoDismiss is true. With autoDismiss false (the default), the listener must
                    // call dismiss itself.
                    if (Builder.getConfirmListener(builder) != null) {
                        Builder.getConfirmListener(builder).onClick(DarkDialog.this);
                    }
                    if (builder.autoDismiss) {
                        DarkDialog.this.dismiss();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
        );

        //标题
        if (!TextUtils.isEmpty(Builder.getTitle(builder))) {
            // An empty or null title keeps whatever text the layout or an earlier pass left in the
            // title view.
            titleText.setText(Builder.getTitle(builder));
        }

        // When a confirm label was given by its own setter, message is treated as body text. For
        // example, setMessage("Delete?") plus setConfirmText("OK") with no content gives content
        // "Delete?" and message "OK", so the button reads OK. The swap mutates the Builder, but
        // running it again gives the same result, because content is no longer null.
        if (builder.confirmText != null) {
            if (builder.content == null) {
                builder.content = builder.message;
            }
            builder.message = builder.confirmText;
        }
        //确定按钮文字
        if (!TextUtils.isEmpty(Builder.getMessage(builder))) {
            // message is the confirm button's label; empty keeps the layout's text.
            confirmText.setText(Builder.getMessage(builder));
        }

        //主标题标识
        if (!Builder.getTitleVisible(builder)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setVisibility(View.VISIBLE);
        }
        // The title is bolded with a fake-bold paint, and this is reset on every pass, so false
        // clears an earlier bold.
        titleText.getPaint().setFakeBoldText(builder.titleBold);
        if (builder.titleTopMargin != 0) {
            // Casts to MarginLayoutParams, which holds because the layout params of the title view
            // are RelativeLayout params.
            ViewGroup.MarginLayoutParams titleParams = (ViewGroup.MarginLayoutParams) titleText.getLayoutParams();
            titleParams.topMargin = builder.titleTopMargin;
            titleText.setLayoutParams(titleParams);
        }

        //自定义布局处理
        View contentView = null;
        // Content comes from exactly one source, in this priority: a custom view, then a layout
        // resource, then plain text. If a custom view is set but customViewVisible is false, the
        // content stays empty. The layout resource or text is not used as a fallback.
        if (Builder.getCustomView(builder) != null) {
            if (builder.customViewVisible) {
                contentView = Builder.getCustomView(builder);
            }
        } else if (Builder.getCustomLayoutRes(builder) != 0) {
            // Inflated with contentLayout as parent but not attached, so its layout params are
            // RelativeLayout ones. Without a parent the topMargin cast further down would have no
            // margin params to work on.
            contentView = getLayoutInflater().inflate(Builder.getCustomLayoutRes(builder), contentLayout, false);
        } else if (builder.messageVisible && !TextUtils.isEmpty(Builder.getContent(builder))) {
            contentView = getLayoutInflater().inflate(R.layout.include_dialog_content, contentLayout, false);
            contentText = contentView.findViewById(R.id.tv_dialog_content);
            // With contentHtml set, the content is converted to a string and parsed as HTML, so
            // any spans already in a CharSequence are lost.
            if (Builder.getContentHtml(builder)) {
                contentText.setText(Html.fromHtml(Builder.getContent(builder).toString()));
            } else {
                contentText.setText(Builder.getContent(builder));
            }
            // A gravity of 0 means "not set", so the included layout's own gravity stays.
            if (builder.contentGravity != 0) {
                contentText.setGravity(builder.contentGravity);
            }
        }
        if (contentView != null) {
            // The area is cleared in both branches, so a rebuild never leaves the previous content
            // behind. If no content source applies, it stays empty.
            contentLayout.removeAllViews();
            contentLayout.addView(contentView);
        } else {
            contentLayout.removeAllViews();

        }

        //内容边距
        if (Builder.getContentTopMargin(builder) != 0 && contentView != null) {
            // Applied after addView, so the params are the ones the content view was attached
            // with.
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
            p.topMargin = Builder.getContentTopMargin(builder);
            contentView.setLayoutParams(p);
        }

        // closeVisible and tipsVisible default to false, so the close button and tips text start
        // hidden.
        closeButton.setVisibility(Builder.getCloseVisible(builder) ? View.VISIBLE : View.GONE);
        tipsText.setVisibility(Builder.getTipsVisible(builder) ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(Builder.getTipsText(builder))) {
            tipsText.setText(Builder.getTipsText(builder));
        }

        //背景
        if (builder.image != null) {
            backgroundImage.setImageDrawable(builder.image);
        }
        // imageVisible defaults to false, so the background image is hidden unless a caller asks
        // for it, even when a drawable is set.
        backgroundImage.setVisibility(Builder.getImageVisible(builder) ? View.VISIBLE : View.GONE);

        //取消
        if (Builder.getCancelVisible(builder)) {
            // A hidden cancel button is INVISIBLE, not GONE, so it still takes its space and the
            // confirm button keeps its position. Only buttonsVisible false removes both buttons
            // from the layout.
            cancelLayout.setVisibility(View.VISIBLE);
        } else {
            cancelLayout.setVisibility(View.INVISIBLE);
        }
        confirmLayout.setVisibility(builder.confirmVisible ? View.VISIBLE : View.GONE);
        if (!builder.buttonsVisible) {
            cancelLayout.setVisibility(View.GONE);
            confirmLayout.setVisibility(View.GONE);
        }

        //修改字体大小
        if (Builder.getTextSize(builder) > 0) {
            // Runs after the cardMargin step, so a positive textSize overrides its 20sp title.
            titleText.setTextSize(Builder.getTextSize(builder));
        }

        //修改取消按钮的内容
        if (!TextUtils.isEmpty(Builder.getCancelText(builder))) {
            cancelText.setText(Builder.getCancelText(builder));
        }
        if (builder.cancelHighlight) {
            // Copies the confirm label's current color, so the cancel button matches whatever
            // color the confirm button has at this moment.
            cancelText.setTextColor(confirmText.getCurrentTextColor());
        }

        //取消按钮
        cancelLayout.setOnClickListener(
                view -> {
                    // The cancel listener and autoDismiss follow the same rules as the confirm
                    // button.
                    if (Builder.getCancelListener(builder) != null) {
                        Builder.getCancelListener(builder).onClick(DarkDialog.this);
                    }
                    if (builder.autoDismiss) {
                        DarkDialog.this.dismiss();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
        );

        if (Builder.getTranslucentBackground(builder)) {
            // Replaces the root background with a fixed translucent color. A false value does not
            // restore the earlier background on rebuild.
            rootLayout.setBackgroundColor(Color.parseColor("#E5FFFFFF"));
        }
    }

    /**
     * Looks up every view in dialog_dark, so it only works after setContentView. The content text
     * view is not bound here, because it belongs to the content layout that applyBuilder inflates.
     */
    public final void bindViews() {
        rootLayout = findViewById(R.id.rl_dialog_root);
        closeButton = findViewById(R.id.iv_close);
        tipsText = findViewById(R.id.tv_titleTips);
        backgroundImage = findViewById(R.id.img_bg);
        titleText = findViewById(R.id.tv_title);
        contentLayout = findViewById(R.id.rl_content);
        confirmText = findViewById(R.id.tv_confirm);
        cancelText = findViewById(R.id.tv_cancel);
        cardLayout = findViewById(R.id.cardView);
        cancelLayout = findViewById(R.id.cancel_ll);
        confirmLayout = findViewById(R.id.confirm_ll);
    }

    /**
     * Re-applies settings to this dialog without changing the builder field, so back-key and layer
     * handling keep following the original Builder.
     */
    public void rebuild(Builder builder) {
        applyBuilder(builder);
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull @NotNull KeyEvent event) {
        // With back disabled, every key returns false without reaching super, so the back key
        // neither cancels nor dismisses.
        if (!Builder.getBackKeyEnabled(builder)) {
            return false;
        }

        // Only KEYCODE_BACK gets the default handling; every other key reports not handled.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return super.onKeyDown(keyCode, event);
            default:
                return false;
        }
    }

    @Override
    public void show() {
        // Showing is skipped entirely when isActivityAlive reports false.
        if (!isActivityAlive(this)) {
            return;
        }
        super.show();
        // The layer is shown again here because the dismiss listener hides it, so a dismissed
        // dialog can be reshown with its layer.
        if (builder != null && Builder.getTopView(builder) != null && builder.layerVisible) {
            Builder.getTopView(builder).setVisibility(View.VISIBLE);
        }
        if (getWindow() != null) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // The window is stretched to the whole screen, and the decor padding is cleared.
            // Centering and sizing of the card are left to the dialog_dark layout.
            params.gravity = Gravity.CENTER;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            getWindow().setAttributes(params);
        }
    }

    public DarkDialog(Builder builder) {
        // dimBackground picks both the theme and, in the other constructor, the window animation.
        this(Builder.getDimBackground(builder) ? R.style.dark_dialog_with_dim : R.style.dark_dialog, builder);
    }

    public DarkDialog(int themeResId, Builder builder) {
        super(Builder.getContext(builder), themeResId);
        this.builder = builder;
        // The order is required: the layout must be set before bindViews can find views, and
        // bindViews must run before applyBuilder can use them.
        setContentView(R.layout.dialog_dark);
        bindViews();
        applyBuilder(builder);
        Window window = getWindow();
        if (window != null) {
            // The dim variant gets Medal_Dialog_Animation; all others get Animation_Dialog.
            if (Builder.getDimBackground(builder)) {
                window.setWindowAnimations(R.style.Medal_Dialog_Animation);
            } else {
                window.setWindowAnimations(R.style.Animation_Dialog);
            }
        }
    }

    /**
     * Holds every setting as a public field, with defaults chosen so that an untouched Builder
     * gives a visible title, confirm and cancel area, text content and layer, with the cancel
     * button, close button, tips text and image hidden. Nothing is validated or copied. The dialog
     * reads these fields directly, and applyBuilder may rewrite content and message.
     */
    public static class Builder {
        public Context context;
        public Drawable image;
        public DialogInterface.OnDismissListener dismissListener;
        public int contentTopMargin;
        public int contentLeftMargin;
        public int cardMargin;
        public String title;
        public View customView;
        @LayoutRes
        public int customLayoutRes;
        public CharSequence content;
        public String tipsText;
        public String cancelText;
        public String message;
        public boolean cancelVisible;
        public boolean imageVisible;
        public boolean darkTheme = false;
        public boolean dimBackground;
        public boolean contentHtml;
        public boolean cancelable;
        /**
         * True by default, unlike most booleans here, so outside taps dismiss the dialog unless it
         * is turned off.
         */
        public boolean canceledOnTouchOutside = true;
        public boolean showKeyboard;
        public boolean fullScreen;
        public boolean titleVisible = true;
        public boolean closeVisible;
        /**
         * True by default; set false to swallow all key presses, including back.
         */
        public boolean backKeyEnabled = true;
        public boolean translucentBackground;
        public View topView;
        public int textSize = 0;
        public boolean tipsVisible;
        /** Dismisses the dialog after the confirm or cancel listener has run. */
        public boolean autoDismiss;
        public boolean titleBold;
        public int titleTopMargin;
        /** Gravity of the plain text content; 0 keeps the layout's own. */
        public int contentGravity;
        public boolean messageVisible = true;
        public boolean customViewVisible = true;
        /** Whether the top view (dialog layer) is shown together with the dialog. */
        public boolean layerVisible = true;
        public boolean confirmVisible = true;
        public boolean buttonsVisible = true;
        /** Recorded only: dialog_dark has no separate line between the buttons. */
        public boolean buttonLineVisible;
        public boolean cancelHighlight;
        /**
         * Written by setStyle alongside darkTheme.
         */
        public int style = MODE_NORMAL;
        /**
         * The confirm button's text given by its own name (setPositiveText, setConfirmText…);
         * beside it, setMessage gives the dialog's content, as those callers use it.
         */
        public String confirmText;

        /**
         * All four are null by default; each click handler checks for null before calling.
         */
        public ButtonClickListener confirmListener;
        public ButtonClickListener cancelListener;
        public ButtonClickListener closeListener;
        public ButtonClickListener tipsListener;

        /**
         * These static getters return the matching field unchanged; applyBuilder and the dialog
         * use them and the public fields interchangeably.
         */
        public static DialogInterface.OnDismissListener getDismissListener(Builder builder) {
            return builder.dismissListener;
        }

        public static ButtonClickListener getConfirmListener(Builder builder) {
            return builder.confirmListener;
        }

        public static boolean getDimBackground(Builder builder) {
            return builder.dimBackground;
        }

        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static String getTitle(Builder builder) {
            return builder.title;
        }

        public static String getMessage(Builder builder) {
            return builder.message;
        }

        public static boolean getTitleVisible(Builder builder) {
            return builder.titleVisible;
        }

        public static View getCustomView(Builder builder) {
            return builder.customView;
        }

        public static int getCustomLayoutRes(Builder builder) {
            return builder.customLayoutRes;
        }

        public static CharSequence getContent(Builder builder) {
            return builder.content;
        }

        public static boolean getContentHtml(Builder builder) {
            return builder.contentHtml;
        }

        public static int getContentTopMargin(Builder builder) {
            return builder.contentTopMargin;
        }

        public static boolean getCloseVisible(Builder builder) {
            return builder.closeVisible;
        }

        public static boolean getTipsVisible(Builder builder) {
            return builder.tipsVisible;
        }

        public static View getTopView(Builder builder) {
            return builder.topView;
        }

        public static String getTipsText(Builder builder) {
            return builder.tipsText;
        }

        public static boolean getImageVisible(Builder builder) {
            return builder.imageVisible;
        }

        public static boolean getCancelVisible(Builder builder) {
            return builder.cancelVisible;
        }

        public static int getTextSize(Builder builder) {
            return builder.textSize;
        }

        public static String getCancelText(Builder builder) {
            return builder.cancelText;
        }

        public static ButtonClickListener getCancelListener(Builder builder) {
            return builder.cancelListener;
        }

        public static boolean getTranslucentBackground(Builder builder) {
            return builder.translucentBackground;
        }

        public static boolean getBackKeyEnabled(Builder builder) {
            return builder.backKeyEnabled;
        }

        public static int getContentLeftMargin(Builder builder) {
            return builder.contentLeftMargin;
        }

        public static int getCardMargin(Builder builder) {
            return builder.cardMargin;
        }

        public static boolean getCanceledOnTouchOutside(Builder builder) {
            return builder.canceledOnTouchOutside;
        }

        public static ButtonClickListener getCloseListener(Builder builder) {
            return builder.closeListener;
        }

        public static ButtonClickListener getTipsListener(Builder builder) {
            return builder.tipsListener;
        }

        /**
         * The context becomes the dialog's context in the constructor.
         */
        public Builder(Context context) {
            this.context = context;
        }

        public DarkDialog create() {
            // Each call builds a new dialog from this same Builder, so dialogs created from one
            // Builder share and may rewrite its fields.
            return new DarkDialog(this);
        }

        public DarkDialog build() {
            return create();
        }

        public Builder setDimBackground(boolean dimBackground) {
            this.dimBackground = dimBackground;
            return this;
        }

        public Builder setImage(Drawable image) {
            this.image = image;
            return this;
        }

        public Builder setConfirmListener(ButtonClickListener listener) {
            this.confirmListener = listener;
            return this;
        }

        /**
         * Sets the confirm button label unless confirmText is also set. In that case applyBuilder
         * moves this text into the content.
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelListener(ButtonClickListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setBackKeyEnabled(boolean backKeyEnabled) {
            this.backKeyEnabled = backKeyEnabled;
            return this;
        }

        /**
         * The main setter for outside-tap dismissal; setCanceledOnTouchOutside and the other
         * outside-cancel names forward here.
         */
        public Builder setCanceledOnTouchOutside2(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setCloseListener(ButtonClickListener listener) {
            this.closeListener = listener;
            return this;
        }

        public Builder setContentTopMargin(int contentTopMargin) {
            this.contentTopMargin = contentTopMargin;
            return this;
        }

        public Builder setCustomLayoutRes(@LayoutRes int res) {
            customLayoutRes = res;
            return this;
        }

        public Builder setCustomView(View v) {
            this.customView = v;
            return this;
        }

        public Builder setContent(CharSequence text) {
            this.content = text;
            return this;
        }

        public Builder setContentHtml(boolean contentHtml) {
            this.contentHtml = contentHtml;
            return this;
        }

        public Builder setDarkTheme(boolean simpleTheme) {
            this.darkTheme = simpleTheme;
            return this;
        }

        public Builder setTopView(View topView) {
            this.topView = topView;
            return this;
        }

        public Builder setCardMargin(int cardMargin) {
            this.cardMargin = cardMargin;
            return this;
        }

        public Builder setDismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setImageVisible(boolean show) {
            this.imageVisible = show;
            return this;
        }

        public Builder setCancelVisible(boolean cancelVisible) {
            this.cancelVisible = cancelVisible;
            return this;
        }

        public Builder setCloseVisible(boolean closeVisible) {
            this.closeVisible = closeVisible;
            return this;
        }

        public Builder setFullScreen(boolean fullScreen) {
            this.fullScreen = fullScreen;
            return this;
        }


        public Builder setShowKeyboard(boolean showKeyboard) {
            this.showKeyboard = showKeyboard;
            return this;
        }

        public Builder setTipsVisible(boolean tipsVisible) {
            this.tipsVisible = tipsVisible;
            return this;
        }

        public Builder setTitleVisible(boolean titleVisible) {
            this.titleVisible = titleVisible;
            return this;
        }

        public Builder setTipsText(String tipsText) {
            this.tipsText = tipsText;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentLeftMargin(int contentLeftMargin) {
            this.contentLeftMargin = contentLeftMargin;
            return this;
        }

        public Builder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setTipsListener(ButtonClickListener tipsListener) {
            this.tipsListener = tipsListener;
            return this;
        }

        public Builder setTranslucentBackground(boolean translucentBackground) {
            this.translucentBackground = translucentBackground;
            return this;
        }
        // Other names the callers use for the settings above; each delegates to the setter doing
        // the same job.

        public Builder setPositiveText(String text) {
            // Stored apart from message so that applyBuilder can tell a label set by name from one
            // set through setMessage.
            this.confirmText = text;
            return this;
        }

        public Builder setConfirmText(String text) {
            return setPositiveText(text);
        }

        public Builder confirmText(String text) {
            return setPositiveText(text);
        }

        public Builder setButtonText(String text) {
            return setPositiveText(text);
        }

        public Builder setRightButton(String text) {
            return setPositiveText(text);
        }

        public Builder setLeftButton(String text) {
            return setCancelText(text);
        }

        public Builder setShowLeftButton(boolean show) {
            return setCancelVisible(show);
        }

        public Builder setRightButtonClickListener(ButtonClickListener listener) {
            return setConfirmListener(listener);
        }

        public Builder setLeftButtonClickListener(ButtonClickListener listener) {
            return setCancelListener(listener);
        }

        public Builder setOnCloseClick(ButtonClickListener listener) {
            return setCloseListener(listener);
        }

        public Builder setOnCloseClickListener(ButtonClickListener listener) {
            return setCloseListener(listener);
        }

        public Builder setNegativeText(String text) {
            return setCancelText(text);
        }

        public Builder cancelText(String text) {
            return setCancelText(text);
        }

        public Builder title(String title) {
            return setTitle(title);
        }

        public Builder setShowTitle(boolean show) {
            return setTitleVisible(show);
        }

        public Builder content(CharSequence text) {
            return setContent(text);
        }

        /**
         * Fills the body content, not the message field, so it never changes the confirm label.
         */
        public Builder message(CharSequence text) {
            return setContent(text);
        }

        public Builder customView(View v) {
            return setCustomView(v);
        }

        public Builder setContentView(View v) {
            return setCustomView(v);
        }

        public Builder setContentMarginTop(int margin) {
            return setContentTopMargin(margin);
        }

        public Builder setContentMargin(int margin) {
            return setContentTopMargin(margin);
        }

        public Builder setPositiveListener(ButtonClickListener listener) {
            return setConfirmListener(listener);
        }

        public Builder setOnPositiveClick(ButtonClickListener listener) {
            return setConfirmListener(listener);
        }

        public Builder setOnPositiveClickListener(ButtonClickListener listener) {
            return setConfirmListener(listener);
        }

        public Builder setPositiveClickListener(ButtonClickListener listener) {
            return setConfirmListener(listener);
        }

        public Builder setOnConfirmListener(ButtonClickListener listener) {
            return setConfirmListener(listener);
        }

        public Builder setConfirmClickListener(ButtonClickListener listener) {
            return setConfirmListener(listener);
        }

        public Builder setOnConfirmClickListener(ButtonClickListener listener) {
            return setConfirmListener(listener);
        }

        public Builder setOnButtonClickListener(ButtonClickListener listener) {
            return setConfirmListener(listener);
        }

        public Builder confirmListener(ButtonClickListener listener) {
            return setConfirmListener(listener);
        }

        public Builder onConfirm(ButtonClickListener listener) {
            return setConfirmListener(listener);
        }

        public Builder setNegativeListener(ButtonClickListener listener) {
            return setCancelListener(listener);
        }

        public Builder setOnNegativeClick(ButtonClickListener listener) {
            return setCancelListener(listener);
        }

        public Builder setOnNegativeClickListener(ButtonClickListener listener) {
            return setCancelListener(listener);
        }

        public Builder setNegativeClickListener(ButtonClickListener listener) {
            return setCancelListener(listener);
        }

        public Builder setOnCancelListener(ButtonClickListener listener) {
            return setCancelListener(listener);
        }

        public Builder setCancelClickListener(ButtonClickListener listener) {
            return setCancelListener(listener);
        }

        public Builder cancelListener(ButtonClickListener listener) {
            return setCancelListener(listener);
        }

        public Builder setCloseClickListener(ButtonClickListener listener) {
            return setCloseListener(listener);
        }

        public Builder onClose(ButtonClickListener listener) {
            return setCloseListener(listener);
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            return setDismissListener(listener);
        }

        public Builder dismissListener(DialogInterface.OnDismissListener listener) {
            return setDismissListener(listener);
        }

        public Builder onDismiss(DialogInterface.OnDismissListener listener) {
            return setDismissListener(listener);
        }

        public Builder setShowNegative(boolean show) {
            return setCancelVisible(show);
        }

        public Builder setShowCancel(boolean show) {
            return setCancelVisible(show);
        }

        public Builder showCancel(boolean show) {
            return setCancelVisible(show);
        }

        public Builder setNegativeVisible(boolean show) {
            return setCancelVisible(show);
        }

        /** One button only: the cancel button is hidden. */
        public Builder setSingleButton(boolean single) {
            // Inverts the flag: setSingleButton(true) stores cancelVisible false.
            return setCancelVisible(!single);
        }

        public Builder setShowClose(boolean show) {
            return setCloseVisible(show);
        }

        public Builder cancelable(boolean cancelable) {
            return setCancelable(cancelable);
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            return setCanceledOnTouchOutside2(cancel);
        }

        public Builder setOutsideCancelable(boolean cancel) {
            return setCanceledOnTouchOutside2(cancel);
        }

        public Builder setCancelableOutside(boolean cancel) {
            return setCanceledOnTouchOutside2(cancel);
        }

        public Builder setCancelOutside(boolean cancel) {
            return setCanceledOnTouchOutside2(cancel);
        }

        public Builder setDialogLayer(View layer) {
            return setTopView(layer);
        }

        public Builder setLayerView(View layer) {
            return setTopView(layer);
        }

        public Builder layerView(View layer) {
            return setTopView(layer);
        }

        public Builder dialogLayer(View layer) {
            return setTopView(layer);
        }

        public Builder setRootView(View layer) {
            return setTopView(layer);
        }

        public Builder setShowLayer(boolean show) {
            // When false, the top view is not shown, but dismissal still hides it if it was
            // already visible.
            this.layerVisible = show;
            return this;
        }

        public Builder setShowTitleIcon(boolean show) {
            return setImageVisible(show);
        }

        public Builder setShowIcon(boolean show) {
            return setImageVisible(show);
        }

        public Builder setShowTopImage(boolean show) {
            return setImageVisible(show);
        }

        public Builder setSubTitle(String subTitle) {
            return setTipsText(subTitle);
        }

        public Builder setShowSubTitle(boolean show) {
            return setTipsVisible(show);
        }

        public Builder setShowDetailLink(boolean show) {
            return setTipsVisible(show);
        }

        public Builder setOnDetailListener(ButtonClickListener listener) {
            return setTipsListener(listener);
        }

        public Builder setShowRuleLink(boolean show) {
            return setTipsVisible(show);
        }

        public Builder setRuleClickListener(ButtonClickListener listener) {
            return setTipsListener(listener);
        }

        public Builder setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public Builder setTitleBold(boolean bold) {
            this.titleBold = bold;
            return this;
        }

        public Builder setShowTitleBold(boolean bold) {
            return setTitleBold(bold);
        }

        public Builder setTitleMarginTop(int margin) {
            this.titleTopMargin = margin;
            return this;
        }

        public Builder setContentGravity(int gravity) {
            this.contentGravity = gravity;
            return this;
        }

        public Builder setMessageGravity(int gravity) {
            return setContentGravity(gravity);
        }

        public Builder messageGravity(int gravity) {
            return setContentGravity(gravity);
        }

        public Builder setContentCenter(boolean center) {
            // false maps to 0, which applyBuilder treats as "keep the layout's gravity", not as a
            // left alignment.
            return setContentGravity(center ? Gravity.CENTER : 0);
        }

        /** Content style 1 centres the text content. */
        public Builder setContentStyle(int contentStyle) {
            return setContentCenter(contentStyle == 1);
        }

        /** MODE_ALTERNATE selects the dark theme. */
        public Builder setStyle(int style) {
            this.style = style;
            // Any style other than MODE_ALTERNATE, including unknown values, clears darkTheme.
            return setDarkTheme(style == MODE_ALTERNATE);
        }

        public Builder showMessage(boolean show) {
            this.messageVisible = show;
            return this;
        }

        public Builder setShowCustomView(boolean show) {
            this.customViewVisible = show;
            return this;
        }

        public Builder setShowConfirm(boolean show) {
            this.confirmVisible = show;
            return this;
        }

        public Builder setShowButtons(boolean show) {
            this.buttonsVisible = show;
            return this;
        }

        public Builder setShowButtonLine(boolean show) {
            this.buttonLineVisible = show;
            return this;
        }

        public Builder setCancelHighlight(boolean highlight) {
            this.cancelHighlight = highlight;
            return this;
        }
    }
}
