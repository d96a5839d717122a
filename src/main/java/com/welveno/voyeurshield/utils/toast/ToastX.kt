package com.welveno.voyeurshield.utils.toast
