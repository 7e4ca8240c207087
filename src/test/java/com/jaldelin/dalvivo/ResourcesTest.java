package com.jaldelin.dalvivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    @Test
    public void appLayoutInflatesThroughRWithTheViewsItsScreenLooksUp() {
        Application app = RuntimeEnvironment.getApplication();
        View root = LayoutInflater.from(app).inflate(R.layout.activity_add_invoice, null);
        assertTrue(root.findViewById(R.id.invoice_money) instanceof EditText);
    }

    @Test
    public void firstCommitRClassKeepsItsIdInTheLinkedResources() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(com.dalvivo.ble.R.string.app_name, R.string.app_name);
        assertEquals("DalviVo", app.getString(com.dalvivo.ble.R.string.app_name));
    }
}
