/*
 * Context shortcuts that pair a base image with either a text or a bitmap stamp, build the stamp
 * config with makeDefaultConfig from this context, and pass the resulting LexStamp to the
 * controller's addStamp. The String overloads decode the file with BitmapFactory.decodeFile and
 * delegate to the Bitmap overloads. The Int overloads wrap the value in a DrawableStamp without
 * decoding it.
 */
package com.zalnotra.pickupservice.threepl.camera.stamp.sample

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.zalnotra.pickupservice.threepl.camera.stamp.LexStamp
import com.zalnotra.pickupservice.threepl.camera.stamp.LexStampController
import com.zalnotra.pickupservice.threepl.camera.stamp.makeDefaultConfig

fun Context.defaultTextStamp(
    controller: LexStampController,
    baseBitmap: Bitmap?,
    textStamp: String
) = controller.addStamp(LexStamp.BitmapStamp(baseBitmap, makeDefaultConfig(textStamp)))

/**
 * The string is used as a file-system path, since decodeFile takes a path, not a URI.
 */
fun Context.defaultTextStamp(
    controller: LexStampController,
    baseImageUrl: String,
    textStamp: String
) = defaultTextStamp(controller, BitmapFactory.decodeFile(baseImageUrl), textStamp)

fun Context.defaultTextStamp(
    controller: LexStampController,
    baseDrawable: Int,
    textStamp: String
) =
    controller.addStamp(LexStamp.DrawableStamp(baseDrawable, makeDefaultConfig(textStamp)))

fun Context.defaultBitmapStamp(
    controller: LexStampController,
    baseBitmap: Bitmap?,
    bitmapStamp: Bitmap
) = controller.addStamp(LexStamp.BitmapStamp(baseBitmap, makeDefaultConfig(bitmapStamp)))

fun Context.defaultBitmapStamp(
    controller: LexStampController,
    baseImageUrl: String,
    bitmapStamp: Bitmap
) = defaultBitmapStamp(controller, BitmapFactory.decodeFile(baseImageUrl), bitmapStamp)

fun Context.defaultBitmapStamp(
    controller: LexStampController,
    baseDrawable: Int,
    bitmapStamp: Bitmap
) =
    controller.addStamp(LexStamp.DrawableStamp(baseDrawable, makeDefaultConfig(bitmapStamp)))
