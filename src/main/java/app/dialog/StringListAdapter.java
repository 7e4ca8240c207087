/*
 * Adapts a list of strings to a RecyclerView, inflating one item layout per row and putting each
 * string into its TextView. A row click reports the string and its position to an optional
 * listener set through setListener. It then logs the click with the analytics helper. A null list
 * is shown as zero rows.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.dalvivo.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * RecyclerView adapter that shows a list of strings.
 */
public class StringListAdapter extends RecyclerView.Adapter{
    private Context context;
    private List<String> items;
    /**
     * Stays null until setListener is called; until then clicks are only logged.
     */
    private OnItemClickListener listener = null;

    public StringListAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Holders of any other type are left unbound.
        if (viewHolder == null || !(viewHolder instanceof ItemViewHolder)) {
            return;
        }
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        holder.getTextView().setText(items.get(i));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // No parent is passed to inflate, so the item root's layout_ attributes from XML are not
        // applied.
        final ItemViewHolder viewHolder = new ItemViewHolder(inflater.inflate(R.layout.item_adapter, null));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener(){
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time rather than captured here, because one
                    // holder is reused for different rows.
                    int position = viewHolder.getLayoutPosition();
                    listener.onItemClick(items.get(position), position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return viewHolder;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder{
        private TextView textView;

        public ItemViewHolder(View itemView){
            super(itemView);
            textView = itemView.findViewById(R.id.str);
        }

        public TextView getTextView() {
            return textView;
        }
    }

    /**
     * Receives the clicked string and its current layout position.
     */
    public interface OnItemClickListener {
        public void onItemClick(String str, int position);
    }
}
