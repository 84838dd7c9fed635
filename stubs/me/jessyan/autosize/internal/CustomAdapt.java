/*
 * Stand-in for AutoSize (me.jessyan:autosize), which no registry here serves.
 * An Activity or Fragment implementing this is adapted against its own design size.
 */
package me.jessyan.autosize.internal;

public interface CustomAdapt {

    /** true: getSizeInDp() is the design width; false: the design height. */
    boolean isBaseOnWidth();

    /** The design size in dp, or 0 for the size declared in the manifest. */
    float getSizeInDp();
}
