/*
 * Declares an empty class with no fields, constructor parameters or behavior.
 */
package com.example.personalcenter.data

class GroupFeatureBean {
}
