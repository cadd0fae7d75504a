package com.briravex.dca.dcanew.utils

// Truncates (not rounds) to 4 decimal places
fun Double.roundTo4Decimals(): Double {
    val multiplier = 10000.0
    // Truncation goes toward zero: -1.23456 gives -1.2345.
    return (this * multiplier).toLong() / multiplier
}
