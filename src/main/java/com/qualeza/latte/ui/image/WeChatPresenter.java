package com.qualeza.latte.ui.image;

import com.ypx.imagepicker.presenter.IPickerPresenter;

/**
 * The app's presenter for the image picker (album, WeChat style). The picker asks it only to show
 * its messages, which IPickerPresenter's tip() does as a toast.
 */
public class WeChatPresenter implements IPickerPresenter {
}
