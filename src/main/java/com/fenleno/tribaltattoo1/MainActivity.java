/*
 * Shows the images in the "img" assets folder one at a time, in file-name order, with a banner ad
 * loaded at startup. onCreate reads and sorts the file list, shows the first image, then attaches
 * the two button listeners. Both listeners and loadImage share mCurrIndex. The buttons move that
 * index and wrap at either end, and loadImage decodes the file it names.
 */
package com.fenleno.tribaltattoo1;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class MainActivity extends AppCompatActivity {
    /**
     * Index into fileList of the image on screen; it starts at 0, so the first sorted file is
     * shown first.
     */
    private int mCurrIndex;
    private ImageView mLeftBtn;
    private ImageView mRightBtn;
    private ImageView mMainImgView;
    private AdView mAdView;

    private String filePath;
    private String[] fileList;

    public MainActivity() {
        mCurrIndex = 0;
        filePath = "img";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // buttons and image view
        mLeftBtn = findViewById(R.id.btnLeft);
        mRightBtn = findViewById(R.id.btnRight);
        mMainImgView = findViewById(R.id.imageView3);

        // get a list of images
        try {
            fileList = getAssets().list(filePath);
            // Sorting sets the browsing order by name, e.g. "b.png", "a.png" becomes "a.png",
            // "b.png".
            Arrays.sort(fileList); // sort alphabetically by name
        } catch (IOException e) {
            Toast.makeText(this, "Failed to get file list", Toast.LENGTH_LONG).show();
        }

        // load image for the first time
        if(fileList.length > 0) {
            loadImage();
        }

        // set button actions
        mLeftBtn.setOnClickListener(leftBtnClickListener());
        mRightBtn.setOnClickListener(rightBtnClickListener());

        // Load an ad
        MobileAds.initialize(this, getString(R.string.admob_id));
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    private View.OnClickListener leftBtnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps back one; at 0 it wraps to the last file, e.g. with 5 files index 0
                // becomes 4.
                if(mCurrIndex > 0) {
                    mCurrIndex--;
                    loadImage();
                } else if(mCurrIndex == 0) {
                    mCurrIndex = fileList.length - 1;
                    loadImage();
                }
            }
        };
    }

    private View.OnClickListener rightBtnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps forward one; at the last index it wraps to 0, e.g. with 5 files index 4
                // becomes 0.
                if(mCurrIndex < fileList.length - 1) {
                    mCurrIndex++;
                    loadImage();
                } else if(mCurrIndex == fileList.length - 1) {
                    mCurrIndex = 0;
                    loadImage();
                }
            }
        };
    }

    private void loadImage() {
        Drawable imgDrawable;

        try {
            // Builds the asset path from the folder and the current name, e.g. "img/a.png". On an
            // IOException the view keeps its previous image and a toast shows the message.
            InputStream assetInputStream = getAssets().open(filePath + "/" + fileList[mCurrIndex]);
            imgDrawable = Drawable.createFromStream(assetInputStream, null);
            assetInputStream.close();
            mMainImgView.setImageDrawable(imgDrawable);
        } catch (IOException e) {
            Toast.makeText(this, "Failed to load image: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
