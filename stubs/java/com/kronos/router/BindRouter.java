// Stand-in for the kronos router library's @BindRouter (no registry serves it): binds URL patterns
// to an Activity, or to a RouterCallback when isRunnable is true. Kept at run time, read by Router.register.
package com.kronos.router;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface BindRouter {
    /**
     * Patterns such as "wscn://qualeno.com/topics/:nid"; a ":name" segment is put into the extras.
     */
    String[] urls();

    boolean isRunnable() default false;
}
