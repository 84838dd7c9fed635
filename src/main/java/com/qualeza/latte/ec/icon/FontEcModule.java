/*
 * Iconify asks this descriptor for the font file to load and for its icons, which are all EcIcons
 * constants, each naming one character in that font.
 */
package com.qualeza.latte.ec.icon;

import com.joanzapata.iconify.Icon;
import com.joanzapata.iconify.IconFontDescriptor;

/**
 * Icon font of the app's own glyphs (EcIcons), read from assets/iconfont.ttf.
 */
public class FontEcModule implements IconFontDescriptor {

    @Override
    public String ttfFileName() {
        return "iconfont.ttf";
    }

    @Override
    public Icon[] characters() {
        return EcIcons.values();
    }
}
