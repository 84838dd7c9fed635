/*
 * A source-retained IntDef that limits annotated ints to the status constants 1, 2 and 3, checked
 * at compile time only.
 */
package com.qualeza.latte.ec.config;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({IntStatus.SELECT, IntStatus.UNSELECT, IntStatus.DISABLE})
@Retention(RetentionPolicy.SOURCE)
public @interface IntStatus {
    int SELECT = 1;
    int UNSELECT =2;
    int DISABLE = 3;
}
