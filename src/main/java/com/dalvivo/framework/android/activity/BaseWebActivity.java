/*
 * Activity that adds nothing to BaseTitleActivity beyond calling its onCreate.
 */
package com.dalvivo.framework.android.activity;

import android.os.Bundle;

public class BaseWebActivity extends BaseTitleActivity{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


}
