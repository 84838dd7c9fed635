/*
 * Lists task-centre entries and lets the user expand a task's notes or join a task. `convert`
 * binds the text fields, styles the row by `TaskStatus`, and wires two clicks. Tapping the task
 * area flips the item's `SHOWDETAIL` flag and rebinds that row. Tapping the go button posts a join
 * request whose success callback refreshes the owning delegate, which is held weakly. Every join
 * `Call` is kept in `mCalls` so that detaching the adapter can cancel them all.
 */
package com.qualeza.latte.ec.mine.adapter;

import android.text.Html;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.mine.TaskCenterFields;
import com.qualeza.latte.ec.mine.TaskStatus;
import com.qualeza.latte.ec.mine.delegate.TaskCenterDelegate;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.hjq.toast.ToastUtils;
import com.joanzapata.iconify.widget.IconTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 任务中心
 */
public class TaskCenterAdapter extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {

    public TaskCenterAdapter(int layoutResId, List<MultipleItemEntity> data) {
        super(layoutResId, data);
    }

    /**
     * This is held weakly so the adapter does not keep the delegate alive. `setDelegate` must be
     * called before any join succeeds, because the success callback calls `get()` on this field.
     */
    private WeakReference<TaskCenterDelegate> DELEGATE;

    public void setDelegate(TaskCenterDelegate delegate) {
        DELEGATE = new WeakReference<>(delegate);
    }

    /**
     * This collects every join request started by this adapter. `onDetachedFromRecyclerView` walks
     * it to cancel the calls.
     */
    private ArrayList<Call> mCalls = new ArrayList<>();

    @Override
    protected void convert(BaseViewHolder helper, final MultipleItemEntity item) {
        final AppCompatTextView title = helper.getView(R.id.tvTitle);
        final AppCompatTextView status = helper.getView(R.id.tvStatus);
        final AppCompatTextView detail = helper.getView(R.id.tvAward);
        final AppCompatTextView time = helper.getView(R.id.tvTime);
        final AppCompatTextView money = helper.getView(R.id.tvSaleMoney);
        final AppCompatTextView number = helper.getView(R.id.tvSaleNumber);
        final AppCompatTextView go = helper.getView(R.id.btnGo);
        final AppCompatTextView overly = helper.getView(R.id.tvOverly);
        final AppCompatTextView joinnumber = helper.getView(R.id.tvPeopleNumber);
        final IconTextView noteTitle = helper.getView(R.id.tvTaskNoteTitle);
        final AppCompatTextView note = helper.getView(R.id.tvTaskNote);
        final LinearLayoutCompat layoutTask = helper.getView(R.id.layoutTask);

        final String titleName =  item.getField(MultipleFields.TITLE);
        final String awardDetail =  item.getField(MultipleFields.TEXT);
        final String timeActivity =  item.getField(MultipleFields.TIME);
        final TaskStatus currentTaskStatus = item.getField(MultipleFields.STATUS);
        // These casts and unboxings require `SALES_MONEY` and `SALES_NUMBER` to be stored as
        // `Double`, `JOIN_NUMBER` as `Integer`, and `SHOWDETAIL` and `ID` as non-null values. A
        // null or mismatched value throws during binding.
        final double saleMoney =  (Double) item.getField(TaskCenterFields.SALES_MONEY);
        final double saleNumber =  (Double) item.getField(TaskCenterFields.SALES_NUMBER);
        final int joinNumber =  (Integer) item.getField(TaskCenterFields.JOIN_NUMBER);
        final boolean showDetail = item.getField(TaskCenterFields.SHOWDETAIL);
        final String noteString =  item.getField(TaskCenterFields.DETAIL);
        final String statusName =  item.getField(TaskCenterFields.STATUS_NAME);
        final int id =  item.getField(MultipleFields.ID);


        title.setText(titleName);
        // The award text is rendered as HTML, and a null value becomes an empty string instead of
        // being passed to `fromHtml`.
        detail.setText(Html.fromHtml(awardDetail == null ? "" : awardDetail));
        time.setText("活动时间：" + timeActivity);
        // Both values are doubles, so a whole number prints with a decimal: 12 shows as "12.0".
        money.setText(String.valueOf(saleMoney));
        number.setText(String.valueOf(saleNumber));
        joinnumber.setText(String.valueOf(joinNumber) + "人参加");
        note.setText(noteString);


        // An expanded item gets the first glyph and shows its note. A collapsed one gets a right
        // arrow and hides the note.
        if (showDetail) {
            noteTitle.setText(" {icon-651}");
            note.setVisibility(View.VISIBLE);
        } else {
            noteTitle.setText(" {icon-arrow-right}");
            note.setVisibility(View.GONE);
        }

        status.setText(statusName);
        // `switch` on a null status throws, so `STATUS` must always hold a `TaskStatus`. `DOING`
        // shows red text, enables the go button and hides the overlay. `DONE` and `UBDO` grey the
        // text, disable the button and show the overlay. Any other constant leaves these views as
        // the recycled holder had them.
        switch (currentTaskStatus) {
            case DOING:
                status.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_red_c20114));
                go.setEnabled(true);
                overly.setVisibility(View.GONE);
                break;
            case DONE:
                status.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_999999));
                go.setEnabled(false);
                overly.setVisibility(View.VISIBLE);
                break;
            case UBDO:
                status.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_999999));
                go.setEnabled(false);
                overly.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        layoutTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag captured at bind time is negated and written back to the item.
                // `notifyItemChanged` then rebinds the row, and the new bind reads the updated
                // flag, so each tap alternates between expanded and collapsed.
                item.setField(TaskCenterFields.SHOWDETAIL, !showDetail);
                // The position is read when the click happens, not when the row was bound, so it
                // matches where the holder currently sits.
                notifyItemChanged(helper.getAdapterPosition());
            }
        });

        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The task id comes from the item's `ID` field, read when this row was bound.
                getJoin(id);
            }
        });
    }

    private void getJoin(int id) {
        // This posts the task id to the join endpoint through `RestClient`, showing a loader over
        // `mContext`. On success it toasts 参加成功 and asks the delegate to refresh, if the delegate
        // is still reachable. Failures go to `GlobleError`.
        final Call call = RestClient.builder()
                .url("v1/member/join-task")
                .loader(mContext)
                .params("task_id", id)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        ToastUtils.show("参加成功");
                        if (DELEGATE.get() != null) {
                            DELEGATE.get().onRefresh();
                        }
                    }
                })
                .error(new GlobleError())
                .raw()
                .build()
                .postRaw();
        // The call is stored so it can be cancelled when the adapter leaves its `RecyclerView`.
        mCalls.add(call);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Each stored call that is not already cancelled gets cancelled, so no join request
        // started from this list keeps running after the adapter is detached.
        for (Call call : mCalls) {
            if (!call.isCanceled()) {
                call.cancel();
            }
        }
    }
}
