/*
 * Lists TNPMoreAppOutput entries, loading each image URL into a drawee view and showing the name
 * and sub_title. Taps don't navigate here: the app object is posted on RxManager's bus, which is
 * static, so any RxManager that subscribed with on("JUMPMOREAPP") receives it on the main thread,
 * whichever instance posted.
 */
package com.syvero.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solvotec.syswin.basic.utils.RxManager;
import com.syvero.bean.TNPMoreAppOutput;
import com.syvero.utils.NoDoubleClickListener;

import java.util.List;

/**
 * All apps: image, name and subtitle. Tapping posts the app under "JUMPMOREAPP".
 */
public class LJMoreAppAdapter extends RecyclerView.Adapter<LJMoreAppAdapter.ViewHolder> {

    /**
     * Used only to post; this instance subscribes to nothing, so it holds no subscriptions that
     * need clearing.
     */
    private final RxManager ljRxManager = new RxManager();
    protected List<TNPMoreAppOutput> data;

    public LJMoreAppAdapter(List<TNPMoreAppOutput> data) {
        this.data = data;
    }

    /**
     * Keeps the given list, not a copy, and redraws all rows.
     */
    public void notifyData(List<TNPMoreAppOutput> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(com.syvero.toon.R.layout.lj_item_more_app, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final TNPMoreAppOutput app = data.get(position);
        holder.image.setImageURI(app.image);
        holder.name.setText(app.name);
        holder.subTitle.setText(app.sub_title);
        holder.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The listener captures the app bound at this moment; rebinding the holder
                // replaces it with a listener for the new app.
                ljRxManager.post("JUMPMOREAPP", app);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final SimpleDraweeView image;
        final TextView name;
        final TextView subTitle;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(com.syvero.toon.R.id.app_image);
            name = itemView.findViewById(com.syvero.toon.R.id.app_name);
            subTitle = itemView.findViewById(com.syvero.toon.R.id.app_sub_title);
        }
    }
}
