/*
 * Holds how one bottom navigation tab looks when selected and when not. Everything except the
 * selection flag and the icon is fixed at construction. Callers flip isCheck with setCheck and
 * pick the selected or unselected glyph and colors from it.
 */
package com.qualeza.latte.delegates.bottom;

import android.graphics.drawable.Drawable;

/**
 * 底部导航的一项：选中/未选中的字体图标和颜色、标题、动画文件、是否选中
 */
public class BottomTabBean {

    /**
     * Glyph strings drawn as text; each is paired with the color int that follows it, one pair for
     * each state.
     */
    private final String iconTextSelect;
    private final int iconColorSelect;
    private final String iconTextUnSelect;
    private final int iconColorUnSelect;
    private final String title;
    private final int textColorSelect;
    private final int textColorUnSelect;
    /**
     * Kept as given; the bean itself never reads it.
     */
    private final String animationJson;
    /**
     * The only state that changes after construction; it starts false, so no tab is selected until
     * setCheck(true).
     */
    private boolean isCheck = false;
    /**
     * A picture icon in place of the glyph; the tabs built so far use glyphs and leave it unset.
     */
    private Drawable icon;

    /**
     * The argument order pairs each glyph with its color, selected first, then the title, then the
     * text colors, selected first; swapping two ints or two strings still compiles but mixes up
     * the states.
     */
    public BottomTabBean(String iconTextSelect, int iconColorSelect, String iconTextUnSelect, int iconColorUnSelect,
                         String title, int textColorSelect, int textColorUnSelect, String animationJson) {
        this.iconTextSelect = iconTextSelect;
        this.iconColorSelect = iconColorSelect;
        this.iconTextUnSelect = iconTextUnSelect;
        this.iconColorUnSelect = iconColorUnSelect;
        this.title = title;
        this.textColorSelect = textColorSelect;
        this.textColorUnSelect = textColorUnSelect;
        this.animationJson = animationJson;
    }

    public String getIconTextSelect() {
        return iconTextSelect;
    }

    public int getIconColorSelect() {
        return iconColorSelect;
    }

    public String getIconTextUnSelect() {
        return iconTextUnSelect;
    }

    public int getIconColorUnSelect() {
        return iconColorUnSelect;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the selected text color.
     */
    public int getTextcolorselect() {
        return textColorSelect;
    }

    public int getTextColorUnSelect() {
        return textColorUnSelect;
    }

    public String getAnimationJson() {
        return animationJson;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Callers should check for null before drawing it.
     */
    public Drawable getIcon() {
        return icon;
    }
}
