/*
 * Feeds a ViewPager with bomb pages. Each page is a WebView that loads one bomb's URL. With more
 * than one bomb, the pager loops: it reports Integer.MAX_VALUE pages and folds each requested
 * position back onto the list with a modulo. Each page has two click areas whose listeners capture
 * the folded index and pass it to the two callbacks registered through the setters.
 */
package com.quavivia.driver.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.quavivia.driver.R;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.widget.CornersWebView;

import java.util.List;

// 弹框公告轮播
public class AnnounceBombPagerAdapter extends PagerAdapter {

    private Context context;
    private List<DriverService.AnnouceBombResponse.Result.AnnounceBomb_Info> bombs;
    /**
     * Divisor for the position fold. It is forced to 1 for a null, empty or one-item list, so the
     * modulo in instantiateItem never divides by zero.
     */
    private int bombCount;
    OnBombClickListener clickListener = null;
    OnBombClickListener secondaryClickListener = null;

    public AnnounceBombPagerAdapter(Context context, List<DriverService.AnnouceBombResponse.Result.AnnounceBomb_Info> bombs) {
        super();
        this.context = context;
        this.bombs = bombs;
        if (bombs != null && bombs.size() > 1) {
            this.bombCount = bombs.size();
        } else {
            this.bombCount = 1;
        }
    }

    @Override
    public int getCount() {
        if (bombs != null && bombs.size() > 1) {
            // A near-endless count lets swiping wrap around, and instantiateItem maps each
            // position back to a real bomb.
            return Integer.MAX_VALUE;
        }
        return 1;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // With 3 bombs, position 7 gives 7 % 3 = 1, the second bomb.
        position = Math.abs(position) % bombCount;

        View viewPagerItem = View.inflate(context, R.layout.item_viewpager_annouce, null);

        LinearLayout viewpagerContainer = viewPagerItem.findViewById(R.id.container_viewpager);
        LinearLayout webviewContainer = viewPagerItem.findViewById(R.id.container_webview);
        CornersWebView webView = viewPagerItem.findViewById(R.id.webView);

        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // A null or empty list, a null entry or a null URL leaves the page blank, with no click
        // handlers.
        if (bombs != null && bombs.size() > 0 &&
                bombs.get(position) != null && bombs.get(position).getBombUrl() != null) {
            webView.loadUrl(bombs.get(position).getBombUrl());
            webviewContainer.setOnClickListener(new BombClickListener(this, position));
            viewpagerContainer.setOnClickListener(new BombSecondaryClickListener(this, position));
        }

        container.addView(viewPagerItem);

        // The inflated view itself is the page key, which is why isViewFromObject compares by
        // identity and destroyItem casts it back to a View.
        return viewPagerItem;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setOnBombClickListener(OnBombClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnBombSecondaryClickListener(OnBombClickListener listener) {
        this.secondaryClickListener = listener;
    }

    public interface OnBombClickListener {
        void onBombClick(View view, int position);
    }
}
