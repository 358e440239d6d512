/*
 * Immutable request payload of six string fields, with equality and copy generated by the data
 * class.
 */
package com.obsavel.qrscanner.mvvm.model.bean.request

data class TransDecryptBean(
    val appTime: String,
    val priority: String,
    val uId: String,
    val pkgName: String,
    val target: String,
    val source: String
)
