package com.tellarix.thirtythreeand.ui.FragmentFour.PostCircleFriends;

/**
 * A chat video (extras VideoBean: local copy or address, VideoBeanUrl: the address, card and
 * avatar of the sender): played like JzActivitys, saved from the address.
 */
public class JzActivitysHx extends JzActivitys {

    @Override
    protected String getDownloadUrl() {
        String url = getIntent().getStringExtra("VideoBeanUrl");
        return url == null || url.isEmpty() || "null".equals(url) ? captureVideoPath : url;
    }
}
