/*
 * Declares three search page identifiers as a source-only @StringDef; the values are plain
 * strings, one of them mixed-case ("FreezeInCome").
 */
package com.qualeza.latte.ec.config;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({
        SearchTypePage.SEARCH_TEAM,
        SearchTypePage.SEARCH_ORDER,
        SearchTypePage.SEARCH_FREEZEINCOME
})
@Retention(RetentionPolicy.SOURCE)
public @interface SearchTypePage {
    String SEARCH_TEAM = "team";
    String SEARCH_ORDER = "order";
    String SEARCH_FREEZEINCOME = "FreezeInCome";
}
