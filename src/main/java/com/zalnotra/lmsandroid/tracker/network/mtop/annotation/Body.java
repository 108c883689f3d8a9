/*
 * Runtime-retained parameter annotation whose optional value names an argument that, like a query
 * parameter, is sent in the POST body.
 */
package com.zalnotra.lmsandroid.tracker.network.mtop.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 携带参数的body
 * 该参数和Query一样，但是表示其位于POST Body中
 *
 */
@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface Body {
    String value() default "";
}
