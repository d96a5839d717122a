/*
 * Subclasses Gson's TypeToken to capture the generic type List<Long> for JSON decoding.
 */
package com.welveno.voyeurshield.utils.mmkv

import com.google.gson.reflect.TypeToken

class AddListenLogJsonList:TypeToken<List<Long>>()
