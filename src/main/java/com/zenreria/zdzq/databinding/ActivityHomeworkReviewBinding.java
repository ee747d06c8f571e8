/*
 * Holds typed references to the views of the homework review layout so an activity can reach them
 * without repeated lookups. Either inflate overload builds the tree from
 * R.layout.activity_homework_review and passes its root to bind. bind resolves twenty required
 * child views by id in a fixed order and hands them, with the root, to the private constructor. An
 * instance exists only when every one of those views was found; the first missing id stops the
 * lookups and is reported by name in a NullPointerException.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gipzjsxc.rcncmlnq.wbfe.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

/**
 * 作业审阅界面布局绑定
 */
public final class ActivityHomeworkReviewBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and exposed through getRoot; its type is
     * QMUIWindowInsetLayout2 because bind casts the given view to that class.
     */
    @NonNull
    private final QMUIWindowInsetLayout2 rootView;

    /**
     * Declared as plain View, so a caller needs a cast to use any widget-specific API of the
     * bottom bar.
     */
    @NonNull
    public final View bottomBar;

    @NonNull
    public final CardView btnSave;

    @NonNull
    public final CardView cardComment;

    @NonNull
    public final CardView cardHomeworkPreview;

    @NonNull
    public final CardView cardScore;

    @NonNull
    public final CardView cardStudentInfo;

    @NonNull
    public final EditText etComment;

    /**
     * The score field is an EditText, so the score is read as text and any parsing or range check
     * falls to the caller; nothing here validates it.
     */
    @NonNull
    public final EditText etScore;

    /**
     * Bound from R.id.fl, not from an id named after the field, so renaming either side must keep
     * the lookup in bind in step.
     */
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView ivHomeworkImage;

    @NonNull
    public final LinearLayout llCommentTags;

    /**
     * The three tag views are plain TextViews found by id; nothing in this class sets listeners or
     * selection state on them.
     */
    @NonNull
    public final TextView tagEncourage;

    @NonNull
    public final TextView tagThinking;

    @NonNull
    public final TextView tagWriting;

    @NonNull
    public final QMUITopBarLayout topbar;

    @NonNull
    public final TextView tvClassName;

    @NonNull
    public final TextView tvCommentTitle;

    @NonNull
    public final TextView tvHomeworkTitle;

    @NonNull
    public final TextView tvStudentName;

    @NonNull
    public final TextView tvSubmitTime;

    /**
     * Private, so bind is the only way to get an instance; it only stores references and relies on
     * bind having checked each one for null.
     */
    private ActivityHomeworkReviewBinding(@NonNull QMUIWindowInsetLayout2 rootView,
            @NonNull View bottomBar, @NonNull CardView btnSave, @NonNull CardView cardComment,
            @NonNull CardView cardHomeworkPreview, @NonNull CardView cardScore,
            @NonNull CardView cardStudentInfo, @NonNull EditText etComment, @NonNull EditText etScore,
            @NonNull FrameLayout frameLayout, @NonNull ImageView ivHomeworkImage,
            @NonNull LinearLayout llCommentTags, @NonNull TextView tagEncourage,
            @NonNull TextView tagThinking, @NonNull TextView tagWriting,
            @NonNull QMUITopBarLayout topbar, @NonNull TextView tvClassName,
            @NonNull TextView tvCommentTitle, @NonNull TextView tvHomeworkTitle,
            @NonNull TextView tvStudentName, @NonNull TextView tvSubmitTime) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.btnSave = btnSave;
        this.cardComment = cardComment;
        this.cardHomeworkPreview = cardHomeworkPreview;
        this.cardScore = cardScore;
        this.cardStudentInfo = cardStudentInfo;
        this.etComment = etComment;
        this.etScore = etScore;
        this.frameLayout = frameLayout;
        this.ivHomeworkImage = ivHomeworkImage;
        this.llCommentTags = llCommentTags;
        this.tagEncourage = tagEncourage;
        this.tagThinking = tagThinking;
        this.tagWriting = tagWriting;
        this.topbar = topbar;
        this.tvClassName = tvClassName;
        this.tvCommentTitle = tvCommentTitle;
        this.tvHomeworkTitle = tvHomeworkTitle;
        this.tvStudentName = tvStudentName;
        this.tvSubmitTime = tvSubmitTime;
    }

    @Override
    @NonNull
    public QMUIWindowInsetLayout2 getRoot() {
        // Returns the exact view that bind received, not a copy or a fresh inflation.
        return rootView;
    }

    @NonNull
    public static ActivityHomeworkReviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so LayoutInflater drops the root's layout_ params from the XML,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeworkReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, with parent used only to build layout params; attaching by
        // hand below keeps the returned view the layout root that bind expects, not the parent
        // that LayoutInflater would return on true.
        View root = inflater.inflate(R.layout.activity_homework_review, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException; the Nullable
        // annotation holds only when attachToParent is false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeworkReviewBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up; after a break it names the absent view, which the code
        // after the block reports.
        int id;
        // Labeled block: any null lookup breaks to the error path, and only falling through every
        // check reaches the return. Because lookups run in this fixed order, if several views are
        // absent only the first is reported; for example, with both card_score and tv_class_name
        // missing, the exception names card_score.
        missingId: {
            id = R.id.bottom_bar;
            View bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.btn_save;
            // The result is assigned straight to CardView, so a view with this id but of another
            // class fails with ClassCastException here instead of reaching the missing-view path.
            CardView btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.card_comment;
            CardView cardComment = ViewBindings.findChildViewById(rootView, id);
            if (cardComment == null) {
                break missingId;
            }

            id = R.id.card_homework_preview;
            CardView cardHomeworkPreview = ViewBindings.findChildViewById(rootView, id);
            if (cardHomeworkPreview == null) {
                break missingId;
            }

            id = R.id.card_score;
            CardView cardScore = ViewBindings.findChildViewById(rootView, id);
            if (cardScore == null) {
                break missingId;
            }

            id = R.id.card_student_info;
            CardView cardStudentInfo = ViewBindings.findChildViewById(rootView, id);
            if (cardStudentInfo == null) {
                break missingId;
            }

            id = R.id.et_comment;
            EditText etComment = ViewBindings.findChildViewById(rootView, id);
            if (etComment == null) {
                break missingId;
            }

            id = R.id.et_score;
            EditText etScore = ViewBindings.findChildViewById(rootView, id);
            if (etScore == null) {
                break missingId;
            }

            id = R.id.fl;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.iv_homework_image;
            ImageView ivHomeworkImage = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeworkImage == null) {
                break missingId;
            }

            id = R.id.ll_comment_tags;
            LinearLayout llCommentTags = ViewBindings.findChildViewById(rootView, id);
            if (llCommentTags == null) {
                break missingId;
            }

            id = R.id.tag_encourage;
            TextView tagEncourage = ViewBindings.findChildViewById(rootView, id);
            if (tagEncourage == null) {
                break missingId;
            }

            id = R.id.tag_thinking;
            TextView tagThinking = ViewBindings.findChildViewById(rootView, id);
            if (tagThinking == null) {
                break missingId;
            }

            id = R.id.tag_writing;
            TextView tagWriting = ViewBindings.findChildViewById(rootView, id);
            if (tagWriting == null) {
                break missingId;
            }

            id = R.id.topbar;
            QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            id = R.id.tv_class_name;
            TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
            if (tvClassName == null) {
                break missingId;
            }

            id = R.id.tv_comment_title;
            TextView tvCommentTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentTitle == null) {
                break missingId;
            }

            id = R.id.tv_homework_title;
            TextView tvHomeworkTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeworkTitle == null) {
                break missingId;
            }

            id = R.id.tv_student_name;
            TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
            if (tvStudentName == null) {
                break missingId;
            }

            id = R.id.tv_submit_time;
            TextView tvSubmitTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmitTime == null) {
                break missingId;
            }

            // Reached only when all twenty lookups succeeded. The arguments must follow the
            // constructor's parameter order: several share a type, such as the run of five
            // TextViews at the end, so a swap would still compile. The cast throws
            // ClassCastException if the layout root is not a QMUIWindowInsetLayout2.
            return new ActivityHomeworkReviewBinding((QMUIWindowInsetLayout2) rootView, bottomBar,
                    btnSave, cardComment, cardHomeworkPreview, cardScore, cardStudentInfo, etComment,
                    etScore, frameLayout, ivHomeworkImage, llCommentTags, tagEncourage, tagThinking,
                    tagWriting, topbar, tvClassName, tvCommentTitle, tvHomeworkTitle, tvStudentName,
                    tvSubmitTime);
        }
        // Turns the failed id into its full resource name in package:type/entry form; for example,
        // if tv_submit_time is absent, the message ends in id/tv_submit_time.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here rather than returning null means callers never receive a partly bound
        // instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
