package com.zalnotra.lmsandroid.lex.phenix;

import android.app.Application;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.Disposable;
import coil.request.ImageRequest;

/**
 * ImageView that shows an image by URL or local file path; loading, decoding and caching go through the image
 * pipeline that registerActivityCallback sets up.
 */
public class TUrlImageView extends AppCompatImageView {

    private static volatile ImageLoader sImageLoader;

    private Disposable mLoading;
    private String mImageUrl;

    public TUrlImageView(Context context) {
        super(context);
    }

    public TUrlImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TUrlImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets up the shared image pipeline of the app. */
    public static void registerActivityCallback(Application application) {
        if (sImageLoader == null) {
            sImageLoader = new ImageLoader.Builder(application).build();
        }
    }

    public void setImageUrl(String url) {
        if (mLoading != null) {
            mLoading.dispose();
        }
        mImageUrl = url;
        ImageLoader loader = sImageLoader != null ? sImageLoader : Coil.imageLoader(getContext());
        mLoading = loader.enqueue(new ImageRequest.Builder(getContext()).data(url).target(this).build());
    }

    public String getImageUrl() {
        return mImageUrl;
    }
}
