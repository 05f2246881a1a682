// Stand-in for com.youth.banner.Banner; shows one image and title at a time.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import java.util.List;

public class Banner extends FrameLayout {
    private final ImageView image;
    private final TextView title;
    private ImageLoader loader;
    private OnBannerListener listener;
    private List<String> titles;
    private List<?> images;
    private boolean autoPlay;
    private int delay = 2000, pos;
    private final Runnable next = () -> show(pos + 1);

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new ImageView(context);
        addView(image, new LayoutParams(-1, -1));
        title = new TextView(context);
        addView(title, new LayoutParams(-1, -2, Gravity.BOTTOM));
        setOnClickListener(v -> {
            if (listener != null) listener.OnBannerClick(pos);
        });
    }

    public void setImageLoader(ImageLoader loader) { this.loader = loader; }

    /**
     * setBannerStyle and setIndicatorGravity ignore their values, and no indicator is drawn, while
     * the real Banner draws its indicator from them.
     */
    public void setBannerStyle(int style) { }

    public void isAutoPlay(boolean autoPlay) { this.autoPlay = autoPlay; }

    public void setDelayTime(int delayMs) { delay = delayMs; }

    public void setIndicatorGravity(int indicatorGravity) { }

    public void setOnBannerListener(OnBannerListener listener) { this.listener = listener; }

    public void setBannerTitles(List<String> titles) { this.titles = titles; }

    public void setImages(List<?> images) { this.images = images; }

    public void start() {
        show(0);
    }

    private void show(int i) {
        removeCallbacks(next);
        if (images == null || images.isEmpty()) return;
        pos = i % images.size();
        if (loader != null) loader.displayImage(getContext(), images.get(pos), image);
        title.setText(titles != null && pos < titles.size() ? titles.get(pos) : "");
        if (autoPlay) postDelayed(next, delay);
    }
}
