/*
 * Binds each BackgroundItem to a grid cell. The cell's image comes from the item's resource id,
 * and the label shows only at position 0. A tick appears on the cell whose position, as text,
 * equals the string stored in AppSettings preferences under selectedBackgroundKey. Taps pass the
 * bound position to the BackgroundClickListener, which decides what choosing a cell means. The
 * selection is read on every bind, so the tick moves only after the rows are bound again.
 */
package adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import callbacks.BackgroundClickListener;
import models.BackgroundItem;
import teltatra.myphotophonedialer.R;
import utils.AppSettings;

/**
 * Background grid: position 0 is the gallery entry, the others show their bundled drawable. The
 * position stored under selectedBackgroundKey carries a tick.
 */
public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.Holder> {

    public Context context;
    public List<BackgroundItem> items;
    public BackgroundClickListener listener;

    public BackgroundAdapter(Context context, List<BackgroundItem> items, BackgroundClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_background, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        holder.image.setImageResource(items.get(position).resId);
        // Only the first cell keeps its label. A recycled holder gets GONE set explicitly so a
        // label from position 0 does not linger.
        holder.label.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        AppSettings settings = AppSettings.getInstance(context);
        // Nothing stored yet means the default background_1, which sits at position 1.
        String selected = settings.preferences.getString(settings.selectedBackgroundKey, "1");
        // The stored value is compared as text: a stored "3" ticks only position 3, and a value
        // that matches no position leaves every cell unticked.
        holder.mark.setVisibility(selected.equals("" + position) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener gets the position captured at bind time, as an index into items.
                listener.onBackgroundClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView label;
        public View mark;

        public Holder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.background_image);
            label = (TextView) view.findViewById(R.id.gallery_label);
            mark = view.findViewById(R.id.selected_mark);
        }
    }
}
