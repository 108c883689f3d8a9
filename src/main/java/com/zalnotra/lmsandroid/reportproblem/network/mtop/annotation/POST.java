/*
 * Runtime-visible method annotation with the same members as GET: required api and version strings
 * and a needAuth flag defaulting to false, so the two differ only by type.
 */
package com.zalnotra.lmsandroid.reportproblem.network.mtop.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface POST {

    /** api */
    String api();

    /** version */
    String version();

    /**
     * Whether authorization is required
     */
    boolean needAuth() default false;
}
