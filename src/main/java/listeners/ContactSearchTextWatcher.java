/*
 * Narrows the contact list as the user types. Each text change passes the whole current search
 * text to the filter of the adapter that ContactActivity.getContactAdapter returns for the held
 * activity.
 */
package listeners;

import android.text.Editable;
import android.text.TextWatcher;

import teltatra.myphotophonedialer.appdata.activity.ContactActivity;

public class ContactSearchTextWatcher implements TextWatcher {

    /**
     * The screen whose adapter is filtered; it is fixed at construction.
     */
    public final ContactActivity activity;

    public ContactSearchTextWatcher(ContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Filters on every change, including when the text is cleared.
        ContactActivity.getContactAdapter(activity).getFilter().filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
