/*
 * Profile picture popup with camera, change, view and cancel buttons. The first three are
 * forwarded to a ToolsPopHeaderListener set through setListener, and cancel dismisses the popup.
 */
package com.qualeza.latte.ec.shop.pop;

import android.content.Context;

import com.zenvotix.latte.ec.R;

import razerdp.basepopup.BasePopupWindow;

public class HeaderPop extends BasePopupWindow {

    private Context context;
    private ToolsPopHeaderListener listener;

    public interface ToolsPopHeaderListener {
        void openCamera();
        void changeHeader();
        void watchHeader();
    }

    /**
     * Can be set after construction, because each click handler reads the field when tapped; with
     * no listener set, the three actions do nothing.
     */
    public void setListener(ToolsPopHeaderListener listener) {
        this.listener = listener;
    }


    public HeaderPop(Context context) {
        super(context);
        // The content view must be set before initView runs, because initView finds its buttons by
        // id inside it.
        setContentView(createPopupById(R.layout.pop_header_photo_layout));
        this.context = context;
        initView();
    }

    private void initView() {
        findViewById(R.id.pop_header_carma).setOnClickListener(v -> {
            if (listener != null) {
                listener.openCamera();
            }
        });
        // Cancel only dismisses the popup and reports nothing to the listener.
        findViewById(R.id.pop_header_cancel).setOnClickListener(v -> {
            if (isShowing()) {
                dismiss();
            }
        });
        findViewById(R.id.pop_header_change).setOnClickListener(v -> {
            if (listener != null) {
                listener.changeHeader();
            }
        });
        findViewById(R.id.pop_header_watch).setOnClickListener(v -> {
            if (listener != null) {
                listener.watchHeader();
            }
        });
    }
}
