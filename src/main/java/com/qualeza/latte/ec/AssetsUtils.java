/*
 * Loads text as a string from a file on disk, falling back to a bundled asset and then to a
 * default value. Each source is opened twice: once to sniff the first two bytes for an encoding,
 * and once to decode the whole stream line by line. The lines are joined without separators, and a
 * leading byte order mark is stripped.
 */
package com.qualeza.latte.ec;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class AssetsUtils {
    public static String getStringFromFileEx(Context context, String filePath, String assetsName, String defString) {
        String str = defString;
        // 文件路径为空 || 文件不存在
        File file = null;
        try {
            if (!TextUtils.isEmpty(filePath)) {
                file = new File(filePath);
            }
            // A blank path or a path that does not exist falls through to the asset name; a blank
            // asset name keeps the default.
            if (file == null || !file.exists()) {
                if (!TextUtils.isEmpty(assetsName)) {
                    // The sniffing read consumes the stream, so a fresh asset stream is opened for
                    // decoding.
                    String txtHead = getTxtHead(context.getAssets().open(assetsName));
                    str = readFile(context.getAssets().open(assetsName),txtHead);
                }
            }else{
                String txtHead = getTxtHead(new FileInputStream(filePath));
                str = readFile(new FileInputStream(filePath),txtHead);
            }
        } catch (Exception e) {
            // Any failure, such as a missing asset, is swallowed and the default is kept.
            Log.d("AssetsUtils", "not found: " + assetsName);
        }
        // An empty read, for example from an empty file, also yields the default.
        if (TextUtils.isEmpty(str)) {
            str = defString;
        }
        return str;
    }


    public static String getTxtHead(InputStream in) {
        String code = "UTF-8";
        try {

            BufferedInputStream bin = new BufferedInputStream(in);
            // Packs the first two bytes big-endian, so bytes EF BB give 0xefbb; on an empty stream
            // both reads return -1, giving -257, which falls to UTF-8.
            int p = (bin.read() << 8) + bin.read();
            switch (p) {
                case 0xefbb:
                    code = "UTF-8";
                    break;
                case 0xfffe:
                    code = "Unicode";
                    break;
                case 0xfeff:
                    code = "UTF-16BE";
                    break;
                default:
                    code = "UTF-8";
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return code;
    }

    public static String readFile(InputStream in,String code) {
        String fileText = null;
        try {
            StringBuffer sb = new StringBuffer();
            BufferedReader reader = new BufferedReader(new InputStreamReader(in,code));
            String line = null;
            while ((line = reader.readLine()) != null) {
                // Line breaks are dropped, so "a\nb" reads as "ab".
                sb.append(line);
            }
            fileText = sb.toString();
            // The UTF-8 decoder keeps a byte order mark as U+FEFF, so it is removed here.
            if (fileText.startsWith("\uFEFF")) {
                fileText = fileText.substring(1);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If decoding fails, fileText is still null and becomes an empty string.
        if (TextUtils.isEmpty(fileText)) {
            fileText = "";
        }
        return fileText;
    }
}
