/*
 * Integer codes for a data state: empty 0, error 1, normal 2.
 */
package com.quavivia.driver.wallet

class DataStatus {
    companion object{
        const val EMPTY: Int = 0
        const val ERROR = 1 // 错误状态
        const val NORMAL = 2 // 正常
    }
}
