/*
 * Feeds the home banner carousel one PageFragment per banner, in list order. If the list is empty,
 * getItem still builds a PageFragment from null.
 */
package in.voiture.android.adapters;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import in.voiture.android.fragments.PageFragment;
import in.voiture.android.model.HomeSliderResponse;

import java.util.List;

public class HomeBannersPagerAdapter extends FragmentStatePagerAdapter {
    public static int LOOPS_COUNT = 1000;
    private List<HomeSliderResponse.Banner> sliderListResponsesData;

    public HomeBannersPagerAdapter (FragmentManager fm, List<HomeSliderResponse.Banner> sliderListResponsesData) {
        super(fm);
        this.sliderListResponsesData = sliderListResponsesData;
    }

    @Override
    public Fragment getItem(int position) {
        if (sliderListResponsesData!=null && sliderListResponsesData.size() > 0) {
            return PageFragment.newInstance(sliderListResponsesData.get (position));
        } else {
            return PageFragment.newInstance (null);
        }

    }

    /**
     * With an empty body, the base adapter's removal of off-screen fragments is skipped, so the
     * banner pages already created stay in place.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public int getCount()
    {
        return sliderListResponsesData.size();
    }

    /**
     * Empty, so any state the pager saved for its pages is not restored.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }
}
