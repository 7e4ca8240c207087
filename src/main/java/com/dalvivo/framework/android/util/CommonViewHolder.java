/*
 * ViewHolder that adds nothing, passing the context and convert view straight to the parent
 * constructor.
 */
package com.dalvivo.framework.android.util;

import android.content.Context;
import android.view.View;

import com.dalvivo.framework.android.adapter.ViewHolder;

public class CommonViewHolder extends ViewHolder {
    public CommonViewHolder(Context context, View convertView) {
        super(context, convertView);
    }

}
