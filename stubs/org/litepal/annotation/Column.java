package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for LitePal's org.litepal.annotation.Column: not the library; a small working replacement.
 * Read by {@link org.litepal.Mapper} when it creates a model's table: nullable = false makes the
 * column NOT NULL, defaultValue becomes its DEFAULT.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    boolean nullable() default true;

    String defaultValue() default "";
}
