/*
 * Backs the detail image slider with one DetailViewPagerFragment per URL, each built from its
 * position and the whole list.
 */
package in.voiture.android.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import in.voiture.android.fragments.DetailViewPagerFragment;

import java.util.ArrayList;

/**
 * One image page per URL of the service detail slider.
 */
public class DetailPageSliderPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<String> sliderImages;

    public DetailPageSliderPagerAdapter(FragmentManager fm, ArrayList<String> sliderImages) {
        super(fm);
        // Keeps the caller's list, not a copy, so later changes to that list change what getCount
        // returns.
        this.sliderImages = sliderImages;
    }

    @Override
    public Fragment getItem(int position) {
        return DetailViewPagerFragment.newInstance(position, sliderImages);
    }

    @Override
    public int getCount() {
        return sliderImages.size();
    }
}
