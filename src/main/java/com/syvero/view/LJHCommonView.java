/*
 * A RelativeLayout that shows one inflated row made of a left label, an arrow, a right label and a
 * clickable right area, with setters for the labels, the right click and the right area's
 * visibility. Every constructor ends in addView(Context), which inflates the row, binds it into a
 * ViewHolder and attaches it. Each setter then works through holder and does nothing while holder
 * is null.
 */
package com.syvero.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syvero.toon.R;
import com.syvero.utils.NoDoubleClickListener;
import com.solvotec.syswin.basic.base.BaseHolder;

public class LJHCommonView extends RelativeLayout {
    protected View mView;

    protected ViewHolder holder;

    public LJHCommonView(Context context) {
        super(context);
        addView(context);
    }

    public LJHCommonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(context);
    }

    public LJHCommonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addView(context);
    }

    private void addView(Context context) {
        // Inflating with no parent ignores the row root's layout attributes; addView(View) then
        // gives the row this layout's default params.
        mView = View.inflate(context, R.layout.lj_item_h_common, null);
        // This runs once per instance from a constructor, so holder is still null and a fresh
        // ViewHolder is built and kept as the row's tag.
        if (holder == null) {
            holder=new ViewHolder(mView);
            mView.setTag(holder);
        } else {
            holder = (ViewHolder) mView.getTag();
        }
        addView(mView);
    }

    public void setLeftText(String text){
        if (holder!=null){
            // The concatenation makes a null argument display as the four letters null.
            holder.tvLeft.setText(""+text);
        }
    }

    public void setRightText(String text){
        if (holder!=null){
            holder.tvRight.setText(""+text);
        }
    }

    public void setRightListener(OnClickListener listener){
        if (holder!=null){
            // The caller's listener runs from onNoDoubleClick, and NoDoubleClickListener decides
            // which clicks reach it.
            holder.rlTohelptalent.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    listener.onClick(view);
                }
            });
        }
    }

    public void setRightV(boolean isShow){
        if (holder!=null){
            if (isShow){
                holder.rlTohelptalent.setVisibility(VISIBLE);
            }else {
                // GONE rather than INVISIBLE, so the hidden area takes no space in the row.
                holder.rlTohelptalent.setVisibility(GONE);
            }
        }
    }

    /**
     * LJHCommonView$ViewHolder_ViewBinding fills these annotated fields from the inflated row, and
     * its unbind nulls them again.
     */
    static class ViewHolder extends BaseHolder {

        @BindView(com.syvero.view.R.id.top)
        RelativeLayout top;
        @BindView(R.id.tv_left)
        TextView tvLeft;
        @BindView(R.id.arraw)
        ImageView arraw;
        @BindView(R.id.tv_right)
        TextView tvRight;
        @BindView(R.id.rl_tohelptalent)
        RelativeLayout rlTohelptalent;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
