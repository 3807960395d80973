/*
 * Integer font-size codes 15 to 18, source-retained so annotated ints stay plain constants.
 */
package com.qualeno.global.widget;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FontType {
    int SMALL = 15;
    int NORMAL = 16;
    int LARGE = 17;
    int EXTRALARGE = 18;
}
