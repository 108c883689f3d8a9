package com.zalnotra.lmsandroid.networkv2.mtop.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Query parameter added to the request.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Query {
  /** Specifies that the value is already URL encoded. */
  boolean encoded() default false;

  /** the query key. */
  String value();
}
