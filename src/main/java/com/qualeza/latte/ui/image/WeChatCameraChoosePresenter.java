package com.qualeza.latte.ui.image;

import com.ypx.imagepicker.presenter.IPickerPresenter;

/**
 * The image picker presenter used where the picker may also take a photo; like WeChatPresenter,
 * it only shows the picker's messages (IPickerPresenter's tip()).
 */
public class WeChatCameraChoosePresenter implements IPickerPresenter {
}
