/*
 * Shows a weekly timetable built from three grids: a seven-column day header, a single-column list
 * of section numbers, and a seven-column grid holding every DatakcbModel row. Tapping a course
 * cell or the header text records a pending action and shows an interstitial. When the ad closes,
 * that action opens AddScheduleActivity for the tapped course or opens a dialog that renames the
 * timetable and stores the name in preferences. The screen listens on EventBus from initViews
 * until onDestroy, and each SaveEvent reloads the course grid.
 */
package com.zenreria.zdzq.activty;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import app.util.SpHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gipzjsxc.rcncmlnq.wbfe.R;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.adapter.CountAdapter;
import com.zenreria.zdzq.adapter.ScheduleAdapter;
import com.zenreria.zdzq.adapter.WeekAdapter;
import com.zenreria.zdzq.databinding.KcbActivityBinding;
import com.zenreria.zdzq.entity.DatakcbModel;
import com.zenreria.zdzq.entity.SaveEvent;
import com.zenreria.zdzq.util.decoration.GridSpaceItemDecoration;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import display.DensityUtil;

public class KCBActivity extends AdActivity<KcbActivityBinding> {

    /**
     * Its length, 7, sets the column count of both the day header and the course grid, so their
     * columns line up.
     */
    public final static String[] WEEK_NAMES
            = new String[]{"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    /**
     * These values only label the section list; the course grid does not read them.
     */
    public final static Integer[] SECTIONS
            = new Integer[]{1, 2, 3, 4, 5, 6, 7, 8};

    private ScheduleAdapter scheduleAdapter;
    private WeekAdapter weekAdapter;
    private CountAdapter countAdapter;
    private DatakcbModel selectedCourse;

    /**
     * Holds the action to run after the interstitial closes. The click handlers set it before
     * calling showInterstitial, and handlePendingAction reads it from onAdClosed.
     */
    private int clickAction = NO_ACTION;
    private final static int ACTION_MODIFY_COURSE = 0;
    private final static int ACTION_MODIFY_NAME = 1;
    private final static int NO_ACTION = -1;
    private SpHelper preferences;
    public static void start(Context context) {
        context.startActivity(new Intent(context, KCBActivity.class));
    }


    private void initCountGrid() {
        countAdapter = new CountAdapter(Arrays.asList(SECTIONS));
        mBinding.countList.setLayoutManager(new GridLayoutManager(mContext, 1));
        mBinding.countList.addItemDecoration(new GridSpaceItemDecoration(1,
                DensityUtil.dp2px(mContext, 14), DensityUtil.dp2px(mContext, 0)));
        mBinding.countList.setAdapter(countAdapter);
    }


    /**
     * The grid has 7 spans, so item p lands in column p % 7 and row p / 7. For example, p = 9 is
     * row 1 under WEEK_NAMES[2]. The order of the stored rows therefore decides which cell shows
     * each course. The adapter starts with no data until loadCourses fills it.
     */
    private void initScheduleGrid() {
        scheduleAdapter = new ScheduleAdapter(null);
        mBinding.scheduleList.setLayoutManager(new GridLayoutManager(mContext, WEEK_NAMES.length));
        mBinding.scheduleList.addItemDecoration(new GridSpaceItemDecoration(WEEK_NAMES.length,
                DensityUtil.dp2px(mContext, 14), DensityUtil.dp2px(mContext, 2)));
        mBinding.scheduleList.setAdapter(scheduleAdapter);
        scheduleAdapter.setOnItemClickListener(this::onItemClick);
        loadCourses();
    }


    private void initTopBarAndWeeks() {

        mBinding.topBar.setTitle("课程表");
        mBinding.topBar.addLeftImageButton(R.drawable.ic_arrow_white, R.id.topbar_left_btn)
                .setOnClickListener(this::onBackClick);

        weekAdapter = new WeekAdapter(Arrays.asList(WEEK_NAMES));
        mBinding.weekList.setLayoutManager(new GridLayoutManager(mContext, WEEK_NAMES.length));
        mBinding.weekList.addItemDecoration(new GridSpaceItemDecoration(WEEK_NAMES.length,
                DensityUtil.dp2px(mContext, 0), DensityUtil.dp2px(mContext, 2)));
        mBinding.weekList.setAdapter(weekAdapter);
    }


    /**
     * ACTION_MODIFY_COURSE opens the editor only when a course was selected. ACTION_MODIFY_NAME
     * opens a dialog: non-empty input becomes the header text and is saved under the "makcname"
     * key, while empty input keeps the dialog open and shows a toast.
     */
    private void handlePendingAction() {
        switch (clickAction) {
            case ACTION_MODIFY_COURSE:
                if (selectedCourse != null) {
                    Intent intent = new Intent(mContext, AddScheduleActivity.class);
                    intent.putExtra("model", selectedCourse);
                    startActivity(intent);
                }
                break;
            case ACTION_MODIFY_NAME:
                QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(mContext);
                builder.setTitle("标题")
                        .setPlaceholder("输入课程表名称")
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
                                    mBinding.headerText.setText(text.toString());

                                    preferences.putString("makcname",text.toString());

                                    dialog.dismiss();
                                } else {
                                    Toast.makeText(mContext, "名称不能为空", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }).show();
                break;
            case NO_ACTION:
            default:
                break;
        }
    }

    /**
     * Remembers the adapter item at the tapped position, so it can be passed to the editor once
     * the ad closes.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        clickAction = ACTION_MODIFY_COURSE;
        this.selectedCourse = scheduleAdapter.getItem(position);
        showInterstitial();
    }

    private void onBackClick(View view) {
        finish();
    }


    /**
     * Reads every DatakcbModel row and replaces the grid's data with that list, so changes made in
     * the editor appear after a reload.
     */
    private void loadCourses() {

        List<DatakcbModel> all = LitePal.findAll(DatakcbModel.class);

        scheduleAdapter.setNewInstance(all);
    }

    @Override
    protected void initViews() {

        initTopBarAndWeeks();
        initScheduleGrid();
        initCountGrid();

        mBinding.headerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickAction = ACTION_MODIFY_NAME;
                showInterstitial();
            }
        });

        showBanner(mBinding.frameLayout);

        // This is created after the header listener is attached. That order works because the
        // listener only reaches preferences later, inside the rename dialog.
        preferences = new SpHelper(mContext, "name");

        // Shows the saved name, or the default literal when no name is stored.
        mBinding.headerText.setText(preferences.getString("makcname","第十二周"));

        // Between this call and the unregister in onDestroy, update receives the SaveEvent posts
        // from AddScheduleActivity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    // Runs the action chosen before the ad was shown
    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        // Posting to the view's queue runs the pending action after this callback returns, not
        // inside it.
        mBinding.weekList.post(this::handlePendingAction);
    }

    /**
     * Delivered on the main thread, so it can update the adapter directly; it reloads only for a
     * non-null event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(SaveEvent message) {
        if (message != null) {
            loadCourses();
        }
    }
}
