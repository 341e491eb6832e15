package com.lorrilin.router.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The class behind a route: an Activity for "activity" routes, an implementation with a no-arg
 * constructor for "method" routes.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RouterImp {
    Class<?> impClass();
}
