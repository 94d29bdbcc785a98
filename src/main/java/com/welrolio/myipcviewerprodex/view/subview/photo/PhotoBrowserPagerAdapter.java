package com.welrolio.myipcviewerprodex.view.subview.photo;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.util.BitmapUtil;

import java.io.File;

class PhotoBrowserPagerAdapter extends PagerAdapter {
    final PhotoBrowserActivity browser;

    PhotoBrowserPagerAdapter(PhotoBrowserActivity browser) {
        this.browser = browser;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object obj) {
        container.removeView((View) obj);
    }

    @Override
    public int getCount() {
        return browser.photos.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = (ImageView) View.inflate(browser, R.layout.photo_browser_item, null);
        imageView.setImageBitmap(BitmapUtil.decodeSampledFile(((File) browser.photos.get(position)).getAbsolutePath(), 1));
        container.addView(imageView);

        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }
}
