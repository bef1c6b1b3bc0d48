/*
 * Marker interface that only extends Serializable and declares no members.
 */
package com.example.arouter.friends_circle.model

import java.io.Serializable

interface CircleDetailModel : Serializable {
}
