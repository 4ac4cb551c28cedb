/*
 * Lets the user crop the picture whose URI was left in BackgroundImageUtil.selectedUri at a fixed
 * 16:13 ratio, turn it by quarter turns, and save it as the dialer background. Save does not run
 * at once: the button plays the click animation and hands this activity to a
 * SampleCropAnimListener, and onSaveAnimationEnd is the public entry that performs the save. The
 * save stores the cropped bitmap in BackgroundImageUtil.croppedBitmap and, as a string, in
 * preferences, then returns RESULT_OK and closes the screen.
 */
package teltatra.myphotophonedialer.appdata.activity;

import android.support.v7.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import teltatra.myphotophonedialer.R;
import teltatra.myphotophonedialer.splashexit.activity.SplashActivity;

import listeners.SampleCropAnimListener;

import com.theartofdev.edmodo.cropper.CropImageView;

import utils.AppSettings;
import data.BackgroundImageUtil;

public class SampleCropActivity extends AppCompatActivity implements View.OnClickListener
{
    public AppSettings settings;
    public CropImageView cropView;
    public ImageView saveButton, backButton, rotateLeftButton, rotateRightButton;
    public Animation clickAnimation;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView adds content, or Android throws,
        // so this call has to stay above the layout call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);   //remove title
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                               WindowManager.LayoutParams.FLAG_FULLSCREEN);  //for hide status bar
        setContentView(R.layout.activity_sample_crop);

        settings = AppSettings.getInstance(SampleCropActivity.this);
        clickAnimation = AnimationUtils.loadAnimation(this, R.anim.hyper_space_jump);

        cropView = (CropImageView) findViewById(R.id.cropImageView);

        // If any lookup or wiring below throws, the stack trace is printed and the buttons after
        // the failing line are left without click listeners.
        try
        {                //fixed aspect ratio for the crop
            cropView.setAspectRatio(16, 13);   //pass dimension of aspect ratio, i.e. 16x13
            // With the ratio fixed, dragging the crop frame keeps width over height at 16/13,
            // about 1.23.
            cropView.setFixedAspectRatio(true);
            saveButton = (ImageView) findViewById(R.id.save_image);
            backButton = (ImageView) findViewById(R.id.back_button);
            rotateLeftButton = (ImageView) findViewById(R.id.rotate_left_button);
            rotateRightButton = (ImageView) findViewById(R.id.rotate_right_button);
            // Loads in the background from the URI left in BackgroundImageUtil.selectedUri, so the
            // crop view may be empty for a moment.
            cropView.setImageUriAsync(BackgroundImageUtil.selectedUri);

            saveButton.setOnClickListener(this);
            backButton.setOnClickListener(this);
            rotateLeftButton.setOnClickListener(this);
            rotateRightButton.setOnClickListener(this);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onClick(View view)
    {
        try
        {
            switch (view.getId())
            {
                case R.id.back_button:
                    onBackPressed();
                    break;
                case R.id.rotate_left_button:
                    // Negative degrees turn the opposite way to the right button, so one left
                    // press undoes one right press and four presses in either direction bring the
                    // image back.
                    cropView.rotateImage(-90);
                    break;
                case R.id.rotate_right_button:
                    cropView.rotateImage(90);
                    break;
                case R.id.save_image:
                    // The animation starts first and the listener is set just after, on the shared
                    // clickAnimation, so each tap installs a fresh listener that replaces the one
                    // before.
                    saveButton.startAnimation(clickAnimation);
                    clickAnimation.setAnimationListener(new SampleCropAnimListener(this));
                    break;
                default:
                    break;
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    public void onSaveAnimationEnd() {
        saveCroppedBackground();
    }

    // Saves the cropped image as the dialer background
    public void saveCroppedBackground()
    {
        // The crop covers the frame's current area of the image as rotated so far, and it is also
        // kept in the static field for other screens to read.
        BackgroundImageUtil.croppedBitmap = cropView.getCroppedImage();
        // commit writes synchronously, so the stored background is saved before the activity
        // finishes below.
        settings.preferences.edit().putString(settings.backgroundKey, BackgroundImageUtil.bitmapToString(BackgroundImageUtil.croppedBitmap)).commit();
        Toast.makeText(SampleCropActivity.this, "Background set sucessfully.", Toast.LENGTH_SHORT).show();
        // The intent is empty; the image travels through BackgroundImageUtil.croppedBitmap and the
        // stored preference.
        setResult(RESULT_OK, new Intent());
        // The activity finishes before the ad check, so a loaded interstitial shows over whichever
        // screen comes back next.
        SampleCropActivity.this.finish();

        // When the ad is not loaded yet, nothing is shown and the save is still complete.
        if (SplashActivity.interstitialAd.isLoaded())
        {
            SplashActivity.interstitialAd.delegate.show();
        }
    }

}
