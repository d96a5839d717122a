package com.qmuiteam.qmui.arch.scheme
