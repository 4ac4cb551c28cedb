/*
 * Connects the contacts search view to the contact adapter's filter: each text change filters the
 * list, and a submitted query filters it only when it matches a known contact.
 */
package listeners;

import android.widget.SearchView;

import teltatra.myphotophonedialer.appdata.activity.ContactActivity;

public class ContactQueryTextListener implements SearchView.OnQueryTextListener {

    public final ContactActivity activity;

    public ContactQueryTextListener(ContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Filter the list only when the query is one of the known contacts
        if (ContactActivity.getContacts(activity).contains(query)) {
            ContactActivity.getContactAdapter(activity).getFilter().filter(query);
        }
        // Returning false leaves the search view's default submit handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Runs on every edit, including clearing the text, so the list follows what is typed.
        ContactActivity.getContactAdapter(activity).getFilter().filter(newText);
        return false;
    }
}
