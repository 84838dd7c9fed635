/*
 * Holder for MultipleItemEntity rows that adds nothing to BaseViewHolder; the private constructor
 * makes create(view) the factory other app code calls.
 */
package com.qualeza.latte.ui.recycler;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * View holder for MultipleItemEntity rows. Adapters declare it as their holder type; BRVAH makes
 * it through the (View) constructor, and createBaseViewHolder overrides may call create().
 */
public class MultipleViewHolder extends BaseViewHolder {

    private MultipleViewHolder(View view) {
        super(view);
    }

    public static MultipleViewHolder create(View view) {
        return new MultipleViewHolder(view);
    }
}
