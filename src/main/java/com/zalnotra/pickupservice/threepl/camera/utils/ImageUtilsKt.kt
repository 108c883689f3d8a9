/*
 * Capture-flow helpers: a hit test for touches outside the image drawn in an ImageView, a loader
 * that shrinks, rotates and saves an image from a content Uri, and a factory for temporary image
 * files. getBitmapFormUri opens the Uri twice, once for bounds and once for pixels. It then passes
 * the bitmap to compressImage, which reads the EXIF degree from a third stream of the Uri and saves
 * a JPEG through ImageUtils.
 */
package com.zalnotra.pickupservice.threepl.camera.utils

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.RectF
import android.net.Uri
import android.view.MotionEvent
import android.widget.ImageView
import java.io.File
import java.io.IOException
import java.io.InputStream

/**
 * Limits for the longer side: 720 when the image is landscape, 1280 when it is portrait.
 */
private const val SIZE_WIDTH = 720
private const val SIZE_HEIGHT = 1280

fun isOutSideTouch(imageView: ImageView, event: MotionEvent): Boolean {
    val v = FloatArray(9)
    imageView.imageMatrix.getValues(v)
    //Zoom width
    val zoomWidth = imageView.drawable?.intrinsicWidth?.toFloat()
    //Scale height
    val zoomHeight = imageView.drawable?.intrinsicHeight?.toFloat()
    // Without a drawable there is no image rect, so the touch counts as inside (false).
    val result = if (null != zoomWidth && null != zoomHeight) {
        //真实的宽度等于缩放宽度乘以缩放比例
        val realWidth: Float = zoomWidth * v[Matrix.MSCALE_X]
        //真实的高度等于缩放高度乘以缩放比例
        val realHeight: Float = zoomHeight * v[Matrix.MSCALE_Y]
        // Index 1 holds the x offset and index 0 the y offset, both truncated to Int.
        val imageMatrixValue = IntArray(2)
        //X坐标偏移
        imageMatrixValue[1] = v[Matrix.MTRANS_X].toInt()
        //Y坐标偏移
        imageMatrixValue[0] = v[Matrix.MTRANS_Y].toInt()
        //当前图片在容器中的矩阵
        val currentImageRect = RectF(
            (imageMatrixValue[1] + imageView.paddingStart).toFloat(),
            (imageMatrixValue[0] + imageView.paddingTop).toFloat(),
            realWidth + (imageMatrixValue[1] + imageView.paddingStart),
            realHeight + (imageMatrixValue[0] + imageView.paddingTop)
        )
        !currentImageRect.contains(event.x, event.y)
    } else {
        false
    }
    return result
}

@Throws(IOException::class)
fun getBitmapFormUri(outputUri: Uri?, contentResolver: ContentResolver, path: String): String? {
    var input: InputStream? = outputUri?.let { contentResolver.openInputStream(it) }
    val onlyBoundsOptions = BitmapFactory.Options()
    onlyBoundsOptions.inJustDecodeBounds = true
    onlyBoundsOptions.inDither = true// optional
    onlyBoundsOptions.inPreferredConfig = Bitmap.Config.RGB_565// optional
    BitmapFactory.decodeStream(input, null, onlyBoundsOptions)
    input?.close()
    var originalWidth = onlyBoundsOptions.outWidth
    var originalHeight = onlyBoundsOptions.outHeight
    // A -1 dimension means the bounds pass could not read an image, so nothing is decoded or
    // saved.
    if (originalWidth == -1 || originalHeight == -1)
        return null
    //图片分辨率以720x1280为标准
    var widthScale = 1
    // Integer division gives the factor: a 4000x3000 landscape image gives 4000/720=5, and a
    // 3000x4000 portrait gives 4000/1280=3. Square images and sides within the limits keep 1.
    if (originalWidth > originalHeight && originalWidth > SIZE_WIDTH) {
        //如果宽度大的话根据宽度固定大小缩放
        widthScale = originalWidth / SIZE_WIDTH
    } else if (originalWidth < originalHeight && originalHeight > SIZE_HEIGHT) {
        //如果高度高的话根据高度固定大小缩放
        widthScale = originalHeight / SIZE_HEIGHT
    }
    //比例压缩
    val bitmapOptions = BitmapFactory.Options()
    // 设置缩放比例
    bitmapOptions.inSampleSize = if (widthScale > 0) widthScale else 1
    bitmapOptions.inDither = true// optional
    bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565// optional
    input = if (outputUri != null) contentResolver.openInputStream(outputUri) else null
    val bitmap = BitmapFactory.decodeStream(input, null, bitmapOptions)
    input?.close()
    // A null bitmap from the second decode returns null without saving anything.
    return bitmap?.let {
        return@let compressImage(bitmap, outputUri?.let { contentResolver.openInputStream(it) }, path)
    }
}

private fun compressImage(bitmap: Bitmap, cacheInput: InputStream?, path: String): String? {
    // The EXIF is read from the Uri's content, since a content Uri's path is no file path.
    // Without a Uri, nothing is saved and null is returned.
    if (cacheInput == null) return null
    //旋转图片
    val degree = cacheInput.use { ImageUtils.readPictureDegree(it) }
    // Both branches write a new IMG_<millis>.jpg under path and differ only in the bitmap; the
    // saved path, or null on failure, is returned.
    return if (degree > 0) {
        //旋转图片
        val rotateBitmap = ImageUtils.rotateToDegrees(bitmap, degree.toFloat())
        ImageUtils.saveBitmap(path, "IMG_" + System.currentTimeMillis() + ".jpg", rotateBitmap)
    } else {
        ImageUtils.saveBitmap(path, "IMG_" + System.currentTimeMillis() + ".jpg", bitmap)
    }
}

fun Context.createTempImageFile(): File {
    return try {
        val filesDir = filesDir
        if (!filesDir.exists()) {
            filesDir.mkdirs()
        }
        // createTempFile creates the file on disk, with a generated part between prefix and suffix
        // so names do not clash. If it throws, the fallback returns a timestamped File in the same
        // directory without creating it.
        File.createTempFile(
            "IMG_",
            ".jpg", filesDir
        )
    } catch (e: Exception) {
        e.printStackTrace()
        val filesDir = filesDir
        if (!filesDir.exists()) {
            filesDir.mkdirs()
        }
        return File(filesDir, "IMG_" + System.currentTimeMillis() + ".jpg")
    }
}
