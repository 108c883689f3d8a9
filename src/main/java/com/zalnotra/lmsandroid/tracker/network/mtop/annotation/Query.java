/*
 * Runtime-retained parameter annotation whose value names a common request parameter sent outside
 * the POST body, with an encoded flag that defaults to false.
 */
package com.zalnotra.lmsandroid.tracker.network.mtop.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Query parameter (Common parameters, not in POST BODY)
 *
 */
@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface Query {
    String value();

    boolean encoded() default false;
}
