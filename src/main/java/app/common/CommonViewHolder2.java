package app.common;

import android.content.Context;
import android.view.View;

import com.dalvivo.framework.android.adapter.ViewHolder;

/**
 * The holder of a list's header rows: a ViewHolder over the header's inflated layout.
 */
public class CommonViewHolder2 extends ViewHolder {

    public CommonViewHolder2(Context context, View itemView) {
        super(context, itemView);
    }
}
