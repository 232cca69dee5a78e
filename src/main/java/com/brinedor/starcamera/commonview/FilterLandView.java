/*
 * A framed cell that shows one filter group's large image, a localised name with a drop shadow,
 * and a style logo. handleFilterData fills the image and name from a FilterGroup, while the
 * setters let callers set the image, logo and text directly.
 */
package com.brinedor.starcamera.commonview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinedor.starcamera.camera.model.FilterGroup;
import com.bumptech.glide.Glide;
import com.palette.pika.R;

import unnamed.CommonUtil;

/**
 * Filter Land view
 */
public class FilterLandView extends FrameLayout {

    public FilterLandView(Context context) {
        super(context);
        initSelf();
    }

    public FilterLandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSelf();
    }

    public FilterLandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSelf();
    }

    private static final String TAG = "FilterLandView";
    private ImageView ivContent;
    private ImageView ivNew;
    private ImageView ivLOGO;
    private TextView tvName;

    private void initSelf() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this frame makes the inflated layout its child, so the findViewById lookups
        // below search it; the layout must define these ids or the later calls on them fail.
        inflater.inflate(R.layout.filter_list_item_view, this, true);
        ivContent = findViewById(R.id.iv_content);
        ivNew = findViewById(R.id.iv_new);
        ivLOGO = findViewById(R.id.iv_style_logo);
        tvName = findViewById(R.id.tv_name);
        tvName.setShadowLayer(5, 5, 3, getResources().getColor(R.color.gray_5e));
    }

    public void handleFilterData(FilterGroup data) {
        try {
            if (data != null) {
                // A bigIcon starting with http is loaded from the network; any other non-empty
                // value is treated as a path inside the app's assets, so filters/a.jpg loads the
                // asset filters/a.jpg. A null or empty bigIcon leaves the current image.
                if (data.bigIcon != null && !data.bigIcon.isEmpty()
                        && data.bigIcon.startsWith("http")) {
                    //如果是http网络路径
                    Glide.with(getContext())
                            .load(data.bigIcon).centerCrop()
                            .into(ivContent);
                } else if (data.bigIcon != null && !data.bigIcon.isEmpty()) {
                    Glide.with(getContext()).load(String.format("file:///android_asset/%s", data.bigIcon))
                            .centerCrop().into(ivContent);
                }
                // Simplified Chinese selects groupName_cn, traditional Chinese selects
                // groupName_tw, and any other locale groupName.
                if (CommonUtil.isChineseSimplified()) {
                    tvName.setText(data.groupName_cn);
                } else if (CommonUtil.isChineseTraditional()) {
                    tvName.setText(data.groupName_tw);
                } else {
                    tvName.setText(data.groupName);
                }

            }
        } catch (Exception e) {
            // Any exception while loading or setting text is printed and swallowed, which can
            // leave the cell partly filled.
            e.printStackTrace();
        }

    }

    public void setContentResource(int resourceId) {
        ivContent.setImageResource(resourceId);
    }

    public void setStyleLogoResource(int resourceId) {
        ivLOGO.setImageResource(resourceId);
    }

    public void setText(String text) {
        tvName.setText(text);
    }
}
