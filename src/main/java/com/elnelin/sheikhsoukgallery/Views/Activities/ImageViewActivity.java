/*
 * Shows one image full screen. It reads a LocalImage stored under "SelectedImage" in Paper storage
 * and loads its local file path into a zoomable TouchImageView with Glide. It then hides the
 * system bars, and each tap on the image flips those bars again.
 */
package com.elnelin.sheikhsoukgallery.Views.Activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.ortiz.touchview.TouchImageView;
import com.elnelin.sheikhsoukgallery.Models.Entities.LocalImage;
import com.elnelin.sheikhssouk.R;

import io.paperdb.Paper;

public class ImageViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.gallery_activity_image_view);

        // Paper has to be initialised with a context before Paper.book() can read the stored
        // image.
        Paper.init(this);

        TouchImageView tivSelectedImage = findViewById(R.id.tivSelectedImage);
        LocalImage selectedImage = Paper.book().read("SelectedImage");

        // With nothing stored the view stays empty, but the bars are still hidden below.
        if (selectedImage != null) {
            try {
                Glide.with(this).load(selectedImage.getLocal_storage_file_path()).into(tivSelectedImage);
            } catch (Exception e) {
                // Only exceptions thrown by the load call itself reach this fallback, which shows
                // the app logo.
                Glide.with(this).load(getDrawable(R.drawable.app_logo_splash)).into(tivSelectedImage);
            }
        }

        fullScreen();
        tivSelectedImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fullScreen();
            }
        });
    }

    /**
     * XOR flips each flag rather than setting it. The call from onCreate hides the bars, a first
     * tap shows them again and a second tap hides them, so each tap toggles.
     */
    public void fullScreen() {
        int uiOptions = getWindow().getDecorView().getSystemUiVisibility();

        if (android.os.Build.VERSION.SDK_INT >= 14) {
            uiOptions ^= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        if (android.os.Build.VERSION.SDK_INT >= 16) {
            uiOptions ^= View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        if (android.os.Build.VERSION.SDK_INT >= 18) {
            uiOptions ^= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }

        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

}
