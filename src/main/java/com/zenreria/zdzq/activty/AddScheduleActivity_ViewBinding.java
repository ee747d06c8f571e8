/*
 * Connects AddScheduleActivity to its layout. The constructor looks up each required view, casts
 * it into the activity's field, and attaches a click listener that forwards to onClick. It also
 * keeps its own reference to every clickable view. unbind reverses this once: it nulls the
 * activity's fields and removes every listener, so the views stop pointing back at the activity.
 */
package com.zenreria.zdzq.activty;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gipzjsxc.rcncmlnq.wbfe.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Wires the activity's views: it assigns the four text fields and the top bar, and sends clicks on
 * name, teacher, note, address and save to onClick.
 */
public class AddScheduleActivity_ViewBinding implements Unbinder {
    /**
     * unbind clears this field, and a null value marks the bindings as already released.
     */
    private AddScheduleActivity target;

    /**
     * These are kept only so unbind can remove the listeners it attached. Save has no activity
     * field, so saveView is the only reference to that view.
     */
    private View nameView;
    private View teacherView;
    private View noteView;
    private View addressView;
    private View saveView;

    @UiThread
    public AddScheduleActivity_ViewBinding(AddScheduleActivity target, View source) {
        this.target = target;

        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        View view;
        // findRequiredView throws, naming the field, if the layout lacks the id, so every id used
        // here must exist in the inflated layout.
        view = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'onClick'");
        target.name = Utils.castView(view, R.id.name, "field 'name'", TextView.class);
        this.nameView = view;
        // The debouncing listener ignores a click that arrives before its re-enable step has run
        // on the main thread. A quick double tap therefore reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.start, "field 'teacher' and method 'onClick'");
        target.teacher = Utils.castView(view, R.id.start, "field 'teacher'", TextView.class);
        this.teacherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.end, "field 'note' and method 'onClick'");
        target.note = Utils.castView(view, R.id.end, "field 'note'", TextView.class);
        this.noteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'onClick'");
        target.address = Utils.castView(view, R.id.address, "field 'address'", TextView.class);
        this.addressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
        this.saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddScheduleActivity target = this.target;
        // Setting target to null first makes a second call throw instead of clearing the bindings
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbar = null;
        target.name = null;
        target.teacher = null;
        target.note = null;
        target.address = null;

        this.nameView.setOnClickListener(null);
        this.nameView = null;
        this.teacherView.setOnClickListener(null);
        this.teacherView = null;
        this.noteView.setOnClickListener(null);
        this.noteView = null;
        this.addressView.setOnClickListener(null);
        this.addressView = null;
        this.saveView.setOnClickListener(null);
        this.saveView = null;
    }
}
