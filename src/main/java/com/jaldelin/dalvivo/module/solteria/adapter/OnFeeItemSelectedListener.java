/*
 * Callback that reports one chosen CommonSolteRiaFeeBean together with the full list it came from,
 * a rent id and a caller-supplied tag.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import com.jaldelin.dalvivo.module.solteria.model.CommonSolteRiaFeeBean;

import java.util.List;

public interface OnFeeItemSelectedListener {
    void onItemSelected(String tag, String rentId, List<CommonSolteRiaFeeBean> allData, CommonSolteRiaFeeBean selectedItem);
}
