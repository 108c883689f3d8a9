package com.zalnotra.lmsandroid.tracker.network.mtop.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * GET type API request， the parameter can be get by @Query
 *
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface GET {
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
