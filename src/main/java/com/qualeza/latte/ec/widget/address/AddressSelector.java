/*
 * Runs a cascading region picker up to five levels deep inside one inflated view: a row of tabs
 * shows each level, and a list shows the areas of the current level. Picking a row records it,
 * clears the deeper levels and asks AddressManager for that row's children. The answer arrives
 * through the main-thread Handler, which fills and shows the next level, or reports the chosen
 * chain to the listener when nothing comes back. Tapping a tab only switches which loaded level is
 * listed. mCurrentLevel, mSelected and mLevelData are shared by the click handler, the tabs and
 * the adapter.
 */
package com.qualeza.latte.ec.widget.address;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qualeza.latte.ec.bean.ChooseArea;
import com.zenvotix.latte.ec.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 省/市/区/街道/村 逐级选择：顶部为已选层级的标签，下方列出当前层级的地区。
 * 选中一项后加载下一级，没有下一级（或已到第 5 级）时回调 OnAddressSelectedListener。
 */
public class AddressSelector implements AdapterView.OnItemClickListener {
    /**
     * Fixed size of mTabs, mSelected and mLevelData; the listener always receives five values, and
     * unchosen deeper levels are null.
     */
    private static final int LEVEL_COUNT = 5;
    private static final String TAB_HINT = "请选择";

    /**
     * 关闭按钮回调
     */
    public interface OnDialogCloseListener {
        void dialogclose();
    }

    private final Context mContext;
    private final String mType;
    private final View mView;
    private final ProgressBar mProgressBar;
    private final ListView mListView;
    private final TextView[] mTabs = new TextView[LEVEL_COUNT];
    /**
     * Holds the chosen area for each level; null means that level has not been chosen, and its tab
     * then shows the hint text.
     */
    private final ChooseArea[] mSelected = new ChooseArea[LEVEL_COUNT];
    /**
     * Holds the loaded areas, one list per level; all lists are created in the constructor, so
     * get(level) works for levels 0 to 4.
     */
    private final List<List<ChooseArea>> mLevelData = new ArrayList<>();
    private final AreaAdapter mAdapter = new AreaAdapter();

    /**
     * The level listed by the adapter and highlighted among the tabs.
     */
    private int mCurrentLevel;
    private float mTextSize = 14;
    private int mSelectedColorRes = R.color.ec_text_red_c20114;
    private int mUnSelectedColorRes = R.color.ec_text_333333;
    private OnAddressSelectedListener mListener;
    private OnDialogCloseListener mCloseListener;

