/*
 * Each page is an ImageView built in code with an anonymous ViewHolder, so no layout or view types
 * are involved. Binding does the loading and wires the click. The listener field is read at tap
 * time, so it can be set or replaced after pages are bound.
 */
package banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.dalvivo_ad.model.AdData;

import java.util.List;

import ag.ImageLoader;

/**
 * The pages of the ad carousel: one full-width image per ad, loaded by the given image loader; a
 * tap on a page is reported with its ad and position.
 */
public class JuheContract extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Told which ad page was tapped. */
    public interface CameraView {
        void onItemClick(AdData data, int pos);
    }

    public final Context context;
    public final List<AdData> items;
    public final ImageLoader imageLoader;
    /**
     * Null until setOnItemClickListener is called; taps are dropped until then.
     */
    public CameraView itemClickListener;

    public JuheContract(Context context, List<AdData> items, ImageLoader imageLoader) {
        this.context = context;
        this.items = items;
        this.imageLoader = imageLoader;
    }

    public void setOnItemClickListener(CameraView listener) {
        this.itemClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        // MATCH_PARENT both ways sizes each page to the parent list, and CENTER_CROP fills that
        // box by trimming the image edges instead of distorting them.
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final AdData data = items.get(position);
        imageLoader.displayImage(context, data, holder.itemView, null);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The position is read at tap time rather than captured at bind, so it follows
                    // later inserts and removals; it is RecyclerView.NO_POSITION (-1) while the
                    // item is being removed.
                    itemClickListener.onItemClick(data, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero pages, so binding never runs.
        return items == null ? 0 : items.size();
    }
}
