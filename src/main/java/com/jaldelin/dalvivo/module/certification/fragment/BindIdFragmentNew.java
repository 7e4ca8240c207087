/*
 * Runs the identity step of the certification flow. The user picks a document type, photographs
 * its front and, except for passports, its back, and enters a name and a number. A photo tap
 * records the pending side in currentViewID and asks the hosting CertificationActivityNew to open
 * the camera; the later preview, upload-success and upload-failure calls then switch that side
 * between its uploading, retry and done layouts. Uploaded URLs, OCR results and typed fields all
 * land in the activity's shared idReqBean, and checkNext recolours the Next button from that bean
 * and the two fields after each change. In drive mode (the activity's isNeedDrive) the type picker
 * is hidden and OCR values go straight into the bean.
 */
package com.jaldelin.dalvivo.module.certification.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.GlideRoundTransform;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.model.bindid.IDReqBean;
import com.jaldelin.dalvivo.module.base.fragment.BaseFragment;
import com.jaldelin.dalvivo.module.certification.CertificationActivityNew;
import com.jaldelin.dalvivo.module.person.model.UploadImage;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import dalravex.exocrengine.EXIDCardResult;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.PopupBuilder;
import app.common.ThrottleGuard;
import app.common.CustomerServiceHelper;
import app.common.AppPrefs;
import app.common.DisplayUtils;
import app.common.RentalEventReporter;

import home.ConfigManager;

/**
 * 填写身份信息
 */
public class BindIdFragmentNew extends BaseFragment {
    @BindView(R.id.rela_bind)
    public RelativeLayout RelaBind;
    /**
     * Five type labels: a tap on first sets type 1, second sets 2 and third sets 3, but forth sets
     * 5 and fifth sets 4.
     */
    @BindView(R.id.type_bindid_first)
    public TextView first;
    @BindView(R.id.type_bindid_second)
    public TextView second;
    @BindView(R.id.type_bindid_third)
    public TextView third;
    @BindView(R.id.type_bindid_forth)
    public TextView forth;
    @BindView(R.id.type_bindid_fifth)
    public TextView fifth;
    @BindView(R.id.dalvivo_title)
    public TextView tvTitle;
    /**
     * Container for the name and number fields. For type 1 it stays INVISIBLE until an image
     * upload succeeds; the other types show it at once.
     */
    @BindView(R.id.bind_id_linEdit)
    public LinearLayout LinEdit;
    @BindView(R.id.bind_id_linPhoto)
    public LinearLayout LinPhoto;
    @BindView(R.id.bind_front)
    public ImageView front;
    @BindView(R.id.back_text)
    public TextView backText;
    /**
     * The whole back-photo row. changeView hides it for passports (type 4), which need only a
     * front image.
     */
    @BindView(R.id.bind_back_rl)
    public View bindBackRl;
    /**
     * Idle tap areas for each side. showUploadProgressUI hides one while that side's loading
     * overlay is shown and restores it on success.
     */
    @BindView(R.id.ll_bind_front)
    public View bindfrontll;
    @BindView(R.id.ll_bind_back)
    public View bindbackll;
    /**
     * Back-side overlay holding the uploading and failed layouts. A tap on it while the failed
     * layout shows re-sends uploadPathStr[1].
     */
    @BindView(R.id.rl_back_loading)
    public RelativeLayout rl_back_loading;
    @BindView(R.id.ll_back_uploading)
    public LinearLayout ll_back_uploading;
    @BindView(R.id.ll_back_uploadFail)
    public LinearLayout ll_back_uploadFail;
    @BindView(R.id.rl_front_loading)
    public RelativeLayout rl_FrontLoading;
    @BindView(R.id.ll_front_uploading)
    public LinearLayout ll_front_uploading;
    @BindView(R.id.ll_front_uploadFail)
    public LinearLayout ll_front_uploadFail;
    /**
     * State icons that changeView tints with the idle colour and uploadImageSuccess tints white
     * once that side's upload succeeds.
     */
    @BindView(R.id.back_state)
    public ImageView backState;
    @BindView(R.id.front_state)
    public ImageView frontState;
    @BindView(R.id.bind_back)
    public ImageView back;
    @BindView(R.id.front_text)
    public TextView frontText;
    @BindView(R.id.id_et)
    public EditText idEt;
    @BindView(R.id.bind_id_btn_next)
    public TextView btnNext;
    @BindView(R.id.name_et)
    public EditText nameEt;
    /**
     * Dim backdrop behind the type list. Its visibility also serves as the open/closed flag that
     * the R.id.top tap reads.
     */
    @BindView(R.id.pop_bg)
    public View popBg;
    /**
     * Arrow beside the title. It is rotated 180 degrees while the list is open and back to 0 when
     * closed, and made visible only when isShow holds in initData.
     */
    @BindView(R.id.type_bindid)
    public ImageView typeBindIdBtn;
    @BindView(R.id.list)
    public View list;
    @BindView(R.id.tv_id_card_type)
    public TypefaceTextView tvIdCardType;

