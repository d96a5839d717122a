/*
 * Declares an empty class whose companion object holds no keys or behavior.
 */
package com.welveno.voyeurshield.utils.mmkv

class CacheKey {

    companion object{
    }

}
