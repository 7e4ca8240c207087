/*
 * Tests the version check reached from the settings page. With the gateway's newest version equal
 * to the app's own, the check gives a toast and no dialog. After a newer version is written into
 * the gateway account, the check shows the update dialog. Its positive button downloads an APK,
 * which is handed to the installer through a content URI. The test restores the account's version
 * in a `finally` block so the shared gateway state again matches the app.
 */
package com.jaldelin.dalvivo.module.hometab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.ui.activity.AboutUsActivity;
import com.jaldelin.dalvivo.ui.activity.SetActivity;
import com.jaldelin.dalvivo.util.UpdateManager;
import gateway.GatewayAccount;
import gateway.GatewayServer;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.zip.ZipInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings → 检查更新: the app's own version is the newest; a newer one at the gateway brings the update dialog, whose 立刻升级 downloads it. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    @Test
    public void offersTheNewerVersionOnly() throws Exception {
        HomeMineFragment mine = MineTab.open("13800000501");
        HomeScreen.press(mine.getView().findViewById(R.id.lin_setting));
        SetActivity set = HomeScreen.next(mine.getActivity(), SetActivity.class);
        HomeScreen.press(set.findViewById(R.id.rela_about_us));
        AboutUsActivity about = HomeScreen.next(set, AboutUsActivity.class);
        // The about page shows the app's own version name with a "V" prefix.
        assertEquals("V6.3.8", ((TextView) about.findViewById(R.id.tv_about_version)).getText().toString());

        // The first check runs while the gateway account still holds the app's own version, so
        // only the "newest" toast is expected.
        HomeScreen.press(set.findViewById(R.id.rela_version));
        HomeScreen.idleUntil(() -> set.getString(R.string.current_is_newest).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(set.getString(R.string.current_is_newest), ShadowToast.getTextOfLatestToast());
        // A null latest alert dialog proves that the first check opened no dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The account state is changed in place for the second check, which is why the `finally`
        // block must put it back.
        GatewayAccount.AccountState account = GatewayAccount.of(GatewayServer.shared().state());
        account.newestVersion = 6400;
        account.newestVersionName = "6.4.0";
        try {
            HomeScreen.press(set.findViewById(R.id.rela_version));
            HomeScreen.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            // The message carries the gateway's version name with the "V" prefix.
            assertEquals("发现新版本V6.4.0，是否现在升级。", Shadows.shadowOf(dialog).getMessage().toString());

            // 立刻升级 downloads the APK that the newest version names and hands that file to the installer
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            HomeScreen.press(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
            // `peekNextStartedActivity` waits without consuming the intent;
            // `getNextStartedActivity` then takes it.
            HomeScreen.idleUntil(() -> Shadows.shadowOf(set).peekNextStartedActivity() != null);
            Intent install = Shadows.shadowOf(set).getNextStartedActivity();
            // This is the standard MIME type for an Android package archive, as the installer
            // expects.
            assertEquals("application/vnd.android.package-archive", install.getType());
            // the APK lies in the app's own cache, where other apps can't swap it before the install
            assertEquals("content://com.jaldelin.dalvivo.fileprovider/external_cache/Dalvivo/Dalvivo.apk", install.getData().toString());
            // The downloaded file is read back from the path `UpdateManager` wrote it to.
            byte[] apk = Files.readAllBytes(Paths.get(UpdateManager.DOWNLOAD_APK_PATH));
            // An APK is a zip, so its first entry is read as text and must name the newer version,
            // showing the file came from the gateway's newest build.
            try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(apk))) {
                zip.getNextEntry();
                assertTrue(new String(zip.readAllBytes(), StandardCharsets.UTF_8).contains("Version-Name: 6.4.0"));
            }
        } finally {
            // These fields are reset even if an assertion failed, so later checks against the same
            // gateway see no newer version.
            account.newestVersion = app.api.AppConfig.VERSION_CODE;
            account.newestVersionName = app.api.AppConfig.VERSION_NAME;
        }
    }
}
