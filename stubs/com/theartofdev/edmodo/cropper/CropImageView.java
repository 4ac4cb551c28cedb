// Stand-in for the Android-Image-Cropper library's CropImageView (com.theartofdev.edmodo:
// android-image-cropper), which is not served here. It shows the image and crops the largest
// centred part at the set aspect ratio; there is no draggable crop window.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;

/**
 * Image view that loads a URI in the background, rotates by quarter turns and crops.
 */
public class CropImageView extends ImageView {

    public Bitmap original;
    public int degrees;
    public int aspectX = 1, aspectY = 1;
    public boolean fixedAspectRatio;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        aspectX = aspectRatioX;
        aspectY = aspectRatioY;
    }

    public void setFixedAspectRatio(boolean fixed) {
        fixedAspectRatio = fixed;
    }

    /** Decodes the image from the content resolver off the UI thread, then shows it. */
    public void setImageUriAsync(final Uri uri) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                // Decodes at full size, ignoring EXIF orientation, and a failure just shows
                // nothing, unlike the library.
                try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                    return BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                original = bitmap;
                degrees = 0;
                setImageBitmap(bitmap);
            }
        }.execute();
    }

    public void rotateImage(int rotate) {
        degrees = ((degrees + rotate) % 360 + 360) % 360;
        setImageBitmap(rotated());
    }

    /** The loaded image turned by the rotation so far, or null before it has loaded. */
    public Bitmap rotated() {
        if (original == null || degrees == 0) return original;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
    }

    /** The largest centred part of the rotated image at the aspect ratio when fixed, else all of it. */
    public Bitmap getCroppedImage() {
        Bitmap image = rotated();
        if (image == null || !fixedAspectRatio) return image;
        int width = image.getWidth(), height = image.getHeight();
        if ((long) width * aspectY > (long) height * aspectX) width = height * aspectX / aspectY;
        else height = width * aspectY / aspectX;
        return Bitmap.createBitmap(image, (image.getWidth() - width) / 2, (image.getHeight() - height) / 2, width, height);
    }
}
