/*
 * Draws a single icon. It loads the vector drawable whose resource id is in image and gives it
 * description as the content description read by accessibility services. The password visibility
 * button uses it as its content.
 */
package com.zalnotra.pickupservice.threepl.login.activity

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.graphics.vector.ImageVector

internal class PasswordVisibilityIconLambda(
    private val image: Int,
    private val description: String,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Icon(
            imageVector = ImageVector.vectorResource(id = image),
            contentDescription = description,
        )
    }
}
