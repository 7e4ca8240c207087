/*
 * Drives the identity-document step of certification: the user picks one of five document types,
 * captures the front and back, types a name and document number, and submits after a chain of
 * checks and confirmation dialogs. Camera launches, uploads, the request bean idReqBean, the OCR
 * failure counter and the final request all sit on the host CertificationActivity, which calls
 * back into loadLocalImg, uploadImageSuccess, uploadImageFail, setIDName and setState. The int
 * field type, 1 to 5, selects the labels, camera codes, length caps and checks that apply.
 * currentViewID records which side a pending camera result belongs to. Paths that change an image
 * URL or a text field end in checkNext, which recolours the submit button.
 */
package com.jaldelin.dalvivo.module.certification.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import butterknife.OnLongClick;

import com.bumptech.glide.RequestBuilder;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.GlideRoundTransform;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.model.bindid.IDReqBean;
import com.jaldelin.dalvivo.model.bindid.IDRespBean;
import com.jaldelin.dalvivo.module.base.fragment.BaseFragment;
import com.jaldelin.dalvivo.module.certification.CertificationActivity;
import com.jaldelin.dalvivo.module.certification.CertificationBean;
import com.jaldelin.dalvivo.module.home.activity.HomeActivity;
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

import app.common.AppPrefs;
import app.common.CustomerServiceHelper;
import app.common.DisplayUtils;
import app.common.PopupBuilder;
import app.common.RentalEventReporter;
import app.common.ThrottleGuard;

import home.ConfigManager;

/**
 * Fragment whose bound views cover the type picker, two capture panels with loading and failure
 * overlays, the name and number inputs, and a result panel that setState and setSuccess switch to.
 */
public class BindIdFragment extends BaseFragment {

    /**
     * Preview for the front image. Its id is compared with currentViewID in loadLocalImg and
     * uploadImageSuccess, while onClick stores R.id.bind_front, so it must stay bound to that id.
     */
    @BindView(R.id.bind_front)
    public ImageView front;
    @BindView(R.id.bind_back)
    public ImageView back;

    @BindView(R.id.bind_id_btn_next)
    public TextView btnNext;

    /**
     * State icon for each side, switched between scan, take-picture and uploaded drawables by type
     * and by upload result.
     */
    @BindView(R.id.front_state)
    public ImageView frontState;
    @BindView(R.id.back_state)
    public ImageView backState;
    @BindView(R.id.front_text)
    public TextView frontText;
    @BindView(R.id.back_text)
    public TextView backText;

    @BindView(R.id.id_et)
    public EditText idEt;
    @BindView(R.id.name_et)
    public EditText nameEt;
    /**
     * Container for the whole back side; changeView hides it when type is 4, the one type whose
     * checks skip the back image.
     */
    @BindView(R.id.bind_back_rl)
    public View bindBackRl;

    /**
     * Placeholder layouts for each side; showUploadProgressUI hides them while that side's loading
     * overlay is up.
     */
    @BindView(R.id.ll_bind_back)
    public View bindbackll;
    @BindView(R.id.ll_bind_front)
    public View bindfrontll;

    /**
     * Dimmed backdrop and the type list above it; the list is closed by the top toggle, by a tap
     * on the backdrop, or by changeView.
     */
    @BindView(R.id.pop_bg)
    public View popBg;
    @BindView(R.id.list)
    public View list;
    @BindView(R.id.reason)
    public TextView reason;
    @BindView(R.id.jump_home)
    public View jump_home;

    @BindView(R.id.success_rl)
    public View success;
    @BindView(R.id.success_img)
    public View success_img;

    /**
     * Overlay for a side, holding an uploading row and a failure row; tapping it while the failure
     * row shows re-queues the stored local path.
     */
    @BindView(R.id.rl_front_loading)
    public RelativeLayout rl_FrontLoading;

    @BindView(R.id.rl_back_loading)
    public RelativeLayout rl_back_loading;
    @BindView(R.id.ll_front_uploading)
    public LinearLayout ll_front_uploading;
    @BindView(R.id.ll_front_uploadFail)
    public LinearLayout ll_front_uploadFail;
    @BindView(R.id.ll_back_uploading)
    public LinearLayout ll_back_uploading;
    @BindView(R.id.ll_back_uploadFail)
    public LinearLayout ll_back_uploadFail;

    @BindView(R.id.bind_id_linEdit)
    public LinearLayout LinEdit;
    @BindView(R.id.bind_id_linPhoto)
    public LinearLayout LinPhoto;



    /**
     * Status text in the result panel, filled by setState and setSuccess.
     */
    @BindView(R.id.conrim)
    public TextView confirm;

    /**
     * Rejection box made visible only by setState status 2, together with the tip text passed in.
     */
    @BindView(R.id.rl_auditFailLayout)
    public RelativeLayout rl_auditFailLayout;
    @BindView(R.id.tv_auditTipsInfo)
    public TypefaceTextView tv_auditTipsInfo;

    @BindView(R.id.rela_bind)
    public RelativeLayout  RelaBind;
    /**
     * Arrow beside the title that is rotated 180 degrees while the type list is open; initData
     * makes it visible when ConfigManager allows user certification.
     */
    @BindView(R.id.type_bindid)
    public ImageView typeBindIdBtn;
    @BindView(R.id.dalvivo_title)
    public TextView tvTitle;
    /**
     * Type list labels. type 1 maps to first, 2 to second, 3 to third, 4 to fifth and 5 to forth,
     * so for types 4 and 5 the label names are swapped.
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
    /**
     * Placeholder hidden as soon as setState runs.
     */
    @BindView(R.id.default_view)
    public View defaultView;
    @BindView(R.id.defeate_ll)
    public View defeateLl;


    public static final int OCR_ID_FRONT = 101;//OCR识别证件正面
    public static final int OCR_ID_BACK = 202;//OCR识别证件背面
    private static final int PAGE_INTO_LIVENESS = 1208;
    /**
     * Name and number last taken from an OCR result by either setIDName overload.
     */
    private String cardId;
    private String name;
    private boolean isFrontFirst;//点击扫描过证件正面
    private boolean isBackFirst;//点击扫描过证件反面
    /**
     * Host activity, cast in onAttach; most methods reach idReqBean, mDialogLayer, bean and the
     * camera methods through it.
     */
    private CertificationActivity mActivity;
    public File file;
    //当前点击的是那个控件
    public int currentViewID;
    //记录证件信息的展示，扫描和拍照的展示需要注意
    private int type = 1;
    /**
     * Whether the type list may be opened, read from ConfigManager in initData; while false the
     * top toggle only sets its analytics property.
     */
    private boolean isShow = true;

