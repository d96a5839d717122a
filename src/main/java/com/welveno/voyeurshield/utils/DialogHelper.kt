package com.welveno.voyeurshield.utils

class DialogHelper {

}