    /**
     * Only the answer to the latest request counts: message what is serial * 2 for success and
     * serial * 2 + 1 for an error.
     */
    private int mRequestSerial;
    /**
     * The level that the pending request fills when its success message arrives.
     */
    private int mRequestLevel;
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            // A reply to an older request has a different what / 2: serial 3 expects 6 or 7, so a
            // stale 4 or 5 is dropped without touching the progress bar.
            if (msg.what / 2 != mRequestSerial) {
                return;
            }
            mProgressBar.setVisibility(View.GONE);
            // An odd what is the error case: only the progress bar is hidden, and the current
            // level stays as it was.
            if (msg.what % 2 == 0) {
                onAreasLoaded(mRequestLevel, (List<ChooseArea>) msg.obj);
            }
        }
    };

    /**
     * @param type "1" for the normal area list, "2" for the bank area list (see AddressManager)
     */
    public AddressSelector(Context context, String type) {
        this.mContext = context;
        this.mType = type;
        for (int i = 0; i < LEVEL_COUNT; i++) {
            mLevelData.add(new ArrayList<>());
        }
        // The view is inflated with no parent, so its layout params come from whoever adds it,
        // such as BottomDialog.
        mView = LayoutInflater.from(context).inflate(R.layout.address_selector, null);
        mProgressBar = mView.findViewById(R.id.progressAddress);
        mListView = mView.findViewById(R.id.listAddress);
        LinearLayout tabLayout = mView.findViewById(R.id.layoutAddressTabs);
        for (int i = 0; i < LEVEL_COUNT; i++) {
            final int level = i;
            TextView tab = new TextView(context);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
            tab.setPadding(padding, padding, padding, padding);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLevel(level);
                }
            });
            // Tabs start hidden and become visible only when their level gets data; tab 0 is shown
            // just below.
            tab.setVisibility(View.GONE);
            tabLayout.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mTabs[i] = tab;
        }
        mView.findViewById(R.id.iconAddressClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCloseListener != null) {
                    mCloseListener.dialogclose();
                }
            }
        });
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);

        mTabs[0].setVisibility(View.VISIBLE);
        refreshTabs();
        // The first level is loaded with parent id "0".
        requestAreas(0, "0");
    }

    public View getView() {
        return mView;
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        mListener = listener;
    }

    public void setOnDialogCloseListener(OnDialogCloseListener listener) {
        mCloseListener = listener;
    }

    /**
     * Text size in sp of the tabs and the list rows.
     */
    public void setTextSize(float textSize) {
        // Each style setter restyles the tabs and the visible rows right away.
        mTextSize = textSize;
        refreshTabs();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * @param colorRes colour resource id
     */
    public void setTextSelectedColor(int colorRes) {
        mSelectedColorRes = colorRes;
        refreshTabs();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * @param colorRes colour resource id
     */
    public void setTextUnSelectedColor(int colorRes) {
        mUnSelectedColorRes = colorRes;
        refreshTabs();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the current level's list, which is the same list the adapter draws
        // from.
        ChooseArea area = mLevelData.get(mCurrentLevel).get(position);
        mSelected[mCurrentLevel] = area;
        // A new choice drops every deeper level chosen before.
        for (int i = mCurrentLevel + 1; i < LEVEL_COUNT; i++) {
            mSelected[i] = null;
            mLevelData.get(i).clear();
            mTabs[i].setVisibility(View.GONE);
        }
        refreshTabs();
        mAdapter.notifyDataSetChanged();
        // At the fifth level there is nothing deeper to request, so the choice is reported right
        // away.
        if (mCurrentLevel == LEVEL_COUNT - 1) {
            notifySelected();
        } else {
            requestAreas(mCurrentLevel + 1, String.valueOf(area.getId()));
        }
    }

    private void requestAreas(int level, String pid) {
        // Raising the serial first makes any reply still in flight stale.
        mRequestSerial++;
        // Only one pending level is kept, so a newer request replaces the target of an older one.
        mRequestLevel = level;
        mProgressBar.setVisibility(View.VISIBLE);
        AddressManager manager = AddressManager.getInstance();
        // The manager is shared, so the area type is set again before every request.
        manager.setType(mType);
        manager.getAreaData(mContext, pid, mHandler, mRequestSerial * 2, mRequestSerial * 2 + 1);
    }

    private void onAreasLoaded(int level, List<ChooseArea> areas) {
        // Example: if the children of a chosen district come back empty, all five slots are
        // reported, with the street and village slots null.
        if (areas == null || areas.isEmpty()) {
            // No deeper level: the choice is complete.
            if (level > 0) {
                notifySelected();
            }
            return;
        }
        List<ChooseArea> data = mLevelData.get(level);
        data.clear();
        data.addAll(areas);
        mTabs[level].setVisibility(View.VISIBLE);
        showLevel(level);
    }

    private void showLevel(int level) {
        mCurrentLevel = level;
        refreshTabs();
        mAdapter.notifyDataSetChanged();
        // Scrolls to the row chosen before at that level; indexOf returns -1 when it is not in the
        // list, and that is clamped to the top.
        int selected = mLevelData.get(level).indexOf(mSelected[level]);
        mListView.setSelection(Math.max(selected, 0));
    }

    private void notifySelected() {
        if (mListener != null) {
            mListener.onAddressSelected(mSelected[0], mSelected[1], mSelected[2], mSelected[3], mSelected[4]);
        }
    }

    private void refreshTabs() {
        for (int i = 0; i < LEVEL_COUNT; i++) {
            TextView tab = mTabs[i];
            // A tab shows the chosen name, or the hint for a level that is visible but not yet
            // chosen.
            tab.setText(mSelected[i] == null ? TAB_HINT : mSelected[i].getName());
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            tab.setTextColor(ContextCompat.getColor(mContext, i == mCurrentLevel ? mSelectedColorRes : mUnSelectedColorRes));
        }
    }

    private class AreaAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The count and the items read mCurrentLevel on every call, so calling
            // notifyDataSetChanged after changing it is what switches the list.
            return mLevelData.get(mCurrentLevel).size();
        }

        @Override
        public ChooseArea getItem(int position) {
            return mLevelData.get(mCurrentLevel).get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView;
            // Rows are plain TextViews; a recycled row is reused, and only its text, size and
            // colour are set again.
            if (convertView instanceof TextView) {
                textView = (TextView) convertView;
            } else {
                textView = new TextView(mContext);
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics());
                textView.setPadding(padding * 2, padding, padding, padding);
                textView.setGravity(Gravity.CENTER_VERTICAL);
            }
            ChooseArea area = getItem(position);
            // This is an identity comparison: a row is highlighted only when it is the same object
            // stored in mSelected.
            boolean selected = area == mSelected[mCurrentLevel];
            textView.setText(area.getName());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            textView.setTextColor(ContextCompat.getColor(mContext, selected ? mSelectedColorRes : mUnSelectedColorRes));
            return textView;
        }
    }
}
