// Stand-in for XUI's PreviewBuilder (com.xuexiang.xui, not served here): a full-screen image
// preview over the activity of the given fragment. The images page sideways (ViewPager2, each
// loaded by Glide), the indicator shows "current / total", and a tap closes it.
package com.xuexiang.xui.widget.imageview.preview;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.xuexiang.xui.widget.imageview.preview.enitity.IPreviewInfo;

import java.util.ArrayList;
import java.util.List;

public class PreviewBuilder {
    public enum IndicatorType { Dot, Number }

    private final Activity activity;
    private final List<IPreviewInfo> images = new ArrayList<>();
    private int currentIndex;
    private boolean singleFling;
    private IndicatorType type = IndicatorType.Dot;

    private PreviewBuilder(Activity activity) {
        this.activity = activity;
    }

    public static PreviewBuilder from(Fragment fragment) {
        return new PreviewBuilder(fragment.requireActivity());
    }

    public <T extends IPreviewInfo> PreviewBuilder setImgs(List<T> imgs) {
        images.clear();
        if (imgs != null) images.addAll(imgs);
        return this;
    }

    public PreviewBuilder setCurrentIndex(int index) { currentIndex = index; return this; }
    public PreviewBuilder setSingleFling(boolean singleFling) { this.singleFling = singleFling; return this; }
    public PreviewBuilder setType(IndicatorType type) { this.type = type; return this; }

    /**
     * This stub lays a black view straight over the activity's decor view and shows each image in
     * a plain fit-centre ImageView that cannot be zoomed, whereas XUI starts its own preview
     * activity with zoomable images.
     */
    public void start() {
        if (images.isEmpty() || activity.isFinishing()) return;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout layer = new FrameLayout(activity);
        layer.setBackgroundColor(Color.BLACK);
        layer.setClickable(true);
        Runnable close = () -> decor.removeView(layer);

        ViewPager2 pager = new ViewPager2(activity);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> close.run());
                return new RecyclerView.ViewHolder(image) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Glide.with(holder.itemView).load(images.get(position).getUrl()).into((ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return images.size();
            }
        });
        pager.setUserInputEnabled(!singleFling || images.size() > 1);
        layer.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        TextView indicator = new TextView(activity);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        int pad = (int) (24 * activity.getResources().getDisplayMetrics().density);
        indicator.setPadding(pad, pad, pad, pad);
        // With IndicatorType.Dot this stub shows no indicator at all, while XUI draws a row of
        // dots; only Number with more than one image shows the "current / total" text.
        indicator.setVisibility(type == IndicatorType.Number && images.size() > 1 ? TextView.VISIBLE : TextView.GONE);
        layer.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + " / " + images.size());
            }
        });
        int start = Math.min(Math.max(currentIndex, 0), images.size() - 1);
        pager.setCurrentItem(start, false);
        indicator.setText((start + 1) + " / " + images.size());
        decor.addView(layer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
