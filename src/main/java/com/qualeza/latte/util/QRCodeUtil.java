/*
 * Encodes text as a QR matrix with ZXing and paints it into an ARGB bitmap using the two
 * caller-supplied colors. Optional hints are added only when non-empty, so ZXing's defaults apply
 * otherwise. Every failure path returns null instead of throwing.
 */
package com.qualeza.latte.util;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 用 ZXing 生成二维码图片
 */
public final class QRCodeUtil {

    private QRCodeUtil() {
    }

    /**
     * @param content              二维码内容
     * @param width                宽（px）
     * @param height               高（px）
     * @param characterSet         字符集，例如 "UTF-8"，空时用 ZXing 默认
     * @param errorCorrectionLevel 容错级别 "L" "M" "Q" "H"，空时用 ZXing 默认
     * @param margin               白边宽度（模块数），例如 "0"、"1"，空时用 ZXing 默认
     * @param colorBlack           深色块的颜色
     * @param colorWhite           浅色块的颜色
     * @return 二维码图片；内容为空、尺寸不对或编码失败时为 null
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height, String characterSet,
                                            String errorCorrectionLevel, String margin,
                                            int colorBlack, int colorWhite) {
        // Empty content or a non-positive size returns null before ZXing is called.
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) {
            return null;
        }
        final Map<EncodeHintType, Object> hints = new HashMap<>();
        if (!TextUtils.isEmpty(characterSet)) {
            hints.put(EncodeHintType.CHARACTER_SET, characterSet);
        }
        if (!TextUtils.isEmpty(errorCorrectionLevel)) {
            // An unknown level name makes encode throw IllegalArgumentException. A non-numeric
            // margin raises NumberFormatException, a subclass of it. Both are caught below and
            // give null.
            hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
        }
        if (!TextUtils.isEmpty(margin)) {
            hints.put(EncodeHintType.MARGIN, margin);
        }
        try {
            final BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // Uses the matrix's own size, which can be larger than the requested one when the code
            // needs more room.
            final int w = matrix.getWidth();
            final int h = matrix.getHeight();
            final int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                // Pixels are stored row by row, so (x, y) lands at y * w + x. For example, with w
                // = 200, the point (5, 2) is index 405.
                final int offset = y * w;
                for (int x = 0; x < w; x++) {
                    pixels[offset + x] = matrix.get(x, y) ? colorBlack : colorWhite;
                }
            }
            final Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            // A stride of w matches the row layout filled above.
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}
