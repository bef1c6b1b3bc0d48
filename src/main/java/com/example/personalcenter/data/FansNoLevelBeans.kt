/*
 * Gives a mutable list of FansNoLevelBeansItem its own named type.
 */
package com.example.personalcenter.data

import java.util.ArrayList

class FansNoLevelBeans : ArrayList<FansNoLevelBeansItem>()
