/*
 * Stand-in for ConvenientBanner (com.bigkoo:convenientbanner), which no registry here serves.
 * Gives the banner a new Holder for each page it creates.
 */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {

    H createHolder();
}
