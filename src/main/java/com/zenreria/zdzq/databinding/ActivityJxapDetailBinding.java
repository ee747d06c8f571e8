/*
 * Binds the views of the JXAP detail layout to typed fields. inflate builds the tree from
 * R.layout.activity_jxap_detail, and bind resolves thirteen required children by id before the
 * private constructor stores them with the root. The lookups stop at the first absent id, which is
 * reported by resource name in a NullPointerException, so any instance has every field set.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gipzjsxc.rcncmlnq.wbfe.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

/**
 * JXAP 详情界面布局绑定
 */
public final class ActivityJxapDetailBinding implements ViewBinding {
    /**
     * Private root; getRoot returns it with the QMUIWindowInsetLayout2 type that bind casts to.
     */
    @NonNull
    private final QMUIWindowInsetLayout2 rootView;

    /**
     * btnSave and btnSignIn are both plain Button widgets found by id; no listeners are set on
     * them in this class.
     */
    @NonNull
    public final Button btnSave;

    @NonNull
    public final Button btnSignIn;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final EditText etDetail;

    @NonNull
    public final EditText etTitle;

    /**
     * Bound from R.id.fl, the same id the other bindings in this package use, not from an id named
     * after the field.
     */
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final LinearLayout llButtons;

    @NonNull
    public final QMUITopBarLayout topbar;

    @NonNull
    public final TextView tvContentLabel;

    @NonNull
    public final TextView tvDetailLabel;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTimeLabel;

    @NonNull
    public final TextView tvTitleLabel;

    /**
     * Only bind calls this. The parameters include three EditTexts in a row and five TextViews in
     * a row, so reordering fields or parameters without matching bind would compile and silently
     * swap views.
     */
    private ActivityJxapDetailBinding(@NonNull QMUIWindowInsetLayout2 rootView, @NonNull Button btnSave,
            @NonNull Button btnSignIn, @NonNull EditText etContent, @NonNull EditText etDetail,
            @NonNull EditText etTitle, @NonNull FrameLayout frameLayout,
            @NonNull LinearLayout llButtons, @NonNull QMUITopBarLayout topbar,
            @NonNull TextView tvContentLabel, @NonNull TextView tvDetailLabel,
            @NonNull TextView tvTime, @NonNull TextView tvTimeLabel, @NonNull TextView tvTitleLabel) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.btnSignIn = btnSignIn;
        this.etContent = etContent;
        this.etDetail = etDetail;
        this.etTitle = etTitle;
        this.frameLayout = frameLayout;
        this.llButtons = llButtons;
        this.topbar = topbar;
        this.tvContentLabel = tvContentLabel;
        this.tvDetailLabel = tvDetailLabel;
        this.tvTime = tvTime;
        this.tvTimeLabel = tvTimeLabel;
        this.tvTitleLabel = tvTitleLabel;
    }

    @Override
    @NonNull
    public QMUIWindowInsetLayout2 getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityJxapDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout_ params from the XML are dropped, as
        // LayoutInflater does for a null root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityJxapDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never lets LayoutInflater attach, so the view passed to bind is always the layout root
        // and not the parent.
        View root = inflater.inflate(R.layout.activity_jxap_detail, parent, false);
        // Requires a non-null parent when true; otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityJxapDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still set to that view's id; for example, a
        // missing et_detail leaves id at R.id.et_detail and skips every lookup after it.
        missingId: {
            id = R.id.btn_save;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.btn_sign_in;
            Button btnSignIn = ViewBindings.findChildViewById(rootView, id);
            if (btnSignIn == null) {
                break missingId;
            }

            id = R.id.et_content;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.et_detail;
            EditText etDetail = ViewBindings.findChildViewById(rootView, id);
            if (etDetail == null) {
                break missingId;
            }

            id = R.id.et_title;
            EditText etTitle = ViewBindings.findChildViewById(rootView, id);
            if (etTitle == null) {
                break missingId;
            }

            id = R.id.fl;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.ll_buttons;
            LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
            if (llButtons == null) {
                break missingId;
            }

            id = R.id.topbar;
            QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            id = R.id.tv_content_label;
            TextView tvContentLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvContentLabel == null) {
                break missingId;
            }

            id = R.id.tv_detail_label;
            TextView tvDetailLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailLabel == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_time_label;
            TextView tvTimeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeLabel == null) {
                break missingId;
            }

            id = R.id.tv_title_label;
            TextView tvTitleLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleLabel == null) {
                break missingId;
            }

            // The cast assumes the layout root is a QMUIWindowInsetLayout2; another root class
            // throws ClassCastException here instead of the missing-view error.
            return new ActivityJxapDetailBinding((QMUIWindowInsetLayout2) rootView, btnSave,
                    btnSignIn, etContent, etDetail, etTitle, frameLayout, llButtons, topbar,
                    tvContentLabel, tvDetailLabel, tvTime, tvTimeLabel, tvTitleLabel);
        }
        // Resolves the id left by the break into a readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
