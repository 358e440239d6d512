/*
 * Immutable holder for a two-colour gradient: start and end colour strings plus an angle.
 */
package com.obsavel.qrscanner.mvvm.model.bean

data class GradientData(
    val startColourStr:String,
    val endColourStr:String,
    val angle:Int
)
