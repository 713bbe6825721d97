package com.syvero.forum.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * Base of the topic list adapters.
 */
public abstract class AbstractIncludeVoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements IncludeVoiceAdapter {
}
