package com.jaldelin.dalvivo.module.hometab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.JSONObject;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.certification.CertificationActivity;
import com.jaldelin.dalvivo.module.certification.view.TakePhotoDialog;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.person.activity.UserInfoActivity_;
import gateway.GatewayCertification;
import gateway.GatewayServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * "我的" → profile → 身份证, then 驾驶证: the user picks a picture of each side (the photo stand-in's
 * plain picture; the OCR stand-in finds nothing), fills in the fields, and submits; the profile then
 * shows both under review. After the card, the face check ends at the face SDK's refusal; the licence's
 * scan ends at the OCR engine's.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {

    private static final String PHONE = "13800000290";

    @Test
    public void theCardAndLicenceSubmittedAreShownUnderReview() throws Exception {
        GatewayServer server = GatewayServer.shared();
        HomeMineFragment mine = MineTab.open(PHONE);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeScreen.press(mine.getView().findViewById(R.id.rl_head_click));
        UserInfoActivity_ info = HomeScreen.next(mine.getActivity(), UserInfoActivity_.class);
        HomeScreen.assertReads(info.getString(R.string.status_not_review_go_to_review), info.userInforTvID);

        // the ID card: both sides from the album, name and number typed in, confirmed
        HomeScreen.press(info.findViewById(R.id.rela_ID));
        ShadowActivity.IntentForResult forCard = Shadows.shadowOf(info).getNextStartedActivityForResult();
        CertificationActivity card = open(forCard.intent);
        View id = card.idFragment.getView();
        // the card's step: its tab, the places of the two sides, and 下一步
        assertEquals("身份证", card.idcardTv.getText().toString());
        shows(id.findViewById(R.id.front_text), "请扫描身份证人像面");
        shows(id.findViewById(R.id.back_text), "请扫描身份证国徽面");
        shows(id.findViewById(R.id.bind_id_btn_next), "下一步");
        pickFromAlbum(id.findViewById(R.id.ll_bind_front), id.findViewById(R.id.front_text));
        pickFromAlbum(id.findViewById(R.id.ll_bind_back), id.findViewById(R.id.back_text));
        ((EditText) id.findViewById(R.id.name_et)).setText("张三");
        ((EditText) id.findViewById(R.id.id_et)).setText("110101199003071234");
        HomeScreen.press(id.findViewById(R.id.bind_id_btn_next));
        confirm("温馨提示");
        HomeScreen.idleUntil(() -> GatewayCertification.card(server.state(), PHONE) != null);
        JSONObject submitted = GatewayCertification.card(server.state(), PHONE);
        assertNotNull("the ID card was not submitted", submitted);
        assertEquals("0", submitted.getString("status"));
        assertEquals("张三", submitted.getString("user_IDName"));
        assertTrue(submitted.getString("ocr_cardImg_b").startsWith(server.baseUrl()));
        // next comes the face check: the gateway issues its token, and the face SDK's stand-in refuses (no licence)
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        confirm("权限获取提示");
        HomeScreen.idleUntil(() -> GatewayCertification.faceToken(server.state(), PHONE) != null && "认证错误(03)".equals(title()));
        assertNotNull(GatewayCertification.faceToken(server.state(), PHONE));
        assertEquals("认证错误(03)", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        Shadows.shadowOf(info).receiveResult(forCard.intent, Activity.RESULT_CANCELED, null);
        HomeScreen.idleUntil(() -> info.getString(R.string.status_reviewing).equals(info.userInforTvID.getText().toString()));
        assertEquals(info.getString(R.string.status_reviewing), info.userInforTvID.getText().toString());

        // the driver licence: both pages from the album, confirmed
        HomeScreen.press(info.findViewById(R.id.rela_DrivingLicense));
        ShadowActivity.IntentForResult forLicence = Shadows.shadowOf(info).getNextStartedActivityForResult();
        CertificationActivity licence = open(forLicence.intent);
        View pages = licence.drivingFragment.getView();
        assertEquals("驾驶证", licence.dirvingcardTv.getText().toString());
        shows(pages.findViewById(R.id.front_text), "上传驾驶证正页");
        shows(pages.findViewById(R.id.back_text), "上传驾驶证副页");
        shows(pages.findViewById(R.id.commit), "提交");
        // 扫描识别 on the front page: the OCR engine is an expired trial with no licence, and its scan screen says so
        HomeScreen.press(pages.findViewById(R.id.front));
        confirm("证件上传示例");
        choose(TakePhotoDialog.INDEX_CAMERA);
        // the phone on vibrate: no scan beep (the host JVM can't hand a raw resource to a media player)
        RuntimeEnvironment.getApplication().getSystemService(AudioManager.class).setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        dalravex.drcard.CaptureActivity scan = HomeScreen.next(licence, dalravex.drcard.CaptureActivity.class);
        List<String> said = new ArrayList<>();
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof AlertDialog && shown.isShowing()) {
                said.add(String.valueOf(Shadows.shadowOf((AlertDialog) shown).getMessage()));
            }
        }
        assertEquals(List.of("测试版将于2019-12-31过期", "识别核心初始化失败，请检查授权并重试"), said);
        HomeScreen.press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        HomeScreen.idleUntil(scan::isFinishing);
        assertTrue(scan.isFinishing());
        // the front from the album then (the sample was shown once)
        HomeScreen.press(pages.findViewById(R.id.front));
        choose(TakePhotoDialog.INDEX_ALBUM);
        uploaded(pages.findViewById(R.id.front_text));
        pickFromAlbum(pages.findViewById(R.id.back), pages.findViewById(R.id.back_text));
        HomeScreen.press(pages.findViewById(R.id.commit));
        confirm("温馨提示");
        HomeScreen.idleUntil(() -> GatewayCertification.licence(server.state(), PHONE) != null);
        assertEquals("0", GatewayCertification.licence(server.state(), PHONE).getString("status"));
        Shadows.shadowOf(info).receiveResult(forLicence.intent, Activity.RESULT_CANCELED, null);
        HomeScreen.idleUntil(() -> info.getString(R.string.status_reviewing).equals(info.userInforTvDrivingLicense.getText().toString()));
        assertEquals(info.getString(R.string.status_reviewing), info.userInforTvDrivingLicense.getText().toString());
    }

    /** A text the user reads or a button pressed: shown, with height, and its words. */
    private static void shows(View view, String text) {
        assertTrue(HomeScreen.shown(view));
        assertEquals(text, ((android.widget.TextView) view).getText().toString());
    }

    private static CertificationActivity open(Intent intent) throws InterruptedException {
        assertEquals(CertificationActivity.class.getName(), intent.getComponent().getClassName());
        CertificationActivity page = Robolectric.buildActivity(CertificationActivity.class, intent).setup().get();
        HomeScreen.settle();
        return page;
    }

    /** A tap on a picture's place: the sample dialog, then 从相册选择 in the photo dialog; the upload answers. */
    private static void pickFromAlbum(View place, View text) throws InterruptedException {
        HomeScreen.press(place);
        confirm("证件上传示例");
        choose(TakePhotoDialog.INDEX_ALBUM);
        uploaded(text);
    }

    /** The upload answered: the picture shows in its place instead of the place's text. */
    private static void uploaded(View text) throws InterruptedException {
        assertTrue("the picture was not uploaded", HomeScreen.idleUntil(() -> text.getVisibility() == View.GONE));
    }

    /** An item of the photo dialog (扫描识别 or 拍照, 从相册选择). */
    private static void choose(int index) throws InterruptedException {
        HomeScreen.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof TakePhotoDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog choose = ShadowDialog.getLatestDialog();
        assertTrue(choose instanceof TakePhotoDialog);
        HomeScreen.press(((TakePhotoDialog) choose).itemLayout.getChildAt(index));
    }

    /** Presses 确定 on the dialog of the title, once it shows (after the answer it waits for). */
    private static void confirm(String title) throws InterruptedException {
        HomeScreen.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && title.equals(title()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(title, ((android.widget.TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        HomeScreen.press(dialog.findViewById(R.id.confirm_ll));
        HomeScreen.idleUntil(() -> !dialog.isShowing());
    }

    /** The title of the latest dialog, if it has one. */
    private static String title() {
        Dialog latest = ShadowDialog.getLatestDialog();
        View title = latest == null ? null : latest.findViewById(R.id.tv_title);
        return title instanceof android.widget.TextView ? ((android.widget.TextView) title).getText().toString() : null;
    }
}
