/*
 * Declares an empty class with no members or behaviour.
 */
package com.welveno.voyeurshield.utils

class FastClickUtil
