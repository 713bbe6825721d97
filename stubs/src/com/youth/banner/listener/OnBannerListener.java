package com.youth.banner.listener;

/**
 * Stand-in for the banner library's click callback (the library is not served by a Maven
 * registry): told the index, in the list given to setImages, of the page the user tapped.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
