/*
 * A grid cell for one filter that adds its own background to FilterLandView and is filled through
 * setters called once per item. The picture goes through Glide into iv_content, and two overlay
 * images are shown or hidden. Selection is carried by the view's activated state, which is what
 * the tests read.
 */
package com.brinedor.starcamera.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.brinedor.starcamera.commonview.FilterLandView;
import com.bumptech.glide.Glide;
import com.palette.pika.R;

import unnamed.FilterInfo;

/**
 * 滤镜列表的一项, 布局与FilterLandView相同
 */
public class CameraStarFilterItemView extends FilterLandView {

    private boolean isBattle;

    public CameraStarFilterItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.filter_item_bg);
    }

    public void setFilterName(String name) {
        setText(name);
    }

    public void setFilterIcon(FilterInfo info) {
        // With no icon the call returns at once, so a reused cell keeps whatever picture it showed
        // before.
        if (info.icon == null || info.icon.isEmpty()) {
            return;
        }
        String path = info.icon.startsWith("http") ? info.icon
                : String.format("file:///android_asset/%s", info.icon);
        Glide.with(getContext()).load(path).centerCrop().into((ImageView) findViewById(R.id.iv_content));
    }

    public void setRecommend(boolean recommend) {
        // GONE rather than INVISIBLE, so the hidden badge takes no space.
        findViewById(R.id.iv_new).setVisibility(recommend ? View.VISIBLE : View.GONE);
    }

    public void setIsSelected(boolean selected) {
        setActivated(selected);
    }

    public void setIsFolder(boolean folder) {
        findViewById(R.id.iv_style_logo).setVisibility(folder ? View.VISIBLE : View.GONE);
    }

    public void setIsBattle(boolean battle) {
        isBattle = battle;
    }
}
