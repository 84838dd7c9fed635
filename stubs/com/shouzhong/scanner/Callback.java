/*
 * Stand-in for Scanner (com.shouzhong:Scanner), which no registry here serves.
 * What a ScannerView hands each recognised code to.
 */
package com.shouzhong.scanner;

public interface Callback {

    void result(Result result);
}
