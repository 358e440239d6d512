/*
 * Generic envelope holding a possibly null payload with status code, message, success flag and
 * time.
 */
package com.obsavel.qrscanner.mvvm.model.bean.response

data class TransResponseBean<out T>(
    val code: Int,
    val currentTime: Long,
    val data: T?,
    val message: String,
    val success: Boolean
)
