package com.welveno.voyeurshield.utils
