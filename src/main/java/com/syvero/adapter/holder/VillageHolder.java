/*
 * Shows one community card (image, area, name, button label and member count) and turns taps into
 * events posted on the inherited ljRxManager. bindHolder stores the bean in a field, and
 * setGroupPerson reads that field to look up the member count by groupFeedId. So setGroupPerson
 * does nothing until a non-null bean has been bound. Tapping the card posts "JUMPHOMEAC" with the
 * bean, and tapping the change link posts "JUMPVILLAGE" with its groupFeedId.
 */
package com.syvero.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.syvero.bean.TNPHomePageOutput;
import com.syvero.toon.R;
import com.syvero.toon.router.provider.group.TNPGetGroupMemberCountOutput;
import com.syvero.utils.LJBuriedPointUtil;

import java.util.Map;

public class VillageHolder extends BaseRxHolder {
    @BindView(R.id.community_title)
    TextView community_title;
    @BindView(R.id.community_address)
    TextView community_address;
    @BindView(R.id.community_person)
    TextView community_person;
    @BindView(R.id.community_img)
    SimpleDraweeView community_img;
    @BindView(com.syvero.adapter.R.id.root)
    LinearLayout root;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.button_name)
    TextView buttonName;
    private Intent intent;

    protected TNPHomePageOutput.VillageBean villageBean;
    protected Map<String, Integer> counts;
    protected Integer memberCount;

    public VillageHolder(View itemView) {
        super(itemView);
    }

    /**
     * A null bean leaves every view and listener as the previous bind left them. groupNum decides
     * the change link: with 0 or 1 it is INVISIBLE, which still keeps its space, and with 2 or
     * more it is VISIBLE.
     */
    public void bindHolder(final TNPHomePageOutput.VillageBean villageBean, Context mContext, int groupNum) {
        if (villageBean != null) {
            this.villageBean = villageBean;
            community_img.setImageURI(villageBean.image);
            community_address.setText(villageBean.area);
            community_title.setText(villageBean.name);
            buttonName.setText(villageBean.buttonName);

            if (groupNum <= 1) {
                tvChange.setVisibility(View.INVISIBLE);
            } else {
                tvChange.setVisibility(View.VISIBLE);
            }
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (villageBean != null) {
                        //回到小区首页
                        ljRxManager.post("JUMPHOMEAC", villageBean);
                        // Tracking is wrapped so that a failure is only printed; the event above
                        // has already been posted by then.
                        try {
                            LJBuriedPointUtil.openGLTComCards(villageBean.name);
                            LJBuriedPointUtil.openGLTneighborHere(villageBean.name);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            tvChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        LJBuriedPointUtil.openGLTComSwitch(villageBean.name);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The event is posted whether or not tracking threw. villageBean here is the
                    // final parameter captured at bind time, so the id belongs to the bean bound
                    // when this listener was set.
                    ljRxManager.post("JUMPVILLAGE", villageBean.groupFeedId);
                }
            });
        }
    }

    public void setGroupPerson(TNPGetGroupMemberCountOutput memberCountOutput) {
        // Returns early on a null output, a null map or an empty map, leaving the current member
        // text unchanged.
        if (memberCountOutput == null || memberCountOutput.getUserListCounts() == null || memberCountOutput.getUserListCounts().size() == 0) {
            return;
        }
        if (villageBean == null) {
            return;
        }
        try {
            counts = memberCountOutput.getUserListCounts();
            memberCount = counts.get(villageBean.groupFeedId);
            // A missing key or a count of 0 clears the text; a count of 12 shows "成员 · 12".
            if (memberCount != null && memberCount != 0) {//人数为0时不显示
                community_person.setText("成员 · " + memberCount);
            }else{
                community_person.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