    // 当前UI的控件id
    public int currentViewID;
    /**
     * Selected document type, 1 to 5, starting at 1. It decides the text caps, the validation
     * rules, the camera arguments and the card-type string stored in idReqBean.
     */
    public int type = 1;
    private static final int PAGE_INTO_LIVENESS = 0X04B8;
    public File file;
    /**
     * Camera codes passed to startOrcCamera for the two sides of a type 1 card. Other types pass
     * their type number for the front, and 60 or 40 for the back.
     */
    public static final int OCR_ID_FRONT = 0X65;
    public static final int OCR_ID_BACK = 0xCA;
    /**
     * Host activity captured in onAttach. It owns idReqBean, bean, idNum, mDialogLayer and the
     * camera and upload calls used here.
     */
    private CertificationActivityNew mActivity;
    /**
     * Each becomes true on the first tap of its side. While false, a tap shows the upload example
     * dialog instead of opening the camera directly.
     */
    private boolean isFrontFirst, isBackFirst;
    /**
     * Whether the type picker may open. It starts from remote config and is forced false in drive
     * mode, both in initData and in setEditText.
     */
    private boolean isShow = true;
    /**
     * Local image paths kept for retry, written by loadLocalImg: slot 0 holds the front and slot 1
     * the back.
     */
    private String [] uploadPathStr = new String[3];
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other activity, so
        // only CertificationActivityNew can host it.
        mActivity = (CertificationActivityNew) context;
    }

    @Override
    public View initRootView(LayoutInflater inflater) {
        // Inflated with a null parent, so the root's layout params are not taken from a container
        // here.
        return inflater.inflate(R.layout.fragment_bind_id_new,null);
    }

    @Override
    public void initData() {
        // Drive mode overrides the config value: the type label is hidden and isShow is cleared,
        // so the R.id.top tap cannot open the picker.
        isShow = ConfigManager.getInstance().isShowUserCertification();
        if(mActivity != null  && mActivity.isNeedDrive){
            tvIdCardType.setVisibility(View.GONE);
            isShow = false;
        }else{
            tvIdCardType.setVisibility(View.VISIBLE);
        }
        // Reveals the picker arrow only when switching types is allowed.
        if (isShow) {
            typeBindIdBtn.setVisibility(View.VISIBLE);
        }

        // Name watcher. For ID cards and soldier cards (types 1 and 2) the name is cut to 10
        // characters; other types keep any length and only refresh the button.
        nameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(type == 1 || type == 2){
                    String editable = s.toString();
                    // The listener is detached while the text is replaced, because s.replace fires
                    // afterTextChanged again and would re-enter this method.
                    nameEt.removeTextChangedListener(this);
                    if (s.length() > 10) {
                        // Example: typing an 11th character with the cursor at the end gives
                        // selEndIndex 11. The text is cut to 10 characters and trimmed, and the
                        // cursor is clamped to the new length of 10.
                        int selEndIndex = Selection.getSelectionEnd(s);
                        String str = editable.substring(0, 10);
                        //新字符串赋值
                        s.replace(0, s.length(), str.trim());
                        //重新设置输入框中光标的位置
                        Editable newEditable = nameEt.getText();
                        int newLen = newEditable.length();
                        // Trimming can leave fewer than 10 characters, so the old cursor position
                        // is clamped to keep the selection in range.
                        if (selEndIndex > newLen) {
                            selEndIndex = newEditable.length();
                        }
                        Selection.setSelection(newEditable, selEndIndex);
                    }
                    nameEt.addTextChangedListener(this);
                    // The button state is recomputed after every edit, whatever the name length.
                    checkNext();
                }else{
                    checkNext();
                }
            }
        });
        // ID watcher. Types 1 and 2 cap the number at 18 characters and the other types at 21; 21
        // is also the upper bound that checkNext and the Next tap apply to every type.
        idEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(type == 1 || type == 2) {
                    // Detached because setText below fires this watcher again. checkNext runs
                    // before the watcher is reattached, so it sees the final truncated text once.
                    idEt.removeTextChangedListener(this);
                    if (s.length() > 18) {
                        int selEndIndex = Selection.getSelectionEnd(s);
                        String str = s.toString().substring(0, 18);
                        // setText replaces the whole Editable, so the cursor is reread and
                        // clamped. With 19 digits and the cursor at 19, the text becomes 18
                        // characters and the cursor moves to 18.
                        idEt.setText(str);
                        //设置新的光标所在位置
                        Editable editable = idEt.getText();
                        int newLen = editable.length();
                        if (selEndIndex > newLen) {
                            selEndIndex = editable.length();
                        }
                        Selection.setSelection(editable, selEndIndex);

                    }
                    checkNext();
                    idEt.addTextChangedListener(this);
                }else {
                    idEt.removeTextChangedListener(this);
                    // Same truncation for passes and passports with a 21-character cap: pasting 25
                    // characters keeps the first 21.
                    if (s.length() > 21) {
                        int selEndIndex = Selection.getSelectionEnd(s);
                        String str = s.toString().substring(0, 21);
                        idEt.setText(str);
                        //设置新的光标所在位置
                        Editable editable = idEt.getText();
                        int newLen = editable.length();
                        if (selEndIndex > newLen) {
                            selEndIndex = editable.length();
                        }
                        Selection.setSelection(editable, selEndIndex);

                    }
                    checkNext();
                    idEt.addTextChangedListener(this);
                }
            }
        });
        // Sets the initial button state. The views used here are bound in setViews, so binding has
        // to happen before this method runs.
        checkNext();
    }

    @Override
    public void setViews() {
        // Binds every @BindView field and the @OnClick handler to the inflated root; before this
        // call the view fields are null.
        ButterKnife.bind(this, getRootView());
    }


    /**
     * The null checks cover calls made before the views are bound. Clearing each field fires its
     * watcher, which recomputes the Next button.
     */
    public void clearIDName(){
         if(nameEt != null){
             nameEt.setText("");
         }

        if(idEt != null){
            idEt.setText("");
        }
    }

    /**
     * Copies the typed name, number and type into the shared idReqBean, with the type as text (for
     * example "4" for a passport). In drive mode this is skipped, and the bean's name and number
     * come from setIDName instead.
     */
    public void commitIdCard(){
        if(nameEt != null && idEt != null && mActivity != null){
            if(!mActivity.isNeedDrive) {
                String name = nameEt.getText().toString();
                mActivity.idReqBean.setUser_IDName(name);
                mActivity.idReqBean.setUser_cardID(idEt.getText().toString());
                mActivity.idReqBean.setCardType(type + "");
            }
        };
    }

    /**
     * Only changes the Next button's background. The Next tap repeats its own checks, so a button
     * drawn as disabled still responds to taps.
     */
    private void checkNext(){
        if(mActivity == null){
            return;
        }
        // Drive mode needs both image URLs and any non-empty name and number, with no format
        // checks.
        if(mActivity.isNeedDrive){
            if (!CheckLogicUtil.isEmpty(mActivity.idReqBean.getOcr_cardImg_f()) && !CheckLogicUtil.isEmpty(mActivity.idReqBean.getOcr_cardImg_b())  &&
                    (nameEt.getText().length() > 0) &&
                    (idEt.getText().length() > 0)) {
                // button_select_new is the enabled look and bg_black_no_click_new the disabled
                // look, in both branches.
                btnNext.setBackgroundResource(R.drawable.button_select_new);
            } else {
                btnNext.setBackgroundResource(R.drawable.bg_black_no_click_new);
            }
        }else {
            // Normal mode needs a front image, a back image unless type is 4, a non-empty name and
            // a number of at most 21 characters. Type 1 must also match the ID pattern: six digits
            // not starting with 0, a year 18xx, 19xx or 2xxx to 3xxx, month 01 to 12, day 01 to
            // 31, three digits and a final digit or X. The pattern checks shape only, not the
            // check digit. Every other type needs at least 8 characters.
            if (!CheckLogicUtil.isEmpty(mActivity.idReqBean.getOcr_cardImg_f())
                    && (type == 4 || !CheckLogicUtil.isEmpty(mActivity.idReqBean.getOcr_cardImg_b()))
                    && (!CheckLogicUtil.isEmpty(nameEt.getText().toString()))
                    && (type != 1 || idEt.getText().toString().matches("^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$"))
                    && (type == 1 || ((idEt.getText().length() >= 8))) && idEt.getText().length() <= 21) {
                btnNext.setBackgroundResource(R.drawable.button_select_new);
            } else {
                btnNext.setBackgroundResource(R.drawable.bg_black_no_click_new);
            }
        }
    }

    // 证件类型选择按钮旁的提示气泡
    private void showToastPop() {
        // Clears the first-show preference before showing, so the stored flag records that the
        // bubble was offered.
        if (mActivity != null) {
            AppPrefs.setPropFirstShowBindId(false);
            PopupBuilder popupBuilder = new PopupBuilder();
            popupBuilder.inflateIn(mActivity, R.layout.pop_bindid_toast, mActivity.getWindow().getDecorView());
            View contentView = popupBuilder.getContentView();
            // measure(0, 0) uses UNSPECIFIED specs, which gives the bubble's natural size so it
            // can be placed relative to the arrow before it appears.
            contentView.measure(0, 0);
            int measuredHeight = contentView.getMeasuredHeight();
            int measuredWidth = contentView.getMeasuredWidth();
            int[] location = new int[2];
            typeBindIdBtn.getLocationOnScreen(location);
            // -2 is WRAP_CONTENT. The offset built from location[0] is the arrow's screen x minus
            // half the bubble width plus 6dp: an arrow at 600px with a 200px bubble and 18px for
            // 6dp gives 600 - 100 + 18 = 518. The last offset is one and a half bubble heights.
            popupBuilder.setSize(-2, -2)
                    .setOffsets(0, location[0] - measuredWidth / 2 + DisplayUtils.dpToPxInt(6), measuredHeight * 3 / 2)
                    .setOutsideTouchable(true)
                    .setAnimationStyle2(R.style.Animation_toast_uptodown)
                    .setFocusable(true)
                    .setDimBackground(false)
                    .show();
        }
    }

    /**
     * One handler for every tappable view. Branches may leave the switch early with break, but the
     * SensorsData tracking call after the switch still runs every time.
     */
    @OnClick({R.id.bind_back, R.id.bind_id_btn_next, R.id.bind_front,R.id.top, R.id.type_bindid_first, R.id.type_bindid_second, R.id.type_bindid_third, R.id.type_bindid_forth, R.id.type_bindid_fifth, R.id.rl_back_loading, R.id.rl_front_loading, R.id.pop_bg, R.id.ll_bind_back, R.id.ll_bind_front})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_bind_front:
            case R.id.bind_front://绑定身份证正面
            {
                // Tags the tap for analytics before acting. A JSONException is only logged, so the
                // camera flow still goes ahead.
                try {
                    SensorsDataAPI.sharedInstance().setViewProperties(view, new JSONObject().put("elementContent", "bt_sfzzm"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //身份证正面不是第一次点击，直接进入
                if (isFrontFirst) {
                    // Type 1 opens the camera with the OCR front code and the true flag; other
                    // types pass their own type number with false.
                    if(type == 1) {
                        currentViewID = R.id.bind_front;
                        mActivity.startOrcCamera(OCR_ID_FRONT, true,false);
                    }else{
                        //港澳通行证  台湾通行证  军官证 护照回到扫描界面
                        currentViewID = R.id.bind_front;
                        mActivity.startOrcCamera(type, false,false);
                    }
                }else {
                    if(mActivity != null){
                        // Set before the dialog shows, so dismissing the dialog without confirming
                        // still makes the next tap open the camera directly.
                        isFrontFirst =true;
                        LayoutInflater mLayoutInflater = LayoutInflater.from(mActivity);
                        View view1 = mLayoutInflater.inflate(R.layout.certificate_upload_dailog_layout,null);
                        ImageView imgCertificate = view1.findViewById(R.id.img_certificate);
                        ImageView img_wrong1 = view1.findViewById(R.id.img_wrong1);
                        ImageView img_wrong2 = view1.findViewById(R.id.img_wrong2);
                        ImageView img_wrong3 = view1.findViewById(R.id.img_wrong3);
                        // The shared dialog layout is filled with ID-card front examples; the back
                        // dialog below uses the same layout without replacing its images.
                        imgCertificate.setImageResource(R.drawable.img_idcard_front);
                        img_wrong1.setImageResource( R.drawable.img_idcard_front_wrong1);
                        img_wrong2.setImageResource( R.drawable.img_idcard_front_wrong2);
                        img_wrong3.setImageResource( R.drawable.img_idcard_front_wrong3);
                        new DarkDialog.Builder(mActivity)
                                .setCustomView(view1)
                                .setTitle("证件上传示例")
                                .setMessage(getString(R.string.know))
                                .setCloseVisible(false)
                                .setCancelVisible(false)
                                .setTopView(mActivity.mDialogLayer)
                                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                                    @Override
                                    public void onClick(DarkDialog dialog) {
                                        // Dismisses first, then starts the camera with the same
                                        // arguments a later direct tap would use.
                                        dialog.dismiss();
                                        if(type == 1) {
                                            currentViewID = R.id.bind_front;
                                            mActivity.startOrcCamera(OCR_ID_FRONT, true,false);
                                        }else{
                                            //港澳通行证  台湾通行证  军官证 护照回到扫描界面
                                            currentViewID = R.id.bind_front;
                                            mActivity.startOrcCamera(type, false,false);
                                        }
                                    }
                                }).setDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                mActivity.mDialogLayer.setVisibility(View.GONE);
                            }
                        }).build().show();
                    }

                }
            }
            break;
            case R.id.ll_bind_back:
            case R.id.bind_back://绑定身份证反面
            {
                try {
                    SensorsDataAPI.sharedInstance().setViewProperties(view, new JSONObject().put("elementContent", "bt_sfzfm"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //身份证反面不是第一次点击，直接进入
                if (isBackFirst) {
                    // Type 1 uses the OCR back code with the true flag, mirroring the front.
                    if (type == 1) {
                        currentViewID = R.id.bind_back;
                        mActivity.startOrcCamera(OCR_ID_BACK, true,false);
                    } else {
                        currentViewID = R.id.bind_back;
                        // Back camera codes depend on type: 2 sends 60, and 3, 4 and 5 send 40.
                        // For any other value no camera opens, but currentViewID is still set to
                        // the back.
                        switch (type) {
                            case 2:
                                mActivity.startOrcCamera(60, false,false);
                                break;
                            case 3:
                            case 4:
                            case 5:
                                mActivity.startOrcCamera(40, false,false);
                                break;
                            default:
                                break;
                        }
                    }
                }else{
                    if(mActivity != null) {
                        // Same first-tap pattern as the front: the flag is set before the example
                        // dialog appears, and confirming starts the same back camera codes.
                        isBackFirst = true;
                        LayoutInflater mLayoutInflater = LayoutInflater.from(mActivity);
                        View view1 = mLayoutInflater.inflate(R.layout.certificate_upload_dailog_layout, null);
                        new DarkDialog.Builder(mActivity)
                                .setCustomView(view1)
                                .setTitle("证件上传示例")
                                .setMessage(getString(R.string.know))
                                .setCloseVisible(false)
                                .setCancelVisible(false)
                                .setTopView(mActivity.mDialogLayer)
                                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                                    @Override
                                    public void onClick(DarkDialog dialog) {
                                        dialog.dismiss();
                                        if(type == 1) {
                                            currentViewID = R.id.bind_back;
                                            mActivity.startOrcCamera(OCR_ID_BACK, true,false);
                                        }else{
                                            currentViewID = R.id.bind_back;
                                            switch (type){
                                                case 2:
                                                    mActivity.startOrcCamera(60, false,false);
                                                    break;
                                                case 3:
                                                case 4:
                                                case 5:
                                                    mActivity.startOrcCamera(40, false,false);
                                                    break;
                                            }
                                        }
                                    }
                                }).setDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                mActivity.mDialogLayer.setVisibility(View.GONE);
                            }
                        }).build().show();
                    }
                }
            }
            break;
            case R.id.type_bindid_first://身份证证件
            {
                // Restores the default colour of whichever label was selected before, then
                // highlights this one. Type 4 is on fifth and type 5 is on forth.
                switch (type) {
                    case 1:
                        first.setTextColor(getResources().getColor(R.color.nFF272828));
                        break;
                    case 2:
                        second.setTextColor(getResources().getColor(R.color.nFF272828));
                        break;
                    case 3:
                        third.setTextColor(getResources().getColor(R.color.nFF272828));
                        break;
                    case 4:
                        fifth.setTextColor(getResources().getColor(R.color.nFF272828));
                        break;
                    case 5:
                        forth.setTextColor(getResources().getColor(R.color.nFF272828));
                        break;
                    default:
                        break;
                }
                // The new type has to be set before changeView, which reads it to pick icons,
                // prompts and visible rows.
                type = 1;
                tvTitle.setText(getResources().getText(R.string.identity_card));
                first.setTextColor(getResources().getColor(R.color.n6034FF));
                changeView();
            }
            break;
            case R.id.type_bindid_second://士官证
            {
                // Same reset-then-highlight sequence as the first label, selecting type 2.
                switch (type) {
                    case 1:
                        first.setTextColor(getResources().getColor(R.color.nFF272828));
                        break;
                    case 2:
                        second.setTextColor(getResources().getColor(R.color.nFF272828));
                        break;
                    case 3:
                        third.setTextColor(getResources().getColor(R.color.nFF272828));
                        break;
                    case 4:
                        fifth.setTextColor(getResources().getColor(R.color.nFF272828));
                        break;
                    case 5:
                        forth.setTextColor(getResources().getColor(R.color.nFF272828));
                        break;
                }
                type = 2;
                second.setTextColor(getResources().getColor(R.color.n6034FF));
                tvTitle.setText(getResources().getText(R.string.soldier_card));
                changeView();
            }
            break;
            case R.id.type_bindid_third://港澳通行证
            {
                // Same sequence, selecting type 3 with the R.string.gangao_pass title.
                switch (type) {
                    case 1:
                        first.setTextColor(getResources().getColor(R.color.nFF272828));
                        break;
                    case 2:
                        second.setTextColor(getResources().getColor(R.color.nFF272828));
                        break;
                    case 3:
                        third.setTextColor(getResources().getColor(R.color.nFF272828));
                        break;
                    case 4:
                        fifth.setTextColor(getResources().getColor(R.color.nFF272828));
                        break;
                    case 5:
                        forth.setTextColor(getResources().getColor(R.color.nFF272828));
                        break;
                }
                type = 3;
                third.setTextColor(getResources().getColor(R.color.n6034FF));
                tvTitle.setText(getResources().getText(R.string.gangao_pass));
                changeView();
            }
            break;
            case R.id.type_bindid_forth://台湾通行证

            {
                switch (type) {
                    case 1:
                        first.setTextColor(getResources().getColor(R.color.nFF272828));
                        break;
                    case 2:
                        second.setTextColor(getResources().getColor(R.color.nFF272828));
                        break;
                    case 3:
                        third.setTextColor(getResources().getColor(R.color.nFF272828));
                        break;
                    case 4:
                        fifth.setTextColor(getResources().getColor(R.color.nFF272828));
                        break;
                    case 5:
                        forth.setTextColor(getResources().getColor(R.color.nFF272828));
                        break;
                }
                // The fourth label selects type 5, not 4.
                type = 5;
                tvTitle.setText(getResources().getText(R.string.taiwan_pass));
                forth.setTextColor(getResources().getColor(R.color.n6034FF));
                changeView();
            }
            break;
            case R.id.type_bindid_fifth://护照

            {
                switch (type) {
                    case 1:
                        first.setTextColor(getResources().getColor(R.color.nFF272828));
                        break;
                    case 2:
                        second.setTextColor(getResources().getColor(R.color.nFF272828));
                        break;
                    case 3:
                        third.setTextColor(getResources().getColor(R.color.nFF272828));
                        break;
                    case 4:
                        fifth.setTextColor(getResources().getColor(R.color.nFF272828));
                        break;
                    case 5:
                        forth.setTextColor(getResources().getColor(R.color.nFF272828));
                        break;
                }
                // The fifth label selects type 4, the passport type that needs no back image.
                type = 4;
                fifth.setTextColor(getResources().getColor(R.color.n6034FF));
                tvTitle.setText(getResources().getText(R.string.foreign_passport));
                changeView();
            }
            break;
            // Retry for the back image. It acts only while the failed layout is visible and a
            // local path was stored, and hands that path to the activity's upload call.
            case R.id.rl_back_loading:
                currentViewID = R.id.bind_back;
                if(ll_back_uploadFail.getVisibility() == View.VISIBLE){
                    //显示加载延迟布局并开始加载进行上传
                    if(uploadPathStr[1] != null && !TextUtils.isEmpty(uploadPathStr[1]) ) {
                        mActivity.addUploadParams(uploadPathStr[1]);
                    }
                }
                break;
            case R.id.rl_front_loading:
                // Front retry. currentViewID is reset first, so it matches the image being
                // re-sent.
                currentViewID = R.id.bind_front;
                if(ll_front_uploadFail.getVisibility() == View.VISIBLE){
                    //显示加载延迟布局并开始加载进行上传
                    if(uploadPathStr[0] != null && !TextUtils.isEmpty(uploadPathStr[0]) ) {
                        mActivity.addUploadParams(uploadPathStr[0]);
                    }
                }
                break;

            case R.id.top:
                // popBg's visibility decides the direction: GONE opens the list, dims the backdrop
                // and flips the arrow; otherwise the list and backdrop close with their exit
                // animations.
                if (isShow) {
                    if (popBg.getVisibility() == View.GONE) {
                        showTypePop();
                        popBg.setVisibility(View.VISIBLE);
                        popBg.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_250));
                        typeBindIdBtn.setRotation(180f);//修改旋转角度
                    } else {
                        list.setVisibility(View.GONE);
                        list.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.popuwindow_down));
                        typeBindIdBtn.setRotation(0f);//修改旋转角度
                        popBg.setVisibility(View.GONE);
                        popBg.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_out_250));
                    }
                }

                try {
                    SensorsDataAPI.sharedInstance().setViewProperties(view, new JSONObject().put("elementContent", "bt_zjlxxz"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // A tap on the dim backdrop closes the list the same way the second R.id.top tap does.
            case R.id.pop_bg:
                list.setVisibility(View.GONE);
                list.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.popuwindow_down));
                typeBindIdBtn.setRotation(0f);//修改旋转角度
                popBg.setVisibility(View.GONE);
                popBg.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_out_250));
                break;
            case R.id.bind_id_btn_next:
                // Proceeds only when ThrottleGuard allows a trigger for this button id. Otherwise
                // the tap does nothing except the final tracking call.
                if (ThrottleGuard.shouldTrigger(R.id.bind_id_btn_next)) {
                    try {
                        SensorsDataAPI.sharedInstance().setViewProperties(view, new JSONObject().put("elementContent", "bt_sc"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    //下一步按钮 上传信息给后台
                    if (CheckLogicUtil.isEmpty(mActivity.idReqBean.getOcr_cardImg_f())) {
                        DialogUtil.ToastMessage(R.string.error_idcard_front);
                    } else if (type != 4 && CheckLogicUtil.isEmpty(mActivity.idReqBean.getOcr_cardImg_b())) {
                        DialogUtil.ToastMessage(R.string.error_idcard_back);
                    } else if (CheckLogicUtil.isEmpty(nameEt.getText().toString())) {
                        DialogUtil.ToastMessage(R.string.name_not_empty);
                    }
                    else if (mActivity.isNeedDrive && idEt.getText().toString().length() > 0) {
                        mActivity.reqRelationToUserValidate();
                    }else if(!mActivity.isNeedDrive && (type == 1 && !idEt.getText().toString().matches("^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$") || idEt.getText().length() < 8 || idEt.getText().length() > 21)){
                        DialogUtil.ToastMessage(R.string.please_input_right_id_card);
                    }else if(!mActivity.isNeedDrive && (type == 1 || type == 2) && !nameEt.getText().toString().matches("^[\u4e00-\u9fa5A-Za-z0-9]{1,10}$")){
                        DialogUtil.ToastMessage(R.string.name1_can_not_contain_special_char);
                    }else{
                        //OCR识别失败相关逻辑
                        if(mActivity.bean != null && TextUtils.equals("1",mActivity.bean.getOcrFailureSwitch())
                        && type == 1){
                            if(mActivity.idReqBean == null || TextUtils.isEmpty(mActivity.idReqBean.getOcr_cardID())){
                                    new DarkDialog.Builder(mActivity)
                                            .setMessage(ResourceUtils.getString(R.string.know))
                                            .setCancelVisible(true)
                                            .setCancelText("联系客服")
                                            .setCloseVisible(false)
                                            .setTopView(mActivity.mDialogLayer)
                                            .setTitle("识别错误提示")
                                            .setContent(mActivity.bean.getOcrFailureDesc())
                                            .setDismissListener(new DialogInterface.OnDismissListener() {
                                                @Override
                                                public void onDismiss(DialogInterface dialogInterface) {
                                                    mActivity.mDialogLayer.setVisibility(View.GONE);
                                                }
                                            })
                                            .setConfirmListener(new DarkDialog.ButtonClickListener() {
                                                @Override
                                                public void onClick(DarkDialog dialog) {
                                                    dialog.dismiss();
                                                }
                                            })
                                            .setCancelListener(new DarkDialog.ButtonClickListener() {
                                                @Override
                                                public void onClick(DarkDialog dialog) {
                                                    // Opens customer service with the code "GF008" and
                                                    // the activity's customerListBean, then closes the
                                                    // dialog.
                                                    CustomerServiceHelper.showCustomerService(mActivity, "GF008", mActivity.customerListBean, "");
                                                    dialog.dismiss();
                                                }
                                            }).build().show();
                                    // break leaves the outer switch, so the confirmation dialog is
                                    // skipped; the tracking call after the switch still runs.
                                    break;
                            }
                        }
                        // Second safeguard, under the same switch and type 1. It applies only when
                        // the OCR number differs from the typed one, compared by content through
                        // TextUtils.equals.
                        if(mActivity.bean != null && TextUtils.equals("1",mActivity.bean.getOcrFailureSwitch())
                                && type == 1) {
                            if (mActivity.idReqBean != null && !TextUtils.equals(mActivity.idReqBean.getOcr_cardID(), idEt.getText())) {
                                if (mActivity.bean != null) {
                                    int ocrFailureCount = mActivity.bean.getOcrFailureCount();
                                    int idNum = mActivity.idNum;
                                    // The warning shows while ocrFailureCount exceeds the
                                    // activity's idNum, and idNum goes up by one each time.
                                    // Example: with count 2 and idNum 0, the first two mismatched
                                    // submits are warned and the third reaches the
                                    // ocrFailureHandling check.
                                    if(ocrFailureCount > idNum) {
                                        mActivity.idNum = idNum+1;
                                        new DarkDialog.Builder(mActivity)
                                                .setMessage(ResourceUtils.getString(R.string.know))
                                                .setCancelVisible(true)
                                                .setCancelText("联系客服")
                                                .setCloseVisible(false)
                                                .setTopView(mActivity.mDialogLayer)
                                                .setTitle("识别错误提示")
                                                .setContent(mActivity.bean.getOcrFailureDesc())
                                                .setDismissListener(new DialogInterface.OnDismissListener() {
                                                    @Override
                                                    public void onDismiss(DialogInterface dialogInterface) {
                                                        mActivity.mDialogLayer.setVisibility(View.GONE);
                                                    }
                                                })
                                                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                                                    @Override
                                                    public void onClick(DarkDialog dialog) {
                                                        dialog.dismiss();
                                                    }
                                                })
                                                .setCancelListener(new DarkDialog.ButtonClickListener() {
                                                    @Override
                                                    public void onClick(DarkDialog dialog) {
                                                        CustomerServiceHelper.showCustomerService(mActivity, "GF008", mActivity.customerListBean, "");
                                                        dialog.dismiss();
                                                    }
                                                }).build().show();
                                        break;
                                    }
                                }
                                // When ocrFailureHandling is "1", every mismatched submit past the
                                // count stops here. Otherwise it falls through to the confirmation
                                // dialog.
                                if (mActivity.bean != null && TextUtils.equals("1",mActivity.bean.getOcrFailureHandling())) {
                                    new DarkDialog.Builder(mActivity)
                                            .setMessage(ResourceUtils.getString(R.string.know))
                                            .setCancelVisible(true)
                                            .setCancelText("联系客服")
                                            .setCloseVisible(false)
                                            .setTitle("识别错误提示")
                                            .setTopView(mActivity.mDialogLayer)
                                            .setContent(mActivity.bean.getOcrFailureDesc())
                                            .setDismissListener(new DialogInterface.OnDismissListener() {
                                                @Override
                                                public void onDismiss(DialogInterface dialogInterface) {
                                                    mActivity.mDialogLayer.setVisibility(View.GONE);
                                                }
                                            })
                                            .setConfirmListener(new DarkDialog.ButtonClickListener() {
                                                @Override
                                                public void onClick(DarkDialog dialog) {
                                                    dialog.dismiss();
                                                }
                                            })
                                            .setCancelListener(new DarkDialog.ButtonClickListener() {
                                                @Override
                                                public void onClick(DarkDialog dialog) {
                                                    CustomerServiceHelper.showCustomerService(mActivity, "GF008", mActivity.customerListBean, "");
                                                    dialog.dismiss();
                                                }
                                            }).build().show();
                                    break;
                                }
                            }
                        }
                            // Final confirmation. Only the confirm button sends the request
                            // through reqRelationToUserValidate; cancel just closes the dialog.
                            new DarkDialog.Builder(mActivity)
                                    .setMessage(ResourceUtils.getString(R.string.str_confirm))
                                    .setCancelText(ResourceUtils.getString(R.string.deposit_cancel_dialog))
                                    .setCancelVisible(true)
                                    .setCloseVisible(false)
                                    .setTitle("温馨提示")
                                    .setContent(ResourceUtils.getString(R.string.upload_user_info_desc))
                                    .setTopView(mActivity.mDialogLayer)
                                    .setDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialogInterface) {
                                            mActivity.mDialogLayer.setVisibility(View.GONE);
                                        }
                                    })
                                    .setConfirmListener(new DarkDialog.ButtonClickListener() {
                                        @Override
                                        public void onClick(DarkDialog dialog) {
                                            // The request starts before dismiss, and onDismiss
                                            // then hides the dialog layer.
                                            mActivity.reqRelationToUserValidate();
                                            dialog.dismiss();
                                        }
                                    })
                                    .setCancelListener(new DarkDialog.ButtonClickListener() {
                                        @Override
                                        public void onClick(DarkDialog dialog) {
                                            dialog.dismiss();
                                        }
                                    }).build().show();
                    }
                }
                break;
            default:
                break;
        }
        // Runs after every branch, including the early breaks inside the Next handling.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void showTypePop() {
        // Shows the type list with its slide-up animation. Callers handle the backdrop and the
        // arrow rotation themselves.
        list.setVisibility(View.VISIBLE);
        list.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.popuwindow_up));
    }


    /**
     * Shows the local photo for the side named by currentViewID and switches that side to its
     * uploading layout. Empty paths and a missing or destroyed activity are ignored.
     */
    public void loadLocalImg(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            if (mActivity == null || mActivity.isDestroyed()) {
                return;
            }
            // front's id is R.id.bind_front, so this test matches the back branch's test against
            // R.id.bind_back. The path is kept for retry before Glide loads it with
            // GlideRoundTransform(6).
            if (currentViewID == front.getId()) {
                uploadPathStr[0] = path;
                GlideUtils.with(BindIdFragmentNew.this)
                        .load(path)
                        .transform( new GlideRoundTransform(6))
                        .into(front);
            } else if (currentViewID == R.id.bind_back) {//背面路径
                uploadPathStr[1] = path;
                GlideUtils.with(BindIdFragmentNew.this).load(path).transform( new GlideRoundTransform(6)).into(back);
            }
            // Status 1 is the uploading state. A currentViewID that names neither side leaves the
            // layout unchanged.
            showUploadProgressUI(1,currentViewID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Switches the given side to its failed layout, which also reports the failure to analytics.
     */
    public void uploadImageFail(int currentViewID) {
        showUploadProgressUI(3,currentViewID);
    }
    /**
     * A null result only shows a toast. Otherwise the URL goes into both image fields of idReqBean
     * for that side, the side shows the remote image, and the Next button is recomputed.
     */
    public void uploadImageSuccess(UploadImage data,int currentViewID) {
        if (data == null) {
            showToast(getString(R.string.upload_error));
            return;
        }
        if (mActivity == null || mActivity.isDestroyed()) {
            return;
        }
        // Any successful upload reveals the name and number fields, which changeView leaves
        // INVISIBLE for type 1.
        LinEdit.setVisibility(View.VISIBLE);
        // Status 2 restores the idle tap area and hides the overlay before the image is shown.
        showUploadProgressUI(2,currentViewID);
        if (currentViewID == front.getId()) {
            mActivity.idReqBean.setOcr_cardImg_f_url(data.getUrl());
            mActivity.idReqBean.setOcr_cardImg_f(data.getUrl());
            // An empty URL is handled as a failed upload: a toast and no preview, and checkNext
            // still finds no front image.
            if (!CheckLogicUtil.isEmpty(mActivity.idReqBean.getOcr_cardImg_f())) {
                GlideUtils.with(this)
                        .load(mActivity.idReqBean.getOcr_cardImg_f())
                        .transform(new GlideRoundTransform(2))
                        .into(front);
                front.setVisibility(View.VISIBLE);
                frontText.setVisibility(View.GONE);
                frontState.setColorFilter(Color.parseColor("#ffffff"));
                checkNext();
            } else {
                DialogUtil.ToastMessage(R.string.upload_error);
            }
            // Analytics values: the second is "1" for the front and "2" for the back, and the
            // third is "1" for success, against "2" sent from the failure path.
            RentalEventReporter.getInstance().reportUploadIdentityInformation(type+"","1","1","",mActivity != null ? mActivity.idType:0);
        } else if (currentViewID == R.id.bind_back) {
            mActivity.idReqBean.setOcr_cardImg_b_url(data.getUrl());
            mActivity.idReqBean.setOcr_cardImg_b(data.getUrl());
            if (!CheckLogicUtil.isEmpty(mActivity.idReqBean.getOcr_cardImg_b())) {
                // The back image loads through the activity as Glide context, while the front uses
                // the fragment; both use GlideRoundTransform(2).
                GlideUtils.with(mActivity)
                        .load(mActivity.idReqBean.getOcr_cardImg_b())
                        .transform(new GlideRoundTransform(2))
                        .into(back);
                back.setVisibility(View.VISIBLE);
                backText.setVisibility(View.GONE);
                backState.setColorFilter(Color.parseColor("#ffffff"));
                checkNext();
            } else {
                DialogUtil.ToastMessage(R.string.upload_error);
            }
            RentalEventReporter.getInstance().reportUploadIdentityInformation(type+"","2","1","",mActivity!=null? mActivity.idType:0);
        }
    }
    /**
     * replaceAll treats limit as a regular expression, so characters such as . or * in it act as
     * patterns rather than literals.
     */
    private String clearLimitStr(String limit,String content){
        return content.replaceAll(limit,"");
    }
    /**
     * Resets the page for the current type. A fresh IDReqBean drops any uploaded image URLs and
     * OCR data, the fields are cleared, and icons, prompts and row visibility follow the type.
     */
    public void changeView() {
        if(mActivity == null){
            return;
        }
        // Replaced before the fields are cleared, so the watchers' checkNext calls already see no
        // images and show the button as disabled.
        mActivity.idReqBean = new IDReqBean();
        idEt.setText("");
        nameEt.setText("");
        typeBindIdBtn.setRotation(0f);//修改旋转角度
        // Both state icons go back to the idle tint; uploadImageSuccess later turns the uploaded
        // side white.
        frontState.setColorFilter(Color.parseColor("#4B526A"));
        backState.setColorFilter(Color.parseColor("#4B526A"));
        // Type 1 is scanned, so it gets scan icons and hides the text fields until an upload
        // succeeds. Types 2 to 5 are photographed and show the fields at once.
        if(type==1) {
            frontState.setImageResource(R.drawable.icon_iden_scan);//身份证正面
            backState.setImageResource(R.drawable.icon_iden_scan);//反面
            frontText.setText(getString(R.string.scan_id_card_positive));
            backText.setText(getString(R.string.scan_id_card_side));
            LinEdit.setVisibility(View.INVISIBLE);
        }else if(type==2){
            frontState.setImageResource(R.drawable.icon_iden_takepic);//身份证正面
            backState.setImageResource(R.drawable.icon_iden_takepic);//反面
            frontText.setText(getString(R.string.take_picture_id_card_positive));
            backText.setText(getString(R.string.take_picture_id_card_side));
            LinEdit.setVisibility(View.VISIBLE);
        }else if(type == 3 || type == 5){
            frontState.setImageResource(R.drawable.icon_iden_takepic);//身份证正面
            backState.setImageResource(R.drawable.icon_iden_takepic);//反面
            frontText.setText(getString(R.string.take_picture_pass_card_positive));
            backText.setText(getString(R.string.take_picture_pass_card_reverse));
            LinEdit.setVisibility(View.VISIBLE);
        }else if(type == 4){//护照
            frontState.setImageResource(R.drawable.icon_iden_takepic);
            backState.setImageResource(R.drawable.icon_iden_takepic);
            frontText.setText(getString(R.string.take_picture_passport_positive));
            backText.setText(getString(R.string.take_picture_passport_reverse));
            LinEdit.setVisibility(View.VISIBLE);
        }
        // Passports hide the whole back row, in line with the checks that skip the back image for
        // type 4.
        if(type == 4){
            bindBackRl.setVisibility(View.GONE);
        }else{
            bindBackRl.setVisibility(View.VISIBLE);
        }
        bindbackll.setVisibility(View.VISIBLE);
        bindfrontll.setVisibility(View.VISIBLE);
        // Previews are hidden and prompts shown again, and the picker list and backdrop close with
        // their exit animations.
        front.setVisibility(View.GONE);
        back.setVisibility(View.GONE);
        frontText.setVisibility(View.VISIBLE);
        backText.setVisibility(View.VISIBLE);
        list.setVisibility(View.GONE);
        list.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.popuwindow_down));
        popBg.setVisibility(View.GONE);
        popBg.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_out_250));
    }

    @Override
    public void onResume() {
        super.onResume();
        if(mActivity != null) {
            mActivity.setAnimation(0);
        }
    }

    /**
     * Acts only in drive mode. With both values present, the fields are filled, greyed and made
     * non-focusable so they cannot be edited; if either is empty, the fields are hidden and become
     * focusable again. Setting text runs the watchers, so the button is recomputed.
     */
    public void setEditText(String name, String cardId) {
        if (mActivity != null && mActivity.isNeedDrive) {
            tvIdCardType.setVisibility(View.GONE);
            isShow = false;
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(cardId)) {
                LinEdit.setVisibility(View.VISIBLE);
                nameEt.setText(name);
                nameEt.setTextColor(ResourceUtils.getColor(R.color.nFF778690));
                nameEt.setFocusable(false);
                idEt.setText(cardId);
                idEt.setTextColor(ResourceUtils.getColor(R.color.nFF778690));
                idEt.setFocusable(false);
            } else {
                LinEdit.setVisibility(View.INVISIBLE);
                nameEt.setFocusable(true);
                idEt.setFocusable(true);
            }
        }
    }

    /**
     * Takes an OCR result, which must not be null. In drive mode the values go straight into
     * idReqBean with the current type and are not displayed. Otherwise they fill the fields, where
     * the watchers may cut them (a name over 10 characters for types 1 and 2).
     */
    public void setIDName(EXIDCardResult result) {
        if (mActivity != null && mActivity.isNeedDrive) {
            if (nameEt != null) {
                mActivity.idReqBean.setUser_IDName(result.name);
            }
            if (idEt != null) {
                mActivity.idReqBean.setUser_cardID(result.cardnum);
            }
            mActivity.idReqBean.setCardType(type + "");
        } else {
            if (nameEt != null) {
                nameEt.setText(result.name);
            }
            if (idEt != null) {
                idEt.setText(result.cardnum);
            }
            // Checks the OCR result itself, not the possibly truncated field text.
            if (TextUtils.isEmpty(result.name) || TextUtils.isEmpty(result.cardnum)) {
                showToast("身份证信息识别失败，请上传清晰的身份证照片");
            }
        }
    }

    /*显示上传进度部分ui*/
    private void showUploadProgressUI(int status,int currentViewID ){
        // Status 1 is uploading, 2 is done and 3 is failed. Any other status, or a view id that
        // names neither side, leaves the layout unchanged.
        if (currentViewID == R.id.bind_front) {//显示正面进度部分的UI
            switch (status){
                case 1:
                    // The idle tap area is hidden and the overlay shown, with only its uploading
                    // part visible.
                    bindfrontll.setVisibility(View.GONE);
                    rl_FrontLoading.setVisibility(View.VISIBLE);
                    ll_front_uploading.setVisibility(View.VISIBLE);
                    ll_front_uploadFail.setVisibility(View.GONE);
                    break;
                case 2:
                    // Success only swaps the tap area and the overlay. The inner uploading and
                    // failed layouts keep their last state until the next status 1 or 3 resets
                    // them.
                    bindfrontll.setVisibility(View.VISIBLE);
                    rl_FrontLoading.setVisibility(View.GONE);
                    break;
                case 3:
                    // Failure keeps the overlay up with the failed layout visible, which is the
                    // state the R.id.rl_front_loading retry tap checks for.
                    bindfrontll.setVisibility(View.GONE);
                    rl_FrontLoading.setVisibility(View.VISIBLE);
                    ll_front_uploading.setVisibility(View.GONE);
                    ll_front_uploadFail.setVisibility(View.VISIBLE);
                    // Reports a failure ("2") for the front, with the card type as the first value.
                    RentalEventReporter.getInstance().reportUploadIdentityInformation(type+"","1","2","",mActivity != null ? mActivity.idType:0);
                    break;
                default:
                    break;
            }
        }else if(currentViewID == R.id.bind_back){
            // The back side mirrors the front and reports "2" as the side value on failure.
            switch (status){
                case 1:
                    bindbackll.setVisibility(View.GONE);
                    rl_back_loading.setVisibility(View.VISIBLE);
                    ll_back_uploading.setVisibility(View.VISIBLE);
                    ll_back_uploadFail.setVisibility(View.GONE);
                    break;
                case 2:
                    bindbackll.setVisibility(View.VISIBLE);
                    rl_back_loading.setVisibility(View.GONE);
                    break;
                case 3:
                    bindbackll.setVisibility(View.GONE);
                    rl_back_loading.setVisibility(View.VISIBLE);
                    ll_back_uploading.setVisibility(View.GONE);
                    ll_back_uploadFail.setVisibility(View.VISIBLE);
                    RentalEventReporter.getInstance().reportUploadIdentityInformation(type+"","2","2","",mActivity != null ? mActivity.idType :0 );
                    break;
            }
        }
    }

    public void showViewID(){

    }

}
