/*
 * Shows one contact's name and number under a coloured letter avatar, with buttons to call or text
 * that number. The name and number arrive as "name" and "number" intent extras, as set by
 * ContactActivity.onContactClick. On Android 6.0 and later, calls go through a Dexter CALL_PHONE
 * check first; messages need no permission here.
 */
package teltatra.myphotophonedialer.appdata.activity;

import android.support.v7.app.AppCompatActivity;

import avatar.ColorPalette;
import avatar.LetterDrawable;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import teltatra.myphotophonedialer.R;

import listeners.CallPermissionListener;
import listeners.ContactDetailsBackClickListener;

import com.karumi.dexter.Dexter;

import java.util.Random;

public class ContactDetailsActivity extends AppCompatActivity implements View.OnClickListener {
    public TextView titleView, nameView, numberView;
    public ImageView backButton;
    public ImageView avatarView, messageButton, callButton;
    public String name, number;
    public Intent intent;

    public void requestCallPermission() {
        Dexter.withActivity(this).withPermissions(Manifest.permission.CALL_PHONE).withListener(new CallPermissionListener(this)).check();
    }

    /**
     * Below Android 6.0 the call is placed directly, since CALL_PHONE is granted at install time
     * there.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.call:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestCallPermission();
                    return;
                } else {
                    makeCall();
                    return;
                }
            case R.id.message:
                sendMessage();
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_contact_details);
        backButton = (ImageView) findViewById(R.id.back);
        titleView = (TextView) findViewById(R.id.tool_bar_title);
        titleView.setText("Contact Details");
        avatarView = (ImageView) findViewById(R.id.contact_image);
        callButton = (ImageView) findViewById(R.id.call);
        messageButton = (ImageView) findViewById(R.id.message);
        nameView = (TextView) findViewById(R.id.name);
        numberView = (TextView) findViewById(R.id.number);

        intent = getIntent();
        name = intent.getStringExtra("name");
        number = intent.getStringExtra("number");


        // The name extra must be non-null and non-empty here, because its first character becomes
        // the avatar letter.
        String letter = String.valueOf(name.charAt(0));

        // nextInt(17) + 1 picks an index from 1 to 17, so a different colour may be chosen each
        // time the screen is created.
        int randomColor = ColorPalette.DEFAULT.getColor(new Random().nextInt(17) + 1);
        LetterDrawable drawable = ((LetterDrawable.Builder) LetterDrawable.builder()).build(letter, randomColor);
        avatarView.setImageDrawable(drawable);

        nameView.setText(name);
        numberView.setText(number);
        messageButton.setOnClickListener(this);
        callButton.setOnClickListener(this);

        backButton.setOnClickListener(new ContactDetailsBackClickListener(this));
    }

    /**
     * Sends an ACTION_SENDTO with an sms: URI through a chooser, so the user picks which messaging
     * app handles it.
     */
    public void sendMessage() {
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
        smsIntent.setType("text/plain");
        smsIntent.setData(Uri.parse("sms:" + number));
        ContactDetailsActivity.this.startActivity(Intent.createChooser(smsIntent, "Complete action using"));
    }

    /**
     * ACTION_CALL dials at once without a confirmation screen, which is why it needs the
     * CALL_PHONE permission requested in onClick.
     */
    public void makeCall() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + number));
        ContactDetailsActivity.this.startActivity(intent);
    }
}
