/*
 * Path-based image helpers built on BitmapFactory and Bitmap: sampled decoding, stretching to an
 * exact size, JPEG saving, EXIF rotation reading, rotating, and Base64 conversion. getBitmap reads
 * the bounds first, lets calculateInSampleSize choose a factor, then decodes in RGB_565. The
 * public scaleBitmap then stretches that result to the exact requested size. readPictureDegree and
 * rotateToDegrees are used as a pair: the first maps the EXIF tag to 0, 90, 180 or 270, and the
 * second applies that rotation.
 */
package com.zalnotra.pickupservice.threepl.camera.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.util.Base64
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object ImageUtils {

    /**
     * 压缩的质量取决于Bitmap compress实现时使用的算法
     * JPEG 为有损压缩，使用哈夫曼原理压缩，0对应最大压缩，质量差，100无压缩，质量最好，该值只是表示压缩的一个计算因子，不是最终文件比例
     * PNG 为无损压缩，该参数无效
     */
    private const val COMPRESS_QUANTITY = 70

    /**
     * 根据给定的宽和高进行拉伸
     *
     * @param origin    原图
     * @param newWidth  新图的宽
     * @param newHeight 新图的高
     * @return new Bitmap
     */
    private fun scaleBitmap(origin: Bitmap?, newWidth: Int, newHeight: Int): Bitmap? {
        if (origin == null) {
            return null
        }
        val height = origin.height
        val width = origin.width
        // Each axis is scaled on its own, so the aspect ratio is not kept; for example, 1000x500
        // to 200x200 gives factors 0.2 and 0.4.
        val scaleWidth = newWidth.toFloat() / width.toFloat()
        val scaleHeight = newHeight.toFloat() / height.toFloat()
        // 矩阵对象
        val matrix = Matrix()
        // 缩小图片动作
        matrix.postScale(scaleWidth, scaleHeight)
        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false)
    }

    /**
     * 根据给定的宽和高进行拉伸
     *
     * @param filePath  图片位置
     * @param reqWidth  新图的宽
     * @param reqHeight 新图的高
     * @return new Bitmap
     */
    fun scaleBitmap(filePath: String, reqWidth: Int, reqHeight: Int): Bitmap? {
        // Sampling only reduces decode memory; the stretch that follows makes the output exactly
        // reqWidth by reqHeight. A failed decode gives null.
        return scaleBitmap(getBitmap(filePath, reqWidth, reqHeight), reqWidth, reqHeight)
    }

    fun getBitmap(filePath: String, reqWidth: Int, reqHeight: Int): Bitmap? {
        val options: BitmapFactory.Options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, options)
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
        options.inJustDecodeBounds = false
        // RGB_565 stores 2 bytes per pixel and has no alpha, half the memory of ARGB_8888.
        options.inPreferredConfig = Bitmap.Config.RGB_565
        return BitmapFactory.decodeFile(filePath, options)
    }

    /**
     * 获取合适的缩放比例
     *
     * @param options   解析图片时的附属数据
     * @param reqWidth  指定的宽
     * @param reqHeight 指定的高
     * @return 获得合适的缩放比例
     */
    private fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int
    ): Int {
        // 原图的宽和高
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {
            // The ratio is taken on the shorter side: the height when landscape, otherwise the
            // width.
            if (width > height) {
                inSampleSize = Math.round(height.toFloat() / reqHeight.toFloat())
            } else {
                inSampleSize = Math.round(width.toFloat() / reqWidth.toFloat())
            }
            // 计算inSampleSize为2 的指数次幂 如1，2，4，8,16.......

            if (inSampleSize <= 8) {
                var result = 1
                while (result < inSampleSize) {
                    result = result shl 1
                }
                inSampleSize = result
            } else {
                inSampleSize = (inSampleSize + 7) / 8
                inSampleSize *= 8
            }
        }
        return inSampleSize
    }

    /**
     * save Bitmap as file
     *
     * @param path     the saving path
     * @param fileName the name of file to save
     * @param bitmap   the bitmap to save
     */
    fun saveBitmap(path: String, fileName: String?, bitmap: Bitmap): String? {
        var filePath: String
        // The non-short-circuit or evaluates both checks. An empty path or a recycled bitmap
        // returns null.
        if (path.isEmpty() or bitmap.isRecycled) {
            return null
        }
        val parentFile = File(path)
        if (!parentFile.exists()) {
            // mkdir creates only the last directory level, not missing parents.
            parentFile.mkdir()
        }
        if (fileName.isNullOrEmpty()) {
            // The name is appended to path by plain concatenation, so path needs a trailing
            // separator. With no name, the file is called by the millisecond timestamp and has no
            // extension.
            filePath = path + System.currentTimeMillis().toString()
        } else {
            filePath = path + fileName
        }
        try {
            val fos = FileOutputStream(filePath)
            BufferedOutputStream(fos).use { bos ->
                // The data is always JPEG at quality 70, whatever extension the name has.
                bitmap.compress(Bitmap.CompressFormat.JPEG, COMPRESS_QUANTITY, bos)
                bos.flush()
            }
            return filePath
        } catch (e: IOException) {
            // An open or write failure prints the trace and falls through to the null return.
            e.printStackTrace()
        }
        return null
    }

    fun readPictureDegree(input: InputStream): Int {
        var degree = 0
        try {
            /* 读取图片EXIF信息  */
            val exifInterface =
                ExifInterface(input)
            // A missing tag defaults to normal. Any value other than the three rotations,
            // including flipped orientations, and any read error leave the result at 0.
            val orientation = exifInterface.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return degree
    }

    fun rotateToDegrees(tmpBitmap: Bitmap, degree: Float): Bitmap {
        val matrix = Matrix()
        matrix.reset()
        // Rotating about the origin works because createBitmap sizes the output to the transformed
        // bounds; 90 or 270 swaps width and height.
        matrix.postRotate(degree)
        val bitmap = Bitmap.createBitmap(
            tmpBitmap,
            0,
            0,
            tmpBitmap.width,
            tmpBitmap.height,
            matrix,
            true
        )
        return bitmap
    }

    fun encodeBitmapToBase64(bitmap: Bitmap?): String? {
        var base64Str: String? = null
        if (bitmap != null) {
            val baos = ByteArrayOutputStream()
            // Quality is 100 here, unlike saveBitmap's 70; Base64.DEFAULT inserts line breaks into
            // the encoded text.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
            val bytes = baos.toByteArray()
            base64Str = Base64.encodeToString(bytes, Base64.DEFAULT)
        }
        return base64Str
    }

    fun decodeBitmapFromBase64(base64: String?): Bitmap? {
        var bitmap: Bitmap? = null
        if (base64 != null) {
            // Bad Base64 makes decode throw IllegalArgumentException; bytes that are not an image
            // give a null bitmap.
            val bitmapArray = Base64.decode(base64, Base64.DEFAULT)
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.size)
        }
        return bitmap
    }
}
