/*
 * Copies the trimmed text of the activity's search box into the contacts search view when the
 * search control is tapped.
 */
package listeners;

import android.view.View;

import teltatra.myphotophonedialer.appdata.activity.ContactActivity;

public class ContactSearchClickListener implements View.OnClickListener
{

    public final ContactActivity activity;

    public ContactSearchClickListener(ContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // If search button clicked set query of search view
        ContactActivity.getSearchView(activity).setQuery(activity.searchBox.getText().toString().trim(), true);
    }
}
