/*
 * Each call of load fetches the notice list, unless the "day_after" preference says to wait, and
 * shows this dialog only when the list has entries. The list travels from the reply to the
 * fragment as a JSON string in its arguments. onCreate parses it into m_notices, which sizes both
 * the pager adapter and the dot indicator. initUI wires the pager and buttons, and showPage keeps
 * the previous and next buttons and the dots in step with the current page. The button that writes
 * "day_after" and the check in load share the PREFS file and key.
 */
package com.daldedex.matenotice;

import android.app.Application;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A full-screen dialog that pages through the general notices, shown after login; it looks like
 * ChargeNoticeFragment. The notices come from POST BASE_URL + "notice" with the same form
 * (category, class, package_name); the reply is
 * {"result_code":0,"result_data":{"notice":[{"image_url":..,"text":..,"link_url":..}]}}, image_url
 * relative to the base URL. The system property "matenotice.url" (ending in '/') replaces
 * ChargeNoticeFragment.BASE_URL. A failure, another result_code or an empty list shows nothing.
 * "Don't show today" hides the notices for 24 hours.
 */
public class NoticeFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Preference file shared by load and the "don't show today" button; its key "day_after" holds
     * the time in milliseconds before which load sends no request.
     */
    private static final String PREFS = "matenotice";
    private static final String ARG_NOTICES = "notices";

    /**
     * Parsed once in onCreate from the arguments and never null after it; the pager adapter reads
     * its length and entries.
     */
    private JSONArray m_notices;

    ViewPager m_vpImages;
    SectionsPagerAdapter mSectionsPagerAdapter;
    LinearLayout m_llPageIndicator;
    ImageView[] m_dots;
    ImageButton m_btPrevious;
    ImageButton m_btNext;

    /**
     * The property is read on every call, so it serves both the POST URL and every page's image
     * URL.
     */
    private static String baseUrl() {
        return System.getProperty("matenotice.url", ChargeNoticeFragment.BASE_URL);
    }

    public static void load(final AppCompatActivity activity, int gameIndex, int noticeId, String gameId) {
        // SPUtils needs the library's application set, so this runs before the preference is read.
        Utils.init((Application) activity.getApplicationContext());
        // Example: the button pressed at time T stores T + 86400000, so every load before T plus
        // 24 hours returns here without a request.
        if (SPUtils.getInstance(PREFS).getLong("day_after") > Calendar.getInstance().getTimeInMillis())
            return;

        RequestParams rp = new RequestParams();
        rp.put("category", gameIndex);
        rp.put("class", noticeId);
        rp.put("package_name", gameId);
        new AsyncHttpClient().post(baseUrl() + "notice", rp,
                new ChargeNoticeFragment.AlwaysAsyncJsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        // A missing result_code reads as -1 and so counts as a failure; a missing
                        // result_data or notice key gives null, and nothing is shown.
                        JSONObject data = response.optInt("result_code", -1) == 0 ? response.optJSONObject("result_data") : null;
                        JSONArray notices = data == null ? null : data.optJSONArray("notice");
                        if (notices != null && notices.length() > 0)
                            show(activity, notices);
                    }
                });
    }

    /**
     * The notices go into the arguments as text, so a fragment the framework recreates rebuilds
     * the same list in onCreate.
     */
    private static void show(AppCompatActivity activity, JSONArray notices) {
        NoticeFragment newFragment = new NoticeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_NOTICES, notices.toString());
        newFragment.setArguments(args);
        // Theme with STYLE_NORMAL gives a full-window dialog and not the smaller default one.
        newFragment.setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme);
        try {
            // show throws once the activity's state is saved; the notices are then skipped.
            newFragment.show(activity.getSupportFragmentManager(), null);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // A string that does not parse leaves an empty array, so the pager shows no pages
            // instead of failing.
            m_notices = new JSONArray(getArguments().getString(ARG_NOTICES));
        } catch (JSONException e) {
            m_notices = new JSONArray();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestFeature has to run before the dialog window gets its content, which
        // DialogFragment sets after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.fragment_notice1, container, false);
        initUI(rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // With no dialog, as when the fragment is shown embedded, there is no window to size.
        if (dialog == null)
            return;
        // Window stretched to the whole screen with a transparent background, so only the layout's
        // own drawing shows.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.horizontalMargin = 0.0f;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onClick(View v) {
        // The bounds checks keep the page in range even if a hidden button is reached. Example:
        // with 3 pages on page 2, next does nothing.
        int id = v.getId();
        if (id == R.id.btPrevious1) {
            if (m_vpImages.getCurrentItem() > 0)
                m_vpImages.setCurrentItem(m_vpImages.getCurrentItem() - 1, true);
        } else if (id == R.id.btNext1) {
            if (m_vpImages.getCurrentItem() < mSectionsPagerAdapter.getCount() - 1)
                m_vpImages.setCurrentItem(m_vpImages.getCurrentItem() + 1, true);
        } else if (id == R.id.btDontShowToday1) {
            // 86400000 ms is 24 hours from the moment of the press.
            SPUtils.getInstance(PREFS).put("day_after", Calendar.getInstance().getTimeInMillis() + 86400000L);
            dismiss();
        } else if (id == R.id.btClose1) {
            dismiss();
        }
    }

    /**
     * The buttons must be found before showPage runs, since it sets their visibility.
     */
    private void initUI(View view) {
        m_llPageIndicator = (LinearLayout) view.findViewById(R.id.llIndicator1);
        m_btPrevious = (ImageButton) view.findViewById(R.id.btPrevious1);
        m_btNext = (ImageButton) view.findViewById(R.id.btNext1);
        m_btPrevious.setOnClickListener(this);
        m_btNext.setOnClickListener(this);
        view.findViewById(R.id.btDontShowToday1).setOnClickListener(this);
        view.findViewById(R.id.btClose1).setOnClickListener(this);

        m_vpImages = (ViewPager) view.findViewById(R.id.container1);
        mSectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager());
        m_vpImages.setAdapter(mSectionsPagerAdapter);
        // Runs after a swipe and after the buttons change the page, so both paths update the
        // buttons and dots.
        m_vpImages.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });

        // One dot per notice; a single page hides the indicator altogether.
        int count = mSectionsPagerAdapter.getCount();
        m_dots = new ImageView[count];
        for (int i = 0; i < count; i++) {
            m_dots[i] = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(4, 0, 4, 0);
            m_llPageIndicator.addView(m_dots[i], params);
        }
        m_llPageIndicator.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
        // The listener is not called for the first page, so its state is set here.
        showPage(0);
    }

    /**
     * Example with 3 pages: position 0 hides previous and selects dot 0; position 2 hides next.
     * With one page, both buttons are hidden.
     */
    private void showPage(int position) {
        m_btPrevious.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        m_btNext.setVisibility(position >= mSectionsPagerAdapter.getCount() - 1 ? View.GONE : View.VISIBLE);
        for (int i = 0; i < m_dots.length; i++) {
            m_dots[i].setImageResource(i == position ? R.drawable.selecteditem_dot : R.drawable.nonselecteditem_dot);
        }
    }

    /**
     * Builds a new page fragment on demand from the notice at that position.
     */
    public class SectionsPagerAdapter extends FragmentStatePagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            JSONObject notice = m_notices.optJSONObject(position);
            NoticeContentFragment fragment = new NoticeContentFragment();
            // The image URL is the base URL followed by the relative image_url, for example base
            // plus "img/a.png".
            fragment.setNoticeData(baseUrl() + notice.optString("image_url"), notice.optString("text"), notice.optString("link_url"));
            return fragment;
        }

        @Override
        public int getCount() {
            return m_notices.length();
        }
    }
}
