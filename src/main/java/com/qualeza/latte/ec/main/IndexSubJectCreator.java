/*
 * ConvenientBanner holder creator that returns a new IndexSubjectHolder on every createHolder
 * call.
 */
package com.qualeza.latte.ec.main;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

public class IndexSubJectCreator implements CBViewHolderCreator<IndexSubjectHolder> {
    @Override
    public IndexSubjectHolder createHolder() {
        return new IndexSubjectHolder();
    }
}
