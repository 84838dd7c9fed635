/*
 * Audit dialog for a member-store upgrade request identified by the id passed to the constructor.
 * Approve and reject are tracked in isSelect and isSelect_1 and drawn as icons by changeUiSelect,
 * and choosing reject reveals a reason field. On commit, the choice maps to status 3 or 4, a
 * reason is required when the field is visible, and then id, status and remark are posted to
 * v1/member-store/audit-upg-apply. On success the OnCommitListener is notified, and each request
 * Call is added to the inherited mCalls.
 */
package com.qualeza.latte.ec.shop.pop;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.config.TonnyUtil;
import com.qualeza.latte.ec.main.BaseHeightPopWindow;
import com.qualeza.latte.ec.widget.TextBoldView;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.util.EmptyUtils;
import com.joanzapata.iconify.widget.IconTextView;

import retrofit2.Call;

public class MemberReasonPop extends BaseHeightPopWindow {
    /**
     * isSelect marks approve and isSelect_1 marks reject; the tap handlers always set them as
     * opposites, and approve starts selected.
     */
    private boolean isSelect = true;
    private boolean isSelect_1 = false;
    private AppCompatEditText dialogEdiText;
    private Context context;
    private OnCommitListener listener;
    private String id;

    // 3 通过，4 拒绝
    private int status = 3;

    public interface OnCommitListener {
        void onCommit();
    }

    public void setListener(OnCommitListener listener) {
        this.listener = listener;
    }

    public MemberReasonPop(Context context, String id) {
        super(context);
        this.context = context;
        this.id = id;
        setContentView(R.layout.dialog_member_reason_layout);
        TextBoldView textBoldView = (TextBoldView) findViewById(R.id.dialog_title);
        TonnyUtil.tonnyColorStyle(context, textBoldView, "审核", "#01A1EA");
        IconTextView iconTextView = (IconTextView) findViewById(R.id.iconSelect);
        IconTextView iconTextView1 = (IconTextView) findViewById(R.id.iconSelect_no);
        dialogEdiText = (AppCompatEditText) findViewById(R.id.dialog_editext);

        // Draws the starting state with the same rules as changeUiSelect. With isSelect true and
        // isSelect_1 false, approve shows {icon-70b} in ec_text_red_c20114, and reject shows
        // {icon-70c} in ec_text_999999.
        if (isSelect) {
            iconTextView.setText("{icon-70b}");
            iconTextView.setTextColor(ContextCompat.getColor(context, R.color.ec_text_red_c20114));
        } else {
            iconTextView.setText("{icon-70c}");
            iconTextView.setTextColor(ContextCompat.getColor(context, R.color.ec_text_999999));
        }

        if (isSelect_1) {
            iconTextView1.setText("{icon-70b}");
            iconTextView1.setTextColor(ContextCompat.getColor(context, R.color.ec_text_red_c20114));
        } else {
            iconTextView1.setText("{icon-70c}");
            iconTextView1.setTextColor(ContextCompat.getColor(context, R.color.ec_text_999999));
        }

        // Approve hides the reason field with INVISIBLE, so the field keeps its layout space, and
        // checkReason then accepts an empty remark.
        findViewById(R.id.dialog_ok).setOnClickListener(view -> {
            isSelect_1 = false;
            isSelect = true;
            dialogEdiText.setHint("请输入通过原因");
            dialogEdiText.setVisibility(View.INVISIBLE);
            changeUiSelect(iconTextView, iconTextView1);
        });

        // Reject shows the field and sets its hint, which checkReason reuses as the toast text
        // when no reason is typed.
        findViewById(R.id.dialog_no).setOnClickListener(view -> {
            isSelect_1 = true;
            isSelect = false;
            dialogEdiText.setHint("请输入拒绝原因");
            dialogEdiText.setVisibility(View.VISIBLE);
            changeUiSelect(iconTextView, iconTextView1);
        });

        findViewById(R.id.dialog_cancel).setOnClickListener(view -> {
            if (isShowing()) {
                dismiss();
            }
        });

        // Because one flag is true after any tap and approve starts selected, status ends as 3 or
        // 4 before the check.
        findViewById(R.id.dialog_commit).setOnClickListener(view -> {
            if (isSelect) {
                status = 3;
            } else if (isSelect_1) {
                status = 4;
            }
            if (checkReason()) {
                commitBySystem();
            }
        });

    }


    /**
     * Returns false and toasts the current hint only when the field is visible and empty; a hidden
     * field passes even when empty. For example, after tapping reject and typing nothing, the
     * reject hint is shown and no request is sent.
     */
    private boolean checkReason() {
        if (EmptyUtils.isEmpty(dialogEdiText.getText().toString()) && dialogEdiText.getVisibility() == View.VISIBLE) {
            ToastUtil.getInstance()._short(context, dialogEdiText.getHint().toString());
            return false;
        }
        return true;
    }


    private void commitBySystem() {
        // The fields are sent as a raw body through postRaw, and the remark can be empty on
        // approve. Failures go to GlobleError; on success a toast is shown and the listener is
        // notified, but the dialog is not dismissed here.
        Call call = RestClient.builder()
                .url("v1/member-store/audit-upg-apply")
                .params("id", id)
                .params("status", status)
                .params("remark", dialogEdiText.getText().toString())
                .raw()
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        ToastUtil.getInstance()._short(context, "提交成功");
                        if (listener != null) {
                            listener.onCommit();
                        }
                    }
                })
                .error(new GlobleError())
                .build()
                .postRaw();
        // Each commit tap that passes the check creates another Call, so repeated taps add several
        // calls to mCalls.
        mCalls.add(call);
    }


    /**
     * Each icon gets {icon-70b} in ec_text_red_c20114 when its flag is true, and otherwise
     * {icon-70c} in ec_text_999999. It must run after the flags change, because the constructor
     * only draws the initial state.
     */
    private void changeUiSelect(IconTextView iconTextView, IconTextView iconTextView1) {
        if (isSelect) {
            iconTextView.setText("{icon-70b}");
            iconTextView.setTextColor(ContextCompat.getColor(context, R.color.ec_text_red_c20114));
        } else {
            iconTextView.setText("{icon-70c}");
            iconTextView.setTextColor(ContextCompat.getColor(context, R.color.ec_text_999999));
        }

        if (isSelect_1) {
            iconTextView1.setText("{icon-70b}");
            iconTextView1.setTextColor(ContextCompat.getColor(context, R.color.ec_text_red_c20114));
        } else {
            iconTextView1.setText("{icon-70c}");
            iconTextView1.setTextColor(ContextCompat.getColor(context, R.color.ec_text_999999));
        }
    }

}
