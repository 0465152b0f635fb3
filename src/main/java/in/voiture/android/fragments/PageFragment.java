/*
 * Displays one banner image and opens a detail screen when it is tapped. newInstance copies a
 * Banner's open id, image URL, type and title into the fragment's arguments. onCreateView reads
 * them back, loads the image with Picasso over a placeholder, and sets the tap handler. Only
 * banners whose type equals "services", ignoring case, lead anywhere: they open
 * ServiceDetailFragment with the id.
 */
package in.voiture.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;

import in.voiture.android.R;
import in.voiture.android.activities.MainActivity;
import in.voiture.android.model.HomeSliderResponse;

public class PageFragment extends ParentFragment {
    String id, image, type;
    String name;

    public static PageFragment newInstance(HomeSliderResponse.Banner banner) {
        Bundle bundle = new Bundle();
        // The "id" key holds the banner's open id, and "title" is read back into the field name.
        bundle.putString("id", banner.getOpenid());
        bundle.putString("image", banner.getImage());
        bundle.putString("type", banner.getType());
        bundle.putString("title", banner.getTitle());

        PageFragment fragment = new PageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        id = getArguments().getString("id");
        image = getArguments().getString("image");
        type = getArguments().getString("type");
        name = getArguments().getString("title");

        View rootView = inflater.inflate(R.layout.fragment_page_one, container, false);
        ImageView imageView = rootView.findViewById(R.id.image_one);
        // FIT_XY stretches the image to fill both dimensions without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        try {
            // The default image shows until the load completes; an exception thrown while starting
            // the load leaves the placeholder in place.
            Picasso.with(getActivity()).load(image).placeholder(R.drawable.defaultimage).into(imageView);
        } catch (Exception e) {
            // a failed banner image load is ignored
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = null;
                Bundle bundle = new Bundle();
                // Calling equalsIgnoreCase on the constant means a null type gives false instead
                // of throwing.
                if ("services".equalsIgnoreCase(type)) {
                    fragment = new ServiceDetailFragment();
                    bundle.putString("id", id);
                }
                // banners of other types open nothing
                if (fragment == null) {
                    return;
                }

                fragment.setArguments(bundle);
                ((MainActivity) getActivity()).loadFragment(fragment, true);
            }
        });

        return rootView;
    }

}
