package com.zalnotra.lmsandroid.tracker.network.mtop.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * POST type API request
 *
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface POST {
    /**
     * API name
     */
    String api();

    /**
     * API Version
     */
    String version();

    /**
     * Is the authorized certified required
     */
    boolean needAuth() default false;
}
