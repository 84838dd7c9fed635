/*
 * Builds a search bar in code: a horizontal LinearLayoutCompat that holds an EditWithClearWidget
 * and a search icon, styled from the UiSearchView attributes. Every constructor reads those
 * attributes and runs initView once to create the child views, so the setters that touch mRootView
 * or mEditSearch depend on construction having finished. Input reaches a single
 * OnSearchViewListener: the IME search action and the icon click send the current text with
 * empty=false, and text that becomes empty is sent with empty=true. When the field is not
 * focusable, a tap on it is forwarded as a click on the whole view.
 */
package com.qualeza.latte.ec.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.qualeza.latte.ui.DrawableUtil;
import com.qualeza.latte.ui.R;
import com.qualeza.latte.util.EmptyUtils;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * des:带左中右开始结束图标
 */

public class SearchWithClearView extends FrameLayout {

    /**
     * These are the values of the search_icon_gravity attribute. LEFT and CENTER put the icon
     * before the text field, and RIGHT puts it after. CENTER also centres the row and lets the
     * field wrap its content.
     */
    public static final int GRAVITY_LEFT = 0x01;//左边
    public static final int GRAVITY_RIGHT = 0x02;//右边
    public static final int GRAVITY_CENTER = 0x03;//居中
    private Context mContext;
    private LinearLayoutCompat mRootView;//根布局
    private EditWithClearWidget mEditSearch;
    private AppCompatImageView mIvSearch;
    private String mHint = "";

    //背景
    private int mBackgroundColor = Color.WHITE;
    private Drawable mBackgroundDrawable;

    //icon
    private Drawable mSearchIconDrawable;

    private int mHintTextColor = 0xFFB8BABF;
    private boolean mFocusable;

    //圆角大小
    private int mRadius = 0;
    private int mTextSize = 14;

    /**
     * initView replaces this with the search_icon_size attribute or, when that is absent, with
     * 16pt converted to pixels.
     */
    private int mIconSize = 40;//Px
    //左右icon 默认在右边 左边icon可以作为查询按钮的icon
    private int mIconGravity = GRAVITY_RIGHT;

    private int edtPaddingLeft = 10;
    private OnSearchViewListener mListener;

    public SearchWithClearView(Context context) {
        super(context);
        this.mContext = context;
        // Without an AttributeSet only theme-level values reach obtainStyledAttributes, so most
        // settings fall back to the defaults given in initView.
        TypedArray array = context.obtainStyledAttributes(R.styleable.UiSearchView);
        initView(array);
    }

