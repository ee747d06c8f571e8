/*
 * Binds the three child views of the video resource layout, a FrameLayout, a RecyclerView and the
 * top bar, to typed fields. inflate builds R.layout.activity_resource_video and hands its root to
 * bind. bind looks up each view in order and throws a NullPointerException naming the first absent
 * id, so an instance always holds all three.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gipzjsxc.rcncmlnq.wbfe.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

/**
 * 视频资源界面布局绑定
 */
public final class ActivityResourceVideoBinding implements ViewBinding {
    @NonNull
    private final QMUIWindowInsetLayout2 rootView;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * The field name differs from its id: it is bound from R.id.rvResourceVideos, so search for
     * that id when tracing this list in the layout.
     */
    @NonNull
    public final RecyclerView resourceVideoList;

    @NonNull
    public final QMUITopBarLayout topbar;

    private ActivityResourceVideoBinding(@NonNull QMUIWindowInsetLayout2 rootView,
            @NonNull FrameLayout frameLayout, @NonNull RecyclerView resourceVideoList,
            @NonNull QMUITopBarLayout topbar) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.resourceVideoList = resourceVideoList;
        this.topbar = topbar;
    }

    @Override
    @NonNull
    public QMUIWindowInsetLayout2 getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityResourceVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityResourceVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below rather than through the inflater, so bind gets the
        // layout root even when a parent is given.
        View root = inflater.inflate(R.layout.activity_resource_video, parent, false);
        // A true flag with a null parent fails with NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityResourceVideoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fl;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.rvResourceVideos;
            RecyclerView resourceVideoList = ViewBindings.findChildViewById(rootView, id);
            if (resourceVideoList == null) {
                break missingId;
            }

            id = R.id.topbar;
            QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; the cast fails with
            // ClassCastException if the root is not a QMUIWindowInsetLayout2.
            return new ActivityResourceVideoBinding((QMUIWindowInsetLayout2) rootView, frameLayout,
                    resourceVideoList, topbar);
        }
        // id still holds the lookup that failed; for example, it is R.id.topbar when only the top
        // bar is absent, since the two earlier lookups passed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
