/*
 * Fetches a list of charge notices from a server and either shows them as a full-screen dialog of
 * swipeable image pages or tells the caller's handler to go on with in-app purchase. The static
 * load posts the request. Its response handler calls showNoticesPopup when the "charge" array has
 * entries. On an empty array, a non-zero result code, a parse error or a failed request, it calls
 * callInAppPurchaseProcess, which sends message 0 to the handler that load saved. Once the dialog
 * is shown, onCreateView builds a pager whose adapter reads m_notices, and setIndicator adds one
 * dot per notice, which the page-change listener keeps in step with the current page. m_notices
 * survives recreation as a JSON string in the saved state.
 */
package com.daldedex.matenotice;

import android.app.Application;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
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
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChargeNoticeFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Default server root. The system property "matenotice.url" overrides it for both the request
     * URL and the image URLs built in getItem. Paths are appended directly, so any override needs
     * a trailing slash.
     */
    public static final String BASE_URL = "https://notice.example/";
    /**
     * Static and shared by every instance; each call to load replaces it, so only the most recent
     * caller's handler receives message 0.
     */
    private static Handler m_callIapHandler;

    /**
     * Set directly by showNoticesPopup before show. When the system recreates the fragment through
     * the no-arg constructor it starts null, and onCreate fills it from getActivity. It is the
     * context for the indicator dots.
     */
    private AppCompatActivity m_activity = null;
    /**
     * Array of notice objects; the adapter reads "image_url", "text" and "link_url" from each one.
     */
    private JSONArray m_notices = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (m_activity == null)
            m_activity = (AppCompatActivity) getActivity();
        // Restores only when nothing was set directly, which is the case after system recreation.
        // A parse failure is logged and leaves m_notices null.
        if (m_notices == null && savedInstanceState != null && savedInstanceState.getString("notices") != null) {
            try {
                m_notices = new JSONArray(savedInstanceState.getString("notices"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored as JSON text because a Bundle cannot hold a JSONArray directly.
        if (m_notices != null)
            outState.putString("notices", m_notices.toString());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Drops the dialog's title bar. Window features must be requested before content is added,
        // so this runs before the view is built and returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(
                R.layout.fragment_notice1, container, false);
        initUI(rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null)
            return;
        // Edits the window attributes so the dialog spans the full screen with no horizontal
        // margin; the transparent background leaves only the layout's own drawing visible.
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.horizontalMargin = 0.0f;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Previous and Next stop at the ends instead of wrapping. For example, with 3 notices on
        // page 2, Next returns without moving.
        if (id == R.id.btPrevious1) {
            if (m_vpImages.getCurrentItem() == 0)
                return;
            m_vpImages.setCurrentItem(m_vpImages.getCurrentItem() - 1, true);
        } else if (id == R.id.btNext1) {
            if (m_vpImages.getCurrentItem() == mSectionsPagerAdapter.getCount() - 1)
                return;
            m_vpImages.setCurrentItem(m_vpImages.getCurrentItem() + 1, true);
        } else if (id == R.id.btDontShowToday1) {
            // Hide the notice for the next 24 hours
            long dayAfter = Calendar.getInstance().getTimeInMillis() + 86400000L;
            // Saves an epoch-millisecond deadline that showNoticesPopup compares with the current
            // time. The popup is skipped until that time passes, unless skipDateCheck is set.
            SPUtils.getInstance("matenotice_charge").put("day_after", dayAfter);
            dismiss();
        } else if (id == R.id.btClose1) {
            dismiss();
        }
    }

    /**
     * Convenience overload that keeps the date check on.
     */
    public static void load(final AppCompatActivity activity, int gameIndex, int noticeId, String gameId, Handler handler) {
        load(activity, gameIndex, noticeId, gameId, handler, false);
    }

    /**
     * The three ints and strings go as form fields "category", "class" and "package_name". The
     * handler is kept for the fallback message.
     */
    public static void load(final AppCompatActivity activity, int gameIndex, int noticeId, String gameId,
                            Handler handler, final boolean skipDateCheck) {
        m_callIapHandler = handler;
        // SPUtils needs the library initialised with an application context before the lookups in
        // showNoticesPopup and onClick.
        Utils.init((Application) activity.getApplicationContext());

        AsyncHttpClient client = new AsyncHttpClient();
        // Uses the JVM proxy properties when a host is set. The port goes through parseInt, so
        // "http.proxyPort" must then hold a number or a NumberFormatException is thrown.
        if (System.getProperty("http.proxyHost") != null && !System.getProperty("http.proxyHost").isEmpty()) {
            client.setProxy(System.getProperty("http.proxyHost"), Integer.parseInt(System.getProperty("http.proxyPort")));
        }
        RequestParams rp = new RequestParams();
        rp.put("category", gameIndex);
        rp.put("class", noticeId);
        rp.put("package_name", gameId);
        client.post(System.getProperty("matenotice.url", BASE_URL) + "api/charge/getNotices", rp,
                new AlwaysAsyncJsonHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        try {
                            // A result_code of 0 means "result_data" holds an object. If that
                            // object has no "charge" key, neither the popup nor the handler
                            // message happens.
                            if (response.getInt("result_code") == 0) {
                                JSONObject notice = (JSONObject) response.get("result_data");
                                if (notice.has("charge")) {
                                    JSONArray notices = notice.getJSONArray("charge");
                                    if (notices.length() > 0)
                                        showNoticesPopup(activity, notices, skipDateCheck);
                                    else
                                        callInAppPurchaseProcess();
                                }
                            } else {
                                response.getString("result_msg");
                                callInAppPurchaseProcess();
                            }
                        } catch (JSONException e) {
                            callInAppPurchaseProcess();
                        }
                    }

                    // Called when the failed response body is not JSON.
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        callInAppPurchaseProcess();
                    }

                    // Called when the failed response body is JSON. Both failure cases fall back
                    // the same way.
                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        callInAppPurchaseProcess();
                    }
                });
    }

    private static void showNoticesPopup(AppCompatActivity activity, JSONArray notices, boolean skipDateCheck) {
        // While the saved deadline is still in the future, the method returns without showing
        // anything and without messaging the handler.
        if (!skipDateCheck && SPUtils.getInstance("matenotice_charge").getLong("day_after") > Calendar.getInstance().getTimeInMillis())
            return;
        ChargeNoticeFragment newFragment = new ChargeNoticeFragment();
        newFragment.m_activity = activity;
        newFragment.m_notices = notices;
        // The full-screen platform theme, together with the onStart window settings, makes the
        // dialog cover the screen.
        newFragment.setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme);
        FragmentManager fragmentManager = null;
        // show commits a fragment transaction, which throws if the activity has already saved its
        // state. The exception is logged and the popup is dropped.
        try {
            fragmentManager = activity.getSupportFragmentManager();
            newFragment.show(fragmentManager, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initUI(View view) {
        m_llPageIndicator = (LinearLayout) view.findViewById(R.id.llIndicator1);
        m_btPrevious = (ImageButton) view.findViewById(R.id.btPrevious1);
        m_btNext = (ImageButton) view.findViewById(R.id.btNext1);

        m_btPrevious.setOnClickListener(this);
        m_btNext.setOnClickListener(this);

        // This button is hidden and gets no listener, so onClick can only be reached from Close,
        // Previous and Next.
        view.findViewById(R.id.btDontShowToday1).setVisibility(View.GONE);
        view.findViewById(R.id.btClose1).setOnClickListener(this);

        m_vpImages = (ViewPager) view.findViewById(R.id.container1);
        // A child manager is used because the pages are fragments nested inside this dialog
        // fragment.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager());
        m_vpImages.setAdapter(mSectionsPagerAdapter);

        m_vpImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Hides each arrow at its end and marks the dot at the selected position. For example,
            // with 3 pages at position 1, both arrows show and only dot 1 is selected.
            @Override
            public void onPageSelected(int position) {
                m_btPrevious.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                m_btNext.setVisibility(position == mSectionsPagerAdapter.getCount() - 1 ? View.GONE : View.VISIBLE);
                for (int i = 0; i < mSectionsPagerAdapter.getCount(); i++) {
                    m_dots[i].setImageDrawable(getResources().getDrawable(i == position ? R.drawable.selecteditem_dot : R.drawable.nonselecteditem_dot));
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        setIndicator();
    }

    /**
     * Sends an empty message with what = 0 to the handler saved by the latest load.
     */
    private static void callInAppPurchaseProcess() {
        m_callIapHandler.sendEmptyMessage(0);
    }

    /**
     * Reports asynchronous mode, so the HTTP library posts callbacks back to the looper thread
     * that made the request. That thread is the one that shows the dialog.
     */
    public static abstract class AlwaysAsyncJsonHttpResponseHandler extends JsonHttpResponseHandler {
        @Override
        public boolean getUseSynchronousMode() {
            return false;
        }
    }

    /**
     * Builds one page per notice from m_notices. As a state pager adapter, it destroys off-screen
     * pages and saves their state.
     */
    public class SectionsPagerAdapter extends FragmentStatePagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            try {
                JSONObject notice = m_notices.getJSONObject(position);
                NoticeContentFragment fragment = new NoticeContentFragment();
                // image_url is relative to the server root. optString gives "" for a missing key,
                // so a notice without "link_url" makes an unclickable page.
                fragment.setNoticeData(System.getProperty("matenotice.url", BASE_URL) + notice.optString("image_url"), notice.optString("text"), notice.optString("link_url"));
                return fragment;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public int getCount() {
            return m_notices.length();
        }
    }

    ViewPager m_vpImages;
    SectionsPagerAdapter mSectionsPagerAdapter;

    LinearLayout m_llPageIndicator;
    ImageView[] m_dots;
    ImageButton m_btPrevious;
    ImageButton m_btNext;

    /**
     * Adds one dot per page with 4-pixel side margins and marks dot 0 as the starting page. Index
     * 0 must exist, so at least one notice is required. With a single notice, both arrows and the
     * dot row are hidden.
     */
    private void setIndicator() {
        int count = mSectionsPagerAdapter.getCount();
        m_dots = new ImageView[count];

        for (int i = 0; i < count; i++) {
            m_dots[i] = new ImageView(m_activity);
            m_dots[i].setImageDrawable(getResources().getDrawable(R.drawable.nonselecteditem_dot));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            params.setMargins(4, 0, 4, 0);

            m_llPageIndicator.addView(m_dots[i], params);
        }

        m_dots[0].setImageDrawable(getResources().getDrawable(R.drawable.selecteditem_dot));
        m_btPrevious.setVisibility(View.GONE);
        m_btNext.setVisibility(m_notices.length() > 1 ? View.VISIBLE : View.GONE);
        m_llPageIndicator.setVisibility(m_notices.length() > 1 ? View.VISIBLE : View.GONE);
    }

}
