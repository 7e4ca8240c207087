package com.jaldelin.dalvivo.module.lanlavia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.evaluation.CleanEvaluationDialog;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.useCar.activity.TakeVideoActivity;
import com.jaldelin.dalvivo.module.useCar.activity.UsingCarActivityNew;
import gateway.GatewayCleanCar;
import gateway.GatewayServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/** The clean-car questionnaire of a car taken with the clean switch on: a bad car proven with a recorded clip. */
@RunWith(RobolectricTestRunner.class)
public class CleanCarTest {

    @Test
    public void aBadCarIsProvenWithARecordedClipKeptWithTheCleanTask() throws Exception {
        String phone = "13800000061";
        // C2005 is the stand-in's car with the clean check on
        String orderId = HomeScreen.bookedOrder(phone, "C2005");
        GatewayServer server = GatewayServer.shared();
        // the in-use screen, opened the first time: its clean questionnaire comes up
        UsingCarActivityNew use = HomeScreen.openDoor(orderId,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeScreen.idleUntil(() -> use.getBottomSheetHelper().getCleanEvaluationDialog() != null
                && use.getBottomSheetHelper().getCleanEvaluationDialog().isShowing());
        CleanEvaluationDialog dialog = use.getBottomSheetHelper().getCleanEvaluationDialog();
        assertNotNull("the clean dialog did not come up", dialog);
        assertTrue(dialog.isShowing());
        JSONObject task = server.state().area(GatewayCleanCar.Tasks.class, GatewayCleanCar.Tasks::new).task(orderId);
        // the car is dirty ("糟糕"); the user takes a video; the system grants the permissions asked
        HomeScreen.press(dialog.findViewById(R.id.iv_zao_gao_click));
        assertEquals(View.VISIBLE, dialog.mLinContent2.getVisibility());
        HomeScreen.press(dialog.findViewById(R.id.lin_take_video_click));
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(use).getLastRequestedPermission();
        use.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {0, 0, 0});
        ShadowActivity.IntentForResult open = Shadows.shadowOf(use).getNextStartedActivityForResult();
        assertEquals(TakeVideoActivity.class.getName(), open.intent.getComponent().getClassName());
        assertEquals(task.getString("taskNo"), open.intent.getStringExtra("bundle_data"));
        TakeVideoActivity video = Robolectric.buildActivity(TakeVideoActivity.class, open.intent).setup().get();
        // recording (a tap on the camera view): the clip is uploaded and the screen hands its addresses back
        HomeScreen.press(video.findViewById(R.id.jcameraview));
        HomeScreen.idleUntil(video::isFinishing);
        assertTrue(video.isFinishing());
        Intent result = Shadows.shadowOf(video).getResultIntent();
        assertEquals(1003, Shadows.shadowOf(video).getResultCode());
        File[] clips = new File(TakeVideoActivity.getVideoSavePath()).listFiles((d, n) -> n.endsWith(".mp4"));
        assertArrayEquals(Files.readAllBytes(clips[clips.length - 1].toPath()), server.state().file(result.getStringExtra("videoUrl")));
        Shadows.shadowOf(use).receiveResult(open.intent, 1003, result);
        HomeScreen.idleUntil(() -> task.getIntValue("status") == 1 && dialog.mLinContent6.getVisibility() == View.VISIBLE);
        // the gateway keeps the clip's address with the task as its proof; the dialog shows the success step
        assertEquals(1, task.getIntValue("status"));
        assertEquals(result.getStringExtra("videoUrl"), task.getJSONObject("proof").getString("videoUrl"));
        assertNotNull(server.state().file(task.getJSONObject("proof").getString("thumbnailUrl")));
        assertEquals(View.VISIBLE, dialog.mLinContent6.getVisibility());
    }
}
