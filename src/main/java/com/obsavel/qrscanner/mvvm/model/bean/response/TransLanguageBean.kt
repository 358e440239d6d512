/*
 * Immutable value record of four string fields and an integer id, compared by value.
 */
package com.obsavel.qrscanner.mvvm.model.bean.response

data class TransLanguageBean(
    val apiMultDef: String,
    val apiMultLg: String,
    val apiMultTg: String,
    val apiMultTran: String,
    val id: Int
)
