/*
 * Edits one timetable cell, which arrives as a DatakcbModel under the "model" extra. initViews
 * binds the views, stores the model and passes it to bindCourse: an empty name means add mode, and
 * otherwise the stored values are shown and a delete button is added. Tapping a field opens
 * showEditDialog, which writes the typed text back into that view. Saving or deleting writes the
 * four text columns onto the same row by id, posts a SaveEvent so subscribers reload, and closes
 * the screen.
 */
package com.zenreria.zdzq.activty;

import android.content.ContentValues;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.util.CourseTimeParser;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gipzjsxc.rcncmlnq.wbfe.R;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.databinding.AddActivityBinding;
import com.zenreria.zdzq.entity.DatakcbModel;
import com.zenreria.zdzq.entity.SaveEvent;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.List;

import org.litepal.LitePal;

import org.greenrobot.eventbus.EventBus;

public class AddScheduleActivity extends AdActivity<AddActivityBinding> {


    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.start)
    TextView teacher;
    @BindView(R.id.end)
    TextView note;
    @BindView(R.id.address)
    TextView address;

    /**
     * The row being edited. It is set in initViews before bindCourse runs, and its id is the
     * target of both the save and the delete update, so it must be non-null by then.
     */
    private DatakcbModel course;

    /**
     * These four are filled only in add mode, from positions 0 to 3 of the parsed count value.
     */
    private int startWeek;
    private int endWeek;
    private int startSection;
    private int endSection;

    /**
     * Opens a one-line text dialog whose placeholder and empty-input toast both use message.
     * Confirming with non-empty input copies it into textView and closes the dialog. Confirming
     * with empty input keeps the dialog open and only shows the toast, so this dialog never blanks
     * a view. Cancel leaves textView unchanged.
     */
    private void showEditDialog(TextView textView, String message) {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(mContext);
        builder.setTitle("标题")
                .setPlaceholder(message)
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        CharSequence text = builder.getEditText().getText();
                        if (text != null && text.length() > 0) {
                            textView.setText(text.toString());
                            dialog.dismiss();
                        } else {
                            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                        }
                    }
                }).show();
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * The row is not removed. The name, teacher, mark and address columns on the row with course's
     * id are set to empty strings, so the next time the cell opens, bindCourse sees an empty name
     * and treats it as a new course.
     */
    private void onDeleteClick(View view) {
       //删除选定课程

        ContentValues cv = new ContentValues();
        cv.put("name", "");
        cv.put("laoshi", "");
        cv.put("mark", "");
        cv.put("address", "");
        LitePal.update(DatakcbModel.class, cv, course.getId());
        showToast("删除成功");
        EventBus.getDefault().post(new SaveEvent());

        finish();
    }

    /**
     * An empty or null name selects add mode. Otherwise the stored name and address are shown and
     * a delete button wired to onDeleteClick is added. In both modes the teacher and note views
     * get the stored values.
     */
    private void bindCourse(DatakcbModel tableEntity) {
        if (TextUtils.isEmpty(tableEntity.getName())) {

            topbar.setTitle("添加课程");

            // The result is read at indexes 0 to 3, so it needs at least four elements; otherwise
            // get throws IndexOutOfBoundsException.
            List<Integer> times = CourseTimeParser.parseCount(tableEntity.getCount());
            startWeek = times.get(0);
            endWeek = times.get(1);
            startSection = times.get(2);
            endSection = times.get(3);
        } else {

            topbar.setTitle("修改课程");
            topbar.addRightTextButton("删除", R.id.topbar_right_btn)
                    .setOnClickListener(this::onDeleteClick);

            name.setText(tableEntity.getName());
            address.setText(tableEntity.getAddress());
            address.setText(tableEntity.getAddress());
        }
        // The start view holds the teacher (laoshi) and the end view holds the note (mark).
        teacher.setText(tableEntity.getLaoshi());
        note.setText(tableEntity.getMark());
    }

    /**
     * Checks the trimmed name, teacher, note and address in that order. The first empty one shows
     * its own toast and returns before anything is written. For example, a name made only of
     * spaces trims to "" and stops at the first check. Only when all four pass are they written to
     * the row with course's id.
     */
    private void saveCourse() {

        String strName = name.getText().toString().trim();
        String strAddress = address.getText().toString().trim();
        String strTeacher = teacher.getText().toString().trim();
        String strNote = note.getText().toString().trim();

        if (TextUtils.isEmpty(strName)) {
            showToast("请填写课程名称");
            return;
        }

        if (TextUtils.isEmpty(strTeacher)) {
            showToast("请填写课程老师");
            return;
        }

        if (TextUtils.isEmpty(strNote)) {
            showToast("请填写课程备注");
            return;
        }

        if (TextUtils.isEmpty(strAddress)) {
            showToast("请填写地点");
            return;
        }

        ContentValues cv = new ContentValues();
        cv.put("name", strName);
        cv.put("laoshi", strTeacher);
        cv.put("mark", strNote);
        cv.put("address", strAddress);
        LitePal.update(DatakcbModel.class, cv, course.getId());
        showToast("保存成功");
        EventBus.getDefault().post(new SaveEvent());
        finish();


    }

    @Override
    protected void initViews() {
        // This must run first, because it assigns topbar and the text views that the following
        // lines and bindCourse use.
        ButterKnife.bind(this);
        topbar.addLeftImageButton(R.drawable.ic_arrow_white, R.id.topbar_left_btn)
                .setOnClickListener(this::onBackClick);

        Intent intent = getIntent();

        // A missing extra gives null here, and bindCourse would then throw on getName.
        DatakcbModel tableEntity = (DatakcbModel) intent.getSerializableExtra("model");
        this.course = tableEntity;
        bindCourse(tableEntity);

        ViewGroup topBannerContainer = this.findViewById(R.id.bannerView);
        ViewGroup bottomBannerContainer = this.findViewById(R.id.bannerView2);

        showAds(topBannerContainer, bottomBannerContainer);
    }

    /**
     * Sends each bound view to its prompt; the start and end ids edit teacher and note. Save runs
     * the checks in saveCourse, and any other id does nothing.
     */
    @OnClick
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.name:
                showEditDialog(name, "在此输入课程名称");
                break;
            case R.id.start:
                showEditDialog(teacher, "在此输入上课老师");
                break;
            case R.id.end:
                showEditDialog(note, "在此输入备注");
                break;
            case R.id.address:
                showEditDialog(address, "在此输入上课地点");
                break;
            case R.id.save:
                saveCourse();
                break;
            default:
                break;
        }
    }
}
