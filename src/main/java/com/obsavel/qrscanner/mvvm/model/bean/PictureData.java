/*
 * Concrete, field-free subclass of FileData, so instances can be created and serialized.
 */
package com.obsavel.qrscanner.mvvm.model.bean;

public final class PictureData extends FileData {
}
