/*
 * Serializable holder of one integer status and four per-state counts: unpaid, in progress,
 * finished and closed.
 */
package com.qualeza.latte.ec.shop.bean;

import java.io.Serializable;

public class NumberAction implements Serializable {

    public int unpay_count;
    public int ing_count;
    public int finish_count;
    public int status;
    public int close_count;
}
