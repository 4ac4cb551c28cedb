/*
 * Builds a contact list backed by the contacts field, then starts a LoadContactsTask that queries
 * phone numbers off the UI thread. The adapter holds the same list object, so after onPostExecute
 * clears and refills it in place, notifyDataSetChanged is enough to show the rows. A tap opens
 * ContactDetailsActivity with "name" and "number" extras.
 */
package fragments;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import adapters.ContactAdapter;
import callbacks.ContactClickListener;
import models.Contact;
import teltatra.myphotophonedialer.R;
import teltatra.myphotophonedialer.appdata.activity.ContactDetailsActivity;

/**
 * The contacts tab: the phone's contacts sorted by sort key; a tap opens their details.
 */
public class ContactsFragment extends Fragment implements ContactClickListener {
    /**
     * Final and filled in place, because the adapter keeps a reference to this exact list.
     */
    public final List<Contact> contacts = new ArrayList<>();
    public ContactAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contacts, container, false);
        RecyclerView contactList = (RecyclerView) view.findViewById(R.id.contact_list);
        contactList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ContactAdapter(getActivity(), contacts, this);
        contactList.setAdapter(adapter);
        // Runs every time the view is created, so coming back to the tab reloads the contacts.
        new LoadContactsTask().execute();
        return view;
    }

    @Override
    public void onContactClick(String name, String number) {
        Intent intent = new Intent(getActivity(), ContactDetailsActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("number", number);
        startActivity(intent);
    }

    /** Reads the contacts in the background and shows them on the UI thread. */
    public class LoadContactsTask extends AsyncTask<Void, Void, List<Contact>> {
        /**
         * Resolved when the task is created on the UI thread, while the fragment is attached, so
         * doInBackground needs no activity.
         */
        public final ContentResolver resolver = getActivity().getContentResolver();

        @Override
        public List<Contact> doInBackground(Void... params) {
            List<Contact> loaded = new ArrayList<>();
            // One row per phone number, sorted by the primary sort key, so a contact with two
            // numbers appears twice.
            Cursor phones = resolver.query(Phone.CONTENT_URI, new String[]{Phone.DISPLAY_NAME, Phone.NUMBER}, null, null, Phone.SORT_KEY_PRIMARY);
            while (phones.moveToNext()) {
                Contact contact = new Contact();
                // Column indices follow the projection: 0 is DISPLAY_NAME and 1 is NUMBER.
                contact.name = phones.getString(0);
                contact.number = phones.getString(1);
                loaded.add(contact);
            }
            phones.close();
            return loaded;
        }

        @Override
        public void onPostExecute(List<Contact> loaded) {
            // Clearing first keeps a reload from duplicating rows.
            contacts.clear();
            contacts.addAll(loaded);
            adapter.notifyDataSetChanged();
        }
    }
}
