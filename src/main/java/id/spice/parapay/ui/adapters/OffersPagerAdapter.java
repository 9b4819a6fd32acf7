/*
 * Builds one pager page per entry of the offers array, sets the page's title text and starts a
 * background load of its icon. Each page is added to the container when created and removed when
 * destroyed. The page view itself is the key object the pager tracks.
 */
package id.spice.parapay.ui.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import id.spice.parapay.R;
import id.spice.parapay.network.response.cms.BaseScreenDataModel;
import id.spice.parapay.utilities.AppUtils;

/**
 * One page per offer of the screen data: its banner and title.
 */
public class OffersPagerAdapter extends PagerAdapter {

    private final BaseScreenDataModel[] offers;
    private final Context context;

    public OffersPagerAdapter(BaseScreenDataModel[] offers, Context context) {
        this.offers = offers;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null array gives zero pages, so no position is ever asked for.
        return offers == null ? 0 : offers.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.offer_page_item, container, false);
        ((TextView) page.findViewById(R.id.tv_offer_title)).setText(offers[position].getTitle());
        // The bitmap is set later on the main thread. An empty icon URL or a failed fetch leaves
        // the image view as inflated.
        AppUtils.loadImage(context, offers[position].getIcon(), page.findViewById(R.id.iv_offer));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so an identity check matches a page to its
        // key.
        return view == object;
    }
}
