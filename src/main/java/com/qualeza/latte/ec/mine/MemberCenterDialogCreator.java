/*
 * Gives the banner a new MemberCenterDialogHolder per page, since each holder keeps its own view
 * references.
 */
package com.qualeza.latte.ec.mine;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

public class MemberCenterDialogCreator implements CBViewHolderCreator<MemberCenterDialogHolder> {

    @Override
    public MemberCenterDialogHolder createHolder() {
        return new MemberCenterDialogHolder();
    }
}
