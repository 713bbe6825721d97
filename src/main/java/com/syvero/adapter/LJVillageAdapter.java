/*
 * Puts each village marked isMine at the head of the list and passes the result to
 * LJNoMineAdapter, which binds the rows. Binding then changes the row for the current village. It
 * gets a label from the village_current string. It also gets its own click listener, which posts
 * "VTOHOMETOP" with that village on this adapter's RxManager. clear() empties the base adapter and
 * then this RxManager.
 */
package com.syvero.adapter;

import android.content.Context;
import android.view.View;

import com.solvotec.syswin.basic.utils.RxManager;
import com.syvero.bean.TNPVillagesOutput;

import java.util.ArrayList;
import java.util.List;

/**
 * The village picker's rows, in the form of LJNoMineAdapter. The village marked isMine (the
 * current group) is shown first and marked; tapping it posts "VTOHOMETOP", any other row
 * "VTOHOMEBOTTOM".
 */
public class LJVillageAdapter extends LJNoMineAdapter {

    private final RxManager rxManager = new RxManager();

    public LJVillageAdapter(List<TNPVillagesOutput> list, Context context) {
        // The base gets no list here. The list reaches it through the overriding setData on the
        // next line, so it is reordered before the base stores it.
        super(null, context);
        setData(list);
    }

    @Override
    public void setData(List<TNPVillagesOutput> list) {
        List<TNPVillagesOutput> rows = new ArrayList<>();
        if (list != null) {
            for (TNPVillagesOutput village : list) {
                // A mine village is inserted at index 0 and any other is appended at rows.size().
                // For example, [A, B(mine), C] gives [A], then [B, A], then [B, A, C]. With
                // several mine villages, the last one comes first.
                rows.add(village.isMine ? 0 : rows.size(), village);
            }
        }
        super.setData(rows);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // noMineList holds the reordered rows that setData passed to the base, so position indexes
        // the same order as the rows on screen.
        final TNPVillagesOutput village = noMineList.get(position);
        if (village.isMine) {
            holder.tvRightLocation.setText(com.syvero.toon.R.string.village_current);
            // This listener is set after the base's binding, so it is the one left on this row's
            // view.
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rxManager.post("VTOHOMETOP", village);
                }
            });
        }
    }

    @Override
    public void clear() {
        super.clear();
        rxManager.clear();
    }
}
