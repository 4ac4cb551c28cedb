/*
 * Shows a list of Contact rows and narrows it with a Filter. shown starts as the very list passed
 * in, so contacts added to that list later appear after notifyDataSetChanged. The filter runs
 * performFiltering off the UI thread, then publishResults swaps shown on the UI thread and
 * redraws. An empty query puts the original list back as shown. Any other query gives a new list,
 * which later changes to contacts do not reach until the filter runs again. A tap passes the row's
 * name and number to the ContactClickListener.
 */
package adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import callbacks.ContactClickListener;
import models.Contact;
import teltatra.myphotophonedialer.R;

/**
 * A row (name and number) per contact of the list it is given; that list may be filled later.
 * The filter shows the contacts whose name or number holds the text, ignoring case.
 */
public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ViewHolder> implements Filterable {
    public final Context context;
    public final List<Contact> contacts;
    public final ContactClickListener listener;
    /** The contacts shown: the given list itself until a non-empty filter applies. */
    public List<Contact> shown;

    public ContactAdapter(Context context, List<Contact> contacts, ContactClickListener listener) {
        this.context = context;
        this.contacts = contacts;
        this.listener = listener;
        this.shown = contacts;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView nameView, numberView;
        /**
         * Set on each bind so onClick reports the contact this recycled row shows now, not the one
         * it was created for.
         */
        public Contact contact;

        public ViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.name);
            numberView = (TextView) view.findViewById(R.id.number);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            listener.onContactClick(contact.name, contact.number);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.contact_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reads from shown, never contacts, so positions match the filtered list.
        holder.contact = shown.get(position);
        holder.nameView.setText(holder.contact.name);
        holder.numberView.setText(holder.contact.number);
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    /** One filter for every query, so a newer query replaces one still pending. */
    public final Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence text) {
            // A null query counts as empty. Lower-casing here and in contains lets "ANN" match
            // "Joanne".
            String query = text == null ? "" : text.toString().toLowerCase();
            List<Contact> found = contacts;
            // For an empty query found stays the given list itself, so shown and contacts become
            // the same object again.
            if (!query.isEmpty()) {
                found = new ArrayList<>();
                for (Contact contact : contacts) {
                    if (contains(contact.name, query) || contains(contact.number, query)) {
                        found.add(contact);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = found;
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence text, FilterResults results) {
            // Replaces shown wholesale. notifyDataSetChanged is needed because positions in the
            // old list no longer hold.
            shown = (List<Contact>) results.values;
            notifyDataSetChanged();
        }
    };

    /**
     * A null name or number never matches. Example: value "+1 555" with query "555" gives true.
     */
    static boolean contains(String value, String query) {
        return value != null && value.toLowerCase().contains(query);
    }
}