    public SearchWithClearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.UiSearchView);
        initView(array);
    }

    public SearchWithClearView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.UiSearchView);
        initView(array);
    }

    public OnSearchViewListener getListener() {
        return mListener;
    }

    public void setListener(OnSearchViewListener listener) {
        mListener = listener;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    /**
     * Uses a local radius of 20pt converted to pixels rather than mRadius, and leaves mRadius
     * unchanged. The colour is still stored in mBackgroundColor.
     */
    @Override
    public void setBackgroundColor(int color) {
        mBackgroundColor = color;
        int mRadius = AutoSizeUtils.pt2px(mContext, 20);
        GradientDrawable drawable = DrawableUtil.generateDrable(color, mRadius);
        mRootView.setBackground(drawable);
    }


    /**
     * Stores both colour and radius, then replaces the background of the root layout with a
     * GradientDrawable from DrawableUtil. The radius is passed through as given.
     */
    public void setBackGround(int color, int radius) {
        mBackgroundColor = color;
        mRadius = radius;
        GradientDrawable drawable = DrawableUtil.generateDrable(color, mRadius);
        mRootView.setBackground(drawable);
    }

    /**
     * Sets the drawable on the inner root layout, not on this FrameLayout. mBackgroundColor and
     * mBackgroundDrawable are left as they were.
     */
    public void setBackGroundDrawable(Drawable drawable) {
        mRootView.setBackground(drawable);
    }

    /**
     * Reads every attribute first and then builds the views in order: background, edit field,
     * icon, child order, and finally the listeners. Defaults are a white background, a 16pt icon,
     * focusable true, and the red search icon when no icon is given.
     */
    private void initView(TypedArray array) {
        mBackgroundColor = array.getColor(R.styleable.UiSearchView_search_background_color, Color.WHITE);
        mBackgroundDrawable = array.getDrawable(R.styleable.UiSearchView_search_background_drawable);
        mSearchIconDrawable = array.getDrawable(R.styleable.UiSearchView_search_icon_drawable);

        mHint = array.getString(R.styleable.UiSearchView_search_hint);
        mHintTextColor = array.getColor(R.styleable.UiSearchView_search_hint_text_color, mHintTextColor);
        mTextSize = array.getDimensionPixelSize(R.styleable.UiSearchView_search_text_size,
                AutoSizeUtils.pt2px(mContext, mTextSize));

        mIconGravity = array.getInt(R.styleable.UiSearchView_search_icon_gravity, mIconGravity);
        mIconSize = array.getDimensionPixelSize(R.styleable.UiSearchView_search_icon_size,
                AutoSizeUtils.pt2px(mContext, 16));
        edtPaddingLeft = array.getDimensionPixelOffset(R.styleable.UiSearchView_search_edt_padding_left, 0);
        mFocusable = array.getBoolean(R.styleable.UiSearchView_search_edt_focusable, true);


        if (mSearchIconDrawable == null) {
            mSearchIconDrawable = ContextCompat.getDrawable(mContext, R.drawable.ui_icon_search_red);
        }

        mRootView = new LinearLayoutCompat(mContext);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        if (mIconGravity == GRAVITY_CENTER) mRootView.setGravity(Gravity.CENTER);

        // Background precedence works like this. An explicit drawable wins. Otherwise white, which
        // is also the default when no colour is set, is replaced by a light grey fill with an 18pt
        // radius. Any other colour goes in as a flat colour, because mRadius still holds its
        // initial 0 during construction; rounding it needs setBackGround afterwards.
        if (mBackgroundDrawable != null) {
            mRootView.setBackground(mBackgroundDrawable);
        } else {
            if (mBackgroundColor == Color.WHITE) {
                int radius = AutoSizeUtils.pt2px(mContext, 18);
                mBackgroundDrawable = DrawableUtil.generateDrable(Color.parseColor("#F5F5F5"), radius);
                mRootView.setBackground(mBackgroundDrawable);
            } else {
                if (mRadius == 0) {
                    mRootView.setBackgroundColor(mBackgroundColor);
                } else {
                    mBackgroundDrawable = DrawableUtil.generateDrable(mBackgroundColor, mRadius);
                    mRootView.setBackground(mBackgroundDrawable);
                }
            }
        }

        mEditSearch = new EditWithClearWidget(mContext);

        // With CENTER the field is sized to its content and gets no weight, so icon and field sit
        // together in the middle. With LEFT and RIGHT the field gets weight 1 and fills the space
        // beside the icon.
        int editWidth = mIconGravity == GRAVITY_CENTER ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        LinearLayoutCompat.LayoutParams editParams = new LinearLayoutCompat.LayoutParams(editWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        if (mIconGravity != GRAVITY_CENTER) editParams.weight = 1;
        editParams.gravity = Gravity.CENTER_VERTICAL;


        mEditSearch.setHint(mHint);
        mEditSearch.setBackground(null);
        mEditSearch.setHintTextColor(mHintTextColor);
        // mTextSize already holds pixels, either from the attribute dimension or as 14pt
        // converted. The unit is PX so the size is not scaled a second time.
        mEditSearch.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        // The search IME action together with single-line mode gives the keyboard a search key,
        // which the editor action listener below handles.
        mEditSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEditSearch.setSingleLine(true);

        int padding = AutoSizeUtils.pt2px(mContext, 8);
        int padding1 = AutoSizeUtils.pt2px(mContext, 12);
        mEditSearch.setPadding(padding, 0, padding1, 0);
        mEditSearch.setFocusable(mFocusable);


        mIvSearch = new AppCompatImageView(mContext);
        LinearLayoutCompat.LayoutParams imageParams;
        // An icon size of 0 can only come from the attribute being set to 0, and it falls back to
        // a 20pt square.
        if (mIconSize != 0) imageParams = new LinearLayoutCompat.LayoutParams(mIconSize, mIconSize);
        else {
            int size = AutoSizeUtils.pt2px(mContext, 20);
            imageParams = new LinearLayoutCompat.LayoutParams(size, size);
        }

        int leftMargin = AutoSizeUtils.pt2px(mContext, 16);
        imageParams.gravity = Gravity.CENTER_VERTICAL;
        imageParams.leftMargin = leftMargin;
        mIvSearch.setBackground(mSearchIconDrawable);

        // The child order decides which side the icon is on. On the right, the icon also gets the
        // 16pt margin on its right so it keeps off the edge of the bar; on the left it has only
        // the left margin.
        if (mIconGravity == GRAVITY_LEFT || mIconGravity == GRAVITY_CENTER) {
            mRootView.addView(mIvSearch, imageParams);
            mRootView.addView(mEditSearch, editParams);
        } else {
            imageParams.rightMargin = leftMargin;
            mRootView.addView(mEditSearch, editParams);
            mRootView.addView(mIvSearch, imageParams);
        }

        addView(mRootView, layoutParams);

        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action, while any other action returns false
                // and is passed on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyWords = mEditSearch.getText().toString();
                    if (mListener != null) {
                        mListener.onSearchClick(keyWords, false);
                    }
                    return true;
                }
                return false;
            }
        });

        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an empty result is reported, for example after clearing or deleting the
                // last character, and it is sent with empty=true. Typing non-empty text does not
                // search until the search key or the icon is used.
                String keyWords = s.toString();
                if (TextUtils.isEmpty(keyWords)) {
                    if (mListener != null) {
                        mListener.onSearchClick(keyWords, true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //点击图片按钮
        mIvSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyWords = mEditSearch.getText().toString();
                if (mListener != null) {
                    mListener.onSearchClick(keyWords, false);
                }
            }
        });

        // While input is off, a tap on the field calls performClick on this view, so a click
        // listener set on SearchWithClearView also handles taps on the field.
        if (!mFocusable) {//不可输入
            mEditSearch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchWithClearView.this.performClick();
                }
            });
        }

    }


    public interface OnSearchViewListener {
        void onSearchClick(String keyWords, boolean empty);
    }

    /**
     * 修改为Edittext 不可编辑的时候 调用该方法可以失去焦点
     * 组件需要被隐藏或者失去焦点的时候 调用该方法 此时清除焦点
     */
    public void clearFocusable() {
        mEditSearch.clearFocus();
    }

    /**
     * Overrides View.setFocusable and forwards the value to the edit field. Turning focus off
     * installs the forwarding click listener. Turning it back on leaves any forwarding listener
     * installed earlier in place.
     */
    @Override
    public void setFocusable(boolean focusable) {
        mFocusable = focusable;
        mEditSearch.setFocusable(focusable);
        if (!focusable) {
            mEditSearch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchWithClearView.this.performClick();
                }
            });
        }
    }

    public void setSearchHint(String hint) {
        mEditSearch.setHint(hint);
    }

    /**
     * Null or empty keywords leave the current text untouched. Otherwise the text is replaced and
     * the cursor moves to its end. setText with an empty string clears the field and, through the
     * text watcher, fires onSearchClick with empty=true.
     */
    public void setKeyWords(String keyWords) {
        if (EmptyUtils.isNotEmpty(keyWords)) {
            mEditSearch.setText(keyWords);
            mEditSearch.setSelection(keyWords.length());
        }
    }

    public String getKeywords() {
        return mEditSearch.getText().toString();
    }

    public void setText(String text) {
        mEditSearch.setText(text);
    }

    /**
     * Exposes the live inner field. Changes made through it, such as text edits, still go through
     * the listeners attached in initView.
     */
    public AppCompatEditText getEditText() {
        return mEditSearch;
    }


}
