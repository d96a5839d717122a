package com.welveno.voyeurshield.extensions
