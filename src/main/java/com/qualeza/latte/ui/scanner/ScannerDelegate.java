/*
 * Fragment whose entire content is a ScannerView created from the fragment's context, with no
 * layout inflated.
 */
package com.qualeza.latte.ui.scanner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.shouzhong.scanner.ScannerView;

/**
 * 扫码页：全屏的扫码视图
 */
public class ScannerDelegate extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requireContext throws when the fragment is not attached, which cannot be the case while
        // onCreateView runs.
        return new ScannerView(requireContext());
    }
}
