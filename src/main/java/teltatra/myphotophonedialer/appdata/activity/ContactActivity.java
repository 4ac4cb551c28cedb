/*
 * Lists the device's phone contacts in a searchable list and opens a details screen for the
 * contact tapped. onCreate wires the list to an adapter that shares the contacts field, then loads
 * contacts. On Android 6.0 and later it goes through a Dexter READ_CONTACTS check; below that it
 * runs LoadContactsTask at once, since runtime permissions begin at 6.0. Search, clear and back
 * behaviour live in separate listener classes. The static getters at the end expose the search
 * view, list and adapter to other classes.
 */
package teltatra.myphotophonedialer.appdata.activity;

import android.support.v7.app.AppCompatActivity;

import android.support.v7.widget.DefaultItemAnimator;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import adapters.ContactAdapter;

import teltatra.myphotophonedialer.R;

import callbacks.ContactClickListener;

import com.karumi.dexter.Dexter;

import java.util.ArrayList;
import java.util.List;

import listeners.ContactBackClickListener;
import listeners.ContactPermissionListener;
import listeners.ContactQueryTextListener;
import listeners.ContactSearchClickListener;
import listeners.ContactSearchTextWatcher;

import models.Contact;

public class ContactActivity extends AppCompatActivity implements ContactClickListener {

    /**
     * Shared with the adapter: LoadContactsTask fills this same list and then notifies the
     * adapter, rather than passing it a new list.
     */
    public List<Contact> contacts = new ArrayList<>();
    public ContactAdapter adapter;
    public RecyclerView contactList;
    public SearchView searchView;
    public ProgressBar loadingBar;
    public TextView emptyView;
    public ImageView backButton, clearButton;

    public EditText searchBox;

    /**
     * Asks for READ_CONTACTS through a ContactPermissionListener built from this activity and the
     * caller's tag, such as "1" from onCreate.
     */
    public void checkPermissionAndLoad(String fromWhere) {

        Dexter.withActivity(this).withPermissions(Manifest.permission.READ_CONTACTS).withListener(new ContactPermissionListener(this, fromWhere)).check();
    }

    /**
     * The "name" and "number" extra keys must match the ones read in
     * ContactDetailsActivity.onCreate.
     */
    @Override
    public void onContactClick(String name, String number) {
        Intent intent = new Intent(this, ContactDetailsActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("number", number);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);

        backButton = (ImageView) findViewById(R.id.back);
        searchView = (SearchView) findViewById(R.id.search_view);

        RelativeLayout searchLayout = (RelativeLayout) findViewById(R.id.search_layout);
        searchBox = (EditText) findViewById(R.id.search_box);
        clearButton = (ImageView) findViewById(R.id.clear_button);
        contactList = (RecyclerView) findViewById(R.id.grid_view);
        loadingBar = (ProgressBar) findViewById(R.id.loading_bar);
        emptyView = (TextView) findViewById(R.id.empty_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        contactList.setLayoutManager(layoutManager);
        contactList.setItemAnimator(new DefaultItemAnimator());
        adapter = new ContactAdapter(this, contacts, this);
        contactList.setAdapter(adapter);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermissionAndLoad("1");
        } else {
            new LoadContactsTask().execute();
        }

        backButton.setOnClickListener(new ContactBackClickListener(this));

        searchBox.addTextChangedListener(new ContactSearchTextWatcher(this));
        clearButton.setOnClickListener(new ContactSearchClickListener(this));
        searchView.setOnQueryTextListener(new ContactQueryTextListener(this));
    }

    /**
     * onPreExecute clears the list and shows the loading bar on the main thread. doInBackground
     * reads all phone rows off that thread. onPostExecute hides the bar and shows either the empty
     * view or the refreshed list.
     */
    public class LoadContactsTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... params) {
            // Column indexes 0 to 3 below follow this projection order. Rows come back sorted by
            // the sort key.
            Cursor phones = getContentResolver().query(Phone.CONTENT_URI, new String[]{Phone.DISPLAY_NAME, Phone.PHOTO_URI, Phone.NUMBER, Phone.PHOTO_ID}, null, null, Phone.SORT_KEY_PRIMARY);
            // moveToFirst returns false for an empty result, which skips the loop and leaves the
            // list empty. Each Phone row is one phone number, so a contact with two numbers
            // appears twice.
            if (phones.moveToFirst()) {
                do {
                    String name = phones.getString(0);
                    String mobile = phones.getString(2);
                    String photo = phones.getString(1);
                    long id = phones.getLong(3);
                    Contact singleContact = new Contact();
                    singleContact.name = name;
                    singleContact.number = mobile;
                    ContactActivity.getContacts(ContactActivity.this).add(singleContact);
                } while (phones.moveToNext());
            }
            phones.close();
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            getContacts(ContactActivity.this).clear();
            loadingBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            loadingBar.setVisibility(View.GONE);
            // An empty list only shows the empty view; the adapter is notified only when contacts
            // were found.
            if (getContacts(ContactActivity.this).size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
                getContactAdapter(ContactActivity.this).notifyDataSetChanged();
            }

        }
    }

    public static SearchView getSearchView(ContactActivity instance) {
        return instance.searchView;
    }

    public static List getContacts(ContactActivity instance) {
        return instance.contacts;
    }

    public static ContactAdapter getContactAdapter(ContactActivity instance) {
        return instance.adapter;
    }
}
