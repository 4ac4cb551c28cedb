/*
 * Fills a grid with one sample text per entry of fontFiles. Each sample is set in the typeface
 * loaded from the asset path "fonts/" plus that entry, and an empty entry uses Typeface.DEFAULT
 * without touching assets.
 */
package adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import teltatra.myphotophonedialer.R;

/**
 * The font grid: one cell per file under assets/fonts, showing a sample in that font. An empty
 * name shows the default typeface.
 */
public class FontListAdapter extends RecyclerView.Adapter<FontListAdapter.FontHolder> {

    public Context context;
    public String[] fontFiles;

    public FontListAdapter(Context context, String[] fontFiles) {
        this.context = context;
        this.fontFiles = fontFiles;
    }

    public static class FontHolder extends RecyclerView.ViewHolder {
        public TextView sample;

        public FontHolder(View view) {
            super(view);
            sample = (TextView) view.findViewById(R.id.font_sample);
        }
    }

    @Override
    public FontHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FontHolder(LayoutInflater.from(context).inflate(R.layout.font_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FontHolder holder, int position) {
        String name = fontFiles[position];
        // A new Typeface is built from assets on every bind, including rebinds while scrolling. A
        // name with no matching asset makes createFromAsset throw, and nothing here catches it.
        holder.sample.setTypeface(name.isEmpty() ? Typeface.DEFAULT : Typeface.createFromAsset(context.getAssets(), "fonts/" + name));
    }

    @Override
    public int getItemCount() {
        // One cell per array entry, empty names included.
        return fontFiles.length;
    }
}
