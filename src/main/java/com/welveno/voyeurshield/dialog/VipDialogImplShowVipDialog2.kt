package com.welveno.voyeurshield.dialog