    /**
     * Local file path of the last picture per side, index 0 for front and 1 for back, set in
     * loadLocalImg and handed back to the upload queue when a failed overlay is tapped.
     */
    private String[] uploadPathStr = new String[3];//记录用于上传的路径


    /**
     * One handler for all bound clicks. Branches that finish with break are tracked by the single
     * trackViewOnClick call at the end; branches that return early make that call themselves, so
     * each click is tracked once on every path.
     */
    @OnClick({2131362156, 2131365023, 2131362154, 2131365022, 2131366083, 2131366000, 2131362157, 2131367231,
            2131365685, 2131368565, 2131368567, 2131368568, 2131368566, 2131368564, 2131367071, 2131364015})
    @SensorsDataInstrumented
    public void onClick(View clickView) {
        // Only the jump_home branch assigns this.
        Intent intent = null;
        switch (clickView.getId()) {
            // The five type branches share one pattern: reset the colour of the label the old type
            // highlighted, store the new type, highlight its label, retitle, then call changeView.
            // Picking the current type again still runs changeView and clears uploads and inputs.
            case R.id.type_bindid_fifth:

                if (type == 1) {
                    first.setTextColor(getResources().getColor(R.color.nFF272828));
                } else if (type == 2) {
                    second.setTextColor(getResources().getColor(R.color.nFF272828));
                } else if (type == 3) {
                    third.setTextColor(getResources().getColor(R.color.nFF272828));
                } else if (type == 4) {
                    fifth.setTextColor(getResources().getColor(R.color.nFF272828));
                } else if (type == 5) {
                    forth.setTextColor(getResources().getColor(R.color.nFF272828));
                }
                // Passport is type 4, highlighted on the label bound as fifth.
                type = 4;
                fifth.setTextColor(getResources().getColor(R.color.n6034FF));
                tvTitle.setText(getResources().getText(R.string.foreign_passport));
                // changeView runs after type is set because it reads the new type to pick labels,
                // icons and whether the back side shows.
                changeView();


                break;
            case R.id.type_bindid_forth:
                if (type == 1) {
                    first.setTextColor(getResources().getColor(R.color.nFF272828));
                } else if (type == 2) {
                    second.setTextColor(getResources().getColor(R.color.nFF272828));
                } else if (type == 3) {
                    third.setTextColor(getResources().getColor(R.color.nFF272828));
                } else if (type == 4) {
                    fifth.setTextColor(getResources().getColor(R.color.nFF272828));
                } else if (type == 5) {
                    forth.setTextColor(getResources().getColor(R.color.nFF272828));
                }
                // type 5 is highlighted on the label bound as forth.
                type = 5;
                tvTitle.setText(getResources().getText(R.string.taiwan_pass));
                forth.setTextColor(getResources().getColor(R.color.n6034FF));
                changeView();


                break;
            case R.id.type_bindid_third:
                if (type == 1) {
                    first.setTextColor(getResources().getColor(R.color.nFF272828));
                } else if (type == 2) {
                    second.setTextColor(getResources().getColor(R.color.nFF272828));
                } else if (type == 3) {
                    third.setTextColor(getResources().getColor(R.color.nFF272828));
                } else if (type == 4) {
                    fifth.setTextColor(getResources().getColor(R.color.nFF272828));
                } else if (type == 5) {
                    forth.setTextColor(getResources().getColor(R.color.nFF272828));
                }
                type = 3;
                third.setTextColor(getResources().getColor(R.color.n6034FF));
                tvTitle.setText(getResources().getText(R.string.gangao_pass));
                changeView();

                break;
            case R.id.type_bindid_second:
                if (type == 1) {
                    first.setTextColor(getResources().getColor(R.color.nFF272828));
                } else if (type == 2) {
                    second.setTextColor(getResources().getColor(R.color.nFF272828));
                } else if (type == 3) {
                    third.setTextColor(getResources().getColor(R.color.nFF272828));
                } else if (type == 4) {
                    fifth.setTextColor(getResources().getColor(R.color.nFF272828));
                } else if (type == 5) {
                    forth.setTextColor(getResources().getColor(R.color.nFF272828));
                }
                type = 2;
                second.setTextColor(getResources().getColor(R.color.n6034FF));
                tvTitle.setText(getResources().getText(R.string.soldier_card));
                changeView();
                break;
            case R.id.type_bindid_first:
                if (type == 1) {
                    first.setTextColor(getResources().getColor(R.color.nFF272828));
                } else if (type == 2) {
                    second.setTextColor(getResources().getColor(R.color.nFF272828));
                } else if (type == 3) {
                    third.setTextColor(getResources().getColor(R.color.nFF272828));
                } else if (type == 4) {
                    fifth.setTextColor(getResources().getColor(R.color.nFF272828));
                } else if (type == 5) {
                    forth.setTextColor(getResources().getColor(R.color.nFF272828));
                }
                type = 1;
                tvTitle.setText(getResources().getText(R.string.identity_card));
                first.setTextColor(getResources().getColor(R.color.n6034FF));
                changeView();
                break;
            // Opens the type list with a fade-in backdrop and a flipped arrow, or closes it with
            // the reverse animations; the backdrop's current visibility decides which.
            case R.id.top:
                if (isShow){
                    if (popBg.getVisibility() == View.GONE) {
                        showTypePop();
                        popBg.setVisibility(View.VISIBLE);
                        popBg.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_250));
                        typeBindIdBtn.setImageResource(R.drawable.icon_charge_map_more);
                        typeBindIdBtn.setRotation(180);
                    } else {
                        list.setVisibility(View.GONE);
                        list.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.popuwindow_down_center));
                        typeBindIdBtn.setImageResource(R.drawable.icon_charge_map_more);
                        typeBindIdBtn.setRotation(0);
                        popBg.setVisibility(View.GONE);
                        popBg.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_out_250));
                    }
                }
                // The analytics property is set whether or not the list was toggled.
                try {
                    SensorsDataAPI.sharedInstance().setViewProperties(clickView, new JSONObject().put("elementContent", "bt_zjlxxz"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Tapping the backdrop closes the list the same way the toggle does.
            case R.id.pop_bg:
                list.setVisibility(View.GONE);
                list.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.popuwindow_down_center));
                typeBindIdBtn.setImageResource(R.drawable.icon_charge_map_more);
                typeBindIdBtn.setRotation(0);
                popBg.setVisibility(View.GONE);
                popBg.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_out_250));
                break;
            // Records the side in currentViewID so a later camera or upload result routes to it.
            // The path goes back to the activity's upload queue only when the failure row is
            // visible and a local path is stored; a tap while uploading changes nothing else.
            case R.id.rl_back_loading:
                currentViewID = R.id.bind_back;

                //当上传失败或者上传中断的时候
                if (ll_back_uploadFail.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(uploadPathStr[1])) {
                    //添加到上传队列
                    mActivity.addUploadParams(uploadPathStr[1]);
                }
                break;


            // Same retry rule as the back overlay, using index 0 of uploadPathStr.
            case R.id.rl_front_loading:
                currentViewID = R.id.bind_front;

                //当上传失败或者上传中断的时候
                if (ll_front_uploadFail.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(uploadPathStr[0])) {
                    //添加到上传队列
                    mActivity.addUploadParams(uploadPathStr[0]);
                }
                break;

            // The front image and its placeholder layout fall through to the same code.
            case R.id.bind_front://正面

            case R.id.ll_bind_front://正面剪刀差布局
                // The first tap per fragment instance shows an example dialog and the camera opens
                // from its confirm button; later taps open the camera directly. The flag is set
                // before the dialog is shown, so the next tap skips the example whatever happened
                // to it. With mActivity null the flag stays false and nothing opens.
                if (!isFrontFirst) {
                    //第一次点击，弹出提示框
                    if ((mActivity != null)) {
                        isFrontFirst = true;
                        // Inflated with a null parent because the dialog, not this fragment, hosts
                        // the view.
                        View  view = LayoutInflater.from(mActivity).inflate(R.layout.certificate_upload_dailog_layout, null);
                        ImageView certificateImage = view.findViewById(R.id.img_certificate);
                        ImageView wrong1 = view.findViewById(R.id.img_wrong1);
                        ImageView wrong2 = view.findViewById(R.id.img_wrong2);
                        ImageView wrong3 = view.findViewById(R.id.img_wrong3);
                        // The example images are swapped for front-side ones; the back dialog
                        // below shows the layout as inflated.
                        certificateImage.setImageResource(R.drawable.img_idcard_front);
                        wrong1.setImageResource(R.drawable.img_idcard_front_wrong1);
                        wrong2.setImageResource(R.drawable.img_idcard_front_wrong2);
                        wrong3.setImageResource(R.drawable.img_idcard_front_wrong3);


                        // mDialogLayer is handed to the dialog as its top view, and each dismiss
                        // listener in this class hides it again.
                        new DarkDialog.Builder(mActivity)
                                .setCustomView(view)
                                .setTitle("证件上传示例")
                                .setMessage(getString(R.string.know))
                                .setCloseVisible(false)
                                .setCancelVisible(false)
                                .setTopView(mActivity.mDialogLayer)
                                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                                    @Override
                                    public void onClick(DarkDialog darkDialog) {
                                        darkDialog.dismiss();


                                        // Type 1 passes OCR_ID_FRONT with true; other types pass
                                        // their own type value with false. currentViewID is set
                                        // before launching so loadLocalImg can route the result.
                                        if (type ==1){
                                            currentViewID = R.id.bind_front;
                                            mActivity.startOrcCamera(OCR_ID_FRONT, true);
                                        }else {
                                            currentViewID = R.id.bind_front;
                                            mActivity.startOrcCamera(type, false);
                                        }

                                    }
                                })
                                .setDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        mActivity.mDialogLayer.setVisibility(View.GONE);
                                    }
                                }).build().show();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(clickView);
                    return;
                }
                // Same camera launch as the dialog's confirm button, for taps after the first.
                if (type ==1){
                    currentViewID = R.id.bind_front;
                    mActivity.startOrcCamera(OCR_ID_FRONT, true);
                }else {
                    currentViewID = R.id.bind_front;
                    mActivity.startOrcCamera(type, false);
                }
                try {
                    SensorsDataAPI.sharedInstance().setViewProperties(clickView, new JSONObject().put("elementContent", "bt_sfzzm"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;


            case R.id.bind_back://反面
            case R.id.ll_bind_back://反面剪刀差布局
                // Same first-tap rule as the front, with its own flag, so each side shows its
                // example once.
                if (!isBackFirst) {
                    //第一次点击，弹出提示框
                    if ((mActivity != null)) {
                        isBackFirst = true;
                        View   view = LayoutInflater.from(mActivity).inflate(R.layout.certificate_upload_dailog_layout, null);
                        new DarkDialog.Builder(mActivity)
                                .setCustomView(view)
                                .setTitle("证件上传示例")
                                .setMessage(getString(R.string.know))
                                .setCloseVisible(false)
                                .setCancelVisible(false)
                                .setTopView(mActivity.mDialogLayer)
                                .setConfirmListener(new DarkDialog.ButtonClickListener() {
                                    @Override
                                    public void onClick(DarkDialog darkDialog) {
                                        darkDialog.dismiss();
                                        // Back-side camera codes: type 1 passes OCR_ID_BACK with
                                        // true; type 2 passes 60, and types 3, 4 and 5 pass 40,
                                        // all with false. A type outside 1 to 5 sets currentViewID
                                        // but opens nothing.
                                        if (type ==1){
                                            currentViewID = R.id.bind_back;
                                            mActivity.startOrcCamera(OCR_ID_BACK, true);
                                        }else {
                                            currentViewID = R.id.bind_back;
                                            switch (type){
                                                case 2:
                                                    mActivity.startOrcCamera(60, false);
                                                    break;
                                                case 3:
                                                    mActivity.startOrcCamera(40, false);
                                                    break;
                                                case 4:
                                                    mActivity.startOrcCamera(40, false);//这里证件复用护照的界面就行，没有做区分
                                                    break;

                                                case 5:
                                                    mActivity.startOrcCamera(40, false);//这里证件复用护照的界面就行，没有做区分
                                                    break;
                                            }
                                        }

                                    }
                                })
                                .setDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        mActivity.mDialogLayer.setVisibility(View.GONE);
                                    }
                                }).build().show();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(clickView);
                    return;
                }
                // Same mapping as in the dialog above.
                if (type ==1){
                    currentViewID = R.id.bind_back;
                    mActivity.startOrcCamera(OCR_ID_BACK, true);
                }else {
                    currentViewID = R.id.bind_back;
                    switch (type){
                        case 2:
                            mActivity.startOrcCamera(60, false);
                            break;
                        case 3:
                            mActivity.startOrcCamera(40, false);
                            break;
                        case 4:
                            mActivity.startOrcCamera(40, false);//这里证件复用护照的界面就行，没有做区分
                            break;

                        case 5:
                            mActivity.startOrcCamera(40, false);//这里证件复用护照的界面就行，没有做区分
                            break;
                    }
                }
                try {
                    SensorsDataAPI.sharedInstance().setViewProperties(clickView, new JSONObject().put("elementContent", "bt_sfzfm"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Submission proceeds only when ThrottleGuard.shouldTrigger returns true for this
            // button's id; otherwise the click is only tracked at the end.
            case R.id.bind_id_btn_next://提交
                if (ThrottleGuard.shouldTrigger(R.id.bind_id_btn_next)) {
                    try {
                        SensorsDataAPI.sharedInstance().setViewProperties(clickView, new JSONObject().put("elementContent", "bt_sc"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Checks run in order and stop at the first failure with a toast: front image
                    // URL, back image URL unless type 4, non-empty name, document number, then
                    // name characters.
                    if (CheckLogicUtil.isEmpty(mActivity.idReqBean.getOcr_cardImg_f())) {
                        DialogUtil.ToastMessage(R.string.error_idcard_front);
                        SensorsDataAutoTrackHelper.trackViewOnClick(clickView);
                        return;
                    } else if (type != 4 && CheckLogicUtil.isEmpty(mActivity.idReqBean.getOcr_cardImg_b())) {
                        DialogUtil.ToastMessage(R.string.error_idcard_back);
                        SensorsDataAutoTrackHelper.trackViewOnClick(clickView);
                        return;
                    } else if (CheckLogicUtil.isEmpty(nameEt.getText().toString())) {
                        DialogUtil.ToastMessage(R.string.name_not_empty);
                        SensorsDataAutoTrackHelper.trackViewOnClick(clickView);
                        return;
                    } else if (type == 1 && !idEt.getText().toString().matches("^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$") || idEt.getText().length() < 8 || idEt.getText().length() > 21) {
                        DialogUtil.ToastMessage(R.string.please_input_right_id_card);
                        SensorsDataAutoTrackHelper.trackViewOnClick(clickView);
                        return;
                    } else if ((type == 1 || type == 2) && !nameEt.getText().toString().matches("^[\u4e00-\u9fa5A-Za-z0-9]{1,10}$")) {
                        DialogUtil.ToastMessage(R.string.name1_can_not_contain_special_char);
                        SensorsDataAutoTrackHelper.trackViewOnClick(clickView);
                        return;
                    }
                    // When the config switch equals "1" and type is 1, a missing OCR card number
                    // blocks submission with the configured failure text and a customer-service
                    // button.
                    if (mActivity.bean != null && TextUtils.equals("1", mActivity.bean.getOcrFailureSwitch()) && type == 1) {
                        if (mActivity.idReqBean == null || TextUtils.isEmpty(mActivity.idReqBean.getOcr_cardID())) {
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
                                        public void onDismiss(DialogInterface dialog) {
                                            mActivity.mDialogLayer.setVisibility(View.GONE);
                                        }
                                    })
                                    .setConfirmListener(new DarkDialog.ButtonClickListener() {
                                        @Override
                                        public void onClick(DarkDialog darkDialog) {
                                            darkDialog.dismiss();
                                        }
                                    })
                                    .setCancelListener(new DarkDialog.ButtonClickListener() {
                                        @Override
                                        public void onClick(DarkDialog darkDialog) {
                                            // Opens customer service with the code GF007 and the
                                            // activity's customerListBean before closing the
                                            // dialog.
                                            CustomerServiceHelper.showCustomerService(mActivity, "GF007", mActivity.customerListBean, "");
                                            darkDialog.dismiss();
                                        }
                                    })
                                    .build().show();
                            SensorsDataAutoTrackHelper.trackViewOnClick(clickView);
                            return;
                        }
                    }
                    // Second gate under the same switch, entered when OCR read a number and the
                    // typed one differs. TextUtils.equals compares the String with the Editable
                    // character by character, so only the text matters.
                    if (mActivity.bean != null && TextUtils.equals("1", mActivity.bean.getOcrFailureSwitch()) && type == 1) {
                        if (mActivity.idReqBean != null && !TextUtils.equals(mActivity.idReqBean.getOcr_cardID(), idEt.getText())) {
                            // The activity's counter lets the mismatch dialog block the first
                            // getOcrFailureCount() attempts. With a count of 2 and idNum at 0, the
                            // first two mismatched submits raise idNum to 1 and then 2 and stop;
                            // the third falls through to the handling check below.
                            if (mActivity.bean != null && mActivity.bean.getOcrFailureCount() > mActivity.idNum) {
                                mActivity.idNum++;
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
                                            public void onDismiss(DialogInterface dialog) {
                                                mActivity.mDialogLayer.setVisibility(View.GONE);
                                            }
                                        })
                                        .setConfirmListener(new DarkDialog.ButtonClickListener() {
                                            @Override
                                            public void onClick(DarkDialog darkDialog) {
                                                darkDialog.dismiss();
                                            }
                                        })
                                        .setCancelListener(new DarkDialog.ButtonClickListener() {
                                            @Override
                                            public void onClick(DarkDialog darkDialog) {
                                                CustomerServiceHelper.showCustomerService(mActivity, "GF007", mActivity.customerListBean, "");
                                                darkDialog.dismiss();
                                            }
                                        })
                                        .build().show();
                                SensorsDataAutoTrackHelper.trackViewOnClick(clickView);
                                return;
                            }
                            // Once the count is used up, a handling value of "1" blocks every
                            // mismatched submit; any other value lets it reach the confirmation
                            // dialog.
                            if (mActivity.bean != null && TextUtils.equals("1", mActivity.bean.getOcrFailureHandling())) {
                                new DarkDialog.Builder(mActivity)
                                        .setMessage(ResourceUtils.getString(R.string.know))
                                        .setCancelVisible(true)
                                        .setCancelText("联系客服")
                                        .setCloseVisible(false)
                                        .setTitle("识别错误提示")
                                        .setContent(mActivity.bean.getOcrFailureDesc())
                                        .setTopView(mActivity.mDialogLayer)
                                        .setDismissListener(new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialog) {
                                                mActivity.mDialogLayer.setVisibility(View.GONE);
                                            }
                                        })
                                        .setConfirmListener(new DarkDialog.ButtonClickListener() {
                                            @Override
                                            public void onClick(DarkDialog darkDialog) {
                                                darkDialog.dismiss();
                                            }
                                        })
                                        .setCancelListener(new DarkDialog.ButtonClickListener() {
                                            @Override
                                            public void onClick(DarkDialog darkDialog) {
                                                CustomerServiceHelper.showCustomerService(mActivity, "GF007", mActivity.customerListBean, "");
                                                darkDialog.dismiss();
                                            }
                                        })
                                        .build().show();
                                SensorsDataAutoTrackHelper.trackViewOnClick(clickView);
                                return;
                            }
                        }
                    }
                    // All checks passed: a final confirmation whose confirm button asks the
                    // activity to send the request through reqRelationToUserValidate; cancel only
                    // closes the dialog.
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
                                public void onDismiss(DialogInterface dialog) {
                                    mActivity.mDialogLayer.setVisibility(View.GONE);
                                }
                            })
                            .setConfirmListener(new DarkDialog.ButtonClickListener() {
                                @Override
                                public void onClick(DarkDialog darkDialog) {
                                    mActivity.reqRelationToUserValidate();
                                    darkDialog.dismiss();
                                }
                            })
                            .setCancelListener(new DarkDialog.ButtonClickListener() {
                                @Override
                                public void onClick(DarkDialog darkDialog) {
                                    darkDialog.dismiss();
                                }
                            })
                            .build().show();
                }
                break;
            // Opens HomeActivity with the extra tab set to the string "0".
            case R.id.jump_home:
                intent = new Intent(getContext(), HomeActivity.class);
                intent.putExtra("tab", String.valueOf(0));
                ViewUtil.startActivity(intent);
                break;

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(clickView);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (CertificationActivity) context;
    }
    /**
     * Handles long presses on both sides and their placeholders. The front passes 1 and the back 6
     * to startCustomCamera, and currentViewID is set first so the result reaches the right side.
     */
    @OnLongClick({R.id.bind_front, R.id.bind_back,R.id.ll_bind_front,R.id.ll_bind_back})
    public boolean onLongClick(View clickView) {
        switch (clickView.getId()) {
            case R.id.bind_front://正面剪刀差布局
                case R.id.ll_bind_front:
                // Long-press opens the custom camera only for type 1, and is then consumed so the
                // ordinary click does not run as well.
                if (type == 1) {
                    currentViewID = R.id.bind_front;
                    mActivity.startCustomCamera(1);
                }
                break;
            case R.id.bind_back://反面
            case R.id.ll_bind_back://反面剪刀差布局
                if (type == 1) {
                    currentViewID = R.id.bind_back;
                    mActivity.startCustomCamera(6);
                }
                break;
        }
        return type == 1;
    }


    @Override
    public void initData() {
        isShow = ConfigManager.getInstance().isShowUserCertification();
        if (isShow) {
            typeBindIdBtn.setVisibility(View.VISIBLE);
        }
        nameEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // For types 1 and 2 the name is cut to 10 characters. The watcher removes itself
                // first because editable.replace would otherwise call afterTextChanged again from
                // inside itself.
                if (type == 1 || type == 2) {
                    String ed_text = editable.toString();
                    nameEt.removeTextChangedListener(this);  // remove监听器
                    // 以下为业务逻辑
                    if (editable.length() > 10) {
                        // The cursor stays where it was unless the shorter text ends before it.
                        // Example: pasting 12 characters leaves the cursor at 12; the text is cut
                        // to 10, so the cursor is clamped to 10. trim can shorten the text below
                        // 10, and the clamp covers that too.
                        int tempSelection = Selection.getSelectionEnd(editable);
                        String text = ed_text.substring(0, 10);
                        editable.replace(0, editable.length(), text.trim());
                        editable = nameEt.getText();
                        int len = editable.length();
                        if (tempSelection > len) {
                            tempSelection = editable.length();
                        }
                        Selection.setSelection(editable, tempSelection);
                    }
                    nameEt.addTextChangedListener(this);   // add监听器
                    // For types 1 and 2, the button state is refreshed after the text is trimmed.
                    checkNext();
                } else {
                    checkNext();
                }
            }
        });
        idEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Types 1 and 2 cap the number at 18 characters and the others at 21, the same
                // upper bound that checkNext and submit use. setText would re-enter this watcher,
                // so it is removed around the change and re-added after checkNext.
                if (type == 1 || type == 2) {
                    idEt.removeTextChangedListener(this);  // remove监听器
                    // 以下为业务逻辑
                    if (editable.length() > 18) {
                        // Example: a 19th character typed with the cursor at 19 resets the text to
                        // the first 18 and clamps the cursor to 18.
                        int tempSelection = Selection.getSelectionEnd(editable);
                        String text = editable.toString().substring(0, 18);
                        idEt.setText(text);
                        editable = idEt.getText();
                        int len = editable.length();
                        if (tempSelection > len) {
                            tempSelection = editable.length();
                        }
                        Selection.setSelection(editable, tempSelection);
                    }
                    checkNext();
                    idEt.addTextChangedListener(this);
                } else {
                    idEt.removeTextChangedListener(this);  // remove监听器
                    // 以下为业务逻辑
                    if (editable.length() > 21) {
                        int tempSelection = Selection.getSelectionEnd(editable);
                        String text = editable.toString().substring(0, 21);
                        idEt.setText(text);
                        editable = idEt.getText();
                        int len = editable.length();
                        if (tempSelection > len) {
                            tempSelection = editable.length();
                        }
                       Selection.setSelection(editable, tempSelection);
                    }
                    checkNext();
                    idEt.addTextChangedListener(this);
                }
            }
        });
        checkNext();
    }






    /**
     * Makes the jump-home entry visible through ViewUtil.
     */
    public void setNeedShowJump() {

        ViewUtil.setVisibility(jump_home, true);
    }

    /**
     * Called with a local picture path after capture. It ignores empty paths and a missing or
     * destroyed host, stores the path by currentViewID, previews it through
     * GlideRoundTransform(2), and switches that side to the uploading overlay. A currentViewID
     * matching neither side stores nothing, and showUploadProgressUI then changes nothing.
     */
    public void loadLocalImg(String imgPath) {
        if (TextUtils.isEmpty(imgPath)) {
            return;
        }
        if (mActivity == null || mActivity.isDestroyed()) {
            return;
        }
        // front.getId() is R.id.bind_front as bound, so both tests compare against the ids that
        // onClick stores.
        if (currentViewID == front.getId()) {
            uploadPathStr[0] = imgPath;
            ((RequestBuilder) GlideUtils.with(this).load(imgPath).transform(new GlideRoundTransform(2))).into(front);
        } else if (currentViewID == R.id.bind_back) {
            uploadPathStr[1] = imgPath;
            ((RequestBuilder) GlideUtils.with(this).load(imgPath).transform(new GlideRoundTransform(2))).into(back);
        }
        //展示加载中提示
        showUploadProgressUI(1, currentViewID);
    }

    /**
     * Upload result for one side, with viewId naming the side. A null result only shows a toast;
     * otherwise the overlay is hidden and the URL is written to both the URL and the plain image
     * fields of idReqBean.
     */
    public void uploadImageSuccess(final UploadImage uploadImage, int viewId) {
        if (uploadImage == null) {
            showToast(getString(R.string.upload_error));
            return;
        }
        if (mActivity == null || mActivity.isDestroyed()) {
            return;
        }
        // The overlay is hidden before the URL check, so an empty URL leaves the placeholder
        // visible with only a toast.
        showUploadProgressUI(2, viewId);
        if (viewId == front.getId()) {
            mActivity.idReqBean.setOcr_cardImg_f_url(uploadImage.getUrl());
            mActivity.idReqBean.setOcr_cardImg_f(uploadImage.getUrl());
            // With a URL present, the preview is reloaded from it, the placeholder text is hidden
            // and the state icon shows scanned for type 1 or uploaded for other types. checkImg
            // may then start the cloud check, and checkNext recolours the button.
            if (!CheckLogicUtil.isEmpty(mActivity.idReqBean.getOcr_cardImg_f())) {
                ((RequestBuilder) GlideUtils.with(this).load(mActivity.idReqBean.getOcr_cardImg_f()).transform(new GlideRoundTransform(2))).into(front);
                front.setVisibility(View.VISIBLE);
                frontText.setVisibility(View.GONE);

                if (type ==1){
                    frontState.setImageDrawable(ResourceUtils.getDrawable(R.drawable.icon_scaned_idenity));
                }else {
                    frontState.setImageDrawable(ResourceUtils.getDrawable(R.drawable.icon_photouploaded_idenity));
                }


                checkImg();
                checkNext();
            } else {
                DialogUtil.ToastMessage(R.string.upload_error);
            }
            // Reports type, "1" in this front branch and "1" on this success path. The back branch
            // passes "2" as the second argument, and the failure path in showUploadProgressUI
            // passes "2" as the third; the report is sent even when the URL came back empty.
            RentalEventReporter.getInstance().reportUploadIdentityInformation(type+"", "1", "1", "",mActivity == null?0:mActivity.idType);

        } else if (viewId == R.id.bind_back) {
            mActivity.idReqBean.setOcr_cardImg_b_url(uploadImage.getUrl());
            mActivity.idReqBean.setOcr_cardImg_b(uploadImage.getUrl());
            if (!CheckLogicUtil.isEmpty(mActivity.idReqBean.getOcr_cardImg_b())) {
                ((RequestBuilder) GlideUtils.with(mActivity).load(mActivity.idReqBean.getOcr_cardImg_b()).transform(new GlideRoundTransform(2))).into(back);
                back.setVisibility(View.VISIBLE);
                backText.setVisibility(View.GONE);
                if (type ==1){
                    backState.setImageDrawable(ResourceUtils.getDrawable(R.drawable.icon_scaned_idenity));
                }else {
                    backState.setImageDrawable(ResourceUtils.getDrawable(R.drawable.icon_photouploaded_idenity));
                }

                checkImg();
                checkNext();
            } else {
                DialogUtil.ToastMessage(R.string.upload_error);
            }
            RentalEventReporter.getInstance().reportUploadIdentityInformation(type+"", "2", "1", "",mActivity == null?0:mActivity.idType);

        }
    }



    /**
     * Switches the given side to its failure row; a tap on that overlay then re-queues the stored
     * path in onClick.
     */
    public void uploadImageFail(int viewId) {
        showUploadProgressUI(3, viewId);
    }

    /**
     * uploadState 1 shows the uploading overlay, 2 restores the placeholder, and 3 shows the
     * failure row and reports the failure. Any other viewId or state changes nothing. Cases 1 and
     * 3 set both inner rows each time because case 2 leaves them as they were.
     */
    private void showUploadProgressUI(int uploadState, int viewId) {
        if (viewId == R.id.bind_front) {//正面

            switch (uploadState) {
                case 1://上传前展示加载状态
                    bindfrontll.setVisibility(View.GONE);
                    rl_FrontLoading.setVisibility(View.VISIBLE);

                    ll_front_uploading.setVisibility(View.VISIBLE);
                    ll_front_uploadFail.setVisibility(View.GONE);
                    break;
                case 2://上传结束隐藏加载状态
                    bindfrontll.setVisibility(View.VISIBLE);
                    rl_FrontLoading.setVisibility(View.GONE);
                    break;
                case 3://上传失败
                    bindfrontll.setVisibility(View.GONE);
                    rl_FrontLoading.setVisibility(View.VISIBLE);
                    ll_front_uploading.setVisibility(View.GONE);
                    ll_front_uploadFail.setVisibility(View.VISIBLE);
                    // On failure, the first argument is the card type, as in the success report.
                    RentalEventReporter.getInstance().reportUploadIdentityInformation(type+"", "1", "2", "",mActivity == null?0:mActivity.idType);

                    break;

            }
        } else if (viewId == R.id.bind_back) {//反面

            switch (uploadState) {
                case 1://上传前展示加载状态
                    bindbackll.setVisibility(View.GONE);
                    rl_back_loading.setVisibility(View.VISIBLE);
                    ll_back_uploading.setVisibility(View.VISIBLE);
                    ll_back_uploadFail.setVisibility(View.GONE);

                    break;
                case 2://上传结束隐藏加载状态
                    bindbackll.setVisibility(View.VISIBLE);
                    rl_back_loading.setVisibility(View.GONE);

                    break;
                case 3://上传失败
                    bindbackll.setVisibility(View.GONE);
                    rl_back_loading.setVisibility(View.VISIBLE);
                    ll_back_uploading.setVisibility(View.GONE);
                    ll_back_uploadFail.setVisibility(View.VISIBLE);
                    RentalEventReporter.getInstance().reportUploadIdentityInformation(type+"", "2", "2", "",mActivity == null?0:mActivity.idType);
                    break;
            }
        }
    }

    //校验上传的图片
    private void checkImg() {
        // Starts the server face check only when the host flags cloud OCR, type is 1 and both
        // image URLs are set; the back URL is passed first and the front URL second.
        if (mActivity != null && mActivity.isCloudIDOCR  && type ==1&&
                !TextUtils.isEmpty(mActivity.idReqBean.getOcr_cardImg_f()) &&
                !TextUtils.isEmpty(mActivity.idReqBean.getOcr_cardImg_b())) {
            mActivity.getPresenter().checkFaceResult(mActivity.idReqBean.getOcr_cardImg_b(), mActivity.idReqBean.getOcr_cardImg_f());
        }
    }

    /**
     * Colour rule: front URL set, back URL set unless type 4, non-empty name, for type 1 a number
     * matching the 18-character pattern, for other types at least 8 characters, and at most 21 for
     * all. Example: type 2 with both images, a name and a 7-character number stays grey; one more
     * character turns it green. Only the background changes; the submit branch runs its own
     * checks, including the name pattern left out here.
     */
    private void checkNext() {
        boolean b = !CheckLogicUtil.isEmpty(mActivity.idReqBean.getOcr_cardImg_f())
                && (type == 4 || !CheckLogicUtil.isEmpty(mActivity.idReqBean.getOcr_cardImg_b()))
                && !CheckLogicUtil.isEmpty(nameEt.getText().toString())
                && ((type != 1) || idEt.getText().toString().matches("^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$"))
                && (type == 1 || (idEt.getText().length() >= 8))
                && idEt.getText().length() <= 21;
        if (b) {
            btnNext.setBackgroundResource(R.drawable.button_select_green);
        } else {
            btnNext.setBackgroundResource(R.drawable.bg_black_no_click);
        }
    }

    /**
     * Removes every match of the regular expression ste from ss; ste is read as a pattern, not a
     * literal, and a null ss throws NullPointerException.
     */
    private String clearLimitStr(String ste,String ss){
            return ss.replaceAll(ste,"");
    }

    //在证件类型按钮下方弹出提示
    private void showToastPop() {
        AppPrefs.setPropFirstShowBindId(false);
        PopupBuilder popup = new PopupBuilder();
        popup.inflateIn(getActivity(), R.layout.pop_bindid_toast, getActivity().getWindow().getDecorView());
        View view = popup.getContentView();
        // measure(0, 0) passes UNSPECIFIED specs, so the content reports its natural size before
        // the popup is laid out.
        view.measure(0, 0);
        int measuredHeight = view.getMeasuredHeight();
        int measuredWidth = view.getMeasuredWidth();
        int[] location = new int[2];
        typeBindIdBtn.getLocationOnScreen(location);
        // -2 is the value of ViewGroup.LayoutParams.WRAP_CONTENT. The horizontal offset centres
        // the popup on the arrow's left edge and shifts it 12dp right. Example: arrow at x 300,
        // popup 200 px wide and 12dp equal to 36 px gives 300 - 100 + 36 = 236; the measured
        // height is passed as the last offset.
        popup.setSize(-2, -2).setOffsets(0, location[0] - measuredWidth / 2 + DisplayUtils.dpToPxInt(12), measuredHeight).setOutsideTouchable(true)
                .setAnimationStyle2(R.style.Animation_toast_uptodown).setFocusable(false).show();
    }

    /**
     * Fills the inputs from a server OCR response; a null response or a missing license object
     * changes nothing.
     */
    public void setIDName(IDRespBean idRespBean) {
        //OCR识别返回的身份证信息
        if (idRespBean != null && idRespBean.getUserLicenseVO() != null) {
            cardId = idRespBean.getUserLicenseVO().getOcr_cardID();
            name = idRespBean.getUserLicenseVO().getOcr_IDName();
            // An empty number or name clears all four image fields, returns both sides to the scan
            // placeholder with previews hidden, and shows an OCR error toast, so both sides have
            // to be captured again.
            if (TextUtils.isEmpty(cardId) || TextUtils.isEmpty(name)) {
                mActivity.idReqBean.setOcr_cardImg_f("");
                mActivity.idReqBean.setOcr_cardImg_f_url("");
                mActivity.idReqBean.setOcr_cardImg_b("");
                mActivity.idReqBean.setOcr_cardImg_b_url("");
                bindfrontll.setVisibility(View.VISIBLE);
                frontText.setVisibility(View.VISIBLE);
                bindbackll.setVisibility(View.VISIBLE);
                backText.setVisibility(View.VISIBLE);
                front.setVisibility(View.GONE);
                back.setVisibility(View.GONE);

                frontState.setImageResource(R.drawable.icon_iden_scan);
                backState.setImageResource(R.drawable.icon_iden_scan);
                DialogUtil.ToastMessage(R.string.user_cardid_ocr_error);
                return;
            }

            // setText fires the text watchers, which apply the length caps and call checkNext.
            if (nameEt != null) {
                nameEt.setText(name);
            }
            if (idEt != null) {
                idEt.setText(cardId);
            }
        }
    }

    /**
     * Fills the inputs from a local card-reader result; cardResult must not be null, since its
     * fields are read without a check.
     */
    public void setIDName(EXIDCardResult cardResult) {
        //OCR识别身份证回调
        name = cardResult.name;
        cardId = cardResult.cardnum;
        if (nameEt != null) {
            nameEt.setText(name);
        }
        if (idEt != null) {
            idEt.setText(cardResult.cardnum);
        }
    }


    /**
     * Empties both inputs; the watchers then run checkNext and the button turns grey.
     */
    public void clearIDName(){
        if (nameEt != null) {
            nameEt.setText("");
        }
        if (idEt != null) {
            idEt.setText("");
        }
    }


    /**
     * Copies the typed name and number, and the type as a string, into idReqBean; nothing is
     * copied while either view is unbound.
     */
    public void commitIdCard() {
        if (nameEt != null && idEt != null) {
            String idName = nameEt.getText().toString();
            mActivity.idReqBean.setUser_IDName(idName);
            mActivity.idReqBean.setUser_cardID(idEt.getText().toString());
            mActivity.idReqBean.setCardType(type + "");
        }
    }


    @Override
    public void setViews() {
        // Binds every @BindView field to the inflated root; a bound field read before this is
        // null.
        ButterKnife.bind(this,getRootView());
    }

    @Override
    public View initRootView(LayoutInflater inflater) {
        // Inflated with a null parent, so no parent layout params are applied to the root.
        return inflater.inflate(R.layout.fragment_bind_id, null);
    }

    /**
     * Shows the audit result: 0 is pending with the waiting image, 1 is passed with the complete
     * image, and 2 returns to the form with the rejection tip. Other values only hide defaultView,
     * which is hidden before the null check so it goes away even when the panel views are unbound.
     */
    public void setState(int status, String auditTipsInfo) {
        if (defaultView != null) {
            defaultView.setVisibility(View.GONE);
        }
        if (confirm == null || success == null) {
            return;
        }
        switch (status) {
            case 0:
                confirm.setText(getString(R.string.commit_checking));
                success_img.setBackground(ResourceUtils.getDrawable(R.drawable.img_wait));
                success.setVisibility(View.VISIBLE);
                RelaBind.setVisibility(View.GONE);
                success_img.setVisibility(View.VISIBLE);
                break;
            case 1://认证已完成
                success.setVisibility(View.VISIBLE);
                RelaBind.setVisibility(View.GONE);
                success_img.setVisibility(View.VISIBLE);
                confirm.setText(getString(R.string.congratulations_through_checked));
                success_img.setBackground(ResourceUtils.getDrawable(R.drawable.img_complete));
                break;
            case 2://判定为不通过
                success.setVisibility(View.GONE);
                RelaBind.setVisibility(View.VISIBLE);
                rl_auditFailLayout.setVisibility(View.VISIBLE);
                tv_auditTipsInfo.setText(auditTipsInfo);
                break;
        }
    }

    /**
     * Resets the form for the current type. A new IDReqBean drops uploaded URLs and OCR data. The
     * cleared inputs fire the watchers, so checkNext turns the button grey. Labels and icons
     * switch between scan wording for type 1 and photo wording for the others, and the type list
     * closes.
     */
    public void changeView() {
        if (mActivity != null) {
            // Replaced before the inputs are cleared, so the watchers' checkNext calls read the
            // empty bean.
            mActivity.idReqBean = new IDReqBean();
        }
        idEt.setText("");
        nameEt.setText("");
        if (type == 1) {
            frontState.setImageResource(R.drawable.icon_iden_scan);
            backState.setImageResource(R.drawable.icon_iden_scan);
            frontText.setText(getString(R.string.scan_id_card_positive));
            backText.setText(getString(R.string.scan_id_card_side));
            frontText.setVisibility(View.VISIBLE);
            backText.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            frontState.setImageResource(R.drawable.icon_iden_takepic);
            backState.setImageResource(R.drawable.icon_iden_takepic);
            frontText.setText(getString(R.string.take_picture_id_card_positive));
            backText.setText(getString(R.string.take_picture_id_card_side));
            frontText.setVisibility(View.VISIBLE);
            backText.setVisibility(View.VISIBLE);
        } else if (type == 4) {
            frontState.setImageResource(R.drawable.icon_iden_takepic);
            backState.setImageResource(R.drawable.icon_iden_takepic);
            frontText.setText(getString(R.string.take_picture_passport_positive));
            backText.setText(getString(R.string.take_picture_passport_reverse));
            frontText.setVisibility(View.VISIBLE);
            backText.setVisibility(View.VISIBLE);
        }else if (type == 3 || type == 5){
            frontState.setImageResource(R.drawable.icon_iden_takepic);
            backState.setImageResource(R.drawable.icon_iden_takepic);
            frontText.setText(getString(R.string.take_picture_pass_card_positive));
            backText.setText(getString(R.string.take_picture_pass_card_reverse));
            frontText.setVisibility(View.VISIBLE);
            backText.setVisibility(View.VISIBLE);
        }
        // Type 4 hides the back container, matching checkNext and submit, which skip the back
        // image for type 4.
        if (type == 4){
            bindBackRl.setVisibility(View.GONE);
        }else {
            bindBackRl.setVisibility(View.VISIBLE);
        }
        // Both sides return to their placeholders with previews hidden.
        bindbackll.setVisibility(View.VISIBLE);
        bindfrontll.setVisibility(View.VISIBLE);
        front.setVisibility(View.GONE);
        back.setVisibility(View.GONE);

        list.setVisibility(View.GONE);
        list.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.popuwindow_down_center));
        typeBindIdBtn.setImageResource(R.drawable.icon_charge_map_more);
        typeBindIdBtn.setRotation(0);
        popBg.setVisibility(View.GONE);
        popBg.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_out_250));
    }




    public void showViewFace() {
    }

    public void showViewID() {
    }

    /**
     * Same display as setState status 0, with a null check on each view.
     */
    public void setSuccess() {
        if (success != null) {
            success.setVisibility(View.VISIBLE);
        }
        if (confirm != null) {
            confirm.setText(getString(R.string.commit_checking));

        }


        if (success_img != null) {
            success_img.setBackground(ResourceUtils.getDrawable(R.drawable.img_wait));
            success_img.setVisibility(View.VISIBLE);
        }

        if (RelaBind != null){
            RelaBind.setVisibility(View.GONE);
        }
    }


    /**
     * Only shows and animates the list; the caller sets the backdrop and the arrow.
     */
    public void showTypePop() {
            list.setVisibility(View.VISIBLE);
            list.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.popuwindow_up_center));
    }


}
