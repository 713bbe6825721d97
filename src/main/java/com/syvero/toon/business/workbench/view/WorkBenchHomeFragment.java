/*
 * Builds the work bench tab: a titled header over a grid of function items. The list comes from
 * the presenter's stored config. It is filtered to visible items once, when the content view is
 * created, and the adapter keeps it, so later config changes appear only when the view is built
 * again.
 */
package com.syvero.toon.business.workbench.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvero.toon.R;
import com.syvero.toon.business.workbench.bean.WorkBenchUserFunctionItem;
import com.syvero.toon.business.workbench.presenter.WorkBenchPresenter;
import com.syvero.toon.common.base.BaseFragment;
import com.syvero.toon.common.ui.view.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * The work bench tab: a grid of the functions getUserFunction() gives whose show flag is on.
 */
public class WorkBenchHomeFragment extends BaseFragment {

    protected WorkBenchPresenter mPresenter = new WorkBenchPresenter();

    @Override
    protected Header onCreateHeader(RelativeLayout container) {
        return new Header.Builder(getActivity(), container).setTitle(getString(R.string.main_tab_workbench)).build();
    }

    @Override
    protected View onCreateContentView() {
        final List<WorkBenchUserFunctionItem> items = new ArrayList<>();
        // getUserFunction never returns null, so an empty or missing config simply gives an empty
        // grid.
        for (WorkBenchUserFunctionItem item : getUserFunction()) {
            if (item.isShow()) {
                items.add(item);
            }
        }
        GridView grid = (GridView) View.inflate(getActivity(), R.layout.workbench_home, null);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                // Row ids are the item ids, not positions.
                return items.get(position).getId();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled rows are reused as they are; the title and icon are reset below, so
                // nothing stale remains.
                TextView view = (TextView) (convertView != null ? convertView
                    : View.inflate(parent.getContext(), R.layout.workbench_item, null));
                view.setText(items.get(position).getTitle());
                // The icon goes above the text; a localIcon of 0 sets no drawable.
                view.setCompoundDrawablesWithIntrinsicBounds(0, items.get(position).getLocalIcon(), 0, 0);
                return view;
            }
        });
        return grid;
    }

    /**
     * Protected, so a subclass can supply its own list; a null config becomes an empty list.
     */
    protected List<WorkBenchUserFunctionItem> getUserFunction() {
        List<WorkBenchUserFunctionItem> list = mPresenter.getUserFunctionConfig();
        return list == null ? new ArrayList<WorkBenchUserFunctionItem>() : list;
    }
}
