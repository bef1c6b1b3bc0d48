package com.example.framework.widget.smart_table.annotation;

/**
 * How an annotated field becomes a column: Default and Own give one column holding the field's
 * value; Child makes the field's own annotated fields child columns under a common title.
 */
public enum ColumnType {
    Default, Own, Child
}
