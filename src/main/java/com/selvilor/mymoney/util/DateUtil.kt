package com.selvilor.mymoney.util

// Date patterns for SimpleDateFormat.
object DateUtil {
    const val MMMM_D_YYYY_COMMA = "MMMM d, yyyy"
}
