/*
 * Runtime-retained parameter annotation whose required value gives the HTTP header name for the
 * annotated argument, used the same way as the query annotation.
 */
package com.zalnotra.lmsandroid.tracker.network.mtop.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * header annotation, usage is the same with @Query
 *
 */
@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface Header {
    String value();
}
