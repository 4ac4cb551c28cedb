/*
 * Builds the settings screen around a live preview of the dialer keypad (background image, tinted
 * overlay, key icons, label colour and font) drawn from AppSettings. Each option row, the
 * click-sound toggle, the level seek bar and the back button gets a listener from the listeners
 * package that is given this activity, so those listeners can reach its public fields and methods.
 * onCreate has to look up every view before its first applyTheme call, and onResume runs
 * applyTheme again so changes made on other screens show when the user comes back. Taps on the
 * preview keypad add their symbol to dialedNumber and play the click sound.
 */
package teltatra.myphotophonedialer.appdata.activity;

import android.support.v7.app.AppCompatActivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import teltatra.myphotophonedialer.R;
import teltatra.myphotophonedialer.appdata.utility.AspectRatioImageView;

import listeners.ChangeBackgroundButtonListener;
import listeners.ThemeColorButtonClickListener;
import listeners.AccentColorButtonClickListener;
import listeners.FontButtonClickListener;
import listeners.SettingBackClickListener;
import listeners.ThemeRowClickListener;
import listeners.ClickSoundRowClickListener;
import listeners.ToggleCheckedListener;
import listeners.LevelSeekBarListener;

import adapters.FontListAdapter;

import utils.AppSettings;
import data.BackgroundImageUtil;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener
{
    public LinearLayout optionRowOne, optionRowTwo, optionRowThree, optionRowFour, optionRowFive, optionRowSix;
    public TextView titleText, primaryColorView, secondaryColorView;
    public SwitchCompat toggleSwitch;
    public SeekBar levelSeekBar;
    public AppSettings settings;
    /**
     * Each onCreate points these at its own views.
     */
    public TextView keypadLabel1, keypadLabel2, keypadLabel3, keypadLabel4, keypadLabel5, keypadLabel6;
    public TextView keypadLabel7, keypadLabel8, keypadLabel9, keypadLabel10, keypadLabel11, keypadLabel12;
    /**
     * Both colours start as white until onCreate loads them. The first applyTheme inside onCreate
     * still sees white for primaryColor, and the stored colour reaches the overlay later in
     * onCreate.
     */
    public int primaryColor = Color.parseColor("#ffffff"), secondaryColor = Color.parseColor("#ffffff");
    public ImageView backButton, overlayView;
    public AspectRatioImageView backgroundImageView;
    public ImageView themeIcon1, themeIcon2, themeIcon3, themeIcon4, themeIcon5, themeIcon6, themeIcon7;
    public ImageView themeIcon8, themeIcon9, themeIcon10, themeIcon11, themeIcon12;
    /**
     * Holds the unscaled bitmap that the most recent applyTheme built.
     */
    public Bitmap backgroundBitmap;
    public RecyclerView fontRecycler;
    public FontListAdapter fontAdapter;
    public Button actionButton;
    /**
     * applyFont loads these names from assets with the prefix fonts/, and asset lookup is
     * case-sensitive, so an entry such as font3.TTF has to match the file's extension exactly.
     */
    public String fontName, fontFiles[] = {"",
                                    "font1.ttf", "font2.ttf", "font3.TTF",
                                    "font5.otf", "font7.ttf", "font8.ttf",
                                    "font9.otf", "font10.ttf", "font11.ttf",
                                    "font12.otf", "font13.ttf", "font14.ttf",
                                    "font15.ttf", "font16.ttf", "font17.ttf",
                                    "font18.otf", "font23.otf", "font24.otf", "font25.ttf",
    };

    /**
     * Collects the keys tapped on the preview keypad. In this code it starts empty and is only
     * ever appended to.
     */
    public String dialedNumber = "";
    public Animation clickAnimation;
    /**
     * Converts density-independent pixels to whole pixels using the screen density, rounding to
     * nearest; for example 8 dp at density 2.0 gives 16 px.
     */
    public static int dpToPx(SettingActivity activity, int dp)
    {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, activity.getResources().getDisplayMetrics()));
    }

    /**
     * Created in onCreate and released in onDestroy, so it must not be played after the activity
     * is destroyed.
     */
    public MediaPlayer clickSound = null;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        clickAnimation = AnimationUtils.loadAnimation(this, R.anim.hyper_space_jump);
        settings = AppSettings.getInstance(SettingActivity.this);
        backButton = (ImageView) findViewById(R.id.back_button);
        titleText = (TextView) findViewById(R.id.title);
        titleText.setText("Setting");
        optionRowOne = (LinearLayout) findViewById(R.id.optionRow1);
        optionRowTwo = (LinearLayout) findViewById(R.id.optionRow2);
        optionRowThree = (LinearLayout) findViewById(R.id.optionRow3);
        optionRowFour = (LinearLayout) findViewById(R.id.optionRow4);
        optionRowFive = (LinearLayout) findViewById(R.id.optionRow5);
        optionRowSix = (LinearLayout) findViewById(R.id.optionRow6);

        primaryColorView = (TextView) findViewById(R.id.keypadColor);
        secondaryColorView = (TextView) findViewById(R.id.keypadLabelColor);
        levelSeekBar = (SeekBar) findViewById(R.id.levelSeekbar);
        toggleSwitch = (SwitchCompat) findViewById(R.id.toggleButton);
        levelSeekBar = (SeekBar) findViewById(R.id.levelSeekbar);

        backgroundImageView = (AspectRatioImageView) findViewById(R.id.keypadBackground);
        overlayView = (ImageView) findViewById(R.id.overlayView);

        keypadLabel1 = (TextView) findViewById(R.id.keypadLabel1);
        keypadLabel2 = (TextView) findViewById(R.id.keypadLabel2);
        keypadLabel3 = (TextView) findViewById(R.id.keypadLabel3);

        keypadLabel4 = (TextView) findViewById(R.id.keypadLabel4);
        keypadLabel5 = (TextView) findViewById(R.id.keypadLabel5);
        keypadLabel6 = (TextView) findViewById(R.id.keypadLabel6);

        keypadLabel7 = (TextView) findViewById(R.id.keypadLabel7);
        keypadLabel8 = (TextView) findViewById(R.id.keypadLabel8);
        keypadLabel9 = (TextView) findViewById(R.id.keypadLabel9);

        keypadLabel10 = (TextView) findViewById(R.id.keypadLabel10);
        keypadLabel11 = (TextView) findViewById(R.id.keypadLabel11);
        keypadLabel12 = (TextView) findViewById(R.id.keypadLabel12);

        themeIcon1 = (ImageView) findViewById(R.id.themeIcon1);
        themeIcon2 = (ImageView) findViewById(R.id.themeIcon2);
        themeIcon3 = (ImageView) findViewById(R.id.themeIcon3);
        themeIcon4 = (ImageView) findViewById(R.id.themeIcon4);
        themeIcon5 = (ImageView) findViewById(R.id.themeIcon5);

        themeIcon6 = (ImageView) findViewById(R.id.themeIcon6);
        themeIcon7 = (ImageView) findViewById(R.id.themeIcon7);
        themeIcon8 = (ImageView) findViewById(R.id.themeIcon8);

        themeIcon9 = (ImageView) findViewById(R.id.themeIcon9);
        themeIcon10 = (ImageView) findViewById(R.id.themeIcon10);
        themeIcon11 = (ImageView) findViewById(R.id.themeIcon11);

        themeIcon12 = (ImageView) findViewById(R.id.themeIcon12);
        ImageView themeIcon13 = (ImageView) findViewById(R.id.themeIcon13);

        findViewById(R.id.option0).setOnClickListener(this);
        findViewById(R.id.option1).setOnClickListener(this);
        findViewById(R.id.option2).setOnClickListener(this);

        findViewById(R.id.option3).setOnClickListener(this);
        findViewById(R.id.option4).setOnClickListener(this);
        findViewById(R.id.option5).setOnClickListener(this);

        findViewById(R.id.option6).setOnClickListener(this);
        findViewById(R.id.option7).setOnClickListener(this);
        findViewById(R.id.option8).setOnClickListener(this);

        findViewById(R.id.option9).setOnClickListener(this);
        findViewById(R.id.optionStar).setOnClickListener(this);
        findViewById(R.id.optionHash).setOnClickListener(this);

        // getAlpha is stored as a string; a value that is not a number makes parseFloat throw, and
        // nothing in onCreate catches it.
        overlayView.setAlpha(Float.parseFloat(settings.getAlpha()));

        secondaryColor = settings.getSecondaryColor();
        // Falls back to font1.ttf when no font has been stored yet.
        fontName = settings.preferences.getString(settings.fontKey, "font1.ttf");
        // This needs every view looked up above, plus fontName and secondaryColor, which are set
        // just before it.
        applyTheme();
        clickSound = MediaPlayer.create(this, R.raw.keypad_tone_5);

        optionRowOne.setOnClickListener(new ChangeBackgroundButtonListener(SettingActivity.this));
        optionRowTwo.setOnClickListener(new ThemeRowClickListener(SettingActivity.this));
        optionRowThree.setOnClickListener(new ClickSoundRowClickListener(SettingActivity.this));
        // The switch shows the stored flag before its listener is attached, so setting it here
        // does not reach ToggleCheckedListener.
        toggleSwitch.setChecked(settings.isClickSoundEnabled() ? true:false);
        toggleSwitch.setOnCheckedChangeListener(new ToggleCheckedListener(SettingActivity.this));
        // A maximum of 9 gives positions 0 to 9, which progressToAlpha maps to alpha values 0.0 to
        // 0.9.
        levelSeekBar.setMax(9);
        // The level is stored as a string that defaults to "0"; a value that is not a number makes
        // parseInt throw here.
        int progress = Integer.parseInt(settings.preferences.getString(settings.levelKey, "0"));
        levelSeekBar.setProgress(progress);
        primaryColor = settings.getPrimaryColor();
        primaryColorView.setBackgroundColor(primaryColor);
        secondaryColor = settings.getSecondaryColor();
        secondaryColorView.setBackgroundColor(secondaryColor);
        overlayView.setBackgroundColor(primaryColor);
        overlayView.setAlpha(Float.parseFloat(settings.getAlpha()));

        levelSeekBar.setOnSeekBarChangeListener(new LevelSeekBarListener(SettingActivity.this));
        optionRowFour.setOnClickListener(new ThemeColorButtonClickListener(SettingActivity.this));
        optionRowFive.setOnClickListener(new AccentColorButtonClickListener(SettingActivity.this));
        optionRowSix.setOnClickListener(new FontButtonClickListener(SettingActivity.this));
        backButton.setOnClickListener(new SettingBackClickListener(SettingActivity.this));
    }

    // Plays the key click sound when it is enabled
    public void playClickSound()
    {
        // The setting is read on every tap, so flipping the toggle takes effect without reloading
        // the screen.
        if (settings.isClickSoundEnabled()) {clickSound.start();}
        else {
            Log.i("media player", "nothing to do");
        }
    }

    /**
     * Maps the seek bar's position straight to an alpha; for example, progress 5 gives 0.5 and
     * progress 9 gives 0.9.
     */
    public float progressToAlpha(int progress)
    {
        return progress * 0.1f;
    }

    @Override
    public void onBackPressed()
    {
        // super is not called, so back does not finish this screen. Instead it starts HomeActivity
        // on top, and this activity stays in the back stack.
        startActivity(new Intent(SettingActivity.this, HomeActivity.class));
    }

    @Override
    public void onClick(View view)
    {
        // Each digit, star or hash key appends its symbol and plays the click sound; any other id
        // falls to default and does nothing.
        switch (view.getId())
        {
            case R.id.option1:
                dialedNumber += "1";
                playClickSound();
                break;
            case R.id.option2:
                dialedNumber += "2";
                playClickSound();
                break;
            case R.id.option3:
                dialedNumber += "3";
                playClickSound();
                break;
            case R.id.option4:
                dialedNumber += "4";
                playClickSound();
                break;
            case R.id.option5:
                dialedNumber += "5";
                playClickSound();
                break;
            case R.id.option6:
                dialedNumber += "6";
                playClickSound();
                break;
            case R.id.option7:
                dialedNumber += "7";
                playClickSound();
                break;
            case R.id.option8:
                dialedNumber += "8";
                playClickSound();
                break;
            case R.id.option9:
                dialedNumber += "9";
                playClickSound();
                break;
            case R.id.optionStar:
                dialedNumber += "*";
                playClickSound();
                break;
            case R.id.option0:
                dialedNumber += "0";
                playClickSound();
                break;
            case R.id.optionHash:
                dialedNumber += "#";
                playClickSound();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // applyTheme reads the background, alpha and theme index fresh from settings, but the
        // colours and font come from this activity's fields, so those change only when something
        // updates the fields.
        applyTheme();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The player is released after super.onDestroy, and no later call in this class uses it.
        clickSound.release();
    }

    /**
     * Gives RecyclerView grid items offsets so that gaps between columns are equal, using integer
     * arithmetic on the item's column (position modulo spanCount). With includeEdge, spanCount 3
     * and spacing 30, columns 0, 1 and 2 get left/right of 30/10, 20/20 and 10/30: inner gaps are
     * 10+20=30 and the outer edges are 30, the first row gets top spacing, and every item gets
     * bottom spacing. Without includeEdge the same grid gets 0/20, 10/10 and 20/0, so the inner
     * gaps are still 30 and the outer edges 0, and only rows after the first get top spacing.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration
    {

        public int spanCount;
        public int spacing;
        public boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge)
        {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
        {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge)
            {
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                if (position < spanCount)
                { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            }
            else
            {
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount)
                {
                    outRect.top = spacing; // item top
                }
            }
        }

    }

    /**
     * Opens ChangeThemeActivity without finishing this one; on return, onResume reapplies the
     * theme.
     */
    public void openThemeSettings()
    {
        Intent themeIntent = new Intent(SettingActivity.this, ChangeThemeActivity.class);
        startActivity(themeIntent);
    }

    public void applyTheme()
    {
        Bitmap bitmap;
        // A null or empty stored background falls to the bundled default drawable.
        if ((settings.getBackground() != null) && (!settings.getBackground().isEmpty()))
        {
            // The stored string is decoded back into a bitmap. When that gives none, the else
            // branch draws the drawable into a new ARGB_8888 bitmap, 1x1 if it reports no positive
            // size.
            BitmapDrawable drawable = new BitmapDrawable(getResources(), BackgroundImageUtil.stringToBitmap(settings.getBackground()));
            if (drawable.getBitmap() != null)
            {
                // Get bitmap directly from drawable
                bitmap = drawable.getBitmap();
            }
            else
            {
                if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0)
                {
                    // Single color bitmap will be created of 1x1 pixel
                    bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                }
                else
                {
                    // Create bitmap from drawable's intrinsic dimensions
                    bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                }
                // Create bitmap from Drawable
                Canvas canvas = new Canvas(bitmap);
                // The bounds are set to the whole canvas so the drawable fills the new bitmap
                // instead of drawing at zero size.
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            }
        }
        else
        {
            bitmap = BitmapFactory.decodeResource(SettingActivity.this.getResources(), R.drawable.background_1);
        }
        backgroundBitmap = bitmap;
        // scaledHeight works back to the bitmap's own height, up to float rounding. For example, a
        // bitmap 1080 wide and 1920 high gives a ratio of 0.5625 and a scaledHeight of 1920.
        float aspectRatio = (float) backgroundBitmap.getWidth() / (float) backgroundBitmap.getHeight();
        int scaledHeight = (int) (backgroundBitmap.getWidth() / aspectRatio);
        // The target width is the bitmap's own width and the height is derived as above, so the
        // preview keeps the bitmap's shape.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(backgroundBitmap, backgroundBitmap.getWidth(), scaledHeight, true);
        backgroundImageView.setImageBitmap(scaledBitmap);

        // This uses the primaryColor field as it stands, not a fresh read from settings.
        overlayView.setBackgroundColor(primaryColor);
        overlayView.setAlpha(Float.parseFloat(settings.getAlpha()));
        // Every key icon gets the same drawable, picked from themeIcons by the stored theme index,
        // so that index must lie within the array.
        themeIcon1.setImageResource(BackgroundImageUtil.themeIcons[settings.getThemeIndex()]);
        themeIcon2.setImageResource(BackgroundImageUtil.themeIcons[settings.getThemeIndex()]);
        themeIcon3.setImageResource(BackgroundImageUtil.themeIcons[settings.getThemeIndex()]);
        themeIcon4.setImageResource(BackgroundImageUtil.themeIcons[settings.getThemeIndex()]);
        themeIcon5.setImageResource(BackgroundImageUtil.themeIcons[settings.getThemeIndex()]);
        themeIcon6.setImageResource(BackgroundImageUtil.themeIcons[settings.getThemeIndex()]);
        themeIcon7.setImageResource(BackgroundImageUtil.themeIcons[settings.getThemeIndex()]);
        themeIcon8.setImageResource(BackgroundImageUtil.themeIcons[settings.getThemeIndex()]);
        themeIcon9.setImageResource(BackgroundImageUtil.themeIcons[settings.getThemeIndex()]);
        themeIcon10.setImageResource(BackgroundImageUtil.themeIcons[settings.getThemeIndex()]);
        themeIcon12.setImageResource(BackgroundImageUtil.themeIcons[settings.getThemeIndex()]);
        themeIcon11.setImageResource(BackgroundImageUtil.themeIcons[settings.getThemeIndex()]);
        // Both helpers read their values from the secondaryColor and fontName fields.
        applyTextColor();
        applyFont();
    }

    /**
     * Sets the same colour on all twelve keypad labels.
     */
    public void applyTextColor()
    {
        keypadLabel1.setTextColor(secondaryColor);
        keypadLabel2.setTextColor(secondaryColor);
        keypadLabel3.setTextColor(secondaryColor);

        keypadLabel4.setTextColor(secondaryColor);
        keypadLabel5.setTextColor(secondaryColor);
        keypadLabel6.setTextColor(secondaryColor);

        keypadLabel7.setTextColor(secondaryColor);
        keypadLabel8.setTextColor(secondaryColor);
        keypadLabel9.setTextColor(secondaryColor);

        keypadLabel10.setTextColor(secondaryColor);
        keypadLabel11.setTextColor(secondaryColor);
        keypadLabel12.setTextColor(secondaryColor);
    }

    public void applyFont()
    {
        try {
            // If the asset cannot be loaded, the exception is caught and printed, and all labels
            // keep the typeface they already had.
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/" + fontName);
            keypadLabel1.setTypeface(font);
            keypadLabel2.setTypeface(font);
            keypadLabel3.setTypeface(font);

            keypadLabel4.setTypeface(font);
            keypadLabel5.setTypeface(font);
            keypadLabel6.setTypeface(font);

            keypadLabel7.setTypeface(font);
            keypadLabel8.setTypeface(font);
            keypadLabel9.setTypeface(font);

            keypadLabel10.setTypeface(font);
            keypadLabel11.setTypeface(font);
            keypadLabel12.setTypeface(font);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
