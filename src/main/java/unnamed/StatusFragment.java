/*
 * Shows the status layout with two banner ads. The ads are made visible and loaded only when a
 * network is connected or connecting, and are hidden otherwise.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import talvato.fakechat.R;

public class StatusFragment extends Fragment {

    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_status, container, false);
        AdView ad_view = (AdView) rootView.findViewById(R.id.adView);
        AdView ad_view1 = (AdView) rootView.findViewById(R.id.adView1);

        // The network check runs once, when the view is created, so the ads do not reappear if a
        // network comes up later.
        if (isNetworkAvailable()) {
            ad_view.setVisibility(View.VISIBLE);
            ad_view.loadAd(new AdRequest.Builder().build());

            ad_view1.setVisibility(View.VISIBLE);
            ad_view1.loadAd(new AdRequest.Builder().build());
        } else {
            ad_view.setVisibility(View.GONE);
            ad_view1.setVisibility(View.GONE);
        }
        return rootView;
    }

    /**
     * Uses the fragment's own activity, so the fragment must be attached; a network that is still
     * connecting counts as available.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
}
