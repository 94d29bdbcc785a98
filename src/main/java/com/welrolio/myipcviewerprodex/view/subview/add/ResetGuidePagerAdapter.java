/*
 * Adapter that shows guide.imageIds one image per page. Each page inflates resetpageitem, sets the
 * matching drawable as its background and adds it to the container. The page object is that view,
 * so isViewFromObject is an identity check and destroyItem removes it again.
 */
package com.welrolio.myipcviewerprodex.view.subview.add;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welrolio.myipcviewer.R;

class ResetGuidePagerAdapter extends PagerAdapter {
    final ResetGuide guide;

    ResetGuidePagerAdapter(ResetGuide guide) {
        this.guide = guide;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object obj) {
        container.removeView((View) obj);
    }

    @Override
    public int getCount() {
        return guide.imageIds.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The layout's root must be an ImageView, or this cast throws ClassCastException.
        ImageView imageView = (ImageView) View.inflate(guide.getApplicationContext(), R.layout.resetpageitem, null);
        imageView.setBackgroundResource(guide.imageIds[position]);
        container.addView(imageView);

        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }
}
