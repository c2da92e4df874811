package com.prireno.mxn.bean

/**
 * An uploaded file or video as the publish screens list it. The upload interfaces
 * (FilesUploadWebInterface, FilesVideoUploadWebInterface) return UploadImgDataEntity, which
 * carries the id and original name these lists use, so this is the same class under another name.
 */
typealias UploadFileVideoDataEntity = UploadImgDataEntity
