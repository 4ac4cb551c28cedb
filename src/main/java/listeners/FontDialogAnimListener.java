/*
 * Builds and shows the font chooser once the settings row animation ends. It makes an untitled
 * dialog from the font layout, stores its grid and button on the activity, and fills a four-column
 * grid with one item per entry in the activity's fontFiles. A tapped item goes to
 * FontItemClickListener, which gets the dialog so it can close it, and the action button just
 * dismisses the dialog.
 */
package listeners;

import android.support.v7.widget.DefaultItemAnimator;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.Button;

import teltatra.myphotophonedialer.R;
import teltatra.myphotophonedialer.appdata.activity.SettingActivity;
import adapters.FontListAdapter;
import utils.ItemClickTouchListener;

public class FontDialogAnimListener implements Animation.AnimationListener {

    public final FontButtonClickListener parent;

    public FontDialogAnimListener(FontButtonClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Show Font list Dialog
        final Dialog dialog = new Dialog(parent.activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.font_dialog_view);
        // Replaces the default window background with transparency, so only the layout's own
        // background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Get Dialog Elements identifier
        parent.activity.fontRecycler = (RecyclerView) dialog.findViewById(R.id.font_recycler_view);
        parent.activity.actionButton = (Button) dialog.findViewById(R.id.action_button);

        // Set grid view
        parent.activity.fontRecycler.setLayoutManager(new GridLayoutManager(parent.activity, 4));
        // Uses the same span count of 4 as the layout manager, with 5 dp converted to pixels for
        // the spacing.
        parent.activity.fontRecycler.addItemDecoration(parent.activity.new GridSpacingItemDecoration(4, SettingActivity.dpToPx(parent.activity, 5), true));
        parent.activity.fontRecycler.setItemAnimator(new DefaultItemAnimator());

        // Set Adaptor
        parent.activity.fontAdapter = new FontListAdapter(parent.activity, parent.activity.fontFiles);
        parent.activity.fontRecycler.setAdapter(parent.activity.fontAdapter);

        // Set click listener for font grid item
        parent.activity.fontRecycler.addOnItemTouchListener(new ItemClickTouchListener(parent.activity.getApplicationContext(), parent.activity.fontRecycler, new FontItemClickListener(this, dialog)));

        // Set click listener for dismiss button
        parent.activity.actionButton.setOnClickListener(new DialogDismissClickListener(this, dialog));
        // Shown only after the adapter and both listeners are attached.
        dialog.show();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
