/*
 * Hosts one NewLivenessFragment in the R.id.tip container and hands it the "type" and "orderId"
 * values from the launching intent; the close view only triggers back navigation.
 */
package com.jaldelin.dalvivo.module.certification;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.core.BaseRequestActivity;
import com.jaldelin.dalvivo.module.UsingCarBeforeTip.fragment.WebFragment;
import com.jaldelin.dalvivo.module.certification.fragment.NewLivenessFragment;

public class NewLivenessActivity extends BaseRequestActivity {
    private int pageType;
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liveness_new);
        ButterKnife.bind(this);
        Intent intent = this.getIntent();
        if(intent != null){
            // A missing "type" extra yields 0, and a missing "orderId" leaves orderId null.
            pageType = intent.getIntExtra("type",0);
            orderId = intent.getStringExtra("orderId");
        }
        NewLivenessFragment fragment = new NewLivenessFragment();
        FragmentManager manager = this.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // The tag is WebFragment's simple name, so a lookup by that tag finds this fragment.
        transaction.add(R.id.tip, fragment, WebFragment.class.getSimpleName());
        transaction.show(fragment).commit();
        // commit() only schedules the transaction, so setFlow reaches the fragment object before
        // the manager attaches it.
        fragment.setFlow(pageType,orderId);

    }

    @OnClick(R.id.close)
    public void onClick(View view) {
        onBackPressed();
    }
}
