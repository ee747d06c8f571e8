/*
 * Fills each item_home row from a DatakcbModel. A row with an empty name is cleared and gets the
 * kc_nor background. Otherwise it shows the name, address and getLaoshi text over one of four
 * kc_sel backgrounds, picked at random each time the row is bound.
 */
package com.zenreria.zdzq.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gipzjsxc.rcncmlnq.wbfe.R;
import com.zenreria.zdzq.entity.DatakcbModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ScheduleAdapter extends BaseQuickAdapter<DatakcbModel, BaseViewHolder> {

    public ScheduleAdapter(List<DatakcbModel> data) {
        super(R.layout.item_home, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DatakcbModel model) {
        TextView nameView = holder.getView(R.id.name);
        holder.setText(R.id.name, model.getName());
        ConstraintLayout itembg = holder.getView(R.id.itembg);
        int bgResId;
        // TextUtils.isEmpty treats null and "" alike, so both take this branch; the texts are
        // reset here because a recycled holder still shows the previous item's text.
        if (TextUtils.isEmpty(model.getName())) {
            nameView.setSelected(false);
            nameView.setText("");
            holder.setText(R.id.tv1, "");
            holder.setText(R.id.tv2, "");
            bgResId = R.mipmap.kc_nor;
        } else {
            nameView.setSelected(true);
            holder.setText(R.id.name, model.getName());
            holder.setText(R.id.tv1, model.getAddress());
            holder.setText(R.id.tv2, model.getLaoshi());
            bgResId = getRandomBackgroundRes();
        }
        // The background is set in both branches, so a recycled row never keeps an earlier
        // background. A filled row may change colour each time it is rebound.
        itembg.setBackgroundResource(bgResId);
    }

    public ArrayList<Integer> getBackgroundResIds() {
        ArrayList<Integer> resIdList = new ArrayList<>();
        resIdList.add(R.mipmap.kc_sel1);
        resIdList.add(R.mipmap.kc_sel2);
        resIdList.add(R.mipmap.kc_sel3);
        resIdList.add(R.mipmap.kc_sel4);
        return resIdList;
    }

    public Integer getRandomBackgroundRes() {
        Random random = new Random();
        // The bound 4 must equal the size of getBackgroundResIds: nextInt(4) yields 0 to 3, so for
        // example 2 picks kc_sel3.
        int index = random.nextInt(4);
        ArrayList<Integer> resIdList = getBackgroundResIds();
        return resIdList.get(index);
    }
}
