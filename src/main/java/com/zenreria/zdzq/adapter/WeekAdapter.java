/*
 * Shows each String in the list as the title text of an item_week row.
 */
package com.zenreria.zdzq.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gipzjsxc.rcncmlnq.wbfe.R;

import java.util.List;

public class WeekAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * The list is handed to the base adapter, which shows one row per element in list order.
     */
    public WeekAdapter(List<String> data) {
        super(R.layout.item_week, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String s) {
        // item_week must declare a view with this id.
        holder.setText(R.id.title, s);
    }
}
