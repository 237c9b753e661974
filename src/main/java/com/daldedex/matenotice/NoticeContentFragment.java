/*
 * Shows one notice page: an image loaded by Glide from imageUrl, which opens linkUrl in a browser
 * when tapped if a link is present. The pager adapter calls setNoticeData on a new instance before
 * it is displayed, so the fields are already set when onCreateView calls initUI.
 */
package com.daldedex.matenotice;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

public class NoticeContentFragment extends Fragment {

    /**
     * Fragments need a public no-arg constructor so the framework can recreate them.
     */
    public NoticeContentFragment() {
    }

    private String imageUrl;
    private String text;
    private String linkUrl;

    ImageView ivNotice;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_notice_content1, container, false);
        initUI(rootView);
        return rootView;
    }

    public void onNoticeClick() {
        // Hands the link to any app that handles ACTION_VIEW for that URI, usually a browser.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl));
        startActivity(browserIntent);
    }

    void setNoticeData(String image_url, String text, String link_url) {
        this.imageUrl = image_url;
        this.text = text;
        this.linkUrl = link_url;
    }

    void initUI(View view) {
        ivNotice = (ImageView) view.findViewById(R.id.ivNotice1);
        ivNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNoticeClick();
            }
        });
        // The image reacts to taps only when the link is non-null and non-empty.
        ivNotice.setClickable(linkUrl == null || linkUrl.isEmpty() ? false : true);
        Glide.with(getContext()).load(imageUrl).into(ivNotice);
    }

}
