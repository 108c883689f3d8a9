/*
 * Declares a runtime-retained method annotation that names a GET API and its version, with
 * needAuth defaulting to false when omitted.
 */
package com.zalnotra.lmsandroid.networkv2.mtop.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Make a GET Request. */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface GET {
  String api();
  String version();
  boolean needAuth() default false;
}
