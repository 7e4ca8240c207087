/*
 * Builds one row per renewal, and each row nests a list of rerent cost rules in a MyListView
 * through a RuleDetailAdapter. A tap on a rule's rerent action travels up to the abstract
 * onCostItemClick with that rule's id.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.dalvivo.framework.android.adapter.BaseMyAdapter;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.solteria.activity.SolteRiaTripDetailsActivity;
import com.jaldelin.dalvivo.module.solteria.model.RenewalBean;
import com.jaldelin.dalvivo.module.solteria.view.MyListView;

import java.util.List;

public abstract class RenewalDetailAdapter extends BaseMyAdapter<RenewalBean> {
	private SolteRiaTripDetailsActivity activity;
	private View detailView;

	public RenewalDetailAdapter(
			SolteRiaTripDetailsActivity activity,
			List<RenewalBean> li) {
		super(activity, li);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		RenewalBean entity = getOriginList().get(position);
		
		// A new row is inflated on every call and convertView is not reused, so no nested adapter
		// is left over from an earlier row.
		convertView = getLayoutInflater()
				.inflate(R.layout.whole_rent_renawal_details_item, null);
		MyListView listView = (MyListView) convertView
				.findViewById(R.id.listView);
		List rerentCostList = entity.getRerentCostList();
		// Renewals with a null or empty cost list get the inflated row with an empty nested list.
		if (rerentCostList != null && rerentCostList.size() > 0) {
			RuleDetailAdapter adapter = new RuleDetailAdapter(activity, rerentCostList) {
				@Override
				public void startRerent(String renewalRuleId) {
					// Forwards the rule id from the nested adapter to the subclass.
					onCostItemClick(renewalRuleId);
				}
			};
			listView.setAdapter(adapter);
		}
		return convertView;
	}

	public abstract void onCostItemClick(String renewalRuleId);
}
