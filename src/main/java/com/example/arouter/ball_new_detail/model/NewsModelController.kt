/*
 * Declares an empty marker interface with no members to implement.
 */
package com.example.arouter.ball_new_detail.model

interface NewsModelController
