/*
 * Binds each Integer item to an item_count row, showing the number itself and the
 * CourseTimeParser.times entry at the matching position.
 */
package com.zenreria.zdzq.adapter;

import androidx.annotation.NonNull;

import app.util.CourseTimeParser;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gipzjsxc.rcncmlnq.wbfe.R;

import java.util.Arrays;
import java.util.List;

public class CountAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public CountAdapter(List<Integer> data) {
        super(R.layout.item_count, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Integer model) {
        holder.setText(R.id.count, model + "");
        // Items are 1-based: a model of 1 reads index 0, so zero, negative or too-large values
        // throw an index-out-of-bounds exception.
        holder.setText(R.id.count2, Arrays.asList(CourseTimeParser.times).get(model - 1));
    }
}
