/*
 * Callback that hands one trends home page list item to a listener.
 */
package com.syvero.forum.view;

import com.syvero.forum.bean.TrendsHomePageListItem;

public interface ForDataListener {
    void onForDataListener(TrendsHomePageListItem bean);
}
