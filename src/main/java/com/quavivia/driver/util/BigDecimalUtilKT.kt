/*
 * Formats amounts with one shared DecimalFormat. The Int overload treats its input as hundredths,
 * so 1234 is formatted as 12.34.
 */
package com.quavivia.driver.util

import java.text.DecimalFormat

class BigDecimalUtilKT {
   companion object{
       @JvmField
       internal var df = DecimalFormat()

       @JvmStatic fun transformAmount(amount: Int): String {
           return BigDecimalUtilKT.df.format(amount / 100.0)
       }

       fun transformAmount(amount: Double): String {
           return BigDecimalUtilKT.df.format(amount)
       }
   }
}
