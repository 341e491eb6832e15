package com.lorrilin.router.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The uri parameter (and intent extra) key of a route parameter; type says how an activity route
 * puts it as an extra.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface RouterParam {
    String value();

    Class<?> type() default Object.class;
}
