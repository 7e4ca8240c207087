package com.jaldelin.dalvivo.module.charge.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.framework.android.util.Constants;
import com.jaldelin.dalvivo.module.charge.adapter.ChargingPriceDetailsAdapter;
import com.jaldelin.dalvivo.module.charge.model.ChargingStationFeeVosBean;

import java.util.ArrayList;

/**
 * Price list of a charging station by time period (electricity fee plus service fee per kWh,
 * the current period flagged); the periods come in as a parcelable list under the data extra.
 */
public class ChargingPriceDetailsActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public ChargingPriceDetailsAdapter adapter;
    public ArrayList<ChargingStationFeeVosBean> feeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<ChargingStationFeeVosBean> list = getIntent().getParcelableArrayListExtra(Constants.BUNDLE_DATA);
        if (list != null) {
            feeList.addAll(list);
        }
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChargingPriceDetailsAdapter(this, feeList);
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
    }
}
