// Stand-in for the edmodo Android Image Cropper (not served here): only the members the app calls.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in: start() opens the system's image picker (ACTION_GET_CONTENT) for the result code
 * CROP_IMAGE_ACTIVITY_REQUEST_CODE; getActivityResult() crops the picked image to the requested
 * aspect ratio (centred), writes it in the requested format to the app's cache directory and hands
 * back that file's file:// Uri, as the library's crop screen does.
 */
public final class CropImage {

    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;

    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    /** Options of the last started crop, applied when its result comes back. */
    private static Context appContext;
    private static int lastAspectX;
    private static int lastAspectY;
    private static Bitmap.CompressFormat lastFormat = Bitmap.CompressFormat.JPEG;

    private CropImage() {
    }

    public static ActivityBuilder activity() {
        return new ActivityBuilder();
    }

    /**
     * Crops the picked image of a result Intent; a missing or unreadable image gives a result whose
     * getError() is set and whose getUri() is null.
     */
    public static ActivityResult getActivityResult(Intent data) {
        if (data == null || data.getData() == null) {
            return new ActivityResult(null, new IllegalStateException("no image picked"));
        }
        try {
            Bitmap bitmap;
            try (InputStream in = appContext.getContentResolver().openInputStream(data.getData())) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) {
                return new ActivityResult(null, new IllegalStateException("not an image: " + data.getData()));
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            if (lastAspectX > 0 && lastAspectY > 0) {
                if ((long) width * lastAspectY > (long) height * lastAspectX) {
                    width = (int) ((long) height * lastAspectX / lastAspectY);
                } else {
                    height = (int) ((long) width * lastAspectY / lastAspectX);
                }
            }
            Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2,
                    (bitmap.getHeight() - height) / 2, Math.max(1, width), Math.max(1, height));
            String extension = lastFormat == Bitmap.CompressFormat.PNG ? ".png" : ".jpg";
            File file = File.createTempFile("cropped", extension, appContext.getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                cropped.compress(lastFormat, 90, out);
            }
            return new ActivityResult(Uri.fromFile(file), null);
        } catch (Exception e) {
            return new ActivityResult(null, e);
        }
    }

    public static final class ActivityBuilder {
        private int aspectX;
        private int aspectY;
        private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

        private ActivityBuilder() {
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            return this;
        }

        public ActivityBuilder setCropShape(CropImageView.CropShape cropShape) {
            return this;
        }

        public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
            this.aspectX = aspectRatioX;
            this.aspectY = aspectRatioY;
            return this;
        }

        public ActivityBuilder setOutputCompressFormat(Bitmap.CompressFormat format) {
            this.format = format;
            return this;
        }

        /** Opens the image picker; the result goes to the fragment's onActivityResult. */
        public void start(Context context, Fragment fragment) {
            appContext = context.getApplicationContext();
            lastAspectX = aspectX;
            lastAspectY = aspectY;
            lastFormat = format;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            fragment.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static final class ActivityResult {
        private final Uri uri;
        private final Exception error;

        ActivityResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
