/*
 * Shows one image of a pager. newInstance stores the page index and the full URL list in the
 * arguments. onCreateView reads them back, tags the root view with the index and loads that URL
 * into the ImageView with Picasso.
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

import java.util.ArrayList;
import java.util.List;

public class DetailViewPagerFragment extends Fragment
{
    public static DetailViewPagerFragment newInstance(int position, ArrayList<String> imageList)
    {
        Bundle args = new Bundle();
        // Arguments are kept when the system recreates the fragment, unlike fields set through a
        // constructor.
        args.putInt("position", position);
        args.putStringArrayList("imageList", imageList);
        DetailViewPagerFragment fragment = new DetailViewPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_page_one, container, false);
        // position must be a valid index into imageList, or the get below throws.
        int position = getArguments().getInt("position");
        List<String> imageList = getArguments().getStringArrayList("imageList");
        rootView.setTag(position);
        ImageView imageView = rootView.findViewById(R.id.image_one);
        imageView.setVisibility(View.VISIBLE);
        // The placeholder drawable stays in the ImageView until the image has loaded.
        Picasso.with(getActivity()).load(imageList.get(position)).placeholder(R.drawable.defaultimage).into(imageView);
        return rootView;
    }
}
