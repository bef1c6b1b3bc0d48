package com.example.framework.widget.smart_table.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a field of a row class as a table column. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SmartColumn {
    int id() default 0;

    String name() default "";

    /** Title of the group this column belongs to (child columns of a Child field). */
    String parent() default "";

    boolean fixed() default false;

    boolean autoMerge() default false;

    int maxMergeCount() default Integer.MAX_VALUE;

    ColumnType type() default ColumnType.Default;
}
