/*
 * Callback pair for the signed-in case and the not-signed-in case.
 */
package com.qualeza.latte.app;

public interface IUserChecker {
    void onSignIn();
    void onNotSignIn();
}
