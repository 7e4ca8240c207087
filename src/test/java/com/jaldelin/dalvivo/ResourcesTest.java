package com.jaldelin.dalvivo;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    @Test
    public void appResourcesAreLinkedUnderTheIdsTheCodeGives() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(com.dalvivo.ble.R.string.app_name, R.string.app_name);
        assertEquals("DalviVo", app.getString(com.dalvivo.ble.R.string.app_name));
    }
}
