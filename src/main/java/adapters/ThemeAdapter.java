/*
 * Shows one preview cell per drawable id in themes and ticks the cell whose position equals
 * AppSettings.getThemeIndex(). DialpadFragment uses the same index to pick from
 * BackgroundImageUtil.themeIcons, so positions here line up with that array. Tapping a cell passes
 * its position to the ThemeClickListener.
 */
package adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import callbacks.ThemeClickListener;
import teltatra.myphotophonedialer.R;
import utils.AppSettings;

/**
 * Theme grid: a preview per theme drawable; the theme stored under themeKey carries a tick.
 */
public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.Holder> {

    public Context context;
    public int[] themes;
    public ThemeClickListener listener;

    public ThemeAdapter(Context context, int[] themes, ThemeClickListener listener) {
        this.context = context;
        this.themes = themes;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_theme, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        holder.image.setImageResource(themes[position]);
        // Read on every bind, so after a new index is stored the tick moves only once the rows
        // rebind.
        boolean selected = AppSettings.getInstance(context).getThemeIndex() == position;
        holder.mark.setVisibility(selected ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured when this cell was bound.
                listener.onThemeClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return themes.length;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public ImageView image;
        public View mark;

        public Holder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.theme_image);
            mark = view.findViewById(R.id.selected_mark);
        }
    }
}
