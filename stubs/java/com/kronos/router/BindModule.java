// Stand-in for the kronos router library's @BindModule (no registry serves it): names a router module.
package com.kronos.router;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface BindModule {
    String value();
}
