/*
 * Runs the profile's head-picture flow under Robolectric. It opens the 我的 tab for a fixed phone,
 * grants the storage permissions, opens the profile and taps the avatar row, then waits for the
 * success toast. It checks that the gateway's user record holds an address under the gateway's
 * base URL with a stored file behind it. After the tab resumes, it checks that the Glide request
 * tagged on the head view completes for that same address.
 */
package com.jaldelin.dalvivo.module.hometab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;

import com.bumptech.glide.request.Request;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.person.activity.UserInfoActivity_;
import gateway.GatewayServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Profile → 头像: a picture picked from the album is uploaded, kept as the user's head picture, and shown on the "我的" tab. */
@RunWith(RobolectricTestRunner.class)
public class AvatarTest {

    private static final String PHONE = "13800000401";

    @Test
    public void uploadsTheHeadPictureAndShowsIt() throws Exception {
        HomeMineFragment mine = MineTab.open(PHONE);
        GatewayServer server = GatewayServer.shared();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        HomeScreen.press(mine.getView().findViewById(R.id.rl_head_click));
        UserInfoActivity_ info = HomeScreen.next(mine.getActivity(), UserInfoActivity_.class);
        HomeScreen.press(info.findViewById(R.id.rela_Avatar));
        // The wait ends on the toast text rather than a fixed delay, so the upload may take as
        // long as it needs.
        HomeScreen.idleUntil(() -> info.getString(R.string.success_commit_message).equals(ShadowToast.getTextOfLatestToast()));

        // the picture is at the gateway and the profile keeps its address
        String url = server.state().user(PHONE).getString("headImg");
        assertTrue(url, url.startsWith(server.baseUrl()));
        assertNotNull(server.state().file(url));
        assertEquals(info.getString(R.string.success_commit_message), ShadowToast.getTextOfLatestToast());

        // back on the "我的" tab, which loads the picture from its address
        info.finish();
        // onResume is called by hand once the profile page is finished, so the tab runs its resume
        // path and loads the picture from the new address.
        mine.onResume();
        // Glide stores its request on the view under this tag. The wait ends only when the tag
        // holds a Request and that request is complete, because the tag may be empty or hold
        // another object before then.
        HomeScreen.idleUntil(() -> mine.mIvHead.getTag(R.id.glide_custom_view_target_tag) instanceof Request
                && ((Request) mine.mIvHead.getTag(R.id.glide_custom_view_target_tag)).isComplete());
        Request shown = (Request) mine.mIvHead.getTag(R.id.glide_custom_view_target_tag);
        // A Request's toString includes its model, so matching "model=" plus the URL ties the
        // picture shown to the address just uploaded.
        assertTrue(shown.toString(), shown.toString().contains("model=" + url));
        assertTrue(shown.isComplete());
    }
}
